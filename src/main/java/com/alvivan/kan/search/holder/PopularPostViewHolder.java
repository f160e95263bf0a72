/*
 * Shows one PopularPost in a recycled row. bindData ignores any other data type, empties postList,
 * inflates a PopularPostItemView without attaching it, hands it the post, and adds it as the row's
 * only child.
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
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.search.view.PopularPostItemView;

public class PopularPostViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout postList;

    public PopularPostViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T data) {

    }

    public void bindData(T data) {
        if (data instanceof PopularPost) {
            // Without this clear, a reused holder would stack the new post under the previous one.
            postList.removeAllViews();
            PopularPost p = (PopularPost) data;
            // The layout's root must be a PopularPostItemView, or the cast throws.
            PopularPostItemView postItemView = (PopularPostItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.popular_post_item_view, postList, false);
            postItemView.bind(p);
            postList.addView(postItemView);
        }
    }
}
