/*
 * Robolectric tests of push notifications. API calls make the test backend record push maps for a
 * user, and each map is handed to the app with ChatTest.deliver. The tests then inspect the shadow
 * NotificationManager and the saved intents of each notification's PendingIntent. They cover
 * titles and texts, routing through Home by its TYPE extra, what each tap finally opens, token
 * upload, logged-out users, ids that are not numbers, and the language setting.
 */
package com.alvivan.kan.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.SplashActivity;
import com.alvivan.kan.chat.ChatActivity;
import com.alvivan.kan.chat.ChatTest;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.zalvivan.mdetect.Rabbit;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends KanTestCase {

    @Test
    public void eachKindOfPushIsShownAsANotification() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User admin = register(ADMIN_EMAIL, "Admin");
        Post mine = post(me, "my post");
        Post removed = post(me, "a post the admin removes");
        // everyKind yields seven pushes in a fixed order, and the tests below address them by
        // index 0 to 6.
        everyKind(me, ann, admin, mine, removed);

        List<Map<String, String>> pushes = backend.pushes(me.getId());
        assertEquals(7, pushes.size());
        for (Map<String, String> p : pushes) ChatTest.deliver(p);

        assertEquals(7, shadowOf(notifications()).getAllNotifications().size());
        List<String> types = new ArrayList<>();
        for (Map<String, String> p : pushes) {
            Notification n = shown(p);
            boolean chat = p.get("notitype").equals("chat");
            // Chat pushes are titled with the sender's name, and every other kind with "Hi! " plus
            // the push title. Expected title and body both go through Rabbit.uni2zg before
            // comparing.
            assertEquals(Rabbit.uni2zg(chat ? "Ann" : "Hi! " + p.get("title")), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(Rabbit.uni2zg(p.get("body")), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Intent tap = tapIntent(n);
            // Every notification tap first opens Home, carrying the push's kind in the TYPE extra.
            assertEquals(Home.class.getName(), tap.getComponent().getClassName());
            types.add(tap.getStringExtra(Home.TYPE));
        }
        // The order of types matches the order of the calls in everyKind.
        assertEquals(Arrays.asList("like", "comment", "share", "follow", "delete", "verification", "chat"), types);
        assertEquals("Ann commented on your post.", pushes.get(1).get("body"));
    }

    @Test
    public void tappingAPushOpensWhatItIsAbout() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User admin = register(ADMIN_EMAIL, "Admin");
        Post mine = post(me, "my post");
        everyKind(me, ann, admin, mine, post(me, "a post the admin removes"));
        for (Map<String, String> p : backend.pushes(me.getId())) ChatTest.deliver(p);

        // Index 0 is the like push, which opens the post's detail screen with its id under POSTID.
        Intent like = tap(backend.pushes(me.getId()).get(0));
        assertEquals(PostDetail.class.getName(), like.getComponent().getClassName());
        assertEquals(mine.getId(), like.getLongExtra(PostDetail.POSTID, 0));

        // Index 3 is the follow push, which opens the acting user's profile.
        Intent follow = tap(backend.pushes(me.getId()).get(3));
        assertEquals(ProfileActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals(ann.getId(), follow.getLongExtra(ProfileActivity.USERID, 0));

        // Index 5 is the verification push, which opens the signed-in user's own profile.
        Intent verified = tap(backend.pushes(me.getId()).get(5));
        assertEquals(ProfileActivity.class.getName(), verified.getComponent().getClassName());
        assertEquals(me.getId(), verified.getLongExtra(ProfileActivity.USERID, 0));

        // the chat opens with Ann; her user id is no photo id
        Intent chat = tap(backend.pushes(me.getId()).get(6));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.getId(), chat.getLongExtra(ChatActivity.USER_ID, 0));
        assertEquals("Ann", chat.getStringExtra(ChatActivity.USER_NAME));
        // The profile image extra must not be the sender's user id written as a string.
        assertNotEquals("" + ann.getId(), chat.getStringExtra(ChatActivity.USER_PROFILE_IMG));
        // Builds the chat screen from the tap intent and waits until its history holds the one
        // message everyKind sent.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        idleUntil(() -> screen.chatHistoryAdapter.getItemCount() == 1);
    }

    @Test
    public void aNewTokenGoesToTheServerForTheSignedInUserOnly() throws Exception {
        // A token that arrives before anyone signs in must not be stored under user id 0. Only the
        // token that arrives after sign-in is uploaded, under the signed-in user's id.
        ChatTest.handOver(new Intent(NEW_TOKEN).putExtra("token", "token-of-a-guest"));
        User me = signIn("me@example.com", "Me");
        ChatTest.handOver(new Intent(NEW_TOKEN).putExtra("token", "token-1"));
        idleUntil(() -> backend.tokens(me.getId()).contains("token-1"));
        assertTrue(backend.tokens(0).isEmpty());
    }

    /** The action of the intent by which FCM hands the app a new token. */
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void aLoggedOutUserIsSentToTheSplashAndGetsNoLiveRefresh() throws Exception {
        // register is used instead of signIn, so no user is signed in while the pushes arrive.
        User me = register("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        // Home sets the language on every start, also for a guest
        SessionManager.getObjectInstance(app).loadLocale();
        like(ann, post(me, "my post"));
        send(ann, me, "hello");
        List<String> events = new ArrayList<>();
        // Collects the type of every SuccessEvent posted on the default EventBus. While logged out
        // none may arrive.
        Object listener = new Object() {
            @Subscribe
            public void on(NDMEvent.SuccessEvent e) {
                events.add(e.getType());
            }
        };
        EventBus.getDefault().register(listener);

        for (Map<String, String> p : backend.pushes(me.getId())) ChatTest.deliver(p);
        idleUntil(() -> true);

        // Two pushes were made, one like and one chat, and each must still be shown; every tap
        // goes to SplashActivity.
        assertEquals(2, shadowOf(notifications()).getAllNotifications().size());
        for (Map<String, String> p : backend.pushes(me.getId())) {
            assertEquals(SplashActivity.class.getName(), tapIntent(shown(p)).getComponent().getClassName());
        }
        assertTrue(events.isEmpty());
        // Unregisters so the listener does not stay on the shared default bus after this test.
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void idsThatAreNotNumbersAndTheLanguageDecideWhatIsShown() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        like(ann, post(me, "my post"));
        Map<String, String> push = backend.pushes(me.getId()).get(0);

        // Each case works on a copy, so the original push can still be delivered unchanged at the
        // end.
        Map<String, String> noKey = new LinkedHashMap<>(push);
        // A key that is not a number puts up no notification at all.
        noKey.put("key", "not-a-number");
        ChatTest.deliver(noKey);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());

        Map<String, String> noRequestCode = new LinkedHashMap<>(push);
        // A notiid that is not a number still shows the notification, but without a content
        // intent. shown(push) finds it because the copy kept the original key.
        noRequestCode.put("notiid", "x");
        ChatTest.deliver(noRequestCode);
        assertNull(shown(push).contentIntent);

        // With the language set to "my", the text comes from the push's bodymm field instead of
        // body.
        SessionManager.getObjectInstance(app).setLanguage("my");
        ChatTest.deliver(push);
        assertEquals(Rabbit.uni2zg(push.get("bodymm")), shown(push).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(shown(push).contentIntent);
    }

    // ------------------------------------------------------------------ helpers

    /** One push of each kind to me: like, comment, share, follow, delete (by an admin), verification, chat. */
    private void everyKind(User me, User ann, User admin, Post mine, Post removed) {
        like(ann, mine);
        CommentObj c = new CommentObj();
        c.setUser_id(ann.getId());
        c.setPost_id(mine.getId());
        c.setComment_desc("nice");
        // The comment is sent as JSON in a text/plain body, with null as the second argument.
        api().saveComment(text(new Gson().toJson(c)), null).blockingFirst();
        PostByUser share = new PostByUser();
        share.setPost_content("look at this");
        share.setPost_type("post");
        share.setUser_id(ann.getId());
        share.setParent_id(mine.getId());
        // A post whose parent id is the user's post produces the share push.
        api().createPost(text(new Gson().toJson(share)), new ArrayList<>()).blockingFirst();
        // Produces the fourth push, which the tests expect to have type follow and to open the
        // acting user's profile.
        api().unfollowPerson(ann.getId(), me.getId()).blockingFirst();
        // Deleting as the admin with role "admin" must report success, and it yields the delete
        // push.
        assertTrue(api().deletePost(admin.getId(), removed.getId(), "admin").blockingFirst().isState());
        assertTrue(api().makeVerify(admin.getId(), me.getId(), 1).blockingFirst().isState());
        send(ann, me, "hello me");
    }

    private void like(User who, Post post) {
        LikeData d = new LikeData();
        d.actorId = who.getId();
        d.postId = post.getId();
        d.postOwnerId = post.getUserID();
        // Status 1 is the value these tests send to like a post.
        d.status = 1;
        api().likePost(d).blockingFirst();
    }

    private static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), s);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification that push put up (its "key" is the notification's id). */
    private Notification shown(Map<String, String> push) {
        // parseInt throws on a key that is not a number. That is why the test with a bad key
        // counts notifications instead of calling this.
        Notification n = shadowOf(notifications()).getNotification(Integer.parseInt(push.get("key")));
        assertNotNull("no notification for " + push, n);
        return n;
    }

    private static Intent tapIntent(Notification n) {
        assertNotNull(n.contentIntent);
        // Fails the test when the notification has no content intent. Otherwise it returns the
        // intent saved in the PendingIntent.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** Taps the push's notification: the screen its PendingIntent opens, and what that screen starts. */
    private Intent tap(Map<String, String> push) {
        // Builds Home from the tap intent so its lifecycle runs, then returns the activity Home
        // started, or null if it started none.
        Robolectric.buildActivity(Home.class, tapIntent(shown(push))).setup();
        return shadowOf(app).getNextStartedActivity();
    }
}
