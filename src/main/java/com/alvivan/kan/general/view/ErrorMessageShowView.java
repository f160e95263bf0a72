/*
 * Shows an error panel with a message and a retry button. showMessage writes the message and the
 * try_again label and routes the button's click to the given listener. No constructor inflates a
 * layout, so try_again and title must be children declared inside this view in XML. They are bound
 * in onFinishInflate, and showMessage needs that binding first.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FontUtils;

public class ErrorMessageShowView extends RelativeLayout {

    public Context context;

    public ErrorMessageShowView(Context context) {
        super(context);
        this.context = context;
    }

    public ErrorMessageShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ErrorMessageShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @BindView(R.id.try_again)
    public MaterialButton try_again;
    @BindView(R.id.title)
    public TextView title_view;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void showMessage(String message, final ErorMessageListener listener) {
        FontUtils.getObj().setEmbed(message, title_view, getContext());
        FontUtils.getObj().setEmbed(getResources().getString(R.string.try_again), try_again, getContext());
        // Each call replaces the previous click listener, so only the most recent listener
        // receives retries.
        try_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetryClick();
            }
        });

    }

    public interface ErorMessageListener {
        public void onRetryClick();
    }
}
