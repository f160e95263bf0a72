/*
 * The app's main screen: a bottom navigation bar swaps the feed, search, notification, profile and
 * chat-list fragments into one activity and keeps the toolbar title, search button and
 * edit-profile button in step with the chosen tab. onCreate binds the views and takes the badges
 * from the navigation menu. It may route a notification intent to another screen, sets up three
 * activity-scoped presenters, registers LiveData observers, then calls loadData, whose network
 * requests report back through those observers. SessionManager holds the shared state: login,
 * cached badge counts and the stored version-support message that offline launches show again.
 * Presenters must exist before observers are registered or data is loaded.
 */
package com.alvivan.kan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.chat.ChatActivity;
import com.alvivan.kan.chat.ChatListFragment;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotiCountData;
import com.alvivan.kan.general.entity.recommend.RecommendData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.presenter.GeneralPreseneter;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AppInfoUtil;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.BaseDialog;
import com.alvivan.kan.help.VersionUpdateDialog;
import com.alvivan.kan.home.presenter.HomePresenter;
import com.alvivan.kan.notification.NotiFragment;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.EditProfile;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.ProfileFragment;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.search.SearchActivity;
import com.alvivan.kan.search.SearchFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home extends BaseActivity {

    /**
     * Intent extra keys: getNotiIntent writes them and onCreate reads them back to decide whether
     * to open a screen straight away.
     */
    public static String TYPE = "TYPE";
    public static String TITLE = "TITLE";
    public static String NOTI_ID = "NOTI_ID";
    public static String ID = "ID";

    /**
     * Bound by ButterKnife in onCreate, so these view fields are null until bind has run.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.user)
    public CircleImageView user;
    @BindView(R.id.title)
    public TextView titleText;
    @BindView(R.id.search_button)
    public MaterialButton search;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView navigationView;
    @BindView(R.id.view_line)
    public View view;
    @BindView(R.id.edit_profile)
    public MaterialButton edit_profile;

    /**
     * Taken from the navigation view once in onCreate, so the tab listener, loadData, the
     * observers and back handling can check items and update badges without looking them up again.
     */
    public Menu menu;
    public MenuItem homeMenuItem;
    public MenuItem searchMenuItem;
    public MenuItem notiMenuItem;
    public MenuItem accountMenuItem;
    public MenuItem messageMenuItem;
    public BadgeDrawable notiBadge;
    public BadgeDrawable messageBadge;

    /**
     * Obtained in initPresenters; each ViewModel is scoped to this activity, so a recreated
     * activity receives the same instance and must call initPresenter on it again.
     */
    public HomePresenter homePresenter;
    public ProfilePresenter profilePresenter;
    public GeneralPreseneter generalPreseneter;

    public SessionManager sessionManager;

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Home
     * becomes the root and pressing back from it leaves the app.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Same effect as open: CLEAR_TASK already empties the task, so the extra CLEAR_TOP changes
     * nothing in practice.
     */
    public static void restart(Context context){
        Intent intent = new Intent(context, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Forwards to showMessage. A type of "ban" selects the ban text and ignores url; any other
     * type treats url as a link to open.
     */
    public static void displayMessage(Home activity, String type, String url) {
        activity.showMessage(type, url);
    }

    /**
     * Reads values by position as type, title, notification id and id, and stores each one that is
     * non-null and non-empty under its key. Example: ("like", "", "7", "42") stores TYPE, NOTI_ID
     * and ID but no TITLE, so onCreate finds the title null and skips routing. With zero or one
     * value, no extras are added.
     */
    public static Intent getNotiIntent(Context context, @Nullable String... values) {
        Intent intent = new Intent(context, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (values.length > 1) {
            if (values[0] != null && !values[0].equalsIgnoreCase("")) {
                intent.putExtra(TYPE, values[0]);
            }
            if (values[1] != null && !values[1].equalsIgnoreCase("")) {
                intent.putExtra(TITLE, values[1]);
            }
            if (values[2] != null && !values[2].equalsIgnoreCase("")) {
                intent.putExtra(NOTI_ID, values[2]);
            }
            if (values[3] != null && !values[3].equalsIgnoreCase("")) {
                intent.putExtra(ID, values[3]);
            }
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound ids exist, and binding
        // must come before setSupportActionBar, which needs the toolbar field.
        setContentView(R.layout.home_layout);
        ButterKnife.bind(this, Home.this);
        setSupportActionBar(toolbar);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(Home.this, R.drawable.ic_baseline_more_vert_24));
        SessionManager.getObjectInstance(this).loadLocale();
        menu = navigationView.getMenu();
        homeMenuItem = menu.findItem(R.id.home_action);
        searchMenuItem = menu.findItem(R.id.search_action);
        notiMenuItem = menu.findItem(R.id.noti_action);
        accountMenuItem = menu.findItem(R.id.account_action);
        messageMenuItem = menu.findItem(R.id.message);
        // getOrCreateBadge attaches each badge once here; later code only toggles visibility and
        // sets the number.
        notiBadge = navigationView.getOrCreateBadge(R.id.noti_action);
        messageBadge = navigationView.getOrCreateBadge(R.id.message);
        // Puts the feed in place at launch, matching the home tab the navigation bar starts on.
        UtilGeneral.addFragment(PostFragment.getInstance(), "post", Home.this);
        FontUtils.getObj().setEmbed(getString(R.string.home), titleText, Home.this);
        FontUtils.getObj().setEmbed(getString(R.string.edit_profile), edit_profile, Home.this);
        FontUtils.getObj().setEmbed(getString(R.string.search), search, this);

        // Must be set before the offline check just below and before loadData, because both read
        // this field.
        sessionManager = SessionManager.getObjectInstance(this);

        String type = getIntent().getStringExtra(TYPE);
        String next_title = getIntent().getStringExtra(TITLE);
        String noti_id = getIntent().getStringExtra(NOTI_ID);
        String id = getIntent().getStringExtra(ID);
        // Routing needs type, title and notification id all present; id is passed on as it is.
        if (noti_id != null && type != null && next_title != null) {
            callFromNoti(type, next_title, noti_id, id);
        }

        // checkData asks the server for support status only when online. Offline, a non-empty
        // stored message from an earlier check is shown instead.
        if (!UtilHttp.isNetwork(this) && !sessionManager.getVersionSupportStatus().equalsIgnoreCase("")) {
            showMessage("cvs", sessionManager.getVersionSupportStatus());
        }

        // Must run before listenObservers and loadData, which both use the presenter fields.
        initPresenters();

        listenObservers();


        // Sends the network requests whose replies reach the observers registered just above.
        loadData();

        refreshFirebaseTokenKey();
        // Returning true marks the tapped item as selected; the default false leaves the selection
        // unchanged.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home_action:
                    UtilGeneral.addFragment(PostFragment.getInstance(), "post", Home.this);
                    FontUtils.getObj().setEmbed(getString(R.string.home), titleText, Home.this);
                    hideSearch();
                    edit_profile.setVisibility(View.GONE);
                    // Choosing Home again also scrolls any attached feed fragment back to the top.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof PostFragment) {
                            ((PostFragment) fragment).scrollTop();
                        }
                    }
                    return true;
                case R.id.search_action:
                    // Search, notifications, profile and chat require login; otherwise
                    // AlertActivity opens with a tag naming the section.
                    if (SessionManager.getObjectInstance(this).checkLogin()) {
                        UtilGeneral.addFragment(SearchFragment.getInstance(), "SearchFragment", Home.this);
                        FontUtils.getObj().setEmbed(getString(R.string.search), titleText, Home.this);
                        edit_profile.setVisibility(View.GONE);
                        showSearch();
                    } else {
                        AlertActivity.open(Home.this, "post");
                    }
                    return true;
                case R.id.noti_action:
                    if (SessionManager.getObjectInstance(this).checkLogin()) {
                        UtilGeneral.addFragment(NotiFragment.getInstance(), "NotiFragment", Home.this);
                        FontUtils.getObj().setEmbed(getString(R.string.notification), titleText, Home.this);
                        edit_profile.setVisibility(View.GONE);
                        hideSearch();
                        // Only the badge is hidden; the count stored in SessionManager stays as it
                        // is.
                        notiBadge.setVisible(false);
                    } else {
                        AlertActivity.open(Home.this, "notification");
                    }
                    return true;
                case R.id.account_action:
                    if (SessionManager.getObjectInstance(this).checkLogin()) {
                        UtilGeneral.addFragment(ProfileFragment.getInstance(), "ProfileFragment", Home.this);
                        // The profile tab's title is the user's display name, not a string
                        // resource.
                        FontUtils.getObj().setEmbed(sessionManager.getUserDetails().getDisplay_name(), titleText, Home.this);
                        hideSearch();
                        edit_profile.setVisibility(View.VISIBLE);
                    } else {
                        AlertActivity.open(Home.this, "profile");
                    }
                    return true;
                case R.id.message:
                    if (SessionManager.getObjectInstance(this).checkLogin()) {
                        UtilGeneral.addFragment(ChatListFragment.getInstance(), "chat", Home.this);
                        FontUtils.getObj().setEmbed(getString(R.string.message), titleText, Home.this);
                        hideSearch();
                        edit_profile.setVisibility(View.GONE);
                        messageBadge.setVisible(false);
                    } else {
                        AlertActivity.open(Home.this, "chat");
                    }
                    return true;
                default:
                    return false;

            }
        });

    }

    /**
     * Each presenter is fetched from the activity's ViewModel store and then given this activity
     * through initPresenter.
     */
    private void initPresenters() {
        homePresenter = ViewModelProviders.of(this).get(HomePresenter.class);
        homePresenter.initPresenter(this);
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(this);
        generalPreseneter = ViewModelProviders.of(this).get(GeneralPreseneter.class);
        generalPreseneter.initPresenter(this);
    }

    private void listenObservers() {

        // A true state means this app version is no longer supported: the dialog is shown and the
        // message is stored for offline launches. False clears the stored message so offline
        // starts stop showing it. A null result is ignored.
        generalPreseneter.getSupportSendResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        displayMessage(Home.this, "cvs", result.getMsg_desc());
                        SessionManager.getObjectInstance(Home.this).setVersionSupportStatus(result.getMsg_desc());
                    } else {
                        SessionManager.getObjectInstance(Home.this).setVersionSupportStatus("");
                    }
                }
            }
        });

        // A true state opens the ban dialog, whose button logs the user out.
        homePresenter.getUserbanStatus().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result.isState()) {
                    displayMessage(Home.this, "ban", "");
                }
            }
        });

        // When status is true, both counts are stored for offline use, and each badge shows only a
        // positive count. Example: noti_count 3 and message_count 0 give a red notification badge
        // reading 3 and hide the message badge.
        homePresenter.getNotiCount().observe(this, new Observer<NotiCountData>() {
            @Override
            public void onChanged(NotiCountData data) {

                if (data.isStatus()) {
                    SessionManager.getObjectInstance(Home.this).setNotiCount(data.getNoti_count());
                    SessionManager.getObjectInstance(Home.this).setMessageCouont(data.getMessage_count());
                    if (data.getNoti_count() > 0) {
                        notiBadge.setVisible(true);
                        notiBadge.setNumber(data.getNoti_count());
                        notiBadge.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        notiBadge.setVisible(false);
                    }
                    if (data.getMessage_count() > 0) {
                        messageBadge.setVisible(true);
                        messageBadge.setNumber(data.getMessage_count());
                        messageBadge.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        messageBadge.setVisible(false);
                    }
                }
            }
        });

        // Only a recommendation with an id above 0 opens the dialog, tagged with its type. It is
        // then reported as seen through the presenter right away.
        generalPreseneter.getRecommendationData().observe(this, new Observer<RecommendData>() {
            @Override
            public void onChanged(RecommendData data) {
                if (data != null && data.getId() > 0) {
                    VersionUpdateDialog.getInstance(data.getType(), data.getTitle(), data.getDescription(), "").show(getSupportFragmentManager(), data.getType());
                    generalPreseneter.seenRecommendation(data.getId());
                }

            }
        });
    }

    /**
     * Runs on the main thread. A "profile_update" success event reloads the photo and server
     * status so the toolbar shows the edited profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent event) {
        if (event.getType().equalsIgnoreCase("profile_update")) {
            loadData();
        }
    }

    /**
     * Starts the server checks, then shows or hides the user photo by login state. Logged out,
     * both badges are also hidden.
     */
    private void loadData() {
        checkData();
        if (sessionManager.checkLogin()) {
            user.setVisibility(View.VISIBLE);
            FileUtils.loadUserPhotoById(user, sessionManager.getUserDetails().getProfile_photo_id(), this);
        } else {
            notiBadge.setVisible(false);
            messageBadge.setVisible(false);
            user.setVisibility(View.GONE);
        }
        // Offline, the badges come from the counts that the notification-count observer saved last
        // time.
        if (!UtilHttp.isNetwork(this)) {
            if (sessionManager.getNotiCount() > 0) {
                notiBadge.setVisible(true);
                notiBadge.setNumber(SessionManager.getObjectInstance(this).getNotiCount());
                notiBadge.setBackgroundColor(getResources().getColor(R.color.red));
            }
            if (sessionManager.getMessageCouont() > 0) {
                messageBadge.setVisible(true);
                messageBadge.setNumber(SessionManager.getObjectInstance(this).getMessageCouont());
                messageBadge.setBackgroundColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Maps a notification type to a screen. For every handled type, id must be a decimal number
     * for Long.parseLong. Unknown types keep the user on Home.
     */
    private void callFromNoti(String type, String next_title, String noti_id, String id) {
        switch (type) {
            case "verification":
                ProfileActivity.open(Home.this, Long.parseLong(id), "", 1);
                break;
            case "follow":
                ProfileActivity.open(Home.this, Long.parseLong(id), "", 0);
                break;
            case "like":
            case "delete":
            case "share":
            case "comment":
                PostDetail.open(Home.this, Long.parseLong(id), true, next_title, "home");
                break;
            case "chat":
                // the push names no photo: "0" gives the default person image
                ChatActivity.open(Home.this, Long.parseLong(id), next_title, "0", 1, 0);
                break;
            default:
                break;


        }
    }

    /**
     * Runs only with a network connection. The support check runs for everyone; the ban,
     * notification-count and recommendation requests run only when logged in and are keyed by the
     * user id.
     */
    private void checkData() {
        if (UtilHttp.isNetwork(this)) {
            generalPreseneter.checkSupportStatus(AppInfoUtil.getVersionCode(Home.this));
            if (SessionManager.getObjectInstance(this).isLoggedIn()) {
                homePresenter.checkBanStatus(SessionManager.getObjectInstance(this).getUserDetails().getId());
                homePresenter.loadNotiCount(SessionManager.getObjectInstance(this).getUserDetails().getId());
                generalPreseneter.loadRecommendation(SessionManager.getObjectInstance(this).getUserDetails().getId());
            }
        }
    }

    @OnClick(R.id.user)
    public void OnUserPhotoClick() {
        // Opens the signed-in user's own profile, passing the display name from the session.
        ProfileActivity.open(this, SessionManager.getObjectInstance(this).getUserDetails().getId(), SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name(), 1);
    }

    @OnClick(R.id.search_button)
    public void goToSearch() {
        // Search requires login, like the gated tabs.
        if (SessionManager.getObjectInstance(Home.this).checkLogin()) {
            startActivity(new Intent(Home.this, SearchActivity.class));
        } else {
            AlertActivity.open(this, "search");
        }

    }

    @OnClick(R.id.edit_profile)
    public void onEditProfileClick() {
        EditProfile.open(this);
    }

    /**
     * Fetches the FCM token asynchronously. On failure it returns without sending; on success it
     * sends the token with the current session's user id through GeneralModel.
     */
    private void refreshFirebaseTokenKey() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();

                        GeneralModel.getInstance(Home.this).refreshFCM(SessionManager.getObjectInstance(Home.this).getUserDetails().getId(), token);

                    }
                });
    }

    /**
     * Search mode: the search button takes the title's place and the divider line is hidden;
     * hideSearch reverses all three.
     */
    private void showSearch() {
        titleText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    private void hideSearch() {
        titleText.setVisibility(View.VISIBLE);
        search.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a single-button dialog. When MDetect reports no Unicode rendering, the button label is
     * converted with Rabbit.uni2zg. The message is the ban text for "ban" and the
     * unsupported-version text otherwise.
     */
    private void showMessage(String type, String url) {
        String[] buttons = {MDetect.INSTANCE.isUnicode() ? getString(R.string.got_it) : Rabbit.uni2zg(getString(R.string.got_it))};
        BaseDialog.showDialog(this, true, type.equalsIgnoreCase("ban") ? getString(R.string.bann_user_message) : getString(R.string.no_longer_support), false, buttons, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {

                    if (type.equalsIgnoreCase("ban")) {
                        if (SessionManager.getObjectInstance(Home.this).isLoggedIn()) {
                            // "email" logins sign out of Firebase and "fb" logins out of Facebook.
                            // Any other login type skips provider sign-out but still clears local
                            // data and the session.
                            if (SessionManager.getObjectInstance(Home.this).getUserDetails().getLoginType().equalsIgnoreCase("email")) {
                                FirebaseAuth.getInstance().signOut();
                            } else if (SessionManager.getObjectInstance(Home.this).getUserDetails().getLoginType().equalsIgnoreCase("fb")) {
                                LoginManager.getInstance().logOut();
                            }
                            profilePresenter.deleteAllData();
                            SessionManager.getObjectInstance(Home.this).logoutUser();
                        }
                    } else {
                        // Opens url with ACTION_VIEW and closes Home. For "cvs", url is the
                        // support message that the caller passed.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        finish();
                    }


                }
            }
        });
    }

    /**
     * With exactly one back-stack entry, back goes to the feed fragment's onBackPress instead of
     * popping. Otherwise the stack is popped first and the tab state is synced to the fragments
     * still attached; if several match, the last one in the list wins, because each branch
     * overwrites the title and selection.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PostFragment) {
                    ((PostFragment) fragment).onBackPress();
                }
            }

        } else {
            super.onBackPressed();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PostFragment) {
                    homeMenuItem.setChecked(true);
                    FontUtils.getObj().setEmbed(getString(R.string.home), titleText, Home.this);
                    hideSearch();
                    edit_profile.setVisibility(View.GONE);
                } else if (fragment instanceof ChatListFragment) {

                    messageMenuItem.setChecked(true);
                    FontUtils.getObj().setEmbed(getString(R.string.message), titleText, Home.this);
                    hideSearch();
                    edit_profile.setVisibility(View.GONE);

                } else if (fragment instanceof SearchFragment) {
                    searchMenuItem.setChecked(true);
                    FontUtils.getObj().setEmbed(getString(R.string.search), titleText, Home.this);
                    showSearch();
                    edit_profile.setVisibility(View.GONE);

                } else if (fragment instanceof ProfileFragment) {
                    accountMenuItem.setChecked(true);
                    FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(this).getUserDetails().getDisplay_name(), titleText, Home.this);
                    hideSearch();
                    edit_profile.setVisibility(View.VISIBLE);

                } else if (fragment instanceof NotiFragment) {
                    notiMenuItem.setChecked(true);
                    FontUtils.getObj().setEmbed(getString(R.string.notification), titleText, Home.this);
                    hideSearch();
                    edit_profile.setVisibility(View.GONE);

                }
            }
        }
    }

}
