/*
 * Feeds a post to the PostDetailHeader view at the top of a post-detail list, with one entry point
 * for each post source: plain, topic, liked and profile posts. Each entry point checks the item
 * against its own class. On a match, it casts the item and passes it on with the liked-person list
 * and the listeners for loading liked persons, more actions, likes and two reply views, one typed
 * by PostDetailHeader and one by PostItemView. On a mismatch it does nothing. The caller must
 * therefore pick the method that matches the item's class, or the header stays unchanged.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.listener.LoadLikedPerson;
import com.alvivan.kan.postdetail.view.PostDetailHeader;

import java.util.ArrayList;

public class PostDetailHeaderVH<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_header)
    public PostDetailHeader post_header;

    public PostDetailHeaderVH(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(T item) {

    }


    /**
     * Handles PostOffline items by calling post_header.bindData. The liked-person list and every
     * listener pass through as given, so PostDetailHeader decides how nulls among them are
     * treated.
     */
    public void bindData(T item, ArrayList<LikedPersonData> data, LoadLikedPerson loadLikedPerson,
                         MoreActionInterface moreActionInterface, LikeView.LikeActionListener mListener, PostDetailHeader.onShowReplyView mShowReplyView, PostItemView.onShowReplyView onShowReplyView) {
        if (item instanceof PostOffline) {
            PostOffline posts = (PostOffline) item;
            post_header.bindData(posts, data, loadLikedPerson, moreActionInterface, mListener, mShowReplyView, onShowReplyView);
        }
    }

    /**
     * Same pattern for TopicPostOffline, routed to bindTopicPostData.
     */
    public void bindTopicPost(T item, ArrayList<LikedPersonData> data, LoadLikedPerson loadLikedPerson,
                              MoreActionInterface moreActionInterface, LikeView.LikeActionListener mListener, PostDetailHeader.onShowReplyView mShowReplyView, PostItemView.onShowReplyView itemReplyView) {
        if (item instanceof TopicPostOffline) {
            TopicPostOffline posts = (TopicPostOffline) item;
            post_header.bindTopicPostData(posts, data, loadLikedPerson, moreActionInterface, mListener, mShowReplyView, itemReplyView);
        }
    }

    /**
     * Same pattern for LikedPostOffline, routed to bindLikedPostData.
     */
    public void bindLikedPostData(T item, ArrayList<LikedPersonData> data, LoadLikedPerson loadLikedPerson,
                                  MoreActionInterface moreActionInterface, LikeView.LikeActionListener mListener,
                                  PostDetailHeader.onShowReplyView mShowReplyView, PostItemView.onShowReplyView itemReplyView) {
        if (item instanceof LikedPostOffline) {
            LikedPostOffline posts = (LikedPostOffline) item;
            post_header.bindLikedPostData(posts, data, loadLikedPerson, moreActionInterface, mListener, mShowReplyView, itemReplyView);
        }
    }

    /**
     * Same pattern for ProfilePostOffline, routed to bindProfileData.
     */
    public void bindProfileData(T item, ArrayList<LikedPersonData> data, LoadLikedPerson loadLikedPerson,
            MoreActionInterface moreActionInterface, LikeView.LikeActionListener mListener, PostDetailHeader.onShowReplyView mShowReplyView, PostItemView.onShowReplyView onShowReplyView) {
        if (item instanceof ProfilePostOffline) {
            ProfilePostOffline posts = (ProfilePostOffline) item;
            post_header.bindProfileData(posts, data, loadLikedPerson, moreActionInterface, mListener, mShowReplyView, onShowReplyView);
        }
    }
}
