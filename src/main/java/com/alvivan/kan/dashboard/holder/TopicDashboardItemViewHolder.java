/*
 * Shows one topic inside a list row. The holder keeps no listener; callers use bindData with the
 * item and a TopicClickListener. bindData clears post_list, inflates a TopicDashboardItemView,
 * binds it with the flag true and that listener, and adds it.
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

public class TopicDashboardItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;

    public TopicDashboardItemViewHolder(View itemView) {
        super(itemView);
        // Fills postList via the matching _ViewBinding class; bindData needs this done first.
        ButterKnife.bind(this, itemView);
    }

    /**
     * This is the method that fills the row. The listener comes with each call, so different calls
     * can pass different listeners. Any item that is not TopicData leaves the row unchanged.
     */
    public void bindData(T item, TopicDashboardItemView.TopicClickListener topicClickListener) {
        if (item instanceof TopicData) {
            postList.removeAllViews();
            TopicData topicData = (TopicData) item;
            TopicDashboardItemView TopicItemView = (TopicDashboardItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.topic_dashboard_item_view, postList, false);
            // Passes true as the second argument, where TopicFilterHeaderViewHolder passes false
            // and no listener.
            TopicItemView.bind(topicData, true, topicClickListener);
            postList.addView(TopicItemView);
        }

    }

    @Override
    public void bind(T item) {
    }
}
