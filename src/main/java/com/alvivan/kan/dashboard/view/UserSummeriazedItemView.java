/*
 * Shows one user's summary inside a LinearLayout: avatar, login-type badge, names, four activity
 * counters with labels, join and last-use dates, and a banned marker. Inflating the layout
 * triggers onFinishInflate, which fills the view fields. A caller then passes data and a listener
 * to bind, which writes the values and installs two click handlers. Tapping the row opens the
 * profile screen, and tapping the more icon opens a popup whose verify item reports back through
 * the listener and whose recommend item opens the recommendation form. bind must run after
 * inflation, because the fields are null before it.
 */
package com.alvivan.kan.dashboard.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.RecommendationSendForm;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps no data of its own between binds. Each bind call overwrites every shown value and replaces
 * both click handlers, so the same instance can be bound again with a different user.
 */
public class UserSummeriazedItemView extends LinearLayout {

    @BindView(R.id.postCount)
    public TextView postCount;
    @BindView(R.id.likeCount)
    public TextView likeCount;
    @BindView(R.id.shareCount)
    public TextView shareCount;
    @BindView(R.id.commentCount)
    public TextView commentCount;
    @BindView(R.id.postDesc)
    public TextView postDesc;
    @BindView(R.id.likeDesc)
    public TextView likeDesc;
    @BindView(R.id.shareDesc)
    public TextView shareDesc;
    @BindView(R.id.commentDesc)
    public TextView commentDesc;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.user_display_name)
    public TextView user_display_name;
    @BindView(R.id.joined_date)
    public TextView joinedDate;
    @BindView(R.id.last_used_date)
    public TextView lastUsedDate;
    @BindView(R.id.user_profile)
    public CircleImageView user_profile;
    @BindView(R.id.login_image)
    public CircleImageView loginImage;
    @BindView(R.id.more)
    public ImageView more;
    @BindView(R.id.black_list_icon)
    public ImageView blacklistIcon;
    /**
     * Set by bind and read when the verify item is tapped. The menu handler goes through this
     * field, so the listener from the latest bind call receives the event.
     */
    public UserSummarizeListener userSummarizeListener;
    /**
     * The same Context handed to the superclass constructor, kept so bind and the click handlers
     * can pass it to the font, image and screen-opening helpers.
     */
    public Context context;


    public UserSummeriazedItemView(Context context) {
        super(context);
        this.context = context;
    }

    public UserSummeriazedItemView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
    }

    public UserSummeriazedItemView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Login type, user name and last-used date must be non-null, because equalsIgnoreCase is
     * called on each of them directly.
     */
    public void bind(final UserSummerizedData userSummerizedData, UserSummarizeListener userSummarizeListener) {
        this.userSummarizeListener = userSummarizeListener;
        more.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_more_horiz_black_24dp, context));
        // "fb" in any letter case picks the fb badge; every other login type, including an empty
        // one, shows the google badge.
        loginImage.setImageResource(userSummerizedData.getLogin_type().equalsIgnoreCase("fb") ? R.drawable.fb : R.drawable.google);
        FontUtils.getObj().setEmbed(userSummerizedData.getUser_displayName(), user_display_name, context);
        FontUtils.getObj().setEmbed("@" + userSummerizedData.getUser_name(), username, context);
        // The "@" prefix is set before this check, so for an empty user name the view holds just
        // "@" but is GONE.
        username.setVisibility(userSummerizedData.getUser_name().equalsIgnoreCase("") ? GONE : VISIBLE);
        // Counters become text by concatenation with an empty string, so a count of 12 shows as
        // "12" with no grouping or formatting.
        FontUtils.getObj().setEmbed(userSummerizedData.getPost_count() + "", postCount, context);
        FontUtils.getObj().setEmbed(userSummerizedData.getLike_count() + "", likeCount, context);
        FontUtils.getObj().setEmbed(userSummerizedData.getShare_count() + "", shareCount, context);
        FontUtils.getObj().setEmbed(userSummerizedData.getComment_count() + "", commentCount, context);
        joinedDate.setText(FileUtils.changeOnlyDatePost(userSummerizedData.getJoined_date()));
        lastUsedDate.setText(FileUtils.changeOnlyDatePost(userSummerizedData.getLast_used_date()));
        // The icon for each date view is placed on its right side, selected by the string "RIGHT".
        FileUtils.setVectorForPreLollipop(joinedDate, R.drawable.ic_golf_course_black_24dp, getContext(), "RIGHT");
        FileUtils.setVectorForPreLollipop(lastUsedDate, R.drawable.ic_schedule_black_24dp, getContext(), "RIGHT");
        // An empty last-used date hides that row; the join date row has no such check and is
        // always shown.
        lastUsedDate.setVisibility(userSummerizedData.getLast_used_date().equalsIgnoreCase("")?GONE:VISIBLE);
        FontUtils.getObj().setEmbed("Posts", postDesc, context);
        FontUtils.getObj().setEmbed("Likes", likeDesc, context);
        FontUtils.getObj().setEmbed("Shares", shareDesc, context);
        FontUtils.getObj().setEmbed("Comments", commentDesc, context);
        FileUtils.loadUserPhotoById(user_profile, userSummerizedData.getUser_profile_id(), context);
        // false sets GONE explicitly, so a view rebound from a banned user to an unbanned one
        // loses the marker.
        blacklistIcon.setVisibility(userSummerizedData.isBann() ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing 0 is passed unchanged to ProfileActivity.open together with the id
                // and display name.
                ProfileActivity.open(context, userSummerizedData.getUser_id(), userSummerizedData.getUser_displayName(), 0);
            }
        });

        more.setOnClickListener(new OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(R.menu.user_summerized_menu, popupMenu.getMenu());
                // The popup is shown through MenuPopupHelper, wrapping the PopupMenu's menu and
                // anchored at the tapped icon. The RestrictedApi suppression above covers these
                // library classes.
                MenuPopupHelper menuPopupHelper = new MenuPopupHelper(context, (MenuBuilder) popupMenu.getMenu(), v);
                menuPopupHelper.show();

                // This runs later, when an item is chosen, so it is set here even though show was
                // already called.
                popupMenu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.verify: {
                            // The requested status toggles: verify_status 0 sends 1, and any other
                            // value, such as 1 or 2, sends 0.
                            UserSummeriazedItemView.this.userSummarizeListener.onMakeVerify(userSummerizedData.getUser_id(), userSummerizedData.getVerify_status() == 0 ? 1 : 0);
                            return true;
                        }
                        case R.id.recommend: {
                            RecommendationSendForm.open(context, userSummerizedData.getUser_id(), userSummerizedData.getUser_displayName());
                            return true;
                        }

                    }
                    // Ids other than the two handled ones return false, leaving the event
                    // unconsumed.
                    return false;
                });

            }
        });
    }

    /**
     * Callback for the verify menu item. status is the requested new value, 0 or 1 as computed in
     * the menu handler.
     */
    public interface UserSummarizeListener {
        void onMakeVerify(long user_id, int status);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as both target and root makes the lookup search this view's own children.
        // It must follow super so those children exist.
        ButterKnife.bind(this, this);
    }
}
