/*
 * Lists topic filter entries beneath a single header row in a RecyclerView. Adapter positions are
 * offset by one: position 0 is the header, bound from topicData, and position p shows items.get(p
 * - 1), or a loading row when that entry is null. getItemViewType picks one of three view types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds item and header
 * holders while loading rows get no data. setTopicData replaces the header data and redraws the
 * whole list.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.TopicFilterHeaderViewHolder;
import com.alvivan.kan.dashboard.holder.TopicFilterListItemViewHolder;
import com.alvivan.kan.dashboard.view.TopicDashboardFilterItemView;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.view.LoadingViewHolder;

public class TopicFilterListAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; a null entry
     * in items selects VIEW_PROG.
     */
    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;
    public final int VIEW_HEADER = 2;

    public TopicDashboardFilterItemView.FilterClickListener filterClickListener;

    /**
     * Header content; while it is null the header row is created but left unbound.
     */
    public TopicData topicData;

    public TopicFilterListAdapter(Context context, TopicDashboardFilterItemView.FilterClickListener filterClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.filterClickListener = filterClickListener;
    }

    // one extra row for the header at position 0
    @Override
    public int getItemCount() {
        // Example: with 3 items the list shows 4 rows, and positions 1 to 3 map to items 0 to 2.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        if(position == 0)
            return VIEW_HEADER;
        else if (items.get(position - 1) != null )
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
        if(holder instanceof TopicFilterListItemViewHolder) {
            if(items != null && items.size()>0 ) {
                TopicFilterListItemViewHolder itemViewHolder = (TopicFilterListItemViewHolder) holder;
                // Passes the adapter position along with the shifted item, so the holder receives
                // position 2 together with items.get(1).
                itemViewHolder.bindData(items.get(position-1),position,filterClickListener);
            }
        }
        else if(holder instanceof TopicFilterHeaderViewHolder)
        {
            if(topicData != null){
                TopicFilterHeaderViewHolder headerViewHolder = (TopicFilterHeaderViewHolder)holder;
                headerViewHolder.bindData(topicData);
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == VIEW_ITEM){
            View view = inflater.inflate(R.layout.topic_filter_item_view_holder,parent,false);
            TopicFilterListItemViewHolder topicFilterListItemViewHolder = new TopicFilterListItemViewHolder<W>(view);
            return (T)topicFilterListItemViewHolder;
        }
        else if(viewType == VIEW_HEADER){
            View view = inflater.inflate(R.layout.topic_filter_header_view,parent,false);
            TopicFilterHeaderViewHolder topicFilterHeaderViewHolder = new TopicFilterHeaderViewHolder<W>(view);
            return (T)topicFilterHeaderViewHolder;
        }
        else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder<W>(view);
            return (T) loadingViewHolder;
        }
    }

    public void setTopicData(TopicData topicData){
        this.topicData = topicData;
        // Refreshes every row, not only the header at position 0.
        notifyDataSetChanged();
    }
}
