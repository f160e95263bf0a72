/*
 * Draws one chat message row. bind shows either an image loaded by chat id or linked text. It puts
 * rows written by the session user on the right with no avatar, and other users' rows on the left
 * with their photo. It formats the timestamp from the day gap and the app language, and it routes
 * long presses to the caller's listener. Taps on the row or the text flip flag, which shows or
 * hides the date. bind never resets flag, so a reused view keeps its earlier toggle state. Fields
 * are set by ButterKnife in onFinishInflate, so bind must come after inflation.
 */
package com.alvivan.kan.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.chat.ChatHistory;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilDateTime;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.photoviewer.CommentPhotoViewer;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatHistoryItemView extends LinearLayout {
    public Context context;

    @BindView(R.id.item)
    public LinearLayout item;

    @BindView(R.id.img_holder)
    public RelativeLayout img_holder;
    @BindView(R.id.chat_img)
    public ImageView chat_img;
    @BindView(R.id.chat_text)
    public TextView chat_text;
    @BindView(R.id.status_icon)
    public ImageView status_icon;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.user_photo)
    public CircleImageView user_photo;
    @BindView(R.id.msg_view)
    public LinearLayout msg_view;

    /**
     * Starts false, so dates stay hidden until the user taps; both click handlers flip it and bind
     * reads it.
     */
    public boolean flag = false;
    public ChatHistoryItemView(Context context) {
        super(context);
        this.context = context;
    }

    public ChatHistoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatHistoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public interface chatLongClickListener {
        /**
         * Receives the message author's id, the chat id and the text; the three long-press targets
         * in bind report the same values.
         */
        void onChatLongClick(long userId, long chatId, String text);
    }

    @OnClick(R.id.item)
    public void onMessageTab() {
        flag = !flag;
        date.setVisibility(flag ? VISIBLE : GONE);
    }

    @OnClick(R.id.chat_text)
    public void onMessageTextClick() {
        flag = !flag;
        date.setVisibility(flag ? VISIBLE : GONE);
    }

    public void bind(ChatHistory chatHistory, chatLongClickListener listener) {
        //imagechat
        if (chatHistory.getContent_type().equalsIgnoreCase("image")) { //image
            chat_text.setVisibility(GONE);
            chat_img.setVisibility(VISIBLE);
            img_holder.setVisibility(VISIBLE);
            // The image is fetched by the chat id turned into a string, the same id the photo
            // viewer receives on click.
            FileUtils.loadPhotoById(chat_img, "" + chatHistory.getChatid(), context);
        } else {
            chat_img.setVisibility(GONE);
            img_holder.setVisibility(GONE);
            chat_text.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(chatHistory.getChat_text(), chat_text, context);
            FontUtils.getObj().makeLink(chat_text, context);
        }
        // A row counts as the user's own when its user_id equals the id in the current session.
        if (chatHistory.getUser_id() == SessionManager.getObjectInstance(context).getUserDetails().getId()) {
            //ownner right view.
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels: a 100 px left margin with WRAP_CONTENT width and RIGHT
            // gravity pushes the bubble to the right edge.
            params.setMargins(100, 0, 0, 0);
            params.gravity = Gravity.RIGHT;
            item.setLayoutParams(params);
            msg_view.setGravity(Gravity.END);
            chat_text.setBackgroundResource(R.drawable.chat_message_owner_bg);
            chat_text.setTextColor(ContextCompat.getColor(context, R.color.white));
            user_photo.setVisibility(GONE);
        } else {
            //other user make it left
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            // Other users' rows fill the width less a 100 px right margin, so they lean left
            // beside the avatar.
            params.setMargins(0, 0, 100, 0);
            item.setLayoutParams(params);
            msg_view.setGravity(Gravity.START);
            user_photo.setVisibility(VISIBLE);
            chat_text.setBackgroundResource(R.drawable.chat_message_other_user_bg);
            chat_text.setTextColor(ContextCompat.getColor(context, R.color.black));
            FileUtils.loadUserPhotoById(user_photo, chatHistory.getUser_profile_img_id(), context);
        }

        // The timestamp is written only when chat_time is non-blank, and its visibility then follows
        // the current flag. Otherwise it is cleared and hidden.
        if (!UtilGeneral.isBlank(chatHistory.getChat_time())) {
            date.setVisibility((flag) ? VISIBLE : GONE);
            // chat_time is expected as two space-separated parts, for example "9:05 PM" becomes
            // ["9:05", "PM"]; with any other count the non-English branches write nothing and the
            // view keeps its previous text.
            String[] timeSpit = chatHistory.getChat_time().split(" ");
            // The day gap picks the format: 0 shows the time only, 1 adds a yesterday prefix, any
            // other value puts the date first. For example, English with gap 1 and "9:05 PM" gives
            // "Yesterday 9:05 PM".
            if (UtilDateTime.getDaybetweenTwoDate(chatHistory.getChat_date()) == 0) {
                // Any language other than "en", ignoring case, gets its digits and AM/PM converted
                // by FontUtils and is written through setEmbed.
                if (!SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
                    if (timeSpit.length == 2) {
                        FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(timeSpit[0])
                                        + " " + FontUtils.convertAMPM(timeSpit[1]),
                                date, context);
                    }
                } else {
                    date.setText(chatHistory.getChat_time());
                }
            } else if (UtilDateTime.getDaybetweenTwoDate(chatHistory.getChat_date()) == 1) {
                if (!SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
                    if (timeSpit.length == 2) {
                        // This fixed prefix takes the place of the English "Yesterday ", followed
                        // by the converted time.
                        FontUtils.getObj().setEmbed("\u1019\u1014\u1031\u1037\u1000 "
                                        + FontUtils.convertUniNumber(timeSpit[0])
                                        + " " + FontUtils.convertAMPM(timeSpit[1]),
                                date, context);
                    }
                } else {
                    date.setText("Yesterday " + chatHistory.getChat_time());
                }
            } else {
                if (!SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
                    if (timeSpit.length == 2) {
                        // The date part comes from changeOnlyDatePost, then its month names and
                        // digits are converted before the time is added.
                        FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(chatHistory.getChat_date())))
                                        + " " + FontUtils.convertUniNumber(timeSpit[0])
                                        + " " + FontUtils.convertAMPM(timeSpit[1]),
                                date, context);
                    }
                } else {
                    date.setText(FileUtils.changeOnlyDatePost(chatHistory.getChat_date()) + " " + chatHistory.getChat_time());
                }
            }
        } else {
            // Clearing the text matters for reused rows, which would otherwise show an earlier
            // message's time.
            date.setText("");
            date.setVisibility(GONE);
        }

        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onChatLongClick(chatHistory.getUser_id(), chatHistory.getChatid(), chatHistory.getChat_text());
                // Returning true consumes the long press, so Android does not also fire the short
                // click that would toggle the date.
                return true;
            }
        });

        chat_img.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onChatLongClick(chatHistory.getUser_id(), chatHistory.getChatid(), chatHistory.getChat_text());
                return true;
            }
        });

        chat_text.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onChatLongClick(chatHistory.getUser_id(), chatHistory.getChatid(), chatHistory.getChat_text());
                return true;
            }
        });

        chat_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentPhotoViewer.open(context, chatHistory.getUser_id(), "" + chatHistory.getChatid());
            }
        });

        user_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the avatar tap does nothing.
                if (UtilHttp.isNetwork(context)) {
                    ProfileActivity.open(context, chatHistory.getUser_id(), chatHistory.getUser_name(), chatHistory.getFollowStatus());
                }
            }
        });
    }
}
