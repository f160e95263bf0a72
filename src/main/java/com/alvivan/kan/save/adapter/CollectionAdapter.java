/*
 * Lists collection entries in a RecyclerView, creating the same row holder for every position and
 * handing each row its item from the inherited items list. Only CollectionViewHolder rows receive
 * data when bound.
 */
package com.alvivan.kan.save.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.save.holder.CollectionViewHolder;

public class CollectionAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Any other holder type is left unbound; the item at the same index as the adapter
        // position is passed through.
        if (holder instanceof CollectionViewHolder) {
            ((CollectionViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CollectionViewHolder holder;
        View view;

        // viewType is ignored, so every row inflates the same layout; the cast to T is unchecked
        // and holds only while T is compatible with CollectionViewHolder.
        view = inflater.inflate(R.layout.collection_list_holder, parent, false);
        holder = new CollectionViewHolder(view);
        return (T) holder;
    }
}
