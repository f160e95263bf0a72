/*
 * Holds one collection row of the save category list; each bind replaces the container's content
 * with a freshly inflated SaveCategoryItemView filled from a SaveTitle. The selected id is
 * forwarded on every bind together with the save and radio callbacks fixed at construction, so the
 * item view can show whether it is the selection.
 */
package com.alvivan.kan.save.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.save.listener.SaveCollectionListener;
import com.alvivan.kan.save.view.SaveCategoryItemView;

public class SaveCategoryViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.save_category_list)
    public LinearLayout list;
    public SaveCollectionListener listener;
    public SaveCategoryItemView.RadioCategoryListener radioCategoryListener;

    public SaveCategoryViewHolder(View itemView, SaveCollectionListener listener, SaveCategoryItemView.RadioCategoryListener radioCategoryListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.radioCategoryListener = radioCategoryListener;
    }

    @Override
    public void bind(T item) {

    }

    /**
     * postion is the adapter position, which is one more than the item's index in the adapter's
     * list because of the header row.
     */
    public void bindData(T item, int postion, long selectedId) {
        if (item instanceof SaveTitle) {
            // Cleared on each bind so a recycled holder keeps no earlier children; non-SaveTitle
            // items skip the whole block and leave the old content.
            list.removeAllViews();
            SaveTitle saveTitle = (SaveTitle) item;
            SaveCategoryItemView saveCategoryItemView =
                    (SaveCategoryItemView) LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.save_content_category_item_view, list, false);

            // selectedId comes from SaveCategoryAdapter.selectedID, so a changeSelectionID call
            // reaches here through the full rebind.
            saveCategoryItemView.bind(saveTitle, selectedId, listener, radioCategoryListener);
            list.addView(saveCategoryItemView);
        }
    }
}
