/*
 * These Robolectric tests cover the notification tab of Home, NotiFragment, end to end against the
 * test backend. Likes, follows and verifications are created through api() calls. A new Home is
 * then built, and notiTab selects the tab and waits for the expected number of rows. Rows are
 * found by their description, passed through FontUtils.setEmbed just as the row shows it. Seen
 * state is read from the row background's drawable resource and from the status on the server.
 * server looks up a notification on page 1 of the user's list, so the tests compare what the tab
 * shows with what the backend holds.
 */
package com.alvivan.kan.notification;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.notification.view.NotificationItemView;
import com.alvivan.kan.post.FeedActionsTest;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends KanTestCase {

    @Test
    public void notificationTabListsWhatOthersDid() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        Post mine = post(me, "my post");
        like(ann, mine);
        // Called once, this leaves a follow notification for the tab; a second call in the
        // failed-status test takes it back.
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();

        // Two rows are expected: the like and the follow.
        NotiFragment tab = notiTab(home(), 2);

        NotificationItemView like = row(tab, "Ann liked your post.");
        assertEquals(embed("my post"), like.postContent.getText().toString());
        assertEquals(View.VISIBLE, like.postContent.getVisibility());
        // An unseen row uses the noti_selected_status background.
        assertEquals(R.drawable.noti_selected_status, background(like));
        NotificationItemView follow = row(tab, "Ann started following you.");
        // A follow notification has no post, so its post line is hidden.
        assertEquals(View.GONE, follow.postContent.getVisibility());
    }

    @Test
    public void openingANotificationMarksItSeenAndOpensWhatItIsAbout() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        Post mine = post(me, "my post");
        like(ann, mine);
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();
        NotiFragment tab = notiTab(home(), 2);

        row(tab, "Ann liked your post.").card.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine.getId(), detail.getLongExtra(PostDetail.POSTID, 0));
        // Marking the row seen is asynchronous, and its background then changes to
        // list_item_select.
        idleUntil(() -> background(row(tab, "Ann liked your post.")) == R.drawable.list_item_select);
        // On the server the opened like now has status 2, while the unopened follow is still at 1.
        assertEquals(2, server(me, "like").getStatus());
        assertEquals(1, server(me, "follow").getStatus());

        row(tab, "Ann started following you.").card.performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));
        idleUntil(() -> server(me, "follow").getStatus() == 2);
    }

    @Test
    public void deletingANotificationRemovesItHereAndOnTheServer() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        like(ann, post(me, "my post"));
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();
        NotiFragment tab = notiTab(home(), 2);

        // performLongClick returns true only when a long-click listener took the event.
        assertTrue(row(tab, "Ann liked your post.").card.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long-press menu offers a single choice, and item 0 deletes the notification.
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 0, 0);

        idleUntil(() -> rows(tab).size() == 1);
        // The deleted notification is no longer on the server's first page.
        assertNull(server(me, "like"));
        assertNotNull(row(tab, "Ann started following you."));
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void notificationTabSendsAGuestToLoginAndShowsEmptyWhenThereAreNone() {
        Home guest = home();
        // A guest selecting the tab is sent to AlertActivity, and the tab's fragment is never
        // added.
        guest.navigationView.setSelectedItemId(R.id.noti_action);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), login.getComponent().getClassName());
        assertNull(guest.getSupportFragmentManager().findFragmentByTag("NotiFragment"));

        signIn("me@example.com", "Me");
        // Passing 0 rows makes notiTab return as soon as the fragment exists, without waiting for
        // rows.
        NotiFragment tab = notiTab(home(), 0);
        idleUntil(() -> tab.general_empty_view.getVisibility() == View.VISIBLE);
        // With no notifications, the empty view replaces the row container.
        assertEquals(View.GONE, tab.myPostContainer.getVisibility());
    }

    @Test
    public void rowsFollowTheLanguageAndTheKindOfVerification() {
        User me = signIn("me@example.com", "Me");
        User admin = register(ADMIN_EMAIL, "Admin");
        api().makeVerify(admin.getId(), me.getId(), 1).blockingFirst();
        // Verifying and then unverifying the user yields two verification notifications, told
        // apart by post_desc "verify" and "unverify".
        api().makeVerify(admin.getId(), me.getId(), 0).blockingFirst();
        Home home = home();
        // The language is set after Home is built but before the tab loads, so the rows are built
        // with the noti_desc_mm texts.
        SessionManager.getObjectInstance(app).setLanguage("my");
        NotiFragment tab = notiTab(home, 2);

        NotificationItemView verified = row(tab, server(me, "verification", "verify").getNoti_desc_mm());
        // Only the verified row shows an image, and neither row shows post content.
        assertEquals(View.VISIBLE, verified.notiImage.getVisibility());
        assertEquals(View.GONE, verified.postContent.getVisibility());
        NotificationItemView unverified = row(tab, server(me, "verification", "unverify").getNoti_desc_mm());
        assertEquals(View.GONE, unverified.notiImage.getVisibility());
    }

    @Test
    public void aFailedStatusChangeIsToldAndTheRowStays() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        like(ann, post(me, "my post"));
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();
        NotiFragment tab = notiTab(home(), 2);
        // the follow is taken back meanwhile, and its notification with it
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();

        // The row's more button opens a menu whose item 0 changes the status. Since the follow is
        // already gone on the server, the change fails.
        row(tab, "Ann started following you.").more.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idleUntil(() -> "Noti status change fail".equals(ShadowToast.getTextOfLatestToast()));
        // The main looper is idled after the toast so that any pending update to the list runs
        // before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(tab).size());
    }

    // ------------------------------------------------------------------ helpers

    /** Home as the app reaches it after SplashActivity. */
    private Home home() {
        // The activity is built with no intent, as the app reaches Home after SplashActivity.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** The notification tab of Home, once it shows that many rows. */
    private NotiFragment notiTab(Home home, int rows) {
        home.navigationView.setSelectedItemId(R.id.noti_action);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("NotiFragment") != null);
        NotiFragment tab = (NotiFragment) home.getSupportFragmentManager().findFragmentByTag("NotiFragment");
        // The wait is on an exact count, so a test that expects more rows than arrive keeps
        // waiting.
        if (rows > 0) idleUntil(() -> rows(tab).size() == rows);
        return tab;
    }

    private static List<NotificationItemView> rows(NotiFragment tab) {
        // FeedActionsTest.views collects the container's child views of the given class.
        return FeedActionsTest.views(tab.myPostContainer, NotificationItemView.class);
    }

    private NotificationItemView row(NotiFragment tab, String desc) {
        for (NotificationItemView r : rows(tab)) {
            // Rows are compared with the embedded form of the text, because the tab shows
            // descriptions through setEmbed.
            if (r.notiDesc.getText().toString().equals(embed(desc))) return r;
        }
        return null;
    }

    private static int background(NotificationItemView row) {
        // The shadow reports the resource id the background drawable was created from, so tests
        // can compare it with R.drawable ids.
        return shadowOf(row.item_layout.getBackground()).getCreatedFromResId();
    }

    /** My notification of that type as the server lists it (null when there is none). */
    private NotificationData server(User me, String type) {
        return server(me, type, null);
    }

    private NotificationData server(User me, String type, String postDesc) {
        for (NotificationData n : api().getNotiList(me.getId(), 1).blockingFirst().getData()) {
            // A null postDesc matches any notification of the type; otherwise post_desc must be
            // equal as well.
            if (n.getNoti_type().equals(type) && (postDesc == null || postDesc.equals(n.getPost_desc()))) return n;
        }
        return null;
    }

    private void like(User who, Post post) {
        LikeData d = new LikeData();
        d.actorId = who.getId();
        d.postId = post.getId();
        // The owner is taken from the post, so the like's notification goes to the post's author.
        d.postOwnerId = post.getUserID();
        d.status = 1;
        api().likePost(d).blockingFirst();
    }

    /** The text as FontUtils.setEmbed puts it on a TextView. */
    private String embed(String text) {
        TextView t = new TextView(app);
        FontUtils.getObj().setEmbed(text, t, app);
        return t.getText().toString();
    }
}
