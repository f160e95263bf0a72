/*
 * Shows one dashboard entry inside a list row. The constructor binds the row's container and keeps
 * the click listener. Each bind clears the container, inflates a fresh DashboardItemView, fills it
 * from a DashBoardItem with that listener, and adds it. An item of any other type leaves the row
 * as it was.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.DashboardClickListener;
import com.alvivan.kan.dashboard.view.DashboardItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.dashboard.DashBoardItem;

public class DashboardItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    public DashboardClickListener clickListener;

    public DashboardItemViewHolder(@NonNull View itemView, DashboardClickListener clickListener) {
        super(itemView);
        // Fills list through the matching _ViewBinding class; bind() relies on this having run, or
        // list would still be null.
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bind(T item) {
        if (item instanceof DashBoardItem) {
            DashBoardItem dashBoardItem = (DashBoardItem) item;
            // Clearing first stops a recycled row from stacking the views of earlier items, so the
            // container ends up with one child.
            list.removeAllViews();
            // attachToRoot is false, so the view gets list's layout params but is only attached by
            // the addView call below.
            DashboardItemView dashboardItemView = (DashboardItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.dashboard_item_view_design, list, false);
            dashboardItemView.bind(dashBoardItem, clickListener);
            list.addView(dashboardItemView);
        }

    }
}
