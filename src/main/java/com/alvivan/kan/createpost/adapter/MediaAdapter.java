/*
 * Recycler adapter that turns each entry of the inherited items list into one photo row. Every row
 * uses the photo_upload_list_holder layout and a MediaViewHolder, which receives the adapter's
 * context and media listener so that clicks inside a row reach that listener. Binding passes the
 * item and its position to the holder, but only when the holder is a MediaViewHolder.
 */
package com.alvivan.kan.createpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.MediaInterface;
import com.alvivan.kan.createpost.media.viewholder.MediaViewHolder;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;

import java.util.List;

public class MediaAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public MediaInterface mediaListener;
    public Context context;

    public MediaAdapter(Context context, MediaInterface mediaListener) {
        super(context);
        this.mediaListener = mediaListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        List<W> items = this.items;
        // A null items list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final T holder, final int position) {
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_upload_list_holder, parent, false);
        // Every viewType gets the same layout and the same holder class.
        return (T) new MediaViewHolder(view, context, this.mediaListener);
    }
}
