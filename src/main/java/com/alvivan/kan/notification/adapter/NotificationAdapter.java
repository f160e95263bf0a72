/*
 * Adapter for the notification list with two row kinds: a null entry in items becomes a loading
 * row, and any other entry becomes a notification row. getItemViewType chooses VIEW_ITEM or
 * VIEW_PROG from that null check, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds only NotificationViewHolder rows, passing them the click listener given
 * to the constructor, so loading rows get no data.
 */
package com.alvivan.kan.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.notification.holder.NotificationViewHolder;
import com.alvivan.kan.notification.view.NotificationItemView;

public class NotificationAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    public NotificationItemView.NotiClickListener notiClickListener;


    public NotificationAdapter(Context context, NotificationItemView.NotiClickListener notiClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.notiClickListener = notiClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For items [a, b, null], positions 0 and 1 get VIEW_ITEM (1) and position 2 gets
        // VIEW_PROG (0).
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            ((NotificationViewHolder) holder).bind(items.get(position), this.notiClickListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM) {
            View featuredVue = inflater.inflate(R.layout.noti_item_list_holder, parent, false);
            return (T) new NotificationViewHolder<>(featuredVue);
        }

        // Every view type other than VIEW_ITEM falls through to the loading row.
        View loadingVue = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
        return (T) new LoadingViewHolder<>(loadingVue);
    }
}
