/*
 * A LinearLayout that shows an admin reply notice for one offline post, with a notification icon,
 * the post title, the post content and an OK button. Its child views are bound in onFinishInflate,
 * so it must be inflated from XML before bind is called. bind stores the listener and wires OK to
 * report the post's user ID and post ID. The report is sent only while the network check passes,
 * and taps made offline are silently ignored.
 */
package com.alvivan.kan.support.view;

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
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilHttp;

public class AdminReplyingView extends LinearLayout {
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.admin_text)
    public TextView admin_text;
    @BindView(R.id.user_text)
    public TextView user_text;
    @BindView(R.id.ok)
    public MaterialButton ok;

    /**
     * Replaced on every bind; the click handler reads this field rather than the parameter, so the
     * most recently bound listener receives the callback.
     */
    public adminReplyingViewListener listener;

    public AdminReplyingView(Context context) {
        super(context);
    }

    public AdminReplyingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdminReplyingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final PostOffline post, adminReplyingViewListener listener) {
        this.listener = listener;

        icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_notifications_yellow_24dp, getContext()));
        FontUtils.getObj().setEmbed(post.getPost().getPost_title(), admin_text, getContext());
        FontUtils.getObj().setEmbed(post.getPost().getPost_content(), user_text, getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.ok), ok, getContext());

        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilHttp.isNetwork(getContext())) {
                    AdminReplyingView.this.listener.okClickAdminReplyingView(post.getPost().getUserID(), post.getPost().getId());
                }
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in the constructors leaves the @BindView fields null until
        // inflation has finished.
        ButterKnife.bind(this, this);
    }

    public interface adminReplyingViewListener {
        void okClickAdminReplyingView(long userID, long postID);
    }
}
