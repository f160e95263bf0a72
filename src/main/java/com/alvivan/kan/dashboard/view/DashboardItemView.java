/*
 * A card row for one dashboard entry: its views are attached from the inflated layout, then bind
 * fills name and count, sets the arrow icon and routes card taps to a listener with the item's
 * code.
 */
package com.alvivan.kan.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.DashboardClickListener;
import com.alvivan.kan.general.entity.dashboard.DashBoardItem;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class DashboardItemView extends RelativeLayout {

    public Context context;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.next)
    public ImageView next;
    @BindView(R.id.card)
    public RelativeLayout card;

    public DashboardItemView(Context context) {
        super(context);
        this.context=context;
    }

    public DashboardItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
    }

    public DashboardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context=context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
    }

    public void bind(DashBoardItem dashBoardItem, DashboardClickListener dashboardClickListener){

        FontUtils.getObj().setEmbed(dashBoardItem.getName(),name,context);
        // The count is turned into text by string concatenation, so a count of 12 shows as "12".
        FontUtils.getObj().setEmbed(dashBoardItem.getCount()+"",count,context);
        next.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.arrow_right_blue_24dp,context));
        // Each bind installs a new listener, replacing the previous one, so a recycled view
        // reports only the latest item's code.
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboardClickListener.onDashboardClick(dashBoardItem.getCode());
            }
        });

    }
}
