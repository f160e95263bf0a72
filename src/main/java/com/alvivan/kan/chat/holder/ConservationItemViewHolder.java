/*
 * Shows one conversation row inside the post_list container: bindData clears it, inflates a
 * ConservationItemView and binds the ConservationData to it. bind does nothing, so the adapter
 * relies on bindData.
 */
package com.alvivan.kan.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.chat.view.ConservationItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.chat.ConservationData;

public class ConservationItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;

    public ConservationItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T t, int position) {
        // Other item types leave the container untouched.
        if (t instanceof ConservationData) {
            // Clearing first keeps a recycled holder from stacking rows from earlier binds.
            postList.removeAllViews();
            ConservationData obj = (ConservationData) t;

            ConservationItemView conservationItemView = (ConservationItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.conservation_item_view_design, postList, false);
            conservationItemView.bind(obj);
            postList.addView(conservationItemView);

        }
    }

}
