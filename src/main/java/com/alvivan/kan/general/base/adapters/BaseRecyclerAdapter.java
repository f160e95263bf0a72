/*
 * Generic RecyclerView adapter base. Subclasses supply view holders of type T, and the adapter
 * keeps the item list of type W plus a LayoutInflater made from the constructor's context. Each
 * data method changes the list first and then notifies RecyclerView. Whole-list changes call
 * notifyDataSetChanged, while a single add or remove notifies only one position.
 */
package com.alvivan.kan.general.base.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter
        <T extends BaseViewHolder, W>
        extends RecyclerView.Adapter<T> {

    public List<W> items;
    public LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list object itself, so later edits made through that list change the
     * adapter's data without any notification.
     */
    public void setNewData(List<W> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void addNewData(final W t) {
        // Position is read before the add, so it equals the new item's index (size 3 gives index
        // 3). The notify is posted to the main looper, so it runs on the UI thread after this
        // method returns.
        final int position = this.items.size();
        this.items.add(t);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BaseRecyclerAdapter.this.notifyItemInserted(position);
            }
        });
    }

    public W getItemAt(int pos) {
        // An index at or past the end returns null instead of throwing.
        if (pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    public List<W> getItems() {
        if (items == null) return new ArrayList<>();
        return items;
    }

    public void appendNewData(List<W> appendItems) {
        items.addAll(appendItems);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void removeData(final W t) {
        // The index is taken before removal because remove shifts later items down. An item not in
        // the list gives -1, so no notification is sent.
        int position = this.items.indexOf(t);
        this.items.remove(t);
        if (position >= 0) {
            notifyItemRemoved(position);
        }
    }
}
