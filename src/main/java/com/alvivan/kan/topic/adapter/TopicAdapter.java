/*
 * Adapter for a topic list in which a null item stands for a loading row. getItemViewType maps
 * items to a topic row or a loading row, onCreateViewHolder builds the matching holder, and only
 * topic rows are bound, receiving the listener at bind time.
 */
package com.alvivan.kan.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.topic.holder.TopicItemViewHolder;
import com.alvivan.kan.topic.listener.TopicListener;

public class TopicAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;

    public TopicListener topicListener;
    public TopicAdapter(Context ctx, TopicListener listener) {
        super(ctx);
        inflater = LayoutInflater.from(ctx);
        topicListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item at any position shows as a loading row.
        return items.get(position) != null? VIEW_ITEM : VIEW_PROG;
    }
    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {

        // Loading rows need no data, so LoadingViewHolder is not bound.
        if(holder instanceof TopicItemViewHolder){
            TopicItemViewHolder vh = (TopicItemViewHolder) holder;
            vh.bindData(items.get(position), topicListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int postType) {

        // Any type other than VIEW_ITEM, including VIEW_PROG, gets the loading layout.
        if (postType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.topic_item_view_holder, parent, false);
            return (T) new TopicItemViewHolder<>(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(view);
        }
    }
}
