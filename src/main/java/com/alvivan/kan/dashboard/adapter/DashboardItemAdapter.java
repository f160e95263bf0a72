/*
 * Adapts a list of items to a RecyclerView in which every row is a dashboard card.
 * onCreateViewHolder inflates the same layout whatever the view type and hands each new holder the
 * shared click listener. onBindViewHolder passes the item at the row's position to that holder's
 * bind. Holders are returned to the caller's T through an unchecked cast.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.DashboardItemViewHolder;
import com.alvivan.kan.dashboard.listener.DashboardClickListener;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;

public class DashboardItemAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    /**
     * Captured by each DashboardItemViewHolder when it is created, so all rows report clicks to
     * this one listener; reassigning it later reaches only holders created afterwards.
     */
    public DashboardClickListener dashboardClickListener;
    public DashboardItemAdapter(Context context,DashboardClickListener dashboardClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.dashboardClickListener = dashboardClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof DashboardItemViewHolder){
            DashboardItemViewHolder dashboardHolder = (DashboardItemViewHolder)holder;
            if(dashboardHolder!=null){
                dashboardHolder.bind(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_item_view_holder, parent, false);
        DashboardItemViewHolder dashboardItemViewHolder = new DashboardItemViewHolder<W>(view,dashboardClickListener);
        return (T)dashboardItemViewHolder;
    }
}
