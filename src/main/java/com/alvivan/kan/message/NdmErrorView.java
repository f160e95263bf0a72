/*
 * Error panel built on an inflated LinearLayout. Once inflation finishes, its image, title,
 * description and retry button are bound. show then fills them and forwards retry taps to a
 * listener. show must come after inflation, because the bound fields stay null until
 * onFinishInflate runs.
 */
package com.alvivan.kan.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class NdmErrorView extends LinearLayout {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.try_again)
    public MaterialButton try_again;

    public NdmErrorViewListener retryListener;

    public NdmErrorView(Context context) {
        super(context);
    }

    public NdmErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NdmErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The view is both the target and the root searched, so the ids must belong to this view's
        // own children.
        ButterKnife.bind(this,this);
    }

    public void show(String strTitle,String strDesc,int imageId,NdmErrorViewListener listener){
        // The listener is read only when the button is tapped, so calling show again sends retries
        // to the newest listener; it must be non-null for taps to work.
        this.retryListener=listener;

        image.setImageDrawable(FileUtils.setVectorForPreLollipop(imageId,getContext()));

        FontUtils.getObj().setEmbed(strTitle,title,getContext());
        FontUtils.getObj().setEmbed(strDesc,desc,getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.try_again),try_again,getContext());

        try_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                retryListener.onErrorViewRetryClick();
            }
        });

    }

    /**
     * Callback for the retry button set up in show.
     */
    public interface NdmErrorViewListener{
        void onErrorViewRetryClick();
    }
}
