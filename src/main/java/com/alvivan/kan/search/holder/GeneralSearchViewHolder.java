/*
 * Shows one search hit inside a recycled row. bindData accepts only a MySearch, clears the list
 * container, then inflates a post or profile item view chosen by the hit's type, lets that view
 * bind the hit, and adds it. getType() must not be null.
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
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.search.view.SearchPostItemView;
import com.alvivan.kan.search.view.SearchProfileItemView;

public class GeneralSearchViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    public GeneralSearchViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(T data) {

    }

    public void bindData(T data) {

        if (data instanceof MySearch) {
            // Clearing comes before the type test because holders are reused. A hit whose type
            // matches neither branch therefore leaves the row empty instead of still showing the
            // previous hit.
            list.removeAllViews();
            View view;
            MySearch ms = (MySearch) data;
            if (ms.getType().equalsIgnoreCase("post")) {
                 // attachToRoot is false, so the child gets layout params from list but no parent.
                 // The single addView below attaches it; attaching it twice would throw.
                 view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_post_item_view, list, false);
                ((SearchPostItemView)view).bindData(ms);
            } else if (ms.getType().equalsIgnoreCase(StaticConstant.user)) {
                view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_profile_item_view, list, false);
                ((SearchProfileItemView)view).bindData(ms);
            } else {
                return;
            }
            list.addView(view);
        }

    }
}
