/*
 * Shows one help entry inside a list row. The constructor binds the container and keeps a
 * HelpEditListener. bind clears the container, inflates a new HelpItemView, fills it from a
 * HelpData with that listener, and adds it. Items that are not HelpData leave the row's current
 * content in place.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.HelpEditListener;
import com.alvivan.kan.dashboard.view.HelpItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.policy.HelpData;

public class HelpItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    /**
     * Passed unchanged to every HelpItemView that bind builds for this row.
     */
    public HelpEditListener helpEditListener;

    public HelpItemViewHolder(@NonNull View itemView, HelpEditListener helpEditListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.helpEditListener = helpEditListener;
    }

    @Override
    public void bind(T item) {
        if (item instanceof HelpData) {
            HelpData dataModel = (HelpData) item;
            // Clearing before adding keeps a reused row at one child instead of piling up old help
            // views.
            list.removeAllViews();
            // Inflated against list for layout params only (attachToRoot false), then added
            // explicitly below.
            HelpItemView dashboardItemView = (HelpItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.help_item_view_design, list, false);
            dashboardItemView.bind(dataModel, helpEditListener);
            list.addView(dashboardItemView);
        }

    }
}
