/*
 * Holds one liked-post row. The more-action and profile-click listeners are fixed when the holder
 * is built, while bindData receives the entry, its position and the reply listener each time the
 * row is shown. For a LikedPostOffline entry it replaces the container's content with a newly
 * inflated post view filled through bindLikedPostData. Entries of any other type, null included,
 * leave the row as it was.
 */
package com.alvivan.kan.profile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;

public class LikedPostViewHolder<T> extends BaseViewHolder<T> {
    @BindView(R.id.post_list)
    public LinearLayout postList;

    public MoreActionInterface moreActionInterface;

    public ProfileClickInterface profileClickInterface;

    public LikedPostViewHolder(View itemView, MoreActionInterface moreActionInterface,
                               ProfileClickInterface profileClickInterface) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.moreActionInterface = moreActionInterface;
        this.profileClickInterface = profileClickInterface;
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T t, int position, PostItemView.onShowReplyView onShowReplyView) {
        if (t instanceof LikedPostOffline) {
            // A recycled holder keeps its old post view, so it is removed before the new one is
            // added.
            postList.removeAllViews();
            LikedPostOffline likedPostOffline = (LikedPostOffline) t;

            PostItemView pop = (PostItemView) LayoutInflater.from(itemView.getContext()).
                    inflate(R.layout.post_item_view, postList, false);
            pop.bindLikedPostData(likedPostOffline, moreActionInterface, profileClickInterface, position, onShowReplyView);

            postList.addView(pop);
        }
    }
}
