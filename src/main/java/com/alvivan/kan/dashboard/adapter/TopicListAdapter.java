/*
 * Feeds a RecyclerView of topic dashboard rows, where a null entry in items stands for a loading
 * row at that position. getItemViewType maps each position to VIEW_ITEM or VIEW_PROG, and
 * onCreateViewHolder inflates the topic row or the loading layout for that type. onBindViewHolder
 * hands the topic item and the click listener to topic holders only. Holders are returned to the
 * caller's T through unchecked casts.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.TopicDashboardItemViewHolder;
import com.alvivan.kan.dashboard.view.TopicDashboardItemView;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;

public class TopicListAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;
    /**
     * Not stored in the holder at creation but passed on each bind, so rows bound after a
     * reassignment use the new listener.
     */
    public TopicDashboardItemView.TopicClickListener topicClickListener;

    public TopicListAdapter(Context context, TopicDashboardItemView.TopicClickListener topicClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.topicClickListener =topicClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [a, null] gives VIEW_ITEM at position 0 and VIEW_PROG at position 1, so a
        // trailing null shows the loading layout at the end of the list.
        if (items.get(position) != null )
        {
            return VIEW_ITEM;
        }
        else
        {
            return VIEW_PROG;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof TopicDashboardItemViewHolder) {
            TopicDashboardItemViewHolder itemViewHolder = (TopicDashboardItemViewHolder) holder;
            itemViewHolder.bindData(items.get(position),topicClickListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_ITEM){
            View view = inflater.inflate(R.layout.topic_dashboard_item_view_holder,parent,false);
            TopicDashboardItemViewHolder topicDashboardItemViewHolder = new TopicDashboardItemViewHolder<W>(view);
            return (T)topicDashboardItemViewHolder;
        }else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder<W>(view);
            return (T) loadingViewHolder;
        }
    }
}
