package com.alvivan.kan.save;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.createCollection.CreateCollectionFragmentDialog;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.FeedActionsTest;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileTest;
import com.alvivan.kan.save.view.CollectionItemView;
import com.alvivan.kan.save.view.SaveCategoryItemView;
import com.alvivan.kan.save.view.SaveItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static com.alvivan.kan.profile.ProfileTest.clearStarted;
import static com.alvivan.kan.profile.ProfileTest.shows;
import static com.alvivan.kan.profile.ProfileTest.click;
import static com.alvivan.kan.profile.ProfileTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SaveTest extends KanTestCase {

    // ---- helpers ----

    /** Home's feed, once it shows a post (the backend adds its cards around it). */
    PostFragment feed(Home home) {
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        idleUntil(() -> feed.postList != null && !views(feed.postList, PostItemView.class).isEmpty());
        return feed;
    }

    /** Taps the more button of the feed's (only) post and waits for its sheet. */
    MoreActionFragment moreOfThePost(Home home, PostFragment feed) {
        click(views(FeedActionsTest.layout(feed.postList), PostItemView.class).get(0).more);
        return (MoreActionFragment) shown(home.getSupportFragmentManager(), "more");
    }

    /** The save sheet, opened from the more sheet of the feed's (only) post. */
    SaveContentFragment saveSheet(Home home, PostFragment feed) {
        click(moreOfThePost(home, feed).savePost);
        return (SaveContentFragment) shown(home.getSupportFragmentManager(), "saveCategory");
    }

    /** The new-collection dialog, opened from the save sheet while it offers "For later" alone. */
    CreateCollectionFragmentDialog newCollectionDialog(Home home, PostFragment feed) {
        SaveContentFragment sheet = saveSheet(home, feed);
        collections(sheet, 1);
        click(views(sheet.saveCagetoryContainer, com.alvivan.kan.save.view.NewCollectionView.class).get(0).new_collection);
        return (CreateCollectionFragmentDialog) shown(home.getSupportFragmentManager(), "dialog");
    }

    static Fragment shown(FragmentManager fm, String tag) {
        idleUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag);
    }

    static boolean gone(FragmentManager fm, String tag) {
        return fm.findFragmentByTag(tag) == null;
    }

    /** The views of that class under root, in layout order. */
    /** The saved screen's rows, the list laid out tall enough for all of them. */
    private static List<SaveItemView> rows(SavePostList screen) {
        return views(FeedActionsTest.layout(screen.saved_post_container), SaveItemView.class);
    }

    /** The saved screen's rows that are on the screen, in layout order. */
    private static List<SaveItemView> onScreen(SavePostList screen) {
        List<SaveItemView> rows = views(screen.saved_post_container, SaveItemView.class);
        rows.removeIf(row -> !row.getGlobalVisibleRect(new Rect()));
        return rows;
    }

    /** A finger moved on the screen from (x, y0) to (x, y1) in ten steps, resting there a second before it lifts, so nothing flings on: a swipe, or a tap when y0 == y1. */
    private static void touch(SavePostList screen, int x, int y0, int y1) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + (i <= 10 ? 10 * i : 1100), action, x, y0 + (y1 - y0) * Math.min(i, 10) / 10f, 0);
            screen.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The collection rows the save sheet shows, once it shows n of them. */
    static List<SaveCategoryItemView> collections(SaveContentFragment sheet, int n) {
        idleUntil(() -> views(sheet.saveCagetoryContainer, SaveCategoryItemView.class).size() == n);
        return views(sheet.saveCagetoryContainer, SaveCategoryItemView.class);
    }

    /** The post ids the backend has saved for me in that collection ("all": every one). */
    List<Long> savedIn(User me, String collection) {
        List<Long> ids = new ArrayList<>();
        for (SaveObject o : api().getSavedPostList(me.getId(), collection, 1).blockingFirst().getData()) ids.add(o.getPostID());
        return ids;
    }

    void save(User me, Post post, String collection) {
        api().saveHideContent(me.getId(), post.getId(), StaticConstant.save, collection).blockingFirst();
    }

    int saveStatusInFeed(long postId) {
        Cursor c = NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase()
                .query("select save_status from post_table where id = ?", new Object[]{postId});
        int status = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return status;
    }

    // ---- jobs ----

    /** Save a feed post; with no collection yet, the sheet offers "For later" and saves there. */
    @Test
    public void saveAPostForLater() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post soup = post(bob, "soup recipe");
        Home home = ProfileTest.home();
        PostFragment feed = feed(home);

        MoreActionFragment more = moreOfThePost(home, feed);
        assertEquals(app.getString(R.string.save_post), more.savePost.getText().toString());
        click(more.savePost);
        SaveContentFragment sheet = (SaveContentFragment) shown(home.getSupportFragmentManager(), "saveCategory");
        List<SaveCategoryItemView> rows = collections(sheet, 1);
        assertEquals(app.getString(R.string.for_later), rows.get(0).title.getText().toString());

        click(rows.get(0).item);
        idleUntil(() -> gone(home.getSupportFragmentManager(), "saveCategory"));
        assertEquals(List.of(soup.getId()), savedIn(me, app.getString(R.string.for_later)));
        idleUntil(() -> saveStatusInFeed(soup.getId()) == 1);
    }

    /** From the save sheet, make a new collection; the post is saved into it. */
    @Test
    public void createACollectionAndSaveIntoIt() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post soup = post(bob, "soup recipe");
        Home home = ProfileTest.home();
        PostFragment feed = feed(home);

        CreateCollectionFragmentDialog dialog = newCollectionDialog(home, feed);
        dialog.collection_text_field.setText("Soups");
        click(dialog.create);

        idleUntil(() -> gone(home.getSupportFragmentManager(), "dialog"));
        assertEquals(List.of(soup.getId()), savedIn(me, "Soups"));
        assertEquals("Soups", api().getSaveTitles(me.getId()).blockingFirst().getData().get(0).getName());
    }

    /** A saved post's more sheet offers Unsave, which takes it out of my saves. */
    @Test
    public void unsaveAPost() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post soup = post(bob, "soup recipe");
        save(me, soup, "Soups");
        Home home = ProfileTest.home();
        PostFragment feed = feed(home);

        MoreActionFragment more = moreOfThePost(home, feed);
        assertEquals(app.getString(R.string.unsave), more.savePost.getText().toString());
        click(more.savePost);
        idleUntil(() -> gone(home.getSupportFragmentManager(), "more"));
        assertEquals(List.of(), savedIn(me, "all"));
        idleUntil(() -> saveStatusInFeed(soup.getId()) == 0);
    }

    /** The saved screen lists my saved posts, newest first, a page at a time, and my collections; a tap opens the post. */
    @Test
    public void savedPostsAndCollections() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        for (int i = 0; i < 9; i++) save(me, post(bob, "older " + i), "Recipes");
        Post soup = post(bob, "soup recipe");
        Post cake = post(bob, "cake recipe");
        Post trip = post(bob, "trip notes");
        save(me, soup, "Recipes");
        save(me, cake, "Recipes");
        save(me, trip, "Travel");

        clearStarted();
        SavePostList.open(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        SavePostList screen = startNext(SavePostList.class);
        idleUntil(() -> screen.savedAdapter.getItemCount() == 10);
        // the list's end brings the next page
        screen.saved_post_container.scrollBy(0, 100000);
        idleUntil(() -> screen.savedAdapter.getItemCount() == 12 && !screen.savedAdapter.getItems().contains(null));
        screen.saved_post_container.scrollToPosition(0);
        List<SaveItemView> items = rows(screen);
        assertEquals(12, items.size());
        assertEquals("trip notes", items.get(0).savedTitle.getText().toString());
        assertEquals("Travel", items.get(0).collectionName.getText().toString());
        assertEquals("Bob", items.get(0).author.getText().toString());
        assertEquals("soup recipe", items.get(2).savedTitle.getText().toString());
        idleUntil(() -> views(screen.collection_container, CollectionItemView.class).size() == 2);
        List<CollectionItemView> tiles = views(screen.collection_container, CollectionItemView.class);
        assertEquals("Recipes", tiles.get(0).collectionTitle.getText().toString());
        assertEquals("Travel", tiles.get(1).collectionTitle.getText().toString());

        click(items.get(1).card);
        android.content.Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), open.getComponent().getClassName());
        assertEquals(cake.getId(), open.getLongExtra(PostDetail.POSTID, 0));
        assertEquals(StaticConstant.save, open.getStringExtra(PostDetail.SOURCETYPE));
    }

    /** With 4 collections the default screen has no room under them: they scroll away with the list, which shows its rows, pages 10, 20, 26, and opens the post tapped. */
    @Test
    public void savedListScrollsPastFourCollections() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Map<String, Long> ids = new HashMap<>();
        for (int i = 0; i < 26; i++) {
            Post post = post(bob, "post " + i);
            save(me, post, "Collection " + i % 4);
            ids.put("post " + i, post.getId());
        }
        clearStarted();
        click(ProfileTest.openProfileTab(ProfileTest.home()).saved);
        SavePostList screen = startNext(SavePostList.class);
        idleUntil(() -> screen.savedAdapter.getItemCount() == 10 && views(screen.collection_container, CollectionItemView.class).size() == 4);
        int width = screen.getWindow().getDecorView().getWidth(), height = screen.getWindow().getDecorView().getHeight();
        for (int page : new int[]{20, 26}) {
            // swipes up until the rows show and the list's end brings the next page
            idleUntil(() -> {
                boolean paged = !onScreen(screen).isEmpty() && screen.savedAdapter.getItemCount() == page && !screen.savedAdapter.getItems().contains(null);
                if (!paged) touch(screen, width / 2, height * 4 / 5, height / 5);
                return paged;
            });
        }

        SaveItemView row = onScreen(screen).get(0);
        Rect tap = new Rect();
        row.getGlobalVisibleRect(tap);
        clearStarted();
        touch(screen, tap.centerX(), tap.centerY(), tap.centerY());
        android.content.Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), open.getComponent().getClassName());
        assertEquals((long) ids.get(row.savedTitle.getText().toString()), open.getLongExtra(PostDetail.POSTID, 0));
    }

    // ---- rules ----

    /**
     * With collections of my own, the sheet lists them (no "For later") and saves into the one I
     * pick; the feed says so, and the post's more sheet then offers Unsave.
     */
    @Test
    public void pickingOneOfMyCollections() throws IOException {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post trip = photoPost(bob, "trip photo", 1);
        Post soup = post(bob, "soup recipe");
        save(me, soup, "Recipes");
        save(me, soup, "Travel");
        save(me, soup, StaticConstant.unSavethisPost);
        save(me, trip, "Travel");
        Home home = ProfileTest.home();
        PostFragment feed = feed(home);

        List<SaveCategoryItemView> rows = collections(saveSheet(home, feed), 2);
        assertEquals("Recipes", rows.get(0).title.getText().toString());
        assertEquals("Travel", rows.get(1).title.getText().toString());
        // an empty collection shows its first letter, one with a photo post that photo
        assertEquals(View.VISIBLE, rows.get(0).text_photo.getVisibility());
        idleUntil(() -> rows.get(1).image.getDrawable() != null);
        assertEquals(View.GONE, rows.get(1).text_photo.getVisibility());
        click(rows.get(1).radio);

        idleUntil(() -> gone(home.getSupportFragmentManager(), "saveCategory") && shows(home, app.getString(R.string.saved_to) + " Travel"));
        assertEquals(List.of(soup.getId(), trip.getId()), savedIn(me, "Travel"));
        assertEquals(List.of(), savedIn(me, "Recipes"));
        idleUntil(() -> saveStatusInFeed(soup.getId()) == 1 && FeedActionsTest.cached(feed, soup.getId()).getSave_status() == 1);
        idleUntil(() -> gone(home.getSupportFragmentManager(), "more"));
        assertEquals(app.getString(R.string.unsave), moreOfThePost(home, feed).savePost.getText().toString());
    }

    /** Unsaving from the saved screen's more sheet takes the post off the list and off the server. */
    @Test
    public void unsaveFromTheSavedList() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post soup = post(bob, "soup recipe");
        Post cake = post(bob, "cake recipe");
        save(me, soup, "Recipes");
        save(me, cake, "Recipes");

        clearStarted();
        SavePostList.open(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        SavePostList screen = startNext(SavePostList.class);
        idleUntil(() -> rows(screen).size() == 2);
        click(rows(screen).get(0).more);
        SaveListMoreDialog more = (SaveListMoreDialog) shown(screen.getSupportFragmentManager(), "more");
        assertEquals(cake.getId(), more.postID);
        click(more.unsavePost);

        idleUntil(() -> gone(screen.getSupportFragmentManager(), "more")
                && rows(screen).size() == 1);
        assertEquals("soup recipe", rows(screen).get(0).savedTitle.getText().toString());
        assertEquals(List.of(soup.getId()), savedIn(me, "all"));
    }

    /** A new collection needs a name; when the server can't be reached the save fails and says so. */
    @Test
    public void savingNeedsANameAndTheServer() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post soup = post(bob, "soup recipe");
        Home home = ProfileTest.home();
        PostFragment feed = feed(home);
        CreateCollectionFragmentDialog dialog = newCollectionDialog(home, feed);

        dialog.collection_text_field.setText("   ");
        click(dialog.create);
        assertEquals(app.getString(R.string.please_type_your_collection_title), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));

        backend.stop();
        dialog.collection_text_field.setText("Soups");
        click(dialog.create);
        idleUntil(() -> gone(home.getSupportFragmentManager(), "dialog") && shows(home, app.getString(R.string.cannot_saved)));
        assertEquals(0, saveStatusInFeed(soup.getId()));
    }
}
