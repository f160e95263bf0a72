/*
 * Holds one friend-profile row: on each bind it clears its container, inflates a fresh profile
 * view, fills it with the entry and the follow listener, and adds it. The inherited bind method
 * does nothing, so data arrives only through bindData.
 */
package com.alvivan.kan.profile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.profile.view.FriendProfileView;

public class FriendProfileViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.profile_list)
    public LinearLayout notiList;

    public FriendProfileViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {
    }

    public void bindData(T item, FriendProfileView.FollowClickListener followClickListener) {
        if (item instanceof FriendProfileEntity) {
            // Recycled holders still hold the previous profile view; without this, each rebind
            // would stack another view under the old one.
            notiList.removeAllViews();

            FriendProfileEntity friendProfileEntity = (FriendProfileEntity) item;
            // Inflated without attaching, so notiList supplies the layout params and addView below
            // attaches it exactly once.
            FriendProfileView friendProfileView = (FriendProfileView) LayoutInflater.from(itemView.getContext()).
                    inflate(R.layout.user_view_for_follow_and_find_friend_layout, notiList, false);

            friendProfileView.bind(friendProfileEntity, followClickListener);
            notiList.addView(friendProfileView);
        }
    }
}
