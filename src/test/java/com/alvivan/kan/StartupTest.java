/*
 * Drives the app's launch path under Robolectric: from the launcher intent to SplashActivity,
 * through the timed hand-off to Home, to the feed a guest reads. Time passes only when idleFor
 * advances the main looper's clock, so each splash test pins the delay between two checks. Started
 * activities are read from the application shadow's queue: a peek leaves an intent in place and
 * getNextStartedActivity removes it, so the order of those calls matters. The static helpers are
 * shared with the other test classes.
 */
package com.alvivan.kan;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.branch.referral.Branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start-up, splash and routing, browsing as a guest. */
public class StartupTest extends KanTestCase {

    /** Home as Home.open starts it. */
    public static Home openHome(Context context) {
        // Home.open only queues an intent; the activity exists once that intent is taken off the
        // queue and built here, which also stops later peeks from seeing it.
        Home.open(context);
        return Robolectric.buildActivity(Home.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The post cards the feed has laid out, top to bottom. */
    public static List<PostItemView> posts(View view) {
        // Depth-first, children in index order, so cards come back in layout order; the list is
        // empty until the feed has laid any out, which is why callers poll on isEmpty.
        List<PostItemView> found = new ArrayList<>();
        // A card is not searched further, so a card nested inside another card would not be listed
        // on its own.
        if (view instanceof PostItemView) {
            found.add((PostItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(posts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    public static PostFragment feed(Home home) {
        // Gives null when no fragment tagged "post" is added, and the cast throws if that tag
        // holds another type.
        return (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
    }

    private static void idleFor(long millis) {
        // Runs every main-looper task that falls due within the advanced time, so splash delays
        // are checked against a clock the test controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherStartsTheAppAtTheSplash() {
        // Robolectric made the Application of the manifest, as Android does; its onCreate set the SDKs up
        assertTrue(app instanceof NDMApp);
        assertTrue(FacebookSdk.isInitialized());
        assertNotNull(Branch.getInstance());

        // Resolved from the manifest's launcher entry, the same lookup Android makes on a
        // home-screen tap.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.icon.getDrawable());
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertEquals("uni", SessionManager.getObjectInstance(app).getFont());
    }

    @Test
    public void splashOpensHomeAfterItsDelay() {
        online(app);
        SplashActivity guest = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at 1900 ms but Home is by 2100 ms, so the guest's delay falls between
        // them, for example 2000 ms.
        idleFor(1900);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idleFor(200);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // Exact equality, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(guest.isFinishing());
        // Two more seconds with no new start shows the delayed hand-off runs once, not on a
        // repeating timer.
        idleFor(2000);
        assertNull("Home started once", shadowOf(app).peekNextStartedActivity());

        // a signed-in user waits a quarter of that
        signIn("ann@example.com", "Ann");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // For 2000 ms, a quarter is 500 ms, which lies between the empty check at 400 ms and the
        // start seen at 600 ms.
        idleFor(400);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idleFor(200);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWaitsTheWholeDelayAgainAfterAPause() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1500);
        splash.pause();
        // By now 2500 ms have passed since creation, more than the guest delay, yet nothing
        // started, so pausing stops the pending hand-off.
        idleFor(1000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        splash.resume();
        // A further 1900 ms after resuming still starts nothing, so the count restarts from zero
        // rather than going on from the 1500 ms already waited.
        idleFor(1900);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idleFor(200);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestReadsTheFeedAndIsSentToSignInForTheRest() {
        online(app);
        User ann = register("ann@example.com", "Ann");
        post(ann, "hello from Ann");

        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Home home = Robolectric.buildActivity(Home.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PostFragment feed = feed(home);
        // The feed loads from the backend asynchronously; polling waits for the first card instead
        // of guessing a delay.
        idleUntil(() -> !posts(feed.postList).isEmpty());
        PostItemView card = posts(feed.postList).get(0);
        assertEquals("Ann", card.userDisplayName.getText().toString());
        assertEquals("hello from Ann", card.textContent.getText().toString());
        assertEquals(View.GONE, home.user.getVisibility());
        // the feed's bar: its title, no search button
        assertEquals(View.VISIBLE, home.titleText.getVisibility());
        assertEquals(View.GONE, home.search.getVisibility());
        assertFalse(home.notiBadge.isVisible());
        assertFalse(home.messageBadge.isVisible());

        // each tab that needs an account opens the sign-in screen instead, saying what for
        int[] tabs = {R.id.search_action, R.id.noti_action, R.id.account_action, R.id.message};
        String[] types = {"post", "notification", "profile", "chat"};
        for (int i = 0; i < tabs.length; i++) {
            home.navigationView.setSelectedItemId(tabs[i]);
            Intent signIn = shadowOf(app).getNextStartedActivity();
            assertEquals(AlertActivity.class.getName(), signIn.getComponent().getClassName());
            assertEquals(types[i], signIn.getStringExtra(AlertActivity.TYPE));
        }
        // After every refused tab the feed fragment is still the one showing.
        assertTrue(feed(home).isVisible());
    }
}
