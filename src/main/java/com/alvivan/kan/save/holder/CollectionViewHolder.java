/*
 * Holds one collection row whose container is rebuilt on every bind: a CollectionItemView is
 * inflated into the bound LinearLayout and filled from a SaveTitle.
 */
package com.alvivan.kan.save.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.save.view.CollectionItemView;

public class CollectionViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.collections_holder)
    public LinearLayout list;

    public CollectionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Left empty; CollectionAdapter binds this holder through bindData.
     */
    @Override
    public void bind(T item) {

    }

    public void bindData(T item, int position) {
        // Items that are not SaveTitle leave the container as it was, including any views from an
        // earlier bind of this recycled holder.
        if (item instanceof SaveTitle) {

            // Clearing first keeps a recycled holder from stacking one more child on each bind.
            list.removeAllViews();
            SaveTitle saveTitle = (SaveTitle) item;
            // Inflated with attachToRoot false so the container supplies layout params, then added
            // explicitly once it is filled.
            CollectionItemView collectionItemView =
                    (CollectionItemView) LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.collection_item_view_design, list, false);

            collectionItemView.bind(saveTitle);
            list.addView(collectionItemView);

        }
    }
}
