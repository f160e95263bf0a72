/*
 * Shows one group of search results, either profiles or posts, in a recycled row. bind clears
 * list, then inflates a profile-list or post-list view for a SearchResult whose type matches and
 * whose result list is non-empty. It passes that view the result and the moreListener kept from
 * construction.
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
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.search.listeners.SearchMoreListener;
import com.alvivan.kan.search.view.GeneralSearchPostList;
import com.alvivan.kan.search.view.GeneralSearchProfileList;

public class SearchViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    public SearchMoreListener moreListener;

    public SearchViewHolder(@NonNull View itemView, SearchMoreListener moreListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.moreListener = moreListener;
    }

    @Override
    public void bind(T data) {
        if (data instanceof SearchResult) {
            list.removeAllViews();
            SearchResult sr = (SearchResult) data;
            LinearLayout view;
            // The type is tested before the size. A matching type with zero results, such as a
            // post group whose getSearch().size() is 0, falls to the else branch and leaves the
            // row empty. getSearch() must not be null once the type matches.
            if (sr.getType().equalsIgnoreCase(StaticConstant.user) && sr.getSearch().size() > 0) {
                view = (GeneralSearchProfileList) LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_general_profile_list_item, list,false);

                ((GeneralSearchProfileList) view).bind(sr, moreListener);
            } else if (sr.getType().equalsIgnoreCase("post") && sr.getSearch().size() > 0) {
                // The view is inflated unattached, so the addView below is its only attach.
                view = (GeneralSearchPostList) LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_general_post_list_item, list,false);
                ((GeneralSearchPostList) view).bind(sr, moreListener);
            } else {
                return;
            }
            list.addView(view);
        }
    }
}
