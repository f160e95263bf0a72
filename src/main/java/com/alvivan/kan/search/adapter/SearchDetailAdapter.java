/*
 * Adapter for search detail rows that mixes data rows with a loading row: a null item reports
 * VIEW_PROG and gets the loading layout, and any other item reports VIEW_ITEM and is shown by a
 * SearchDetailViewHolder. Both layouts are inflated from the parent's context, and only
 * SearchDetailViewHolder rows get data bound, so loading rows stay as inflated.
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
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.search.holder.SearchDetailViewHolder;

public class SearchDetailAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    /**
     * Codes shared by getItemViewType and onCreateViewHolder; anything other than VIEW_ITEM yields
     * a loading row.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;

    public SearchDetailAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    // A null item stands for the loading row
    @Override
    public int getItemViewType(int position){
        if(items.get(position) != null){
            return VIEW_ITEM;
        }else{
            return VIEW_PROG;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof SearchDetailViewHolder){
            SearchDetailViewHolder detailViewHolder = (SearchDetailViewHolder)holder;
            if(detailViewHolder != null){
                detailViewHolder.bindData(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Example: items [a, b, null] give view types 1, 1 and 0, so the third row is a
        // LoadingViewHolder.
        if(viewType == VIEW_ITEM){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_detail_item_view_holder, parent, false);
            return (T) new SearchDetailViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(view);
        }
    }
}
