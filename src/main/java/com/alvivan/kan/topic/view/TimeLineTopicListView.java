/*
 * Horizontal strip of suggested topics with a title and a show-all link. Fields are bound in
 * onFinishInflate. bind then fills the texts and builds a TimeLineTopicsAdapter that carries the
 * TopicListener for the items. It also sends show-all to the discover screen for logged-in users
 * and to the login alert otherwise.
 */
package com.alvivan.kan.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.topic.DiscoverTopicActivity;
import com.alvivan.kan.topic.adapter.TimeLineTopicsAdapter;
import com.alvivan.kan.topic.listener.TopicListener;

import java.util.List;

public class TimeLineTopicListView extends LinearLayout {
    public Context context;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.show_all)
    public TextView show_all;

    public TimeLineTopicListView(Context context) {
        super(context);
        this.context = context;
    }

    public TimeLineTopicListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TimeLineTopicListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Each call builds a fresh adapter and layout manager, so a repeated call replaces both the
     * list contents and the listener.
     */
    public void bind(List<PostCategory> posts, final TopicListener listener) {
        FontUtils.getObj().setEmbed(context.getString(R.string.topic_you_may_follow), title, context);
        FontUtils.getObj().setEmbed(context.getString(R.string.show_all), show_all, context);
        // The listener only goes to the adapter; this view never calls it directly.
        TimeLineTopicsAdapter topicsAdapter = new TimeLineTopicsAdapter(context, listener);
        list.setAdapter(topicsAdapter);
        topicsAdapter.setNewData(posts);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the list scroll sideways instead of vertically, which is
        // the default.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        list.setLayoutManager(linearLayoutManager);

        show_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the alert opens with "following", the same argument the item
                // view uses.
                if (SessionManager.getObjectInstance(context).checkLogin()) {
                    DiscoverTopicActivity.open(context, "discover");
                } else {
                    AlertActivity.open(context, "following");
                }
            }
        });
    }
}
