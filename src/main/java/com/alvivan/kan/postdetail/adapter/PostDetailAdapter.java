/*
 * Shows a post at position 0, followed by its comments, where null comment entries appear as
 * loading rows. Adapter position p maps to items index p-1, so the row count is one more than the
 * list size. The header binds from whichever of the four post sources is set, checked in a fixed
 * order, along with the liked-person list and the listeners given to the constructor. Each setter
 * stores its value and refreshes only row 0. compareAndNotify swaps in a new comment list and then
 * flags rows whose comment differs from the old one at the same index.
 */
package com.alvivan.kan.postdetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.view.CommentFeedbackView;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.holder.PostCommentVH;
import com.alvivan.kan.postdetail.holder.PostDetailHeaderVH;
import com.alvivan.kan.postdetail.listener.LoadLikedPerson;
import com.alvivan.kan.postdetail.view.PostDetailHeader;

import java.util.ArrayList;
import java.util.List;

public class PostDetailAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder; VIEW_CONTENT is
     * the post header.
     */
    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;
    public final int VIEW_CONTENT = 2;
    public ArrayList<LikedPersonData> likedPersonData = new ArrayList<>();
    public LoadLikedPerson loadLikedPersonListener;
    public MoreActionInterface moreActionInterface;
    public CommentFeedbackView.onMoreListener commentMoreListener;
    public ProfileClickInterface profileClickInterface;
    public LikeView.LikeActionListener likeActionListener;
    public PostDetailHeader.onShowReplyView onShowReplyView;
    public PostItemView.onShowReplyView shareListener;
    public PostOffline postOffline;
    public ProfilePostOffline profilePostOffline;
    public LikedPostOffline likedPostOffline;
    public TopicPostOffline topicPostOffline;

    public PostDetailAdapter(Context context,
                             LoadLikedPerson loadLikedPerson,
                             MoreActionInterface moreActionInterface,
                             CommentFeedbackView.onMoreListener commentMoreListener,
                             ProfileClickInterface profileClickInterface,
                             LikeView.LikeActionListener likeActionListener,
                             PostDetailHeader.onShowReplyView onShowReplyView,
                             PostItemView.onShowReplyView shareListener) {

        super(context);
        this.loadLikedPersonListener = loadLikedPerson;
        this.moreActionInterface = moreActionInterface;
        this.commentMoreListener = commentMoreListener;
        this.profileClickInterface = profileClickInterface;
        this.likeActionListener = likeActionListener;
        this.onShowReplyView = onShowReplyView;
        this.shareListener = shareListener;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the post header, so an empty comment list still shows it; for
        // example, 3 comments give 4 rows.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(isPositionHeader(position)){
            return VIEW_CONTENT;
        }else{
            // Comment positions are shifted by one past the header: position 1 reads items index
            // 0, and a null there becomes a loading row.
            if(items.get(position -1) != null){
                return VIEW_ITEM;
            }else{
                return VIEW_PROG;
            }
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof PostCommentVH){
            PostCommentVH vh = (PostCommentVH) holder;
            // The size check skips binding when items is empty, and position-1 turns the adapter
            // position into the comment index.
            if ((null != items) && items.size() > 0)
                vh.bind(items.get(position-1), position-1,commentMoreListener,profileClickInterface);
        }else if(holder instanceof PostDetailHeaderVH){
            PostDetailHeaderVH vh_header = (PostDetailHeaderVH) holder;
            // Only the first non-null source is bound, in the order postOffline,
            // profilePostOffline, likedPostOffline, topicPostOffline; if none is set, the header
            // is left unbound.
            if(null != postOffline)
                vh_header.bindData(postOffline, likedPersonData, loadLikedPersonListener, moreActionInterface,likeActionListener, onShowReplyView, shareListener);
            else if(null != profilePostOffline)
                vh_header.bindProfileData(profilePostOffline, likedPersonData, loadLikedPersonListener, moreActionInterface,likeActionListener, onShowReplyView, shareListener);
            else if(null != likedPostOffline)
                vh_header.bindLikedPostData(likedPostOffline,likedPersonData, loadLikedPersonListener, moreActionInterface,likeActionListener, onShowReplyView, shareListener);
            else if(null != topicPostOffline)
                vh_header.bindTopicPost(topicPostOffline,likedPersonData, loadLikedPersonListener, moreActionInterface,likeActionListener, onShowReplyView, shareListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if(viewType == VIEW_ITEM){
            v = inflater.inflate(R.layout.comment_item_list_holder, parent,false);
            return (T) new PostCommentVH(v);
        }else if(viewType == VIEW_CONTENT){
            v = inflater.inflate(R.layout.post_header_holder, parent,false);
            return (T)new PostDetailHeaderVH(v);
        }else{
            // Any other type, meaning VIEW_PROG, gets the loading row layout.
            v = inflater.inflate(R.layout.loading_view_layout, parent, false);
            return (T)new LoadingViewHolder(v);
        }
    }

    /**
     * Replaces the comments with list, then asks for a row update wherever the new and old comment
     * at the same index differ by equals. items must be an ArrayList and list must hold
     * CommentData, or the casts fail.
     */
    public void compareAndNotify(List<W> list) {
        // remItem is the same list object as items, not a copy. remove(null) drops only its first
        // null, so a loading placeholder is left out of the comparison.
        List<W> remItem = (ArrayList<W>) items;
        remItem.remove(null);
        items = list;
        // notifyDataSetChanged already refreshes every row, and the loop below adds per-row change
        // calls on top of it.
        notifyDataSetChanged();

        for(int i = 0; i < list.size(); i++){
            CommentData data = (CommentData) list.get(i);
            for(int j = 0; j < remItem.size(); j++){
                CommentData d = (CommentData) remItem.get(j);
                // Only j equal to i acts, so each new comment is compared with the old one at the
                // same index. For example, old [a, b] and new [a, c, d] notify only row 2, which
                // is index 1 shifted past the header, and index 2 has no old match to compare.
                if(j == i && !d.equals(data)){
                    notifyItemChanged(i + 1);
                    break;
                }

            }
        }
    }

    /**
     * The liked-person list is shown in the header, so only row 0 is rebound.
     */
    public void setLikedPersonList(ArrayList<LikedPersonData> list){
        likedPersonData = list;
        notifyItemChanged(0);
    }

    /**
     * Setting one source does not clear the others, and the header binds the first non-null one in
     * onBindViewHolder's order, so a later source set while an earlier one is present changes
     * nothing on screen.
     */
    public void setPostOffline(PostOffline postOffline){
        this.postOffline = postOffline;
        notifyItemChanged(0);
    }

    public void setProfilePostOffline(ProfilePostOffline profilePostOffline){
        this.profilePostOffline = profilePostOffline;
        notifyItemChanged(0);
    }

    public void setLikedPostOffline(LikedPostOffline likedPostOffline){
        this.likedPostOffline = likedPostOffline;
        notifyItemChanged(0);
    }

    public void setTopicPostOffline(TopicPostOffline topicPostOffline){
        this.topicPostOffline = topicPostOffline;
        notifyItemChanged(0);
    }
}
