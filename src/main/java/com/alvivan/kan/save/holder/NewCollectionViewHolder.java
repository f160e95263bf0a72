/*
 * Holds the header row that offers creating a new collection; it carries no item data and rebuilds
 * its content from the callback given at construction.
 */
package com.alvivan.kan.save.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.save.listener.CreateNewCollectionInterface;
import com.alvivan.kan.save.view.NewCollectionView;

public class NewCollectionViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;
    public CreateNewCollectionInterface createNewCollectionInterface;


    public NewCollectionViewHolder(View view, CreateNewCollectionInterface createNewCollectionInterface) {
        super(view);
        ButterKnife.bind(this, view);
        this.createNewCollectionInterface = createNewCollectionInterface;
    }

    /**
     * Left empty; SaveCategoryAdapter binds this holder through the argument-free bindData.
     */
    @Override
    public void bind(T item) {

    }

    public void bindData() {

        // Removes the view from an earlier bind so the recycled row holds exactly one
        // NewCollectionView.
        list.removeAllViews();
        NewCollectionView newCollectionView =
                (NewCollectionView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.save_content_new_collection_view, list, false);

        // The same stored callback is handed to each freshly inflated view on every bind.
        newCollectionView.bind(createNewCollectionInterface);
        list.addView(newCollectionView);
    }
}
