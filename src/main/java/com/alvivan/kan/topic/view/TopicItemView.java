/*
 * Shows one topic row. After inflation, ButterKnife fills the view fields from this view's own
 * layout. Then bind() fills the title, photo, follower count and follow button from a TopicData
 * and sends follow and card clicks to a TopicListener. The displayed name depends on the session
 * language: the English name for "en", the mm name otherwise. bind() relies on onFinishInflate
 * having run first, because it writes straight into the bound fields.
 */
package com.alvivan.kan.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.topic.listener.TopicListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicItemView extends LinearLayout {
    public TopicItemView(Context context) {
        super(context);
        this.context = context;
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TopicItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @BindView(R.id.image)
    public CircleImageView image;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.follower_count)
    public TextView follower_count;
    @BindView(R.id.follow)
    public MaterialButton follow;
    @BindView(R.id.item_view)
    public LinearLayout item_view;
    @BindView(R.id.card)
    public CardView card;

    /**
     * Set by whichever constructor ran; bind() uses it for the session lookup and for string and
     * color resources.
     */
    public Context context;

    /**
     * Each call replaces both click listeners and rewrites the texts and button background, so the
     * row can be rebound to other data.
     */
    public void bind(TopicData data, TopicListener listener) {
        String lan=SessionManager.getObjectInstance(context).getLanguage();
         String name= "";
        // Any language code other than "en" picks the mm name.
        if(lan.equals("en")){
         name= data.getEng_name();
        }else {
           name= data.getMm_name();
        }
        FontUtils.getObj().setEmbed(name,title,context );

        FileUtils.loadPhotoById(image,"" + data.getId() ,context);
        // The count is joined to the follower string with one space, so a count of 12 shows "12 "
        // followed by that string.
        FontUtils.getObj().setEmbed(data.getSubscriber_count() + " " + context.getString(R.string.follower),follower_count,context );
        // Follow status 1 gives the brown button with white text and the following label; any
        // other value gives the follow label on the secondary color.
        if (data.getFollow_status() == 1) {
            follow.setBackgroundColor(ContextCompat.getColor(context, R.color.lightBrown));
            follow.setTextColor(ContextCompat.getColor(context, R.color.white));
            FontUtils.getObj().setEmbed(context.getString(R.string.following),follow,context );

        } else {
            FontUtils.getObj().setEmbed(context.getString(R.string.follow),follow,context );
            follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSecondaryVariant));
        }
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the topic id is reported; the button's look is not changed here, so it
                // updates only on a later bind().
                listener.onFollowTopic(data.getId());
            }
        });
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is read again at click time, so a language change made after
                // binding affects the name passed on.
                String lan=SessionManager.getObjectInstance(context).getLanguage();
                String name= "";
                if(lan.equals("en")){
                    name= data.getEng_name();
                }else {
                    name= data.getMm_name();
                }
              listener.onDetailTopic(data.getId(),name);
            }
        });
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This view is both the target and the search root, so every bound id must exist inside
        // this view's own inflated layout.
        ButterKnife.bind(this, this);

    }
}
