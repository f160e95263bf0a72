/*
 * Fills the header of a topic detail screen with the avatar, localized name, follower count and a
 * follow button styled by follow state. The generic bind does nothing, so callers must use
 * bindData with a TopicData. That relies on the constructor having run ButterKnife.bind, which
 * sets the four view fields. Clicks go to the TopicFollowListener with the topic id, leaving any
 * state change to that listener.
 */
package com.alvivan.kan.topic.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.topic.listener.TopicFollowListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailHeaderViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.image)
    public CircleImageView image;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.follow)
    public MaterialButton follow;

    @BindView(R.id.follower_count)
    public TextView follower_count;

    public Context context;

    public TopicFollowListener topicFollowListener;

    public TopicDetailHeaderViewHolder(View itemView,TopicFollowListener topicFollowListener) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        this.topicFollowListener = topicFollowListener;
    }

    /**
     * Does nothing; header content is set only through bindData.
     */
    @Override
    public void bind(T object) {

    }

    public void bindData(TopicData topicData){
        follow.setVisibility(View.VISIBLE);
        // A session language of "en" picks getEng_name, and any other language value picks
        // getMm_name.
        FontUtils.getObj().setEmbed((SessionManager.getObjectInstance(context).getLanguage().equals("en"))?
                topicData.getEng_name():topicData.getMm_name(),title,context);
        // The photo is looked up by the topic id as a string, e.g. id 42 becomes "42".
        FileUtils.loadPhotoById(image,topicData.getId()+"",context);
        // The count and the localized follower word are joined with one space, e.g. a count of 120
        // gives "120 " followed by that string.
        FontUtils.getObj().setEmbed(topicData.getSubscriber_count()+" "+context.getString(R.string.follower),follower_count,context);
        // Only status 1 counts as following; any other value, including 0, gets the follow text
        // and colour.
        if (topicData.getFollow_status() == 1){
            follow.setBackgroundColor(ContextCompat.getColor(context,R.color.lightBrown));
            follow.setTextColor(ContextCompat.getColor(context,R.color.white));
            FontUtils.getObj().setEmbed(context.getString(R.string.following),follow,context);
        }else {
            FontUtils.getObj().setEmbed(context.getString(R.string.follow),follow,context);
            follow.setBackgroundColor(ContextCompat.getColor(context,R.color.colorSecondaryVariant));
        }
        // Each bind installs a new listener over the old one, so a recycled header reports the id
        // of the topic bound last.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicFollowListener.onFollowTopic(topicData.getId());
            }
        });
    }
}
