/*
 * Shows one release entry: name, feature text, formatted release date and a status marker. A long
 * press reports the bound data to a VersionEditLIstener. Inflation fills the fields and records
 * the marker's original background. bind, which must come after that, writes the values and picks
 * the marker background from the status.
 */
package com.alvivan.kan.dashboard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.VersionEditLIstener;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class VersionItemView extends LinearLayout {

    @BindView(R.id.v_date)
    public TextView v_date;
    @BindView(R.id.v_name)
    public TextView v_name;
    @BindView(R.id.v_desc)
    public TextView v_desc;
    @BindView(R.id.active_status)
    public View active_status;
    public Context context;
    /**
     * Background the marker had in the layout, captured once after inflation. Any status other
     * than 4 gets it back after an earlier bind painted the marker red.
     */
    private Drawable defaultStatusBackground;


    public VersionItemView(Context context) {
        super(context);
        this.context=context;
    }

    public VersionItemView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
    }

    public VersionItemView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        this.context=context;
    }

    public void bind(VersionData versionData, VersionEditLIstener listener){
        FontUtils.getObj().setEmbed(versionData.getVersion_name(),v_name,context);
        FontUtils.getObj().setEmbed(versionData.getVersion_feature(),v_desc,context);
        v_date.setText(FileUtils.changeOnlyDatePost(versionData.getRelease_date()));
        // Returning true consumes the long press, so it is not also handled as a normal click.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onEdit(versionData);
                return true;
            }
        });
        // Only status 4 paints the marker red. For any other status the inflated background is
        // restored.
        if (versionData.getStatus()==4){
            active_status.setBackgroundResource(R.drawable.noti_bg_color_red);
        } else {
            active_status.setBackground(defaultStatusBackground);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
        // Read after ButterKnife.bind so active_status is set. Reading it here, before any bind,
        // stores the layout's own background rather than the red one.
        defaultStatusBackground = active_status.getBackground();
    }
}
