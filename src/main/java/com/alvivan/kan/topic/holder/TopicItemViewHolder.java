/*
 * Shows one TopicData as a TopicItemView inside the post_list container of a recycler row. The
 * generic bind is empty, so the adapter must call bindData with the item and a TopicListener.
 * Objects that are not TopicData leave the row as it was.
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
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.topic.listener.TopicListener;
import com.alvivan.kan.topic.view.TopicItemView;

public class TopicItemViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout list;

    public TopicItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(T object) {

    }

    public void bindData(T object, TopicListener topicListener){
        if (object instanceof TopicData){
            TopicData topicData = (TopicData) object;
            // Removing old children stops a reused row from piling up items.
            list.removeAllViews();
            // The cast assumes the layout's root is a TopicItemView, and attachToRoot false leaves
            // the adding to addView.
            TopicItemView view = (TopicItemView) LayoutInflater
                    .from(itemView.getContext())
                    .inflate(R.layout.topic_item_view_design,list,false);
            view.bind(topicData,topicListener);
            list.addView(view);
        }
    }
}
