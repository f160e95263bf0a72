/*
 * Shows photo attachments in a RecyclerView, with a loading row allowed only as the last entry.
 * getItemViewType asks isPositionFooter whether a position is the final one and holds null.
 * onCreateViewHolder builds a photo holder or a loading holder for that type. onBindViewHolder
 * passes the entry and its position only to photo holders.
 */
package com.alvivan.kan.profile.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.profile.holder.PhotoLibraryVH;

public class PhotoLibraryAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;

    public PhotoLibraryAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? VIEW_PROG : VIEW_ITEM;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isPositionFooter(int position) {
        // Both conditions must hold: with entries [a, b, c, null] only position 3 is a footer,
        // while a null at position 1 is typed as an item and its photo holder binds nothing.
        return position == getItemCount() - 1 && items.get(position) == null;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // The loading holder fails this check, so the footer row is never bound.
        if (holder instanceof PhotoLibraryVH){
            ((PhotoLibraryVH) holder).bindData(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.photo_library_holder, parent, false);
            return (T) new PhotoLibraryVH<>(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder<>(view);
        }
    }
}
