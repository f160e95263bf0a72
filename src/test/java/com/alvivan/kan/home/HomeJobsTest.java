/*
 * These Robolectric tests drive the background jobs that Home and Settings run against the
 * backend. Each test builds server state through api() calls finished with blockingFirst and
 * switches connectivity with online or offline. It then opens Home through StartupTest.openHome
 * and waits with idleUntil until the screen, SessionManager, Room or the server shows the expected
 * result. texts turns the feed adapter into post texts, with null for the loading row. release
 * publishes a version and finds its id by code. shownDialog and pick drive the modal AlertDialogs,
 * and sheet waits for a VersionUpdateDialog fragment to have a view.
 */
package com.alvivan.kan.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.help.VersionUpdateDialog;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.profile.EditProfile;
import com.alvivan.kan.setting.SettingActivity;
import com.alvivan.kan.support.SupportForm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.alvivan.kan.StartupTest.feed;
import static com.alvivan.kan.StartupTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feed, version block, ban, badges, recommendation, last-used date, update check. */
public class HomeJobsTest extends KanTestCase {

    /**
     * The store address is expected in two places: as the stored version support status, and as
     * the data of the VIEW intent that the block and update sheets start.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.alvivan.kan";


    /** The texts of the feed's posts in the list's order. */
    private static List<String> texts(PostFragment feed) {
        List<String> out = new ArrayList<>();
        for (Object item : feed.postAdapter.getItems()) {
            // The feed's loading row is a null item. It is kept as null so tests can check for it
            // with contains(null).
            out.add(item == null ? null : ((PostOffline) item).getPost().getPost_content());
        }
        return out;
    }

    /** Releases a version as the admin's VersionActivity does and answers its id. */
    private long release(User admin, String code, String name, String detail) {
        // Version codes are strings, so the id is later found by equals on version_code rather
        // than by number.
        VersionObj v = new VersionObj();
        v.setV_code(code);
        v.setV_name(name);
        v.setV_detail(detail);
        assertTrue(api().releaseVersion(admin.getId(), v).blockingFirst().isState());
        for (VersionData d : api().getReleaseVersionsList().blockingFirst().getData()) {
            // When two releases share a code, the first one in the server's list is answered.
            if (d.version_code.equals(code)) return d.id;
        }
        // The release call already returned success, so reaching this point means the list did not
        // contain the code.
        throw new AssertionError("not released");
    }

    private static AlertDialog shownDialog() {
        // Waits until the newest dialog both exists and is showing; the cast assumes it is an
        // androidx AlertDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A tap on a row of a list dialog. */
    private static void pick(AlertDialog dialog, int row) {
        ListView list = dialog.getListView();
        // The row view is built from the adapter, and the position and id are both passed as the
        // row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static VersionUpdateDialog sheet(Home home, String tag) {
        // The fragment must also have created its view, because callers read title, desc and name
        // from it.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null
                && home.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (VersionUpdateDialog) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void feedPagesRefreshesAndKeepsAnOfflineCopy() throws Exception {
        online(app);
        User ann = register("ann@example.com", "Ann");
        // Twelve posts span two pages: the first load shows ten, newest first, so "post 12" is at
        // index 0.
        for (int i = 1; i <= 12; i++) post(ann, "post " + i);

        Home home = openHome(app);
        PostFragment feed = feed(home);
        idleUntil(() -> feed.postAdapter.getItems().size() == 10);
        assertEquals("post 12", texts(feed).get(0));
        assertFalse(feed.pullToRefresh.isRefreshing());

        // scrolling to the end asks for page 2
        feed.postList.scrollBy(0, 100000);
        // Both conditions are needed: the count reaches 12, and the loading row is gone once page
        // 2 is in.
        idleUntil(() -> feed.postAdapter.getItems().size() == 12 && !texts(feed).contains(null));
        // The oldest post ends up last, at index 11.
        assertEquals("post 1", texts(feed).get(11));

        // pull to refresh: the list starts again from page 1, which now holds Bob's new post
        post(register("bob@example.com", "Bob"), "news from Bob");
        // setRefreshing(true) does not call the listener, so the private listener is read by
        // reflection and onRefresh is called as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.pullToRefresh)).onRefresh();
        // Ten items means the list was rebuilt from page 1 only, rather than page 1 being added to
        // the twelve.
        idleUntil(() -> feed.postAdapter.getItems().size() == 10 && !feed.pullToRefresh.isRefreshing());
        assertEquals("news from Bob", texts(feed).get(0));

        // offline, a new Home shows the copy Room kept
        offline(app);
        PostFragment offlineFeed = feed(openHome(app));
        idleUntil(() -> offlineFeed.postAdapter.getItems().size() == 10);
        // The offline Home shows the same ten texts as the refreshed online list, which is the
        // copy last written.
        assertEquals(texts(feed), texts(offlineFeed));
        assertEquals(app.getString(R.string.connection_lost), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedEndDropsTheLoadingRowAndAnEmptyReloadKeepsTheCopy() {
        online(app);
        User ann = register("ann@example.com", "Ann");
        List<Post> posts = new ArrayList<>();
        for (int i = 1; i <= 5; i++) posts.add(post(ann, "post " + i));
        PostFragment feed = feed(openHome(app));
        // Five posts fill less than a page. The test waits for loading to be true, which is the
        // state that lets a scroll ask for more.
        idleUntil(() -> feed.postAdapter.getItems().size() == 5 && feed.loading);

        // no page 2: the loading row goes again and the next scroll may ask once more
        feed.postList.scrollBy(0, 100000);
        // The loading row appears at once on the scroll, before any reply.
        assertTrue(texts(feed).contains(null));
        // The empty page 2 removes the null row and sets loading back to true, so another scroll
        // can ask again.
        idleUntil(() -> feed.loading && !texts(feed).contains(null));
        assertEquals(5, feed.postAdapter.getItems().size());

        // the posts are deleted on the server: a refresh that gets nothing keeps the cached feed
        for (Post p : posts) api().deletePost(ann.getId(), p.getId(), "user").blockingFirst();
        // The static refreshPostList runs the same reload as a pull, without reflection.
        PostFragment.refreshPostList(feed);
        idleUntil(() -> !feed.pullToRefresh.isRefreshing());
        assertEquals(5, feed.postAdapter.getItems().size());
    }

    @Test
    public void unsupportedVersionBlocksHome() {
        online(app);
        User admin = register(ADMIN_EMAIL, "Admin");
        // Version code 12 is released and then marked with 4. After that, Home treats the running
        // version as no longer supported.
        api().makeUnsupportVersion(release(admin, "12", "1.1.1", "first"), 4).blockingFirst();

        Home home = openHome(app);
        AlertDialog block = shownDialog();
        // The block cannot be dismissed with back or a tap outside.
        assertFalse(shadowOf(block).isCancelable());
        assertEquals(app.getString(R.string.no_longer_support),
                ((TextView) block.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The block is remembered in SessionManager as the store address, which the offline test
        // relies on.
        assertEquals(STORE_URL, SessionManager.getObjectInstance(app).getVersionSupportStatus());

        // Row 0 of the block opens the store and finishes Home, so the app cannot be used past it.
        pick(block, 0);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_URL), store.getData());
        assertTrue(home.isFinishing());
    }

    @Test
    public void versionBlockShowsOfflineFromMemoryAndGoesWhenSupportedAgain() {
        User admin = register(ADMIN_EMAIL, "Admin");
        long version = release(admin, "12", "1.1.1", "first");
        // Only the remembered status is set; the server has not marked the version, which is the
        // case the next step uses.
        SessionManager.getObjectInstance(app).setVersionSupportStatus(STORE_URL);

        // Offline, Home cannot ask the server, so the dialog comes from the stored status alone.
        offline(app);
        openHome(app);
        assertTrue(shownDialog().isShowing());
        // The reset removes that dialog, so the assertNull below sees only dialogs opened later.
        ShadowDialog.reset();

        // supported (never marked otherwise): the remembered block is cleared and nothing shows
        online(app);
        // Marking the version with 1 leaves it supported, so the online check clears the stored
        // status to an empty string.
        api().makeUnsupportVersion(version, 1).blockingFirst();
        openHome(app);
        idleUntil(() -> SessionManager.getObjectInstance(app).getVersionSupportStatus().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannedUserIsSignedOutAtHome() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        // A post by another user gives the feed content, and the test waits for it before looking
        // for the ban dialog.
        post(register("bob@example.com", "Bob"), "from Bob");
        assertEquals("ban", api().banUsers(ann.getId()).blockingFirst().getMsg_desc());

        Home home = openHome(app);
        idleUntil(() -> texts(feed(home)).contains("from Bob"));
        AlertDialog ban = shownDialog();
        assertFalse(shadowOf(ban).isCancelable());
        assertEquals(app.getString(R.string.bann_user_message),
                ((TextView) ban.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        pick(ban, 0);
        // Picking the only row signs the user out in SessionManager.
        assertFalse(SessionManager.getObjectInstance(app).isLoggedIn());
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), again.getComponent().getClassName());
        // CLEAR_TASK makes the new Home replace the whole task rather than stack on top of the old
        // one.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        List<List<PostOffline>> cached = new ArrayList<>();
        // observeForever collects every emission of the Room LiveData. The wait ends when the
        // latest list is empty, which shows the cached posts were cleared.
        NdmDatabase.getInMemoryDatabase(app).postDao().getAllPosts().observeForever(cached::add);
        idleUntil(() -> !cached.isEmpty() && cached.get(cached.size() - 1).isEmpty());
        // the ban stays on the backend
        assertTrue(api().getUserBanStatus(ann.getId()).blockingFirst().isState());
    }

    @Test
    public void unreadBadgesCountNotificationsAndMessages() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        Post post = post(ann, "like me");
        LikeData like = new LikeData();
        like.actorId = bob.getId();
        like.postId = post.getId();
        like.postOwnerId = ann.getId();
        // A like from another user gives one unread notification, and the message sent next gives
        // one unread message.
        api().likePost(like).blockingFirst();
        send(bob, ann, "hi Ann");

        Home home = openHome(app);
        // The wait is on SessionManager's stored count, which Home fills from the server before
        // updating the badges.
        idleUntil(() -> SessionManager.getObjectInstance(app).getNotiCount() == 1);
        assertTrue(home.notiBadge.isVisible());
        assertEquals(1, home.notiBadge.getNumber());
        assertTrue(home.messageBadge.isVisible());
        assertEquals(1, home.messageBadge.getNumber());
        assertEquals(1, SessionManager.getObjectInstance(app).getMessageCouont());

        // offline, the counts come from what was stored
        offline(app);
        Home offlineHome = openHome(app);
        // No wait is needed offline: the badges read the counts SessionManager kept from the
        // online run.
        assertEquals(1, offlineHome.notiBadge.getNumber());
        assertEquals(1, offlineHome.messageBadge.getNumber());
    }

    /** After the messages tab hid its badge, a new message shows it again with the new count. */
    @Test
    public void aNewMessageShowsTheMessageBadgeAgainAfterTheTabHidIt() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(bob, ann, "hi Ann");

        Home home = openHome(app);
        idleUntil(() -> SessionManager.getObjectInstance(app).getMessageCouont() == 1);
        assertTrue(home.messageBadge.isVisible());
        // Selecting the messages tab hides its badge, and it stays hidden until the count is
        // fetched again.
        home.navigationView.setSelectedItemId(R.id.message);
        assertFalse(home.messageBadge.isVisible());

        send(bob, ann, "are you there");
        // The test posts this EventBus event so Home fetches the unread counts again after the
        // second message.
        EventBus.getDefault().post(new NDMEvent.SuccessEvent("profile_update"));
        idleUntil(() -> SessionManager.getObjectInstance(app).getMessageCouont() == 2);
        assertTrue(home.messageBadge.isVisible());
        assertEquals(2, home.messageBadge.getNumber());
    }

    @Test
    public void noUnreadHidesTheBadges() {
        online(app);
        signIn("ann@example.com", "Ann");
        Home home = openHome(app);
        // Both badges must end up hidden when there is nothing unread.
        idleUntil(() -> !home.notiBadge.isVisible() && !home.messageBadge.isVisible());
    }

    @Test
    public void adminRecommendationPopsUpOnce() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        RecommendObj rec = new RecommendObj();
        rec.setReceiver_id(ann.getId());
        // The recommendation type is also used as the sheet's fragment tag, as sheet(home,
        // "update_profile") shows.
        rec.setType("update_profile");
        rec.setTitle("Add a photo");
        rec.setDesc("People find you faster with a profile photo.");
        assertTrue(api().createRecommendation(rec).blockingFirst().isState());

        Home home = openHome(app);
        VersionUpdateDialog sheet = sheet(home, "update_profile");
        assertEquals("Add a photo", sheet.title.getText().toString());
        assertEquals("People find you faster with a profile photo.", sheet.desc.getText().toString());
        // Recommendation sheets hide the name line, which the version update sheet below fills
        // with the version name.
        assertEquals(View.GONE, sheet.name.getVisibility());
        // Once the sheet is shown, the server has no recommendation left for the user, which it
        // reports as id 0.
        idleUntil(() -> api().getRecommendation(ann.getId()).blockingFirst().getId() == 0);

        // For the update_profile type, got_it opens EditProfile.
        sheet.got_it.performClick();
        assertEquals(EditProfile.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendationsComeOldestFirstAndSupportOpensTheForm() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        // Support is created first, and it is the one shown first, which makes the order oldest
        // first.
        for (String type : new String[]{"support", "update_profile"}) {
            RecommendObj rec = new RecommendObj();
            rec.setReceiver_id(ann.getId());
            rec.setType(type);
            rec.setTitle(type);
            rec.setDesc(type);
            api().createRecommendation(rec).blockingFirst();
        }
        Home home = openHome(app);
        VersionUpdateDialog sheet = sheet(home, "support");
        sheet.got_it.performClick();
        assertEquals(SupportForm.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Showing the support sheet consumes it, so the server's next pending recommendation is
        // update_profile.
        idleUntil(() -> "update_profile".equals(api().getRecommendation(ann.getId()).blockingFirst().getType()));

        // A fresh Home shows the remaining recommendation; after that the server reports none.
        home = openHome(app);
        sheet(home, "update_profile");
        idleUntil(() -> api().getRecommendation(ann.getId()).blockingFirst().getId() == 0);
    }

    @Test
    public void leavingHomeRecordsTheLastUsedDate() {
        online(app);
        User ann = signIn("ann@example.com", "Ann");
        Home home = openHome(app);
        // The last-used date is empty until Home is left.
        assertEquals("", api().getUser(ann.getId(), ann.getId()).blockingFirst().getLast_used());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The date is written asynchronously after the back press, so the test waits for a
        // non-empty value on the server.
        idleUntil(() -> !api().getUser(ann.getId(), ann.getId()).blockingFirst().getLast_used().isEmpty());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() {
        online(app);
        User admin = register(ADMIN_EMAIL, "Admin");
        // Version code 13 is newer than the running version, so the check offers it.
        release(admin, "13", "1.2.0", "A faster feed.");
        signIn("ann@example.com", "Ann");

        SettingActivity.open(app);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.version_update_layout).performClick();
        // The update sheet opens under the tag "dialog", and its view must exist before its texts
        // are read.
        idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && settings.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        VersionUpdateDialog sheet = (VersionUpdateDialog) settings.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Version Update Available", sheet.title.getText().toString());
        assertEquals("Version 1.2.0", sheet.name.getText().toString());
        assertEquals("A faster feed.", sheet.desc.getText().toString());
        // The progress bar is hidden again once the check has answered.
        assertEquals(View.GONE, settings.progressBar.getVisibility());

        sheet.got_it.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_URL), store.getData());
    }

    @Test
    public void updateCheckWithNothingNewerSaysSo() {
        online(app);
        User admin = register(ADMIN_EMAIL, "Admin");
        release(admin, "12", "1.1.1", "this one");
        long newer = release(admin, "13", "1.2.0", "withdrawn");
        // The newer release is marked with 4, so it does not count as an available update and only
        // code 12 remains.
        api().makeUnsupportVersion(newer, 4).blockingFirst();
        signIn("ann@example.com", "Ann");

        SettingActivity.open(app);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.version_update_layout).performClick();
        // The progress bar shows as soon as the row is clicked, before the server answers.
        assertEquals(View.VISIBLE, settings.progressBar.getVisibility());
        idleUntil(() -> settings.progressBar.getVisibility() == View.GONE);
        assertEquals("Not available!", ShadowToast.getTextOfLatestToast());
        // With nothing newer there is only the toast, and no sheet is added.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
