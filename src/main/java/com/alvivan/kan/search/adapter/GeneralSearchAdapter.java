/*
 * Recycler adapter for general search results that gives every row the same layout and binds it
 * through GeneralSearchViewHolder; the viewType argument is ignored.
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
import com.alvivan.kan.search.holder.GeneralSearchViewHolder;

public class GeneralSearchAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public GeneralSearchAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // An unset items list counts as empty, so the RecyclerView shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Holders of any other type are left unbound.
        if(holder instanceof GeneralSearchViewHolder){
            GeneralSearchViewHolder searchViewHolder = (GeneralSearchViewHolder)holder;
            if(searchViewHolder != null){
                searchViewHolder.bindData(items.get(position));
            }
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_general_post_or_profile_item_holder, parent, false);
        // The cast to T is unchecked, so T must be a type that GeneralSearchViewHolder can stand
        // in for.
        return (T) new GeneralSearchViewHolder(view);
    }
}
