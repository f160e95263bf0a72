/*
 * Holds one saved-entry row; each bind swaps the container's content for a new SaveItemView filled
 * from a SaveObject. The more-action callback is fixed when the holder is created while the click
 * listener arrives with every bind, and both go to the item view.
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
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.save.view.SaveItemView;

public class SaveViewHolder<T> extends BaseViewHolder<T> {


    @BindView(R.id.save_list_holder)
    public LinearLayout saveList;


    public MoreActionInterface moreActionInterface;


    public SaveViewHolder(@NonNull View itemView, MoreActionInterface moreActionInterface) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.moreActionInterface = moreActionInterface;
    }

    /**
     * Left empty; SavedAdapter binds this holder through bindData.
     */
    @Override
    public void bind(T item) {

    }

    public void bindData(T item, SaveItemView.SaveItemClickListener listener) {
        // Items that are not SaveObject, null included, leave the container untouched.
        if (item instanceof SaveObject) {
            SaveObject saveObject = (SaveObject) item;
            saveList.removeAllViews();
            // attachToRoot false lets saveList supply layout params; the view is added only after
            // bind has filled it.
            SaveItemView saveItemView = (SaveItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.save_item_view, saveList, false);

            saveItemView.bind(saveObject, moreActionInterface, listener);
            saveList.addView(saveItemView);
        }
    }
}
