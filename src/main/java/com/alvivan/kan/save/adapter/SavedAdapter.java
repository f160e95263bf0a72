/*
 * Lists saved entries, drawing a loading row wherever the items list holds null instead of a saved
 * entry. The listeners given at construction reach every content row: the more-action callback
 * when the holder is created and the click listener on each bind.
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
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.save.holder.SaveViewHolder;
import com.alvivan.kan.save.view.SaveItemView;

public class SavedAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {


    public MoreActionInterface moreActionInterface;
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    public SaveItemView.SaveItemClickListener saveItemClickListener;

    public SavedAdapter(Context context, MoreActionInterface moreActionInterface, SaveItemView.SaveItemClickListener saveItemClickListener) {
        super(context);
        this.moreActionInterface = moreActionInterface;
        this.saveItemClickListener = saveItemClickListener;
    }

    /**
     * A null item yields VIEW_PROG (0) and any non-null item yields VIEW_ITEM (1);
     * onCreateViewHolder treats every type other than VIEW_ITEM as loading.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Loading holders get no binding; only content rows receive their item and the click
        // listener.
        if (holder instanceof SaveViewHolder) {
            ((SaveViewHolder) holder).bindData(items.get(position), saveItemClickListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SaveViewHolder holder;
        LoadingViewHolder loadingHolder;
        View view;

        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.save_item_list_holder, parent, false);
            holder = new SaveViewHolder(view, moreActionInterface);
            return (T) holder;
        } else {
            // The loading row inflates through the parent's context rather than through the
            // adapter's inherited inflater.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            loadingHolder = new LoadingViewHolder(view);
            return (T) loadingHolder;
        }
    }
}
