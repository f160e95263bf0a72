/*
 * Feeds a RecyclerView with the conversation list held in the base adapter's items. Null entries
 * render as loading rows and other entries as a ConservationItemViewHolder, which inflates and
 * binds the row content itself. Holders reach the caller through unchecked casts to T.
 */
package com.alvivan.kan.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.chat.holder.ConservationItemViewHolder;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;

public class ConservationListAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;

    public ConservationListAdapter(Context context) {
        super((context));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Null stands for a loading row; the item's type isn't checked here, since the holder
        // checks it when binding.
        return ((items.get(position) != null) ? VIEW_ITEM : VIEW_PROG);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if (holder instanceof ConservationItemViewHolder) {
            ((ConservationItemViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM) {
            View itemView = inflater.inflate(R.layout.conversation_item_view_holder, parent, false);
            return (T) new ConservationItemViewHolder(itemView);
        } else {
            // The loading row is inflated from the parent's context rather than with the inflater
            // built in the constructor.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(itemView);
        }


    }


}
