package com.alvivan.kan.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.chat.ChatActivity;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilDateTime;
import com.alvivan.kan.general.utils.UtilGeneral;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row in the conversation list: chatter name and photo, last message preview, when it was
 * sent, and the unread count.
 */
public class ConservationItemView extends LinearLayout {

    @BindView(R.id.user_photo)
    public CircleImageView user_photo;

    @BindView(R.id.view_line)
    public View view_line;

    @BindView(R.id.date)
    public TextView date;

    @BindView(R.id.chat_text)
    public TextView chat_text;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.count)
    public TextView count;

    @BindView(R.id.card)
    public CardView card;
    public Context context;

    public ConservationItemView(Context context) {
        super(context);
        this.context = context;
    }

    public ConservationItemView(Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ConservationItemView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation finishes, because the child views do not exist
        // before that; every field is null until then, and bind() depends on them.
        ButterKnife.bind(this, this);
    }

    public void bind(ConservationData data) {
        FontUtils.getObj().setEmbed(data.getChatter_name(), name, context);
        FileUtils.loadUserPhotoById(user_photo, data.getChatter_img_id(), context);

        long current_id = SessionManager.getObjectInstance(context).getUserDetails().getId();
        // Any content type other than "text", in any letter case, is shown as a photo message.
        boolean is_text = data.getContent_type().equalsIgnoreCase("text");

        // When the last message is the user's own, the preview is prefixed with R.string.you and
        // ": ".
        if (data.getSender_id() == current_id) {
            if (is_text)
                FontUtils.getObj().setEmbed(context.getString(R.string.you) + ": " + data.getChat_text(), chat_text, context);
            else
                FontUtils.getObj().setEmbed(context.getString(R.string.you) + ": " + context.getString(R.string.photo_message), chat_text, context);
        } else
            FontUtils.getObj().setEmbed(is_text ? data.getChat_text() : context.getString(R.string.photo_message), chat_text, context);

        // With no chat time, the date is cleared. The time is split on a space, e.g.
        // "10:30 PM" gives ["10:30", "PM"]; non-English text is set only when there are exactly
        // two parts.
        if (!UtilGeneral.isBlank(data.getChat_time())) {
            String[] sqlTimeAM = data.getChat_time().split(" ");
            // Zero days ago shows only the time, one day ago shows the time with a yesterday
            // prefix, and anything older shows only the date.
            if (UtilDateTime.getDaybetweenTwoDate(data.getChat_date()) == 0) {
                // English shows the stored time unchanged; other languages convert the digits and
                // the AM/PM marker.
                if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en"))
                    date.setText(data.getChat_time());
                else {

                    if (sqlTimeAM.length == 2) {
                        FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(sqlTimeAM[0]) + " " + FontUtils.convertAMPM(sqlTimeAM[1]), date, context);
                    }
                }
            } else if (UtilDateTime.getDaybetweenTwoDate(data.getChat_date()) == 1) { // yesterday
                if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en"))
                    date.setText("Yesterday " + data.getChat_time());
                else {
                    if (sqlTimeAM.length == 2) {
                        FontUtils.getObj().setEmbed("မနေ့က " + FontUtils.convertUniNumber(sqlTimeAM[0]) + " " + FontUtils.convertAMPM(sqlTimeAM[1]), date, context);
                    }
                }

            } else {

                if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en"))
                    date.setText(FileUtils.changeOnlyDatePost(data.getChat_date()));
                else {
                    // This date-only text is still shown only when the time splits into exactly
                    // two parts.
                    if (sqlTimeAM.length == 2) {
                        FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(data.getChat_date()))),
                                date, context);
                    }
                }
            }
        } else {
            date.setText("");
        }

        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chatter image id is passed as a String.
                ChatActivity.open(context, data.getOther_user_id(), data.getChatter_name(), data.getChatter_img_id() + "", data.getFollowStatus(), data.getBlock_status());
            }
        });

        // The badge is made visible and filled in only when the count is positive, and hidden otherwise.
        if (data.getUnReadCount() > 0) {
            count.setVisibility(VISIBLE);
            String countNumber = SessionManager.getObjectInstance(context).getLanguage().equals("en") ? data.getUnReadCount() + "" : FontUtils.convertUniNumber(data.getUnReadCount() + "");
            FontUtils.getObj().setEmbed(countNumber, count, context);
        } else {
            count.setVisibility(GONE);
        }
    }
}
