/*
 * Shows help entries in a RecyclerView with one row layout whatever the view type: each created
 * holder receives the shared edit listener, and binding passes items.get(position) to the holder's
 * bind. Holders come back to the caller's T through an unchecked cast.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.HelpItemViewHolder;
import com.alvivan.kan.dashboard.listener.HelpEditListener;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;

public class HelpItemAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    /**
     * Shared by every HelpItemViewHolder this adapter creates and assigned in the constructor;
     * since holders take it at creation, changing it later reaches only holders created
     * afterwards.
     */
    public HelpEditListener helpEditListener;

    public HelpItemAdapter(Context context,HelpEditListener helpEditListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.helpEditListener = helpEditListener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof HelpItemViewHolder){
            HelpItemViewHolder helpHolder = (HelpItemViewHolder)holder;
            if(helpHolder !=null){
                helpHolder.bind(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item_view_holder, parent, false);
        HelpItemViewHolder helpItemViewHolder = new HelpItemViewHolder<W>(view,helpEditListener);
        return (T) helpItemViewHolder;
    }
}
