/*
 * Shows a list of collections with a fixed create-new-collection row in front. Position 0 always
 * maps to the button holder and each later position maps to items shifted by one, so getItemCount,
 * getItemViewType and onBindViewHolder must agree on that offset. The selected collection id lives
 * in the adapter and is passed to each category row on bind; changeSelectionID updates it and
 * redraws every row.
 */
package com.alvivan.kan.save.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.save.holder.NewCollectionViewHolder;
import com.alvivan.kan.save.holder.SaveCategoryViewHolder;
import com.alvivan.kan.save.listener.CreateNewCollectionInterface;
import com.alvivan.kan.save.listener.SaveCollectionListener;
import com.alvivan.kan.save.view.SaveCategoryItemView;

public class SaveCategoryAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    /**
     * onCreateViewHolder checks only VIEW_ITEM, so any other type value, VIEW_BUTTON included,
     * produces the button holder.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_BUTTON = 2;
    public SaveCollectionListener saveListener;
    public SaveCategoryItemView.RadioCategoryListener radioCategoryListener;
    public CreateNewCollectionInterface createNewCollectionInterface;
    public long selectedID;

    public SaveCategoryAdapter(Context context,
                               CreateNewCollectionInterface createNewCollectionInterface,
                               SaveCollectionListener listener,
                               SaveCategoryItemView.RadioCategoryListener radioCategoryListener) {
        super(context);
        // Replaces the inflater held by the base class with one built from the given context
        // before any holder is created.
        inflater = LayoutInflater.from(context);
        this.createNewCollectionInterface = createNewCollectionInterface;
        this.saveListener = listener;
        this.radioCategoryListener = radioCategoryListener;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * All rows are rebound, not just the old and new selection, so each category row re-reads
     * selectedID.
     */
    public void changeSelectionID(long id) {
        selectedID = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header button; with an empty list the count is 1 and only the
        // button shows.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position))
            return VIEW_BUTTON;

        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // The item index is position minus one to skip the header: with 3 items the count is 4,
        // position 1 binds items.get(0) and position 3 binds items.get(2). The holder receives the
        // raw adapter position, not the item index.
        if (holder instanceof SaveCategoryViewHolder) {
            ((SaveCategoryViewHolder) holder).bindData(items.get(position - 1), position, selectedID);
        } else if (holder instanceof NewCollectionViewHolder) {
            ((NewCollectionViewHolder) holder).bindData();
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SaveCategoryViewHolder holder;
        NewCollectionViewHolder newHolder;
        View view;

        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.save_content_category_list_holder, parent, false);
            holder = new SaveCategoryViewHolder<>(view, saveListener, radioCategoryListener);
            return (T) holder;
        } else {
            view = inflater.inflate(R.layout.save_content_new_collection_view_holder, parent, false);
            newHolder = new NewCollectionViewHolder(view, createNewCollectionInterface);
            return (T) newHolder;
        }
    }
}
