/*
 * Shows one SearchHistory entry per recycled row. Unlike the other search holders, the work
 * happens in bind itself: it clears list, inflates a SearchHistoryItemView, and passes it both the
 * entry and the listener given at construction.
 */
package com.alvivan.kan.search.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.search.listeners.SearchListener;
import com.alvivan.kan.search.view.SearchHistoryItemView;

public class SearchHistoryViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    /**
     * Kept from the constructor and handed to each item view that bind creates, so all history
     * rows share one listener.
     */
    public SearchListener listener;

    public SearchHistoryViewHolder(@NonNull View itemView, SearchListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(T data) {
        if (data instanceof SearchHistory) {
            SearchHistory s = (SearchHistory) data;
            list.removeAllViews();
            SearchHistoryItemView view = (SearchHistoryItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_history_item_view, list, false);
            view.bind(s, listener);
            list.addView(view);
        }
    }
}
