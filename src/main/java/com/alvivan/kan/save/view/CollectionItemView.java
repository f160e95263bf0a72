/*
 * Shows one collection row: its name in a text field and, beside it, either the cover image or,
 * when there is no cover, the first letter of the name. ButterKnife fills the view fields in
 * onFinishInflate, so bind works only on an inflated instance.
 */
package com.alvivan.kan.save.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class CollectionItemView extends LinearLayout {

    @BindView(R.id.collection_title)
    public TextView collectionTitle;
    @BindView(R.id.title_image)
    public TextView titleImage;
    @BindView(R.id.image)
    public ImageView image;


    /**
     * Kept for the font and image helpers used in bind.
     */
    public Context context;

    public CollectionItemView(Context context) {
        super(context);
        this.context = context;
    }

    public CollectionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CollectionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Needs a non-null cover and a name at least one character long, since substring(0, 1) throws
     * on an empty name. Each call sets both visibilities, so a recycled view shows the right one.
     */
    public void bind(SaveTitle st) {

        FontUtils.getObj().setEmbed(st.getName(), collectionTitle, context);

        if (st.getCoverImage().isEmpty()) {
            FontUtils.getObj().setEmbed(st.getName().substring(0, 1), titleImage, context);
            titleImage.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        } else {
            titleImage.setVisibility(View.GONE);
            FileUtils.loadImage(image, st.getCoverImage(), context);
            image.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the annotated fields from this view's own children.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }
}
