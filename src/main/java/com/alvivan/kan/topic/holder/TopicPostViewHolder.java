/*
 * Turns a TopicPostOffline into a PostItemView inside the post_list container of a recycler row.
 * The constructor binds the container and keeps the listeners passed to it. bindData forwards the
 * more-action and profile listeners, the row position and the reply callback to the post view. The
 * generic bind is empty, so the adapter must call bindData.
 */
package com.alvivan.kan.topic.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.support.view.AdminReplyingView;

public class TopicPostViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;
    public AdminReplyingView.adminReplyingViewListener adminReplyingViewListener;
    public ProfileClickInterface profileClickInterface;
    public MoreActionInterface moreActionInterface;

    public TopicPostViewHolder(View itemView, MoreActionInterface moreActionInterface,
                               ProfileClickInterface profileClickInterface,
                               AdminReplyingView.adminReplyingViewListener adminReplyingViewListener){
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.moreActionInterface = moreActionInterface;
        this.profileClickInterface = profileClickInterface;
        this.adminReplyingViewListener = adminReplyingViewListener;
    }

    @Override
    public void bind(T object) {

    }

    public void bindData(T object, int position,PostItemView.onShowReplyView onShowReplyView){
        if (object instanceof TopicPostOffline){
            // The container is cleared before the post type is checked, so an item whose type is
            // not "post" leaves the row empty rather than showing a stale post.
            postList.removeAllViews();
            TopicPostOffline topicPostOffline = (TopicPostOffline) object;
            // Case is ignored, so "Post" and "POST" also match; getPost and getPost_type must
            // return non-null here.
            if (topicPostOffline.getPost().getPost_type().equalsIgnoreCase("post")) {
                PostItemView view = (PostItemView) LayoutInflater
                        .from(itemView.getContext())
                        .inflate(R.layout.post_item_view, postList, false);
                // position is the value the caller passed to bindData, handed on unchanged.
                view.bindTopicPostData(topicPostOffline, moreActionInterface, profileClickInterface, position, onShowReplyView);
                postList.addView(view);
            }
        }
    }
}
