/*
 * Robolectric tests of the search features, run against the replacement backend: popular posts on
 * the search tab, finding people and posts, search history, see-all paging, hashtag taps, empty
 * and blank searches, and guests sent to login. Each test sets up users and posts with signIn,
 * register, post or the api(), builds screens with Robolectric, and waits with idleUntil because
 * answers arrive asynchronously. Shown text is compared against embed(...), because the screens
 * put their text through FontUtils first. The search helper needs a screen that has already shown
 * its history or its empty view. backendLock can hold the backend's answers back while a screen
 * loads.
 */
package com.alvivan.kan.search;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.search.view.GeneralSearchPostList;
import com.alvivan.kan.search.view.PopularPostItemView;
import com.alvivan.kan.search.view.SearchHistoryItemView;
import com.alvivan.kan.search.view.SearchPostItemView;
import com.alvivan.kan.search.view.SearchProfileItemView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import stubs.backend.Backend;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends KanTestCase {

    @Test
    public void searchTabShowsPopularPostsFirstAndOpensOne() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        post(ann, "a quiet post");
        Post liked = post(ann, "a liked post");
        like(me, liked);

        Home home = home();
        // Picking the navigation item adds SearchFragment asynchronously, so the test waits for
        // the tag before casting.
        home.navigationView.setSelectedItemId(R.id.search_action);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("SearchFragment") != null);
        SearchFragment tab = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        // Waiting for exactly two rows makes sure both posts have arrived before their order is
        // checked.
        idleUntil(() -> views(tab.myPostContainer, PopularPostItemView.class).size() == 2);

        List<PopularPostItemView> rows = views(tab.myPostContainer, PopularPostItemView.class);
        assertEquals(embed("a liked post"), rows.get(0).text_only_content.getText().toString());
        assertEquals(embed("a quiet post"), rows.get(1).text_only_content.getText().toString());
        assertEquals("1", rows.get(0).like_count.getText().toString());

        // The tap only records an intent on the shadow application; the post id extra is read back
        // from that intent.
        rows.get(0).card.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(liked.getId(), detail.getLongExtra(PostDetail.POSTID, 0));
    }

    /**
     * "ann" should match the person Ann Lee by name and Bob's post by its text, but not Ann's own
     * "good morning" post, so one row of each kind is expected.
     */
    @Test
    public void searchFindsPeopleAndPostsAndRemembersTheWord() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann Lee");
        User bob = register("bob@example.com", "Bob");
        post(bob, "hello ann fans");
        post(ann, "good morning");

        Home home = home();
        // The button only records an intent, and the activity is then built from that intent so
        // that it gets the same extras.
        home.search.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        search(search, "ann");
        idleUntil(() -> views(search.container, SearchProfileItemView.class).size() == 1
                && views(search.container, SearchPostItemView.class).size() == 1);

        assertEquals("ann", search.searched_data.getText().toString());
        assertEquals(View.VISIBLE, search.container.getVisibility());
        assertEquals(embed("hello ann fans"), views(search.container, SearchPostItemView.class).get(0).search_text.getText().toString());
        SearchProfileItemView person = views(search.container, SearchProfileItemView.class).get(0);
        assertEquals(embed("Ann Lee"), person.name.getText().toString());
        // The first entry of the server's history is the word just searched, so running a search
        // stores it.
        assertEquals("ann", api().getSearchedHistory(me.getId()).blockingFirst().getData().get(0).getTitle());

        person.card.performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));
    }

    /**
     * Two searches sent straight through the api seed the history before the screen opens. The
     * newer one, "evening", must be listed first.
     */
    @Test
    public void historyListsPastSearchesRunsOneAgainAndDeletesOne() throws Exception {
        User me = signIn("me@example.com", "Me");
        post(register("ann@example.com", "Ann"), "good morning");
        api().getSearchData(me.getId(), "morning", "general", 1).blockingFirst();
        Thread.sleep(1000); // dates are kept to the second
        api().getSearchData(me.getId(), "evening", "general", 1).blockingFirst();

        // as on a device, the (empty) cached history shows before the server's answer comes in
        SearchActivity search;
        // While the backend's lock is held, the history request gets no answer, so the empty view
        // from the empty cache has to appear first. The two rows come in only after the block
        // ends.
        synchronized (backendLock()) {
            search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            idleUntil(() -> search.general_empty_view.getVisibility() == View.VISIBLE);
        }
        idleUntil(() -> views(search.history, SearchHistoryItemView.class).size() == 2);
        List<SearchHistoryItemView> rows = views(search.history, SearchHistoryItemView.class);
        assertEquals(embed("evening"), rows.get(0).searchTitle.getText().toString());
        assertEquals(embed("morning"), rows.get(1).searchTitle.getText().toString());

        // Deleting a row removes it from the screen and also from the server, which the size check
        // of 1 confirms.
        rows.get(0).clear_layout.performClick();
        idleUntil(() -> views(search.history, SearchHistoryItemView.class).size() == 1);
        assertEquals(1, api().getSearchedHistory(me.getId()).blockingFirst().getData().size());

        // Tapping the remaining "morning" entry runs that search again: the box shows the word and
        // the one matching post appears.
        views(search.history, SearchHistoryItemView.class).get(0).item.performClick();
        idleUntil(() -> views(search.container, SearchPostItemView.class).size() == 1);
        assertEquals("morning", search.searched_data.getText().toString());
        assertEquals(embed("good morning"), views(search.container, SearchPostItemView.class).get(0).search_text.getText().toString());
    }

    /**
     * Twelve posts match "rain". The general results show five, "see all" loads a page of ten, and
     * scrolling to the end loads the last two.
     */
    @Test
    public void seeAllListsEveryResultOfOneTypePageByPage() {
        signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        for (int i = 1; i <= 12; i++) post(ann, "rain report " + i);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "rain");
        idleUntil(() -> views(search.container, GeneralSearchPostList.class).size() == 1);
        GeneralSearchPostList posts = views(search.container, GeneralSearchPostList.class).get(0);
        idleUntil(() -> posts.post_list.getAdapter().getItemCount() == 5);

        posts.search_post.performClick();
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchDetail.class.getName(), all.getComponent().getClassName());
        SearchDetail detail = Robolectric.buildActivity(SearchDetail.class, all).setup().get();
        // The detail screen's heading is the "post" string, which names the kind of result that
        // was opened.
        assertEquals(embed(detail.getString(R.string.post)), detail.searched_data.getText().toString());
        idleUntil(() -> detail.searchDetailAdapter.getItemCount() == 10);

        detail.container.scrollBy(0, 100000);
        // The wait also requires that no item is null, so a slot that is not yet filled does not
        // count as a loaded row.
        idleUntil(() -> detail.searchDetailAdapter.getItemCount() == 12 && !detail.searchDetailAdapter.getItems().contains(null));
        // Index 11 holds "rain report 1", the first one posted, so the newest result comes first.
        assertEquals("rain report 1", ((MySearch) detail.searchDetailAdapter.getItems().get(11)).getText());
    }

    /**
     * The feed's first row is the newest post, "big #news today", and its hashtag should open a
     * list of the posts that carry it.
     */
    @Test
    public void tappingAHashtagListsThePostsHoldingIt() {
        signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        post(ann, "more #news tonight");
        post(ann, "no tag here");
        post(ann, "big #news today");

        Home home = home();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        idleUntil(() -> views(feed.postList, PostItemView.class).size() > 0);
        TextView text = views(feed.postList, PostItemView.class).get(0).textContent;
        assertEquals(embed("big #news today"), text.getText().toString());
        Spanned content = (Spanned) text.getText();
        // The span is looked up over the range of the first character of "#news", and the first
        // span found is clicked directly with the TextView.
        ClickableSpan[] tag = content.getSpans(content.toString().indexOf("#news"), content.toString().indexOf("#news") + 1, ClickableSpan.class);
        tag[0].onClick(text);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchDetail.class.getName(), intent.getComponent().getClassName());
        SearchDetail detail = Robolectric.buildActivity(SearchDetail.class, intent).setup().get();
        assertEquals(embed("#news"), detail.searched_data.getText().toString());
        // Only the two tagged posts are listed, newest first, and "no tag here" is left out.
        idleUntil(() -> views(detail.container, SearchPostItemView.class).size() == 2);
        List<SearchPostItemView> rows = views(detail.container, SearchPostItemView.class);
        assertEquals(embed("big #news today"), rows.get(0).search_text.getText().toString());
        assertEquals(embed("more #news tonight"), rows.get(1).search_text.getText().toString());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void aSearchThatFindsNothingSaysSoAndABlankOneIsNotRemembered() {
        // "zebra" matches nothing, so the empty view shows the no-data message and the container
        // is hidden, but the word still goes into the history.
        User me = signIn("me@example.com", "Me");
        post(register("ann@example.com", "Ann"), "good morning");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "zebra");
        idleUntil(() -> emptyText(search).equals(embed(search.getString(R.string.no_search_data))));
        assertEquals(View.VISIBLE, search.general_empty_view.getVisibility());
        assertEquals(View.GONE, search.container.getVisibility());
        assertEquals("zebra", api().getSearchedHistory(me.getId()).blockingFirst().getData().get(0).getTitle());

        SearchActivity blank = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A search of spaces shows the same no-data message, yet the history still holds just one
        // entry.
        search(blank, "   ");
        idleUntil(() -> emptyText(blank).equals(embed(blank.getString(R.string.no_search_data))));
        assertEquals(1, api().getSearchedHistory(me.getId()).blockingFirst().getData().size());
    }

    /**
     * Deleting the only history entry hides the history list and brings back the empty view, which
     * now prompts for a word.
     */
    @Test
    public void deletingTheLastHistoryEntryEmptiesTheList() {
        User me = signIn("me@example.com", "Me");
        api().getSearchData(me.getId(), "morning", "general", 1).blockingFirst();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idleUntil(() -> views(search.history, SearchHistoryItemView.class).size() == 1);
        views(search.history, SearchHistoryItemView.class).get(0).clear_layout.performClick();
        idleUntil(() -> search.general_empty_view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.history.getVisibility());
        assertEquals(embed(search.getString(R.string.enter_word_to_serach)), emptyText(search));
        assertTrue(api().getSearchedHistory(me.getId()).blockingFirst().getData().isEmpty());
    }

    /**
     * No one signs in here, so the user is a guest. The navigation item starts AlertActivity with
     * TYPE "post", and the search button starts it with TYPE "search".
     */
    @Test
    public void aGuestIsSentToLoginInsteadOfSearching() {
        Home home = home();
        home.navigationView.setSelectedItemId(R.id.search_action);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("post", login.getStringExtra(AlertActivity.TYPE));
        // Idling first lets any pending fragment transaction run, so the null check shows the
        // fragment was never added, not that it was merely late.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("SearchFragment"));

        home.search.performClick();
        login = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("search", login.getStringExtra(AlertActivity.TYPE));
    }

    // ------------------------------------------------------------------ helpers

    private Home home() {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Builds a like record from the actor, the post and the post's owner with status 1, and sends
     * it through the api, blocking until it gets an answer.
     */
    private void like(User who, Post post) {
        LikeData d = new LikeData();
        d.actorId = who.getId();
        d.postId = post.getId();
        d.postOwnerId = post.getUserID();
        d.status = 1;
        api().likePost(d).blockingFirst();
    }

    /** Types the word into the box of a search screen that has shown its history, and searches. */
    public static void search(SearchActivity screen, String word) {
        // First waits until either the empty view or a history row shows. Then it sets the text
        // and fires the IME search action on the box.
        idleUntil(() -> screen.general_empty_view.getVisibility() == View.VISIBLE
                || !views(screen.history, SearchHistoryItemView.class).isEmpty());
        screen.search_box.setText(word);
        screen.search_box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The replacement answers one request at a time under this lock: holding it keeps answers back. */
    private Object backendLock() throws Exception {
        // Reflection reads the backend's private store field, which is why the method throws
        // Exception. The object it returns is used as the lock.
        Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(backend);
    }

    /** The message the screen's empty view shows. */
    private static String emptyText(SearchActivity a) {
        // The empty view's message is in its child TextView with the id text.
        return ((TextView) a.general_empty_view.findViewById(R.id.text)).getText().toString();
    }

    /** The text as FontUtils.setEmbed puts it on a TextView. */
    private String embed(String text) {
        // A new TextView on the application context gets setEmbed's output, so expected strings go
        // through the same change the screens apply.
        TextView t = new TextView(app);
        FontUtils.getObj().setEmbed(text, t, app);
        return t.getText().toString();
    }
}
