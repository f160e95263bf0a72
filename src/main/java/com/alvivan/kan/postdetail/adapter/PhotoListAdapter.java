/*
 * Lists items in PhotoListViewHolder rows, all inflated from one layout. Each holder receives its
 * item, its position and the shared photo click listener.
 */
package com.alvivan.kan.postdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.postdetail.holder.PhotoListViewHolder;
import com.alvivan.kan.postdetail.listener.PhotoClickListener;

public class PhotoListAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public PhotoClickListener photoClickListener;

    public PhotoListAdapter(Context context, PhotoClickListener photoClickListener){
        super(context);
        inflater = LayoutInflater.from(context);
        this.photoClickListener = photoClickListener;
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows instead of failing.
        return (null != items) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Every holder made by onCreateViewHolder is a PhotoListViewHolder, so this check only
        // guards the cast.
        if(holder instanceof PhotoListViewHolder){
            PhotoListViewHolder vh = (PhotoListViewHolder) holder;
            if(null != vh){
                vh.bindData(items.get(position),position,photoClickListener);
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_item, parent, false);
        return (T) new PhotoListViewHolder(v);
    }
}
