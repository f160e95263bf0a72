/*
 * Holds one list row whose profile_list container is bound by ButterKnife in the constructor.
 * bindData replaces that container's contents with one FriendProfileView inflated for a
 * FindFriendData item and wired to the follow listener. bind is empty, so rows render only through
 * bindData, and data of any other type leaves the row unchanged.
 */
package com.alvivan.kan.findFriend.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.profile.view.FriendProfileView;

public class FindFriendViewHolder<T> extends BaseViewHolder<T> {

    public FindFriendViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T object) {

    }

    @BindView(R.id.profile_list) public LinearLayout notiList;

    public void bindData(T data, FriendProfileView.FollowClickListener listener){
        if(data instanceof FindFriendData){
            // Clearing first keeps a recycled row from showing the previous item alongside the new
            // one.
            notiList.removeAllViews();
            FindFriendData friendData= (FindFriendData)data;
            // Inflated with attachToRoot false so the container's layout params apply, and the
            // addView below attaches it exactly once.
            FriendProfileView follower_user_view = (FriendProfileView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.user_view_for_follow_and_find_friend_layout, notiList, false);
            follower_user_view.bindFindFriData(friendData,listener);
            notiList.addView(follower_user_view);
        }
    }


}
