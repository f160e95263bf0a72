/*
 * Shows an empty-state panel made of one icon and one message. Each constructor inflates the
 * layout into this view, and ButterKnife fills both fields in onFinishInflate. After that, show
 * can be called any number of times to replace the text and icon.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class GeneralEmptyView extends LinearLayout {
    @BindView(R.id.image) ImageView photo;
    @BindView(R.id.text) TextView title;
    Context context;

    public GeneralEmptyView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.general_empty_view_layout, this);
    }

    public GeneralEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.general_empty_view_layout, this);
    }

    public GeneralEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.general_empty_view_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * msg is set on title through FontUtils.setEmbed. icon is a drawable resource id that
     * FileUtils.setVectorForPreLollipop turns into a drawable. Call this only after inflation has
     * finished.
     */
    public void show(String msg,int icon){
        FontUtils.getObj().setEmbed(msg,title,context);
        photo.setImageDrawable(FileUtils.setVectorForPreLollipop(icon, context));
    }
}
