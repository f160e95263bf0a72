/*
 * Shows version entries in a RecyclerView with one row layout whatever the view type: each new
 * holder is given the shared edit listener, and binding passes items.get(position) to the holder's
 * bind. Holders come back to the caller's T through an unchecked cast.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.VersionListViewHolder;
import com.alvivan.kan.dashboard.listener.VersionEditLIstener;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;

public class VersionListAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    /**
     * Captured by each VersionListViewHolder at creation, so all rows report edits to this one
     * listener; a later reassignment reaches only holders created after it.
     */
    public VersionEditLIstener versionEditLIstener;

    public VersionListAdapter(Context context,VersionEditLIstener versionEditLIstener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.versionEditLIstener = versionEditLIstener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof VersionListViewHolder){
            VersionListViewHolder versionHolder = (VersionListViewHolder)holder;
            if(versionHolder !=null){
                versionHolder.bind(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.version_list_view_holder, parent, false);
        VersionListViewHolder versionListViewHolder = new VersionListViewHolder<W>(view,versionEditLIstener);
        return (T) versionListViewHolder;
    }
}
