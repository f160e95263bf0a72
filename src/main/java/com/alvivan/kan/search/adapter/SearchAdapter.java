/*
 * Adapter for search result rows that uses one layout for every row and hands each
 * SearchViewHolder the SearchMoreListener given to the constructor. Items are bound through
 * SearchViewHolder.bind; holders of other types are not bound.
 */
package com.alvivan.kan.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.search.holder.SearchViewHolder;
import com.alvivan.kan.search.listeners.SearchMoreListener;

public class SearchAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    /**
     * Every holder this adapter creates receives this same listener reference.
     */
    public SearchMoreListener moreListener;
    public SearchAdapter(Context context, SearchMoreListener moreListener){
        super(context);
        inflater = LayoutInflater.from(context);
        this.moreListener = moreListener;
    }

    @Override
    public int getItemCount() {
        // A null items list is reported as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof SearchViewHolder){
            ((SearchViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.search_general_item_view_holder,parent,false);
        return (T) new SearchViewHolder(view,moreListener);
    }
}
