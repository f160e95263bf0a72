/*
 * Card showing one suggested topic with follow, hide and open actions. Views are bound in
 * onFinishInflate, so bind works only on an inflated instance. bind fills the text and image from
 * a PostCategory. Each click goes to the TopicListener, or to the login alert when the session is
 * not logged in.
 */
package com.alvivan.kan.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.topic.listener.TopicListener;

public class TimeLineTopicItemView extends LinearLayout {
    /**
     * Used in bind for resources, session lookups and starting activities.
     */
    public Context context;
    @BindView(R.id.follower_count)
    public TextView followerCount;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.follow)
    public MaterialButton follow;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.item_view)
    public LinearLayout item_view;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.card)
    public CardView card;

    public TimeLineTopicItemView(Context context) {
        super(context);
        this.context = context;
    }

    public TimeLineTopicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TimeLineTopicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Binds the annotated fields once the children exist; before this they are null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Sets new click listeners on every call, which replace the previous ones, so a reused view
     * acts on the latest category.
     */
    public void bind(final PostCategory category, final TopicListener listener) {
        close.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_close_white_24dp, context));
        // The title is the category title when the session language is "en" and its description
        // otherwise; onDetailTopic receives the same choice.
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(context).getLanguage().equals("en") ? category.getCategory_title() : category.getCategory_description(), title, context);
        // The image is looked up by the category ID converted to a string.
        FileUtils.loadPhotoById(image, category.getCategoryID() + "", context);
        // The follower line is post_count, a space, then the localized follower word; a count of
        // 12 shows as "12 " followed by that word.
        FontUtils.getObj().setEmbed(category.getPost_count() + " " + context.getString(R.string.follower), followerCount, context);
        FontUtils.getObj().setEmbed(context.getString(R.string.follow), follow, context);

        // All three actions need a login; without one, the alert screen opens with "following" and
        // the listener is not called.
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(context).checkLogin()) {
                    listener.onFollowTopic(category.getCategoryID());
                } else {
                    AlertActivity.open(context, "following");
                }
            }
        });

        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(context).checkLogin()) {
                    listener.onDetailTopic(category.getCategoryID(), SessionManager.getObjectInstance(context).getLanguage().equals("en") ? category.getCategory_title() : category.getCategory_description());
                } else {
                    AlertActivity.open(context, "following");
                }
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(context).checkLogin()) {
                    listener.onHideTopic(category.getCategoryID());
                } else {
                    AlertActivity.open(context, "following");
                }
            }
        });
    }
}
