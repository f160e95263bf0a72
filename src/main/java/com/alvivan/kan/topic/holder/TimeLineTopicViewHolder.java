/*
 * Renders a PostCategory as a single timeline topic item inside the list container of a recycler
 * row. The constructor binds the list field through ButterKnife and keeps the TopicListener. Each
 * bind clears the container, inflates a TimeLineTopicItemView, passes it the category and
 * listener, and adds it to the container.
 */
package com.alvivan.kan.topic.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.topic.listener.TopicListener;
import com.alvivan.kan.topic.view.TimeLineTopicItemView;

public class TimeLineTopicViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    public TopicListener topicListener;
    public TimeLineTopicViewHolder(@NonNull View itemView, TopicListener topicListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.topicListener = topicListener;
    }

    @Override
    public void bind(T object) {
        // Objects that are not a PostCategory leave the row's previous content untouched.
        if (object instanceof PostCategory){
            PostCategory topicData = (PostCategory) object;
            // The holder is reused across rows, so without clearing first every rebind would
            // append another item.
            list.removeAllViews();
            // Passing false for attachToRoot lets layout params come from list while addView does
            // the attaching. The cast requires the layout's root to be a TimeLineTopicItemView.
            TimeLineTopicItemView view = (TimeLineTopicItemView) LayoutInflater
                    .from(itemView.getContext())
                    .inflate(R.layout.timeline_topic_item_view,list,false);
            view.bind(topicData,topicListener);
            list.addView(view);
        }
    }
}
