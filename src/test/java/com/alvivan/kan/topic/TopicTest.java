/*
 * Robolectric tests for topics: the "discover" and "mine" lists, following and unfollowing, hiding
 * a topic from the timeline card, topic detail with its matching posts, names following the
 * language, and guests being sent to login. Before each test an admin user is registered, and
 * topic() creates topics and their filter words through the API under that admin. State is read
 * back through discoverTopic with "discover" or "mine", and through getPostList for the timeline
 * card. Screens are opened through their static open calls and built from the queued Intent.
 * Expected titles pass through embed and are sorted, because row order is not asserted.
 */
package com.alvivan.kan.topic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.topic.holder.TopicDetailHeaderViewHolder;
import com.alvivan.kan.topic.view.TimeLineTopicItemView;
import com.alvivan.kan.topic.view.TimeLineTopicListView;
import com.alvivan.kan.topic.view.TopicItemView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicTest extends KanTestCase {

    /**
     * Set fresh for every test; topic() needs its id to find a created topic and add filter words.
     */
    private User admin;

    @Before
    public void setUpAdmin() {
        admin = register(ADMIN_EMAIL, "Admin");
    }

    @Test
    public void discoverListsTopicsNotFollowedAndMineThoseFollowed() {
        User me = signIn("me@example.com", "Me");
        long music = topic("Music", "ဂီတ");
        topic("Sport", "အားကစား");
        topic("Food", "အစားအစာ");
        // Following through the API puts this topic in "mine" and leaves the other two in
        // "discover".
        api().followTopic(me.getId(), music).blockingFirst();

        DiscoverTopicActivity discover = open("discover");
        idleUntil(() -> titles(discover).size() == 2);
        // Both sides are sorted because only which topics appear is checked, not their order.
        assertEquals(names("Sport", "Food"), sorted(titles(discover)));

        DiscoverTopicActivity mine = open("mine");
        idleUntil(() -> titles(mine).equals(names("Music")));
        TopicItemView row = views(mine.postList, TopicItemView.class).get(0);
        assertEquals(embed(mine.getString(R.string.following)), row.follow.getText().toString());
        // The follower count of 1 is my own follow made above.
        assertEquals(embed("1 " + mine.getString(R.string.follower)), row.follower_count.getText().toString());
    }

    @Test
    public void followFromDiscoverAndUnfollowFromMine() {
        User me = signIn("me@example.com", "Me");
        long sport = topic("Sport", "အားကစား");
        topic("Food", "အစားအစာ");

        DiscoverTopicActivity discover = open("discover");
        idleUntil(() -> titles(discover).size() == 2);
        row(discover, "Sport").follow.performClick();
        // A followed topic leaves the discover list, so one row remains.
        idleUntil(() -> titles(discover).equals(names("Food")));
        assertEquals(1, topicData(me, "mine").size());
        assertEquals(sport, topicData(me, "mine").get(0).getId());

        DiscoverTopicActivity mine = open("mine");
        idleUntil(() -> titles(mine).equals(names("Sport")));
        // On a followed row the same button unfollows.
        row(mine, "Sport").follow.performClick();
        idleUntil(() -> topicData(me, "mine").isEmpty());
        // After unfollowing, both topics are back in discover.
        assertEquals(2, topicData(me, "discover").size());
    }

    @Test
    public void hidingATopicTakesItOffTheTimelineCard() {
        User me = signIn("me@example.com", "Me");
        post(register("ann@example.com", "Ann"), "hello");
        long sport = topic("Sport", "အားကစား");
        topic("Food", "အစားအစာ");

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        // The feed shows one card per topic, two here.
        idleUntil(() -> views(feed.postList, TimeLineTopicItemView.class).size() == 2);
        TimeLineTopicItemView card = null;
        for (TimeLineTopicItemView v : views(feed.postList, TimeLineTopicItemView.class)) {
            // The card is found by its displayed, embedded title, since card order is not fixed.
            if (v.title.getText().toString().equals(embed("Sport"))) card = v;
        }
        card.close.performClick();

        idleUntil(() -> views(feed.postList, TimeLineTopicItemView.class).size() == 1);
        assertEquals(embed("Food"), views(feed.postList, TimeLineTopicItemView.class).get(0).title.getText().toString());
        // hidden from the card only: still there to discover
        assertEquals(2, topicData(me, "discover").size());
        // cardTopics reads the topic card the backend now sends to me; it keeps only the other
        // topic.
        assertFalse(cardTopics(me).contains(sport));
        assertEquals(1, cardTopics(me).size());
    }

    @Test
    public void topicDetailShowsTheTopicAndThePostsHoldingItsWords() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        // "guitar" and "piano" are the filter words that decide which posts count as this topic's.
        long music = topic("Music", "ဂီတ", "guitar", "piano");
        post(ann, "my new guitar");
        post(ann, "cooking tonight");
        post(ann, "piano lessons");

        TopicDetailActivity.open(app, music);
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Three items are the header plus the two posts holding a filter word; "cooking tonight"
        // matches neither word.
        idleUntil(() -> detail.topicPostAdapter.getItemCount() == 3 && detail.topicPostAdapter.topicData != null
                && !views(detail.postList, PostItemView.class).isEmpty());
        assertEquals(embed("piano lessons"), views(detail.postList, PostItemView.class).get(0).textContent.getText().toString());
        assertEquals("my new guitar", ((TopicPostOffline) detail.topicPostAdapter.getItems().get(1)).getPost().getPost_content());
        // Position 0 holds the header ViewHolder with the topic's title and follow button.
        TopicDetailHeaderViewHolder header = (TopicDetailHeaderViewHolder) detail.postList.findViewHolderForAdapterPosition(0);
        assertEquals(embed("Music"), header.title.getText().toString());
        assertEquals(embed(detail.getString(R.string.follow)), header.follow.getText().toString());

        header.follow.performClick();
        // Waits first for the adapter's model to record the follow, then for the rebound header to
        // show it.
        idleUntil(() -> detail.topicPostAdapter.topicData.getFollow_status() == 1);
        idleUntil(() -> ((TopicDetailHeaderViewHolder) detail.postList.findViewHolderForAdapterPosition(0)).follow
                .getText().toString().equals(embed(detail.getString(R.string.following))));
        assertEquals(music, topicData(me, "mine").get(0).getId());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void aTopicAlreadyFollowedWithoutPostsShowsItsHeaderAndUnfollows() {
        User me = signIn("me@example.com", "Me");
        long music = topic("Music", "ဂီတ", "guitar");
        post(register("ann@example.com", "Ann"), "cooking tonight");
        api().followTopic(me.getId(), music).blockingFirst();

        TopicDetailActivity.open(app, music);
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until the header is bound and refreshing has stopped, so the item count below is
        // final.
        idleUntil(() -> header(detail) != null && header(detail).title.getText().length() > 0 && !detail.pullToRefresh.isRefreshing());
        // No post holds "guitar", so the header is the only item.
        assertEquals(1, detail.topicPostAdapter.getItemCount());
        assertEquals(embed(detail.getString(R.string.following)), header(detail).follow.getText().toString());
        assertEquals(embed("1 " + detail.getString(R.string.follower)), header(detail).follower_count.getText().toString());

        header(detail).follow.performClick();
        idleUntil(() -> header(detail).follow.getText().toString().equals(embed(detail.getString(R.string.follow))));
        // Unfollowing drops the count from 1 to 0.
        assertEquals(embed("0 " + detail.getString(R.string.follower)), header(detail).follower_count.getText().toString());
        assertTrue(topicData(me, "mine").isEmpty());
    }

    @Test
    public void topicNamesFollowTheLanguage() {
        signIn("me@example.com", "Me");
        // The language is set before any screen opens, so lists and headers use the Myanmar names.
        SessionManager.getObjectInstance(app).setLanguage("my");
        long music = topic("Music", "ဂီတ");

        DiscoverTopicActivity discover = open("discover");
        // Discover shows the Myanmar name of the topic instead of "Music".
        idleUntil(() -> titles(discover).equals(names("ဂီတ")));

        TopicDetailActivity.open(app, music);
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idleUntil(() -> header(detail) != null && header(detail).title.getText().toString().equals(embed("ဂီတ")));
    }

    @Test
    public void aGuestIsSentToLoginFromTheTimelineTopicCard() {
        // No signIn, so the screens run as a guest.
        post(register("ann@example.com", "Ann"), "hello");
        long sport = topic("Sport", "အားကစား");

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        idleUntil(() -> views(feed.postList, TimeLineTopicItemView.class).size() == 1);
        TimeLineTopicItemView card = views(feed.postList, TimeLineTopicItemView.class).get(0);
        // Each of the four targets must redirect instead of acting.
        for (View v : new View[]{card.follow, card.close, card.card,
                views(feed.postList, TimeLineTopicListView.class).get(0).show_all}) {
            v.performClick();
            Intent login = shadowOf(app).getNextStartedActivity();
            assertEquals(AlertActivity.class.getName(), login.getComponent().getClassName());
            // The login screen is opened with the type "following".
            assertEquals("following", login.getStringExtra(AlertActivity.TYPE));
        }
        // None of the clicks recorded a follow: the admin's "mine" list stays empty and the topic
        // is still in discover.
        assertEquals(0, api().discoverTopic(admin.getId(), "mine", 1).blockingFirst().getData().size());
        assertEquals(sport, api().discoverTopic(admin.getId(), "discover", 1).blockingFirst().getData().get(0).getId());
    }

    // ------------------------------------------------------------------ helpers

    private static TopicDetailHeaderViewHolder header(TopicDetailActivity detail) {
        return (TopicDetailHeaderViewHolder) detail.postList.findViewHolderForAdapterPosition(0);
    }

    /** A topic as the admin screen creates it (topic/create), with its filter words; its id. */
    private long topic(String eng, String mm, String... words) {
        TopicCreateObj t = new TopicCreateObj();
        t.setTopic_name_eng(eng);
        t.setTopic_name_mm(mm);
        // The topic is sent as JSON in a request body, the way the create call takes it.
        RequestBody json = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(t));
        assertTrue(api().createTopic(json, null).blockingFirst().isState());
        long id = 0;
        // The create call does not return an id, so the new topic is found by its English name; id
        // stays 0 if none matches.
        for (TopicData d : api().loadTopics(admin.getId(), 1).blockingFirst().getData()) {
            if (d.getEng_name().equals(eng)) id = d.getId();
        }
        // Each filter word is attached to that id; with no words the topic matches no posts.
        for (String w : words) {
            TopicFilterCreateObj f = new TopicFilterCreateObj();
            f.setTopic_id(id);
            f.setFilter_name(w);
            assertTrue(api().addTopicFilter(admin.getId(), f).blockingFirst().isState());
        }
        return id;
    }

    private DiscoverTopicActivity open(String source) {
        DiscoverTopicActivity.open(app, source);
        return Robolectric.buildActivity(DiscoverTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private List<TopicData> topicData(User user, String type) {
        return api().discoverTopic(user.getId(), type, 1).blockingFirst().getData();
    }

    /** The topics on the timeline's topic card as the backend now sends it to that user. */
    private List<Long> cardTopics(User user) {
        List<Long> out = new ArrayList<>();
        // Fetches my whole timeline ("all", 0, page 1) as the backend sends it.
        for (Post p : api().getPostList(user.getId(), "all", 0, 1).blockingFirst().getData()) {
            // Only posts of type "topic" are cards, and their categories carry the topic ids.
            if (p.getPost_type().equals("topic")) for (Category c : p.getCategories()) out.add(c.getId());
        }
        return out;
    }

    private static List<String> titles(DiscoverTopicActivity a) {
        List<String> out = new ArrayList<>();
        for (TopicItemView v : views(a.postList, TopicItemView.class)) out.add(v.title.getText().toString());
        return out;
    }

    private static TopicItemView row(DiscoverTopicActivity a, String eng) {
        for (TopicItemView v : views(a.postList, TopicItemView.class)) {
            if (v.title.getText().toString().equals(embed(eng))) return v;
        }
        // Fails the test when no row shows that name, instead of returning null.
        throw new AssertionError("no row " + eng);
    }

    private static List<String> names(String... eng) {
        List<String> out = new ArrayList<>();
        for (String e : eng) out.add(embed(e));
        // Returns embedded names sorted, to compare with sorted(titles(...)).
        return sorted(out);
    }

    private static List<String> sorted(List<String> l) {
        List<String> out = new ArrayList<>(l);
        Collections.sort(out);
        return out;
    }

    private static String embed(String text) {
        // Uses RuntimeEnvironment's application because this static helper has no access to the
        // test's app field.
        TextView t = new TextView(RuntimeEnvironment.getApplication());
        FontUtils.getObj().setEmbed(text, t, t.getContext());
        return t.getText().toString();
    }
}
