/*
 * Feeds a post timeline to a RecyclerView whose first row is always a create-post card, followed
 * by one row per entry in the base adapter's items. Each row's view type picks its holder:
 * position 0 gets the create-post card, a null entry gets a loading row, and any other entry gets
 * a PostViewHolder that builds its content from the post. The constructor stores the listeners
 * once and passes them to holders when they are created or bound.
 */
package com.alvivan.kan.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.post.holder.CreatePostViewHolder;
import com.alvivan.kan.post.holder.PostViewHolder;
import com.alvivan.kan.post.listener.HomePostCreateListener;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.support.view.AdminReplyingView;
import com.alvivan.kan.topic.listener.TopicListener;

public class PostAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {


     /**
      * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code
      * other than VIEW_ITEM or VIEW_CREATE_POST falls through to the loading row.
      */
     public final int VIEW_ITEM = 1;
     public final int VIEW_PROG = 0;
     public final int VIEW_CREATE_POST = 2;

    public MoreActionInterface moreActionInterface;
    public ProfileClickInterface profileClickInterface;
    public PostItemView.onShowReplyView onShowReplyView;
    public AdminReplyingView.adminReplyingViewListener adminReplyingViewListener;
    public TopicListener topicClickListener;
    public HomePostCreateListener homePostCreateListener;
    public PeopleYouMayKnowItemView.pykClickListener pykClickListener;

    public PostAdapter(Context context, MoreActionInterface moreActionInterface, ProfileClickInterface profileClickInterface, PostItemView.onShowReplyView onShowReplyView, AdminReplyingView.adminReplyingViewListener adminReplyingViewListener, TopicListener topicClickListener, HomePostCreateListener homePostCreateListener, PeopleYouMayKnowItemView.pykClickListener pykClickListener){
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.moreActionInterface = moreActionInterface;
        this.profileClickInterface = profileClickInterface;
        this.onShowReplyView = onShowReplyView;
        this.adminReplyingViewListener = adminReplyingViewListener;
        this.topicClickListener = topicClickListener;
        this.homePostCreateListener = homePostCreateListener;
        this.pykClickListener = pykClickListener;
    }



    @Override
    public int getItemCount() {
        // The extra row is the create-post card, so an empty items list still gives a count of 1
        // and shows only the card.
        return  items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return VIEW_CREATE_POST;
        }
        // Items are offset by one, so position 3 reads items.get(2); a null entry there gives
        // VIEW_PROG and is drawn as the loading row.
        return items.get(position-1) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * Loading rows match neither branch and get no data. For post rows, bindData receives the
     * entry and its index in items.
     */
    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // position 0 is the create-post card, so posts are shifted by one
        if (holder instanceof PostViewHolder){
            ((PostViewHolder) holder).bindData(items.get(position-1),position-1,this.onShowReplyView,this.topicClickListener,this.pykClickListener);
        }else if (holder instanceof CreatePostViewHolder){
            ((CreatePostViewHolder) holder).bindData();
        }

    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = inflater.inflate(R.layout.post_list_holder, parent, false);
            return (T) new PostViewHolder<>(v,this.moreActionInterface,this.profileClickInterface,this.adminReplyingViewListener);
        }else if (viewType == VIEW_CREATE_POST){
            View v = inflater.inflate(R.layout.create_post_card_view, parent, false);
            return (T) new CreatePostViewHolder<>(v,this.homePostCreateListener);
        }else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder<>(v);
        }
    }



    /**
     * Requests a partial rebind with postOffline as the change payload; position is an adapter
     * position, so the caller must already add the one-row offset of the create-post card.
     */
    public void updatePost(int position, PostOffline postOffline){
        this.notifyItemChanged(position,postOffline);
    }




}
