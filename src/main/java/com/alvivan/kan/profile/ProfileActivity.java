package com.alvivan.kan.profile;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.alvivan.kan.R;
import com.alvivan.kan.chat.ChatActivity;
import com.alvivan.kan.createpost.CreatePost;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserSession;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.profile.adapter.ProfilePagerAdapter;
import com.alvivan.kan.profile.page.ProfileLikedPostsPage;
import com.alvivan.kan.profile.page.ProfilePhotosPage;
import com.alvivan.kan.profile.page.ProfilePostsPage;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.setting.SettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    /**
     * Built in addPages and holds the three tab fragments in the order they appear as tabs.
     */
    public ProfilePagerAdapter profilePagerAdapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.blue_mark_icon)
    public CircleImageView blue_mark_icon;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.work)
    public TextView work;
    @BindView(R.id.biography)
    public TextView biography;
    @BindView(R.id.follow)
    public MaterialButton follow;
    @BindView(R.id.post_action)
    public MaterialButton postAction;
    @BindView(R.id.following)
    public TextView followingLbl;
    @BindView(R.id.follower)
    public TextView followerLbl;
    @BindView(R.id.follower_layout)
    public LinearLayout follower_layout;

    /**
     * Extra keys shared by open(), which writes them, and onCreate, which reads them back.
     */
    public static String USERID = "userid";
    public static String USERNAME = "userName";
    public static String FOLLOWSTATUS = "followstatus";
    @BindView(R.id.gender)
    public TextView gender;
    @BindView(R.id.cover)
    public ImageView cover;
    @BindView(R.id.profile_pic)
    public CircleImageView profilePic;
    /**
     * Id of the profile being shown; 0 when the extra is absent. Compared against the session
     * user's id to choose between own-profile and other-profile behaviour.
     */
    public long userID;
    /**
     * Starts as the name passed in, then becomes the loaded display name; handed to the pages, the
     * photo viewer and the chat screen.
     */
    public String userName;
    public ProfilePresenter profilePresenter;
    public PostPresenter postPresenter;
    /**
     * 1 means the session user follows this profile; loadFollowButtonState treats any other value
     * as not following.
     */
    public int follow_status;
    /**
     * Progress dialog shown while a ban request runs; the ban result and ban error observers both
     * dismiss it.
     */
    public ProgressDialog pDialog;
    /**
     * Starts as an empty User so that photo clicks, link copying and chat can read fields before
     * loading finishes; replaced by the loaded user.
     */
    public User profileUser = new User();

    /**
     * Every page gets the same id and name, so userID and userName must be set before this runs;
     * the titles passed here become the tab labels once setupWithViewPager is called.
     */
    private void addPages(ViewPager pager) {
        profilePagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        profilePagerAdapter.addFrag(ProfilePostsPage.getInstance(userID, userName), "Posts");
        profilePagerAdapter.addFrag(ProfilePhotosPage.getInstance(userID, userName), "Photos");
        profilePagerAdapter.addFrag(ProfileLikedPostsPage.getInstance(userID, userName), "Likes");
        pager.setAdapter(profilePagerAdapter);
    }

    /**
     * Redraws the header from profileUser after a load. The verification mark is only ever shown
     * here, never hidden, and on one's own profile the follow button keeps the edit-profile label
     * set by initUserData.
     */
    private void bindUserData() {
        collapsing_toolbar.setTitle(FontUtils.getObj().embedHint(profileUser.getDisplay_name(), ProfileActivity.this));
        FontUtils.getObj().setEmbed("@" + profileUser.getUsername(), username, ProfileActivity.this);
        FontUtils.getObj().setEmbed(profileUser.getCurrent_city(), city, ProfileActivity.this);
        FontUtils.getObj().setEmbed(profileUser.getWork_place(), work, ProfileActivity.this);
        FontUtils.getObj().setEmbed(profileUser.getBio(), biography, ProfileActivity.this);
        // check for profile gender image
        if (UtilGeneral.isBlank(profileUser.getGender())) {
            gender.setVisibility(View.GONE);
        } else {
            gender.setVisibility(View.VISIBLE);
            // Only "male", in any letter case, picks the male icon and label; any other non-blank
            // value gets the female ones.
            FileUtils.setVectorForPreLollipop(gender, profileUser.getGender().equalsIgnoreCase("male") ? R.drawable.male_ndm : R.drawable.female, ProfileActivity.this, "LEFT");
            FontUtils.getObj().setEmbed(getString(profileUser.getGender().equalsIgnoreCase("male") ? R.string.male : R.string.female), gender, ProfileActivity.this);
        }
        if (profileUser.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, ProfileActivity.this));
            blue_mark_icon.setVisibility(View.VISIBLE);
        }
        // The check uses the raw username, not the "@"-prefixed text, so an empty username hides a
        // label that would otherwise read just "@".
        username.setVisibility(profileUser.getUsername().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        city.setVisibility(profileUser.getCurrent_city().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        work.setVisibility(profileUser.getWork_place().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        biography.setVisibility(profileUser.getBio().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
        // Only another user's profile restyles the button from follow_status.
        if (userID != SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
            loadFollowButtonState();
        }
        // The counts row appears only when both counts are non-blank; counts "12" followers and
        // "3" following give "3 Following" and "12 Followers".
        if (!UtilGeneral.isBlank(profileUser.getFollower_count()) && !UtilGeneral.isBlank(profileUser.getFollowing_count())) {
            follower_layout.setVisibility(View.VISIBLE);
            FontUtils.getObj().setEmbed(profileUser.getFollowing_count() + " Following", followingLbl, ProfileActivity.this);
            FontUtils.getObj().setEmbed(profileUser.getFollower_count() + " Followers", followerLbl, ProfileActivity.this);
        }
    }

    /**
     * One's own link comes from the session; another user's comes from profileUser, which is still
     * the empty default if loading has not finished.
     */
    private void copyProfileLink() {
        UtilGeneral.copyText(userID == SessionManager.getObjectInstance(this).getUserDetails().getId() ? SessionManager.getObjectInstance(this).getUserDetails().getProfile_link() : profileUser.getProfile_link(), "Profile URL", ProfileActivity.this);
    }

    /**
     * The presenters come from ViewModelProviders scoped to this activity, so the same instances
     * outlive configuration changes, and initPresenter hands each the current activity. They must
     * exist before listenObservers and loadUserDetail use them.
     */
    private void initPresenters() {
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(this);
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
    }

    /**
     * Fills the header at once, without waiting for the network. Own profile: everything comes
     * from the session. Other profile: only the title from the passed name and the follow button
     * from the passed status. Also rerun after a profile_update event.
     */
    private void initUserData() {
        if (userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
            UserSession session = SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails();
            collapsing_toolbar.setTitle(FontUtils.getObj().embedHint(session.getDisplay_name(), ProfileActivity.this));
            FileUtils.loadUserPhotoById(profilePic, session.getProfile_photo_id(), ProfileActivity.this);
            FileUtils.loadCoverImageById(cover, session.getCover_photo_id(), ProfileActivity.this);
            if (UtilGeneral.isBlank(session.getGender())) {
                gender.setVisibility(View.GONE);
            } else {
                gender.setVisibility(View.VISIBLE);
                // default value ( female)
                FileUtils.setVectorForPreLollipop(gender, session.getGender().equalsIgnoreCase("male") ? R.drawable.male_ndm : R.drawable.female, ProfileActivity.this, "LEFT");
                FontUtils.getObj().setEmbed(getString(session.getGender().equalsIgnoreCase("male") ? R.string.male : R.string.female), gender, ProfileActivity.this);
            }
            FontUtils.getObj().setEmbed("@" + session.getUsername(), username, ProfileActivity.this);
            FontUtils.getObj().setEmbed(session.getCurrent_city(), city, ProfileActivity.this);
            FontUtils.getObj().setEmbed(session.getWork_place(), work, ProfileActivity.this);
            FontUtils.getObj().setEmbed(session.getBio(), biography, ProfileActivity.this);
            username.setVisibility(session.getUsername().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            city.setVisibility(session.getCurrent_city().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            work.setVisibility(session.getWork_place().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            biography.setVisibility(session.getBio().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            // On one's own profile the follow button doubles as the edit-profile button;
            // onFollowClick branches on the same id check.
            FontUtils.getObj().setEmbed(getString(R.string.edit_profile), follow, ProfileActivity.this);
            if (session.getVerify_status() == 1) {
                blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, ProfileActivity.this));
                blue_mark_icon.setVisibility(View.VISIBLE);
            }
            if (!UtilGeneral.isBlank(session.getFollower_count()) && !UtilGeneral.isBlank(session.getFollowing_count())) {
                follower_layout.setVisibility(View.VISIBLE);
                FontUtils.getObj().setEmbed(session.getFollowing_count() + " Following", followingLbl, ProfileActivity.this);
                FontUtils.getObj().setEmbed(session.getFollower_count() + " Followers", followerLbl, ProfileActivity.this);
            }
        } else {
            collapsing_toolbar.setTitle(FontUtils.getObj().embedHint(userName, ProfileActivity.this));
            loadFollowButtonState();
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so they deliver only while it is
     * started and are dropped when it is destroyed.
     */
    private void listenObservers() {
        profilePresenter.getErrorLD().observe(ProfileActivity.this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // A profile load error shows a short message; a ban error also dismisses the
                    // progress dialog so it does not stay on screen. Other error descriptions are
                    // ignored.
                    if (postError.getError_desc().equalsIgnoreCase(ProfilePresenter.PROFILE_UPDATE_ERROR)) {
                        MessageUtil.showShortMsg("Data Error", ProfileActivity.this);
                    } else if (postError.getError_desc().equalsIgnoreCase("USER_BAN_ERROR")) {
                        // dialog dismiss
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                        MessageUtil.showShortMsg("Ban Fail", ProfileActivity.this);
                    }
                }
            }
        });

        profilePresenter.getBannResult().observe(ProfileActivity.this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // dialog dismiss
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A msg_desc of "ban", in any case, means the user is now banned; any other value
                // is reported as removal from the ban list.
                String message = "This user is removed from Ban List";
                if (result.getMsg_desc().equalsIgnoreCase("ban")) {
                    message = "This user is in Ban List";
                }
                MessageUtil.showShortMsg(message, ProfileActivity.this);

            }
        });

        profilePresenter.getProfileUpdateResult().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // For one's own profile the loaded user is written back into the login session, so
                // later session reads in initUserData and copyProfileLink see the fresh values.
                if (userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
                    SessionManager.getObjectInstance(ProfileActivity.this).createLoginSession(user.getId(), user.getUsername(), user.getPassword(),
                            user.getNickname(), user.getPhone_number(), user.getEmail(), user.getFbID(), user.getOrganizationID(), user.getRegistered_date(),
                            user.getLoginType(), user.getStatus(), user.getDisplay_name(), user.getFirst_name(), user.getLast_name(), user.getProfile(),
                            user.getUser_level(), user.getGender(), 0, user.getBio(), user.getWork_place(), user.getEducation(), user.getCurrent_city(),
                            user.getHome_town(), user.getBirthday(), user.getCover_photo(), "en", user.isReturnUser(), user.getProfile_photo_id(), user.getCover_photo_id(),
                            user.getVerify_status(), user.getProfile_link(), user.getFollower_count(), user.getFollowing_count());
                }
                FileUtils.loadUserPhotoById(profilePic, user.getProfile_photo_id(), ProfileActivity.this);
                FileUtils.loadCoverImageById(cover, user.getCover_photo_id(), ProfileActivity.this);
                // These fields are assigned before refreshUserData because bindUserData and
                // loadFollowButtonState read them.
                profileUser = user;
                follow_status = user.getFollowStatus();
                userName = user.getDisplay_name();
                refreshUserData(ProfileActivity.this);
            }
        });

        postPresenter.getHideResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A msg_desc of "unfollow" sets 0; any other value sets 1. The button is then
                // redrawn from the new value.
                follow_status = result.getMsg_desc().equalsIgnoreCase("unfollow") ? 0 : 1;
                refreshFollowButton(ProfileActivity.this);
            }
        });

        postPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    // Redrawing from the unchanged follow_status undoes the label and colour swap
                    // that onFollowClick applied before the request was answered.
                    if (error.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR)) {
                        refreshFollowButton(ProfileActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Status 1 draws the following label on lightBrown with black text; any other value draws the
     * follow label on colorSecondaryVariant with white text.
     */
    private void loadFollowButtonState() {
        FontUtils.getObj().setEmbed(getString(follow_status == 1 ? R.string.following : R.string.follow), follow, ProfileActivity.this);
        follow.setBackgroundColor(ContextCompat.getColor(ProfileActivity.this, follow_status == 1 ? R.color.lightBrown : R.color.colorSecondaryVariant));
        follow.setTextColor(ContextCompat.getColor(ProfileActivity.this, follow_status == 1 ? R.color.black : R.color.white));
    }

    /**
     * Starts this screen for the given user; the three values travel as extras under the key
     * constants above.
     */
    public static void open(Context context, long userid, String userName, int follow_status) {
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userid);
        bundle.putString(USERNAME, userName);
        bundle.putInt(FOLLOWSTATUS, follow_status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Static entry point that observers call with this activity so they can reach the private
     * redraw method.
     */
    public static void refreshFollowButton(ProfileActivity profileActivity) {
        profileActivity.loadFollowButtonState();
    }

    /**
     * Static entry point the profile update observer uses to run bindUserData.
     */
    public static void refreshUserData(ProfileActivity profileActivity) {
        profileActivity.bindUserData();
    }

    /**
     * Its only caller is the ban menu item. The positive button checks the network, shows an
     * indeterminate progress dialog and then requests the ban, leaving the dismissal to the
     * observers; with no network it only shows a message. The negative button just closes the
     * dialog.
     */
    private void showAlertDialog(String title, String description, final String positiveText, final String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(FontUtils.getObj().embedHint(title, ProfileActivity.this));
        builder.setMessage(FontUtils.getObj().embedHint(description, ProfileActivity.this));
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // check for internet connection
                if (UtilHttp.isNetwork(ProfileActivity.this)) {
                    // start a progress dialog first
                    pDialog = ProgressDialog.show(ProfileActivity.this, "", FontUtils.getObj().embedHint(getString(R.string.progress_text), ProfileActivity.this), true);
                    profilePresenter.bannUser(userID);
                } else {
                    MessageUtil.showShortMsg(getString(R.string.connection_lost), ProfileActivity.this);
                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // AlertDialog buttons exist only once the dialog is shown, so their text and colour are
        // restyled in this listener rather than on the builder.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface i) {
                FontUtils.getObj().setEmbed(positiveText, alert.getButton(AlertDialog.BUTTON_POSITIVE), ProfileActivity.this);
                FontUtils.getObj().setEmbed(negativeText, alert.getButton(AlertDialog.BUTTON_NEGATIVE), ProfileActivity.this);
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.icon_color));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.icon_color));
            }
        });
        alert.show();
    }

    @OnClick(R.id.cover)
    public void OnCoverPhotoClick() {
        // The photo id is turned into a string by concatenating it with an empty string; before
        // loading finishes it is the empty User's value.
        ViewProfilePhoto.open(this, userID, userName, "cover", "" + profileUser.getCover_photo_id());
    }

    @OnClick(R.id.profile_pic)
    public void OnProfilePhotoClick() {
        ViewProfilePhoto.open(this, userID, userName, "profile", "" + profileUser.getProfile_photo_id());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Invalidating the options menu makes onCreateOptionsMenu run again, so the menu is
        // rebuilt for the new configuration.
        invalidateOptionsMenu();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);
        // Views must be bound here, before any of the annotated fields are used below.
        ButterKnife.bind(ProfileActivity.this, ProfileActivity.this);
        // disable refresh layout
        pullToRefresh.setEnabled(false);
        // set tool bar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_baseline_more_vert_24));
        collapsing_toolbar.setExpandedTitleColor(Color.DKGRAY);
        collapsing_toolbar.setCollapsedTitleTextColor(Color.DKGRAY);
        // Missing extras give id 0, a null name and follow status 0.
        userID = getIntent().getLongExtra(USERID, 0L);
        userName = getIntent().getStringExtra(USERNAME);
        follow_status = getIntent().getIntExtra(FOLLOWSTATUS, 0);
        // first init all presenters
        initPresenters();
        // first listen all observers
        listenObservers();
        // load user detail
        profilePresenter.loadUserDetail(SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId(), userID);
        // Create-post icon for one's own profile and send icon for others, matching the branches
        // in onPostActionClick.
        postAction.setIcon(getResources().getDrawable(userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId() ? R.drawable.create_post_ndm : R.drawable.ic_send_white_24dp));
        // set svg for buttons
        FileUtils.setVectorForPreLollipop(city, R.drawable.ic_location_on_black_24dp, ProfileActivity.this, "LEFT");
        FileUtils.setVectorForPreLollipop(work, R.drawable.ic_work_black_24dp, ProfileActivity.this, "LEFT");
        initUserData();
        // add pages to view pager
        addPages(view_pager);
        // set up tab view
        tabLayout.setupWithViewPager(view_pager);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Own profile gets profile_menu; another profile gets admin_view_profile_menu when the
        // session user's level is 2, otherwise profile_menu_other_user.
        if (userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
            getMenuInflater().inflate(R.menu.profile_menu, menu);
        } else {
            if (SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getUser_level() == 2L) {
                getMenuInflater().inflate(R.menu.admin_view_profile_menu, menu);
            } else {
                getMenuInflater().inflate(R.menu.profile_menu_other_user, menu);
            }
        }

        // setOptionalIconsVisible is a restricted support-library API, hence the SuppressLint; it
        // makes overflow items show their icons.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.follow)
    public void onFollowClick() {
        if (userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
            EditProfile.open(this);
        } else {
            if (UtilHttp.isNetwork(ProfileActivity.this)) {
                // The request is sent with a false flag and both ids; its result arrives through
                // the hide result observer, which sets follow_status.
                postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId(), userID);
                // Optimistic redraw: label and colours are set to the opposite of the current
                // status before the server replies, so status 1 shows the follow label at once.
                // follow_status itself does not change here.
                FontUtils.getObj().setEmbed(getString(follow_status == 1 ? R.string.follow : R.string.following), follow, ProfileActivity.this);
                follow.setBackgroundColor(ContextCompat.getColor(ProfileActivity.this, follow_status == 1 ? R.color.colorSecondaryVariant : R.color.lightBrown));
                follow.setTextColor(ContextCompat.getColor(ProfileActivity.this, follow_status == 1 ? R.color.white : R.color.black));
            } else {
                MessageUtil.showShortMsg(getString(R.string.connection_lost), ProfileActivity.this);
            }
        }
    }

    @OnClick(R.id.follower_layout)
    public void onFollowerClick() {
        if (UtilHttp.isNetwork(ProfileActivity.this)) {
            // Opens the follower list for the shown user; the following list below passes
            // "following" instead.
            FriendProfileListActivity.open(ProfileActivity.this, "follower", userID);
        } else {
            MessageUtil.showShortMsg("Connection Lost!", ProfileActivity.this);
        }
    }

    @OnClick(R.id.following)
    public void onFollowingClick() {
        if (UtilHttp.isNetwork(ProfileActivity.this)) {
            FriendProfileListActivity.open(ProfileActivity.this, "following", userID);
        } else {
            MessageUtil.showShortMsg("Connection Lost!", ProfileActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three separate copy-link ids all perform the same action.
        switch (item.getItemId()) {
            case R.id.copy_link_1:
            case R.id.copy_link_2:
            case R.id.copy_link_3:
                copyProfileLink();
                break;
            case R.id.ban:
                showAlertDialog(getString(R.string.ban_alert_title), getString(R.string.ban_desc), getString(R.string.yes), getString(R.string.no));
                break;
            case R.id.setting:
                SettingActivity.open(ProfileActivity.this);
                break;
            // Any other item, including the home-as-up arrow, acts as Back.
            default:
                onBackPressed();
                break;
        }
        // Every item is reported as handled.
        return true;
    }

    @OnClick(R.id.post_action)
    public void onPostActionClick() {
        if (userID == SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId()) {
            startActivity(CreatePost.getIntent(ProfileActivity.this, 0L));
        } else {
            ChatActivity.open(ProfileActivity.this, userID, userName, "" + profileUser.getProfile_photo_id(), follow_status, profileUser.getBlock_status());
        }
        // The same slide transition is applied after either screen is started.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Runs on the main thread for EventBus success events; only the "profile_update" type, in any
     * case, is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent successEvent) {
        if (successEvent.getType().equalsIgnoreCase("profile_update")) {
            // load user detail
            profilePresenter.loadUserDetail(SessionManager.getObjectInstance(ProfileActivity.this).getUserDetails().getId(), userID);
            // Redraws from the session straight away while the reload is in flight; for another
            // user's profile this only resets the title and follow button.
            initUserData();
        }
    }
}
