/*
 * Adapter for a topic's posts with a header row at position 0 that shows the TopicData, so every
 * post sits one adapter position after its index in items. A null item is a loading row.
 * setTopicData refreshes only the header, and updatePost signals one row change with the post as
 * payload.
 */
package com.alvivan.kan.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.topic.holder.TopicDetailHeaderViewHolder;
import com.alvivan.kan.topic.holder.TopicPostViewHolder;
import com.alvivan.kan.topic.listener.TopicFollowListener;

public class TopicPostAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    public final int VIEW_HEADER = 2;

    /**
     * Null until setTopicData is called; until then the header is inflated but left unbound.
     */
    public TopicData topicData;

    public ProfileClickInterface profileClickInterface;
    public MoreActionInterface moreActionInterface;
    public PostItemView.onShowReplyView onShowReplyView;
    public TopicFollowListener topicFollowListener;

    public TopicPostAdapter(Context ctx, MoreActionInterface moreActionDialogue, ProfileClickInterface profileClickInterface,
                            PostItemView.onShowReplyView onShowReplyView, TopicFollowListener followListener) {
        super(ctx);
        inflater = LayoutInflater.from(ctx);
        this.moreActionInterface = moreActionDialogue;
        this.profileClickInterface = profileClickInterface;
        this.onShowReplyView = onShowReplyView;
        topicFollowListener = followListener;
    }
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For items [a, b, null], positions 0..3 map to header, a, b and loading.
        if(position == 0) return VIEW_HEADER;
        else return items.get(position - 1) != null? VIEW_ITEM : VIEW_PROG;
    }
    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {

        if(holder instanceof TopicPostViewHolder){
            TopicPostViewHolder vh = (TopicPostViewHolder) holder;
            // The holder receives the item index, not the adapter position, together with the
            // reply listener.
            vh.bindData(items.get(position - 1), position - 1, onShowReplyView);
        }else if(holder instanceof TopicDetailHeaderViewHolder){
            TopicDetailHeaderViewHolder vh = (TopicDetailHeaderViewHolder) holder;
            if(null != topicData)
                vh.bindData(topicData);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int postType) {

        if (postType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.topic_post_list_view_holder, parent, false);
            // The reply listener is not given here; it reaches the holder through bindData.
            return (T) new TopicPostViewHolder<>(view, moreActionInterface, profileClickInterface,  null);
        } else if(postType == VIEW_HEADER) {
            View v = inflater.inflate(R.layout.topic_detail_header_view, parent, false);
            return (T) new TopicDetailHeaderViewHolder<>(v, topicFollowListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(view);
        }
    }

    public void setTopicData(TopicData topicData) {
        this.topicData = topicData;
        // Position 0 is always the header, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void updatePost(int position, PostOffline post){
        // The position is used as given, so it must already include the header offset (item i is
        // at i + 1); the post goes to notifyItemChanged as a change payload.
        notifyItemChanged(position, post);
    }
}
