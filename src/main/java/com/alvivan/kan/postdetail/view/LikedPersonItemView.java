/*
 * Renders one row of a post's liked-people list: bind() loads the person's photo, shows the
 * verified tick only when their verify status is 1, labels the row with the "you" string resource
 * when it belongs to the session user, and wires two taps. Tapping the card opens that user's
 * profile when a network is available and otherwise shows a connection-lost message. Tapping the
 * follow button passes the user id to the given listener and flips the follow status stored on the
 * row's data object. The view fields are only filled in onFinishInflate, so bind() needs an
 * inflated instance.
 */
package com.alvivan.kan.postdetail.view;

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
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.postdetail.listener.FollowPersonListener;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikedPersonItemView extends LinearLayout {
    @BindView(R.id.follow)
    public MaterialButton follow;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.profile)
    public CircleImageView profile;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;
    /**
     * Kept from whichever constructor ran and used for resources, the session lookup and starting
     * the profile screen.
     */
    public Context context;

    public LikedPersonItemView(Context context) {
        super(context);
        this.context = context;
    }

    public LikedPersonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LikedPersonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until the children declared in XML exist; calling bind() before this
        // leaves the view fields null and fails on the first access.
        ButterKnife.bind(this, this);
    }

    public void bind(final LikedPersonData likedPerson, final FollowPersonListener listener) {
        // The photo is looked up by the photo id carried on the row data.
        FileUtils.loadUserPhotoById(profile, likedPerson.getProfile_photo_id(), context);

        if (likedPerson.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }

        // User ids are compared with ==, so the session user's own row shows the "you" string
        // instead of the stored name.
        String user_name = likedPerson.getUser_id() == SessionManager.getObjectInstance(context).getUserDetails().getId() ? context.getString(R.string.you) : likedPerson.getName();
        FontUtils.getObj().setEmbed(user_name, name, context);


        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilHttp.isNetwork(context)) {
                    // Name and follow status are read at tap time, so a follow toggle made earlier
                    // on this row is passed on to the profile screen.
                    ProfileActivity.open(context, likedPerson.getUser_id(), likedPerson.getName(), likedPerson.getFollow_status());
                } else {
                    MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                }
            }
        });
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and the button changes at once, without waiting for
                // any outcome of the request.
                listener.onFollowPerson(likedPerson.getUser_id());
                // The label shows the state the click leads to: a stored status of 1 switches the
                // button to Follow, any other value to Following. The three setters read the same
                // status, so label and colours always agree; the status then takes the new state.
                FontUtils.getObj().setEmbed(likedPerson.getFollow_status() == 1 ? context.getString(R.string.follow) : context.getString(R.string.following), follow, context);
                follow.setBackgroundColor(ContextCompat.getColor(context, likedPerson.getFollow_status() == 1 ? R.color.colorSecondaryVariant : R.color.lightBrown));
                follow.setTextColor(ContextCompat.getColor(context, likedPerson.getFollow_status() == 1 ? R.color.white : R.color.black));
                // 1 becomes 0 and any other value becomes 1, so the next tap reverses this one;
                // the change is made on the shared data object, so later reads on this row see it
                // too.
                likedPerson.setFollow_status(likedPerson.getFollow_status() == 1 ? 0 : 1);

            }
        });
    }
}
