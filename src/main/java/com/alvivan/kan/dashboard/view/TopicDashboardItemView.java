/*
 * A topic row showing an image loaded by topic id, a name in the session language, and subscriber
 * and filter counts with icons. A status marker turns red for status 4. When enabled is true, a
 * tap opens the filter screen for the topic and a long press goes to the listener; when false,
 * both are ignored.
 */
package com.alvivan.kan.dashboard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.TopicFilter;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class TopicDashboardItemView extends LinearLayout {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.person)
    public TextView person_count;
    @BindView(R.id.filter)
    public TextView filter_count;
    @BindView(R.id.status)
    public View status;
    public Context context;
    public TopicClickListener topicClickListener;
    /**
     * Background captured once after inflation so a reused row can be set back from red.
     */
    private Drawable defaultStatusBackground;

    public interface TopicClickListener{
        void onTopicLongClick(TopicData data);
    }
    public TopicDashboardItemView(Context context) {
        super(context);
        this.context=context;
    }

    public TopicDashboardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public TopicDashboardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
        // Must run after binding, since status is null until then.
        defaultStatusBackground=status.getBackground();
    }

    public void bind(TopicData data,boolean enabled,TopicClickListener topicClickListener){
        this.topicClickListener=topicClickListener;
        FileUtils.loadPhotoById(image,data.getId()+"",context);
        // Only the exact language code "en" selects the English name; any other value, including
        // other English variants, selects the mm name.
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(context).getLanguage().equals("en")?data.getEng_name():data.getMm_name(),title,context);
        FileUtils.setVectorForPreLollipop(person_count,R.drawable.ic_person_blue_24dp,context, "LEFT");
        FileUtils.setVectorForPreLollipop(filter_count,R.drawable.ic_device_hub_blue_24dp,context, "LEFT");

        // Counts become text by concatenation, for example 0 shows as "0".
        FontUtils.getObj().setEmbed(data.getSubscriber_count()+"",person_count,context);
        FontUtils.getObj().setEmbed(data.getFilter_count()+"",filter_count,context);

        // Status 4 shows the red background; other statuses restore the view's original background.
        if(data.getStatus()==4){
            status.setBackgroundResource(R.drawable.noti_bg_color_red);
        }else{
            // Without this reset, a view first bound to a status-4 topic would stay red when
            // reused for another topic.
            status.setBackgroundDrawable(defaultStatusBackground);
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // enabled is captured per bind, so each reuse of the view follows the flag from
                // its latest bind.
                if(enabled){
                    TopicFilter.open(context,data);
                }
            }
        });

        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(enabled){
                    topicClickListener.onTopicLongClick(data);
                }
                // Returns true even when disabled, so the long press is always consumed and never
                // falls through to the tap listener.
                return true;
            }
        });

    }
}
