/*
 * Card for one notification that fills its child views from a NotificationData and passes taps to
 * a NotiClickListener. Its child views are bound in onFinishInflate, so it must be inflated from a
 * layout before bindData runs. bindData chooses the description text and the date and time
 * formatting from the session language, an icon from the notification type, and the background
 * from the status. A tap reports seen; a long press or the more button reports remove.
 */
package com.alvivan.kan.notification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilGeneral;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationItemView extends LinearLayout {

    @BindView(R.id.user_profile)
    public CircleImageView userProfile;
    @BindView(R.id.noti_image)
    public ImageView notiImage;
    @BindView(R.id.noti_desc)
    public TextView notiDesc;
    @BindView(R.id.more)
    public ImageView more;
    @BindView(R.id.post_content)
    public TextView postContent;
    @BindView(R.id.post_time)
    public TextView postTime;
    @BindView(R.id.post_date)
    public TextView postDate;
    @BindView(R.id.item_layout)
    public LinearLayout item_layout;
    @BindView(R.id.card)
    public CardView card;
    /**
     * Kept from construction and passed to the session, font and image helpers.
     */
    public Context context;

    public NotificationItemView(Context context) {
        super(context);
        this.context=context;
    }

    public NotificationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public NotificationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation has finished, so they are bound here and not
        // in a constructor.
        ButterKnife.bind(this, this);
    }

    public void bindData(final NotificationData notificationData, final NotiClickListener listener) {

        more.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_more_horiz_black_24dp, getContext()));

        FileUtils.loadUserPhotoById(userProfile,
                notificationData.getActor_profile_id(), context);

        // Language "en", in any case, shows noti_desc; every other language shows noti_desc_mm.
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(context).getLanguage().
                equalsIgnoreCase("en") ? notificationData.getNoti_desc() : notificationData.getNoti_desc_mm(), notiDesc, context);


        FontUtils.getObj().setEmbed(notificationData.getPost_desc(), postContent, context);

        // Blank post text hides the content line; the verification branch below may hide it
        // regardless.
        postContent.setVisibility(UtilGeneral.isBlank(notificationData.getPost_desc())?View.GONE:View.VISIBLE);


        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            postDate.setText(FileUtils.changeOnlyDatePost(notificationData.getModified_date()));
            postTime.setText(notificationData.getModified_time());
        } else {
            // Other languages convert the month name and digits of the formatted date before
            // embedding it.
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(notificationData.getModified_date()))), postDate, context);
            if (notificationData.getModified_time() != null && !notificationData.getModified_time().trim().equalsIgnoreCase("")) {
                // Time must split into exactly two space-separated parts, digits and then an AM/PM
                // marker, which are converted separately; a null, blank or differently shaped time
                // leaves postTime unset.
                String[] timeText = notificationData.getModified_time().split(" ");
                if (timeText.length == 2)
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(timeText[0]) + " " + FontUtils.convertAMPM(timeText[1]), postTime, context);

            }

        }

        // Each listed type sets its own icon, and an unknown type leaves the inflated image.
        // getNoti_type must not be null, because equalsIgnoreCase is called on it.
        if (notificationData.getNoti_type().equalsIgnoreCase("like")) {
            notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.favorite_24, getContext()));
        } else if (notificationData.getNoti_type().equalsIgnoreCase("comment")) {
            notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.comment_ndm, getContext()));
        } else if (notificationData.getNoti_type().equalsIgnoreCase("share")) {
            notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.reshare_ndm, getContext()));
        } else if (notificationData.getNoti_type().equalsIgnoreCase("delete")) {
            notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.sec_warn, getContext()));
        } else if (notificationData.getNoti_type().equalsIgnoreCase("follow")) {
            notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm_follow_pic, getContext()));
        }else if (notificationData.getNoti_type().equalsIgnoreCase("verification")) {
            // Verification items never show post text; post_desc holds the result instead, where
            // "verify" shows a blue tick and anything else hides the icon.
            postContent.setVisibility(View.GONE);
            if(notificationData.getPost_desc().equalsIgnoreCase("verify")) {
                notiImage.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            }else{
                notiImage.setVisibility(View.GONE);
            }
        }

        // Status 1 gets the noti_selected_status background; every other status gets
        // list_item_select.
        item_layout.setBackgroundResource(notificationData.getStatus() == 1 ? R.drawable.noti_selected_status : R.drawable.list_item_select);

        // Each bindData call replaces the previous listeners, so binding again does not stack
        // them.
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotiClick(StaticConstant.seen,notificationData);
            }
        });

        card.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onNotiClick(StaticConstant.remove,notificationData);
                // Returning true consumes the long press, so the card's click listener does not
                // also fire.
                return true;
            }
        });

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the same remove action as a long press on the card.
                listener.onNotiClick(StaticConstant.remove,notificationData);
            }
        });


    }

    /**
     * Called with seen for a tap, or remove for a long press or the more button, together with the
     * bound data.
     */
    public interface NotiClickListener{
        void onNotiClick(String type,NotificationData data);
    }
}
