/*
 * Adapter for past searches that inflates one layout per row and passes each
 * SearchHistoryViewHolder the SearchListener given to the constructor. Rows are bound with bind;
 * holders of other types are skipped.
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
import com.alvivan.kan.search.holder.SearchHistoryViewHolder;
import com.alvivan.kan.search.listeners.SearchListener;

public class SearchHistoryAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    /**
     * One listener instance is shared by all holders this adapter creates.
     */
    public SearchListener listener;
    public SearchHistoryAdapter(Context context, SearchListener searchListener){
        super(context);

        inflater = LayoutInflater.from(context);
        this.listener = searchListener;
    }

    @Override
    public int getItemCount() {
        // An unset items list counts as empty, so no rows are requested.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof SearchHistoryViewHolder){
            ((SearchHistoryViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Inflates with the inflater built from the constructor's context, not the parent's.
        view = inflater.inflate(R.layout.search_history_item_view_holder,parent,false);
        return (T) new SearchHistoryViewHolder(view,listener);
    }
}
