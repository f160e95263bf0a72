/*
 * Holds one row of the notification list and fills it with a single NotificationItemView. The
 * constructor binds the notiList container from the row view. The two-argument bind then clears
 * the container, inflates noti_item_view, passes it the data and click listener, and adds it.
 */
package com.alvivan.kan.notification.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.notification.view.NotificationItemView;

public class NotificationViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.noti_list)
    public LinearLayout notiList;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(T data) {

    }
    public void bind(T data, NotificationItemView.NotiClickListener listener) {
        // Data of any other type leaves the row unchanged, including the item it already shows.
        if (data instanceof NotificationData) {
            // Clearing first means a holder bound again shows only the new item instead of adding
            // it below the old ones.
            notiList.removeAllViews();

            final NotificationData itemData = (NotificationData) data;
            // With notiList as parent and attachToRoot false, the item gets the container's layout
            // params without being attached, so the addView below is the only attach.
            NotificationItemView itemView = (NotificationItemView) LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.noti_item_view, notiList, false);
            itemView.bindData(itemData, listener);
            notiList.addView(itemView);

        }
    }
}
