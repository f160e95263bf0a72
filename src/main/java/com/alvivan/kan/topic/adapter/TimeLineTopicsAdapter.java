/*
 * Adapter for topics shown in the timeline. Every row inflates the same layout into a
 * TimeLineTopicViewHolder, which gets the topic listener when it is created and is later bound to
 * the item at its position.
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
import com.alvivan.kan.topic.holder.TimeLineTopicViewHolder;
import com.alvivan.kan.topic.listener.TopicListener;

public class TimeLineTopicsAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    /**
     * Given to each holder at creation, not at bind time.
     */
    public TopicListener topicListener;
    public TimeLineTopicsAdapter(Context ctx, TopicListener listener) {
        super(ctx);
        inflater = LayoutInflater.from(ctx);
        topicListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {

        // onCreateViewHolder only ever makes TimeLineTopicViewHolder, so in practice every row is
        // bound.
        if(holder instanceof TimeLineTopicViewHolder){
            TimeLineTopicViewHolder vh = (TimeLineTopicViewHolder) holder;
            if(vh != null) vh.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int postType) {
        // The view type is ignored; all rows share one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_topic_view_holder, parent, false);

        // Unchecked cast: T must be TimeLineTopicViewHolder or a supertype of it, or the caller
        // gets a ClassCastException.
        return (T) new TimeLineTopicViewHolder(view, topicListener);
    }
}
