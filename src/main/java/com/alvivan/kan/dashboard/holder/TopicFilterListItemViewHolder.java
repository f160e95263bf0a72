/*
 * Shows one topic filter entry in a list row. bindData gets the item, a left padding and a
 * FilterClickListener on each call. It clears post_list, inflates a TopicDashboardFilterItemView,
 * passes all three values to it, and adds it. Items that are not TopicFilterData leave the row
 * unchanged.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.view.TopicDashboardFilterItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.topic.TopicFilterData;

public class TopicFilterListItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;

    public TopicFilterListItemViewHolder(View itemView) {
        super(itemView);
        // Must run before bindData, which reads postList.
        ButterKnife.bind(this, itemView);
    }

    /**
     * This is the method that fills the row. paddingLeft is forwarded to the item view unchanged,
     * with no arithmetic or range check here.
     */
    public void bindData(T item, int paddingLeft, TopicDashboardFilterItemView.FilterClickListener clickListener) {
        if (item instanceof TopicFilterData) {
            // Clearing first leaves a recycled row with just the new filter view.
            postList.removeAllViews();
            TopicFilterData topicData = (TopicFilterData) item;
            // The view is inflated with post_list as parent for layout params only, and attached
            // by addView below.
            TopicDashboardFilterItemView TopicItemView = (TopicDashboardFilterItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.topic_filter_dashboard_item_view, postList, false);
            TopicItemView.bind(topicData, paddingLeft, clickListener);
            postList.addView(TopicItemView);
        }

    }

    @Override
    public void bind(T item) {
    }
}
