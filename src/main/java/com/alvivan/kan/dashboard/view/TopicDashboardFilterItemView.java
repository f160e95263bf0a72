/*
 * A row for one topic filter that shows the filter name and a caller-supplied position number, and
 * reports long presses on the row, together with the filter's data, to a listener.
 */
package com.alvivan.kan.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.utils.FontUtils;

public class TopicDashboardFilterItemView extends LinearLayout {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.position)
    public TextView position;
    public Context context;
    /**
     * Callback for long presses, receiving the TopicFilterData last passed to bind.
     */
    public interface FilterClickListener{
        void onFilterLongClick(TopicFilterData data);
    }
    public TopicDashboardFilterItemView(Context context) {
        super(context);
        this.context=context;
    }

    public TopicDashboardFilterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public TopicDashboardFilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
    }

    public void bind(TopicFilterData data, int pos, FilterClickListener listener){

        FontUtils.getObj().setEmbed(data.getFilter_name(),title,context);
        // pos is shown exactly as given, with no offset added, so a caller that wants numbering
        // from 1 must pass index plus one.
        FontUtils.getObj().setEmbed(""+pos,position,context);

        // Returning true consumes the long press; the listener is replaced on every bind.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onFilterLongClick(data);
                return true;
            }
        });
    }

}
