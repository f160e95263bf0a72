/*
 * Shows one summarised user in a list row. The constructor binds post_list and keeps a
 * UserSummarizeListener. bindData clears the container, inflates a UserSummeriazedItemView, fills
 * it from a UserSummerizedData with the stored listener, and adds it. Items of other types leave
 * the row as it was.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.view.UserSummeriazedItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.user.UserSummerizedData;

public class UsersListItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;

    /**
     * Set once in the constructor and handed to every user view this holder builds.
     */
    public UserSummeriazedItemView.UserSummarizeListener summarizeListener;

    public UsersListItemViewHolder(View itemView, UserSummeriazedItemView.UserSummarizeListener summarizeListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.summarizeListener = summarizeListener;
    }

    /**
     * This is the method that fills the row. Unlike the topic holders, the listener comes from the
     * constructor, not from each call.
     */
    public void bindData(T item) {
        if (item instanceof UserSummerizedData) {
            // Clearing first keeps one user view per row when the holder is reused.
            postList.removeAllViews();
            UserSummerizedData userData = (UserSummerizedData) item;
            // attachToRoot is false, so the view is added only by the explicit addView below.
            UserSummeriazedItemView topicItemView = (UserSummeriazedItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.dashboard_user_item_view_design, postList, false);
            topicItemView.bind(userData, summarizeListener);
            postList.addView(topicItemView);
        }

    }

    @Override
    public void bind(T item) {

    }
}
