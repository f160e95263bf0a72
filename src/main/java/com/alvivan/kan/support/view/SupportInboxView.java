/*
 * Renders one support inbox entry: an icon for its type, the formatted send date, the description,
 * the sender name and an Open/Closed status button. bind must run after inflation, because the
 * child views are bound in onFinishInflate. Tapping the row opens the photo viewer when the entry
 * has a non-empty image URL. Tapping the status button passes the entry to InboxReplyInterface
 * unless its status is 4.
 */
package com.alvivan.kan.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.photoviewer.CommentPhotoViewer;

public class SupportInboxView extends LinearLayout {
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.date_text)
    public TextView date_text;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.status)
    public MaterialButton status;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.username)
    public TextView username;

    public InboxReplyInterface inboxReplyInterface;

    public SupportInboxView(Context context) {
        super(context);
    }

    public SupportInboxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportInboxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final SupportData data, InboxReplyInterface inboxReplyInterface) {
        this.inboxReplyInterface = inboxReplyInterface;

        // A type of "issue" in any letter case gets the warning icon; every other type gets the
        // highlight icon.
        icon.setImageDrawable(FileUtils.setVectorForPreLollipop(data.getType().equalsIgnoreCase("issue") ? R.drawable.ic_warning_yellow_24dp : R.drawable.ic_highlight_black_24dp, getContext()));

        date_text.setText(FileUtils.changeOnlyDatePost(data.getSend_date()));
        FontUtils.getObj().setEmbed(data.getDescription(), text, getContext());
        FontUtils.getObj().setEmbed(data.getSender_name(), username, getContext());

        // Only status 1 counts as open; every other value, including 4, shows "Closed" on the
        // light brown background.
        status.setText(data.getStatus() == 1 ? "Open" : "Closed");
        status.setBackgroundColor(ContextCompat.getColor(getContext(), data.getStatus() == 1 ? R.color.colorSecondaryVariant : R.color.lightBrown));

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the sender ID and the entry ID as a string, for example id
                // 57 becomes "57"; the image URL itself is not passed.
                if (!data.getImage_url().equalsIgnoreCase("")) {
                    CommentPhotoViewer.open(getContext(), data.getSender_id(), data.getId() + "");
                }
            }
        });

        status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 4 blocks replying even though its label matches the other closed
                // statuses, so statuses other than 1 and 4 still accept taps.
                if (data.getStatus() != 4) {
                    SupportInboxView.this.inboxReplyInterface.replyInbox(data);
                }
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public interface InboxReplyInterface {
        void replyInbox(SupportData data);
    }
}
