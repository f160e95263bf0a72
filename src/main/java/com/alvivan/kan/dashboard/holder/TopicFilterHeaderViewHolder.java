/*
 * Shows a single topic as a header row. bindData takes a TopicData directly, with no type check.
 * It clears post_list, inflates a TopicDashboardItemView, binds it with the flag false and a null
 * listener, and adds it as the container's only child.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.view.TopicDashboardItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.topic.TopicData;

public class TopicFilterHeaderViewHolder<T> extends BaseViewHolder<T> {
    @BindView(R.id.post_list)
    public LinearLayout postList;

    public TopicFilterHeaderViewHolder(View itemView) {
        super(itemView);
        // postList must be bound here before bindData can use it.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(TopicData item) {
        // Clearing keeps a reused header at one child.
        postList.removeAllViews();
        TopicDashboardItemView TopicItemView = (TopicDashboardItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.topic_dashboard_item_view, postList, false);
        // False and a null listener, unlike TopicDashboardItemViewHolder's true and a caller's
        // listener, so this holder supplies no click listener.
        TopicItemView.bind(item, false, null);
        postList.addView(TopicItemView);
    }

    @Override
    public void bind(T item) {
    }
}
