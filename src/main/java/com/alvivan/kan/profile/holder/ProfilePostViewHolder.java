/*
 * Holds one row of the profile's posts. The more-action and profile-click listeners come in
 * through the constructor and stay for the holder's life, while the entry, its position and the
 * reply listener arrive on every bindData call. For a ProfilePostOffline entry the container is
 * emptied and a newly inflated post view, filled through bindProfileData, is added. Any other
 * entry, null included, leaves the row unchanged.
 */
package com.alvivan.kan.profile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;

public class ProfilePostViewHolder<T> extends BaseViewHolder<T> {
    @BindView(R.id.post_list)
    public LinearLayout postList;

    public MoreActionInterface moreActionInterface;

    public ProfileClickInterface profileClickInterface;

    public ProfilePostViewHolder(View itemView, MoreActionInterface moreActionInterface,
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
        if (t instanceof ProfilePostOffline) {
            // Without clearing, a recycled holder would show its previous post view above the new
            // one.
            postList.removeAllViews();
            ProfilePostOffline profilePostOffline = (ProfilePostOffline) t;

            // Inflated without attaching so postList gives the layout params and addView attaches
            // it once.
            PostItemView pop = (PostItemView) LayoutInflater.from(itemView.getContext()).
                    inflate(R.layout.post_item_view, postList, false);
            pop.bindProfileData(profilePostOffline, moreActionInterface, profileClickInterface, position, onShowReplyView);

            postList.addView(pop);
        }
    }
}
