/*
 * A LinearLayout row that shows one user's profile summary and a follow button, filled from either
 * of two data types by bind or bindFindFriData. ButterKnife attaches the child views once
 * inflation ends, so neither bind method may run before onFinishInflate. Both methods apply the
 * same rules. The row shows the photo and a verified tick when verify status is 1. The name reads
 * "you" and the button is hidden when the id matches the session user. The username and bio are
 * hidden when blank. Button and card taps are reported to the FollowClickListener.
 */
package com.alvivan.kan.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilGeneral;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendProfileView extends LinearLayout {

    @BindView(R.id.follow) public MaterialButton follow;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.profile) public CircleImageView profile;
    @BindView(R.id.card) public CardView card;
    @BindView(R.id.blue_mark_icon) public ImageView blue_mark_icon;
    @BindView(R.id.username) public TextView username;
    @BindView(R.id.biography) public TextView biography;


    /**
     * Replaced on every bind call, though the click handlers use the captured method parameter
     * rather than this field.
     */
    public FollowClickListener followClickListener;
    /**
     * Kept from whichever constructor ran; bind uses it for the session lookup, strings, colours
     * and FontUtils.
     */
    public Context context;

    public FriendProfileView(Context context) {
        super(context);
        this.context = context;

    }

    public FriendProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public FriendProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields from this view's own children; until it runs they are null,
        // so bind must come after inflation.
        ButterKnife.bind(this, this);
    }

    public void bind(final FriendProfileEntity entity, final FollowClickListener followClickListener){
        this.followClickListener = followClickListener;

        FileUtils.loadUserPhotoById(profile,entity.getProfile_photo_id(),context);
        // Only a status of exactly 1 shows the tick. Any other value sets it to GONE, so it takes
        // no space in the row.
        if(entity.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }
        // A match with the logged-in user's id marks the viewer's own row. The name becomes the
        // "you" string and the follow button is hidden, so following oneself is not offered.
        if(entity.getUser_id() == SessionManager.getObjectInstance(context).getUserDetails().getId()){
            FontUtils.getObj().setEmbed(context.getString(R.string.you),name,context);
            follow.setVisibility(GONE);
        }else {
            FontUtils.getObj().setEmbed(entity.getName(),name,context);
            follow.setVisibility(VISIBLE);
            // Follow status 1 gives the "following" label on lightBrown with black text. Any other
            // value, such as 0, gives "follow" on colorSecondaryVariant with white text.
            FontUtils.getObj().setEmbed(entity.getFollow_status()==1? context.getString(R.string.following):context.getString(R.string.follow),follow,context);

            follow.setBackgroundColor(ContextCompat.getColor(context,entity.getFollow_status()==1?R.color.lightBrown:R.color.colorSecondaryVariant));
            follow.setTextColor(ContextCompat.getColor(context,entity.getFollow_status()==1?R.color.black:R.color.white));
        }
        // Visibility depends on blankness, but the text is still set below. A blank name leaves a
        // hidden "@" view, while user name "kan" shows as "@kan".
        username.setVisibility(UtilGeneral.isBlank(entity.getUser_name())?GONE:VISIBLE);
        biography.setVisibility(UtilGeneral.isBlank(entity.getBio())?GONE:VISIBLE);
        FontUtils.getObj().setEmbed("@"+entity.getUser_name(),username,context);
        FontUtils.getObj().setEmbed(entity.getBio(),biography,context);
        // Set even when the button is GONE. A GONE view receives no taps, so the handler only
        // matters on other users' rows.
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickListener.onFollowClick(entity.getUser_id());
            }
        });
        // Passes the entity's own name, not "you", together with the id and current follow status,
        // so the receiver gets the raw values even on the viewer's own row.
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickListener.ProfileViewClick(entity.getUser_id(),entity.getName(),entity.getFollow_status());
            }
        });
    }

    /**
     * Repeats bind step for step but reads FindFriendData, so a rule changed in one method must be
     * mirrored in the other.
     */
    public void bindFindFriData(final FindFriendData data, final FollowClickListener followClickListener){
        this.followClickListener = followClickListener;

        FileUtils.loadUserPhotoById(profile,data.getProfile_photo_id(),context);
        if(data.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }
        if(data.getUser_id() == SessionManager.getObjectInstance(context).getUserDetails().getId()){
            FontUtils.getObj().setEmbed(context.getString(R.string.you),name,context);
            follow.setVisibility(GONE);
        }else {
            FontUtils.getObj().setEmbed(data.getName(),name,context);
            follow.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(data.getFollow_status()==1? context.getString(R.string.following):context.getString(R.string.follow),follow,context);

            follow.setBackgroundColor(ContextCompat.getColor(context,data.getFollow_status()==1?R.color.lightBrown:R.color.colorSecondaryVariant));
            follow.setTextColor(ContextCompat.getColor(context,data.getFollow_status()==1?R.color.black:R.color.white));
        }
        username.setVisibility(UtilGeneral.isBlank(data.getUser_name())?GONE:VISIBLE);
        biography.setVisibility(UtilGeneral.isBlank(data.getBio())?GONE:VISIBLE);
        FontUtils.getObj().setEmbed("@"+data.getUser_name(),username,context);
        FontUtils.getObj().setEmbed(data.getBio(),biography,context);
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickListener.onFollowClick(data.getUser_id());
            }
        });
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                followClickListener.ProfileViewClick(data.getUser_id(),data.getName(),data.getFollow_status());
            }
        });
    }

    /**
     * onFollowClick carries only the id. The label and colours change only when the host binds the
     * row again with a new follow status.
     */
    public interface FollowClickListener{
        void onFollowClick(long userID);
        void ProfileViewClick(long userID, String name, int followStatus);
    }
}
