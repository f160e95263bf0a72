/*
 * Robolectric tests of following and unfollowing people on the profile screen, the find-friends
 * list and the follower and following lists. Each test signs in, registers more users through the
 * test backend and opens screens with the ProfileTest helpers. It then waits with idleUntil until
 * card labels or activity fields reach the expected state before asserting. The static helpers
 * read person cards from a RecyclerView's rows. followStatusIn reads the in-memory Room database
 * and follows asks the API, so one test can check the UI, the local cache and the server together.
 */
package com.alvivan.kan.findFriend;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.profile.FriendProfileListActivity;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.view.FriendProfileView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.alvivan.kan.profile.ProfileTest.clearStarted;
import static com.alvivan.kan.profile.ProfileTest.click;
import static com.alvivan.kan.profile.ProfileTest.openProfile;
import static com.alvivan.kan.profile.ProfileTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class FollowTest extends KanTestCase {

    /** The person cards the list shows, in order. */
    static List<FriendProfileView> cards(RecyclerView list) {
        // Only rows currently laid out as children of the RecyclerView are visited, so items
        // scrolled out of view are not returned. A row counts only when it has a profile_list
        // layout with at least one child, and that first child is cast to FriendProfileView. Rows
        // without one are skipped.
        List<FriendProfileView> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.profile_list);
            if (row != null && ((LinearLayout) row).getChildCount() > 0) out.add((FriendProfileView) ((LinearLayout) row).getChildAt(0));
        }
        return out;
    }

    /**
     * The follow button's text, which tests compare with R.string.follow or R.string.following.
     */
    static String label(FriendProfileView card) {
        return card.follow.getText().toString();
    }

    /** The card of that name in the list (null when none). */
    static FriendProfileView card(RecyclerView list, String name) {
        // Takes the first card whose name text matches exactly. Callers inside idleUntil must
        // check for null before calling label, since the card may not be bound yet.
        for (FriendProfileView c : cards(list)) {
            if (c.name.getText().toString().equals(name)) return c;
        }
        return null;
    }

    /**
     * Table and column names are joined into the SQL text and only userId is bound as an argument.
     * The status comes from the first matching row, or is -1 when no row matches. The cursor is
     * closed before returning.
     */
    int followStatusIn(String table, String userColumn, String statusColumn, long userId) {
        Cursor c = NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase()
                .query("select " + statusColumn + " from " + table + " where " + userColumn + " = ?", new Object[]{userId});
        int status = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return status;
    }

    boolean follows(User who, User whom) {
        // True only when the server reports a follow status of exactly 1 for the pair. Any other
        // value, including 0, gives false.
        return api().getUser(who.getId(), whom.getId()).blockingFirst().getFollowStatus() == 1;
    }

    // ---- jobs ----

    /** The profile's follow button follows, and pressed again unfollows. */
    @Test
    public void followAndUnfollowFromTheProfile() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity screen = openProfile(bob, 0);
        // Waits until the profile has loaded the target user; the button label is not checked
        // before that.
        idleUntil(() -> screen.profileUser.getId() == bob.getId());
        assertEquals(app.getString(R.string.follow), screen.follow.getText().toString());

        click(screen.follow);
        // Waits on the activity's follow_status field rather than the label alone, so the
        // assertion runs after the state change has been applied.
        idleUntil(() -> screen.follow_status == 1);
        assertEquals(app.getString(R.string.following), screen.follow.getText().toString());
        assertEquals(true, follows(me, bob));

        click(screen.follow);
        idleUntil(() -> screen.follow_status == 0);
        assertEquals(app.getString(R.string.follow), screen.follow.getText().toString());
        assertEquals(false, follows(me, bob));
    }

    /** Find friends lists the people I don't follow yet; following one changes their card. */
    @Test
    public void findFriendsAndFollowOne() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        // Sets the server state before the screen opens, so the list it fetches already reflects
        // it; the wait below expects exactly one card.
        api().unfollowPerson(me.getId(), cat.getId()).blockingFirst();

        // clearStarted runs before open, so the startNext call that follows picks up the activity
        // that open requests.
        clearStarted();
        FindFriendActivity.open(app);
        FindFriendActivity screen = startNext(FindFriendActivity.class);
        idleUntil(() -> cards(screen.myPostContainer).size() == 1);
        FriendProfileView bobCard = card(screen.myPostContainer, "Bob");
        assertNotNull(bobCard);
        assertEquals(app.getString(R.string.follow), label(bobCard));

        click(bobCard.follow);
        // Looks the card up again on every poll instead of reusing bobCard, and checks it for null
        // before reading its label.
        idleUntil(() -> card(screen.myPostContainer, "Bob") != null
                && label(card(screen.myPostContainer, "Bob")).equals(app.getString(R.string.following)));
        assertEquals(true, follows(me, bob));
    }

    /** A profile's follower and following counts open those lists. */
    @Test
    public void followersAndFollowingOfAUser() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        User dan = register("dan@example.com", "Dan");
        api().unfollowPerson(me.getId(), bob.getId()).blockingFirst();
        api().unfollowPerson(cat.getId(), bob.getId()).blockingFirst();
        api().unfollowPerson(bob.getId(), dan.getId()).blockingFirst();

        ProfileActivity profile = openProfile(bob, 1);
        idleUntil(() -> profile.profileUser.getId() == bob.getId());
        // The label is compared as literal text, count first and then the word.
        assertEquals("2 Followers", profile.followerLbl.getText().toString());
        clearStarted();
        click(profile.followerLbl);
        // The follower count label opens a FriendProfileList screen whose title is
        // R.string.follower.
        FriendProfileListActivity followers = startNext(FriendProfileListActivity.class);
        assertEquals(app.getString(R.string.follower), followers.title.getText().toString());
        idleUntil(() -> cards(followers.myPostContainer).size() == 2);
        // me: "you", without a button; Cat: whom I don't follow
        FriendProfileView mine = card(followers.myPostContainer, app.getString(R.string.you));
        assertNotNull(mine);
        assertEquals(View.GONE, mine.follow.getVisibility());
        assertEquals(app.getString(R.string.follow), label(card(followers.myPostContainer, "Cat")));

        // clearStarted is not called again, so startNext here takes the list that this second
        // click starts.
        click(profile.followingLbl);
        FriendProfileListActivity following = startNext(FriendProfileListActivity.class);
        idleUntil(() -> cards(following.myPostContainer).size() == 1);
        assertNotNull(card(following.myPostContainer, "Dan"));
    }

    // ---- rules ----

    /**
     * Following from one screen shows in every list that holds that person: find friends, another
     * user's following list and the cached profile posts; unfollowing from a list likewise.
     */
    @Test
    public void followStateKeptInStepAcrossLists() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        api().unfollowPerson(cat.getId(), bob.getId()).blockingFirst();
        post(bob, "Bob's post");

        clearStarted();
        // All three screens are opened first and stay alive. A follow made on one of them must
        // then show on the others while they are still open.
        FriendProfileListActivity.open(app, "following", cat.getId());
        FriendProfileListActivity catFollows = startNext(FriendProfileListActivity.class);
        FindFriendActivity.open(app);
        FindFriendActivity find = startNext(FindFriendActivity.class);
        ProfileActivity profile = openProfile(bob, 0);
        // Pager item 0 is cast to the posts page. Waiting until its adapter holds the one post
        // makes sure that post's row is in profile_post_table before the table is read.
        com.alvivan.kan.profile.page.ProfilePostsPage posts = (com.alvivan.kan.profile.page.ProfilePostsPage) profile.profilePagerAdapter.getItem(0);
        idleUntil(() -> card(catFollows.myPostContainer, "Bob") != null && card(find.myPostContainer, "Bob") != null
                && posts.postAdapter.getItemCount() == 1 && profile.profileUser.getId() == bob.getId());
        // The cached post row for the author starts at follow status 0.
        assertEquals(0, followStatusIn("profile_post_table", "userID", "followStatus", bob.getId()));

        // Follows from the profile screen, then waits for both lists to relabel the card and
        // checks that the cache row became 1.
        click(profile.follow);
        String following = app.getString(R.string.following);
        idleUntil(() -> following.equals(label(card(catFollows.myPostContainer, "Bob")))
                && following.equals(label(card(find.myPostContainer, "Bob"))));
        assertEquals(1, followStatusIn("profile_post_table", "userID", "followStatus", bob.getId()));
        assertEquals(following, profile.follow.getText().toString());

        // Unfollows from the find-friends card this time. The other list, the cache and the server
        // must all return to not following.
        click(card(find.myPostContainer, "Bob").follow);
        String follow = app.getString(R.string.follow);
        idleUntil(() -> follow.equals(label(card(catFollows.myPostContainer, "Bob")))
                && follow.equals(label(card(find.myPostContainer, "Bob"))));
        assertEquals(0, followStatusIn("profile_post_table", "userID", "followStatus", bob.getId()));
        assertEquals(false, follows(me, bob));
    }

    /** When the follow request fails, the button shows the old state again and the lists say so. */
    @Test
    public void aFailedFollowLeavesTheOldState() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity profile = openProfile(bob, 0);
        clearStarted();
        FindFriendActivity.open(app);
        FindFriendActivity find = startNext(FindFriendActivity.class);
        idleUntil(() -> profile.profileUser.getId() == bob.getId() && card(find.myPostContainer, "Bob") != null);
        // Stops the backend before the click so the follow request fails.
        backend.stop();

        // performClick runs the listener without idling the looper, so the label can be read
        // before the failed request comes back.
        profile.follow.performClick();
        // shown at once, before the server answers
        assertEquals(app.getString(R.string.following), profile.follow.getText().toString());
        // After the failure the label returns to follow and follow_status returns to 0.
        idleUntil(() -> app.getString(R.string.follow).equals(profile.follow.getText().toString()));
        assertEquals(0, profile.follow_status);

        // A failed follow from a list card shows this toast text and leaves the card's label at
        // follow.
        click(card(find.myPostContainer, "Bob").follow);
        idleUntil(() -> "Can't make changes! Try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.follow), label(card(find.myPostContainer, "Bob")));
    }

    /** Offline, pulling a follower list to refresh stops the spinner. */
    @Test
    public void offlineRefreshOfAFollowerListStopsTheSpinner() throws Exception {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        api().unfollowPerson(me.getId(), bob.getId()).blockingFirst();
        clearStarted();
        FriendProfileListActivity.open(app, "follower", bob.getId());
        FriendProfileListActivity list = startNext(FriendProfileListActivity.class);
        // Waits for the list's first load before going offline, so the refresh below is a reload.
        idleUntil(() -> cards(list.myPostContainer).size() == 1);
        offline(app);
        list.pullToRefresh.setRefreshing(true);
        // The activity's refresh listener is read from SwipeRefreshLayout's private mListener
        // field. onRefresh can then be called directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.pullToRefresh)).onRefresh();
        // Runs the work posted to the main looper so that the refresh callbacks finish before the
        // spinner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.pullToRefresh.isRefreshing());
    }
}
