/*
 * Tests Google sign-in, first-time registration and log-out through AlertActivity and the profile
 * screen, against the local backend. The Play services account picker never runs: clickGoogle
 * takes the intent AlertActivity starts for a result, and receiveResult hands back an Intent built
 * by googleResult, whose ID token comes from idToken. Firebase's signed-in user outlives a single
 * test, so @Before signs it out. Each test stops the backend where it needs the server to fail,
 * and clearStarted empties the started-activity queue so later asserts see only intents from the
 * step under test.
 */
package com.alvivan.kan.alert;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.SplashActivity;
import com.alvivan.kan.StartupTest;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserSession;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.profile.AccountCreateStep;
import com.alvivan.kan.profile.ProfileFragment;
import com.alvivan.kan.profile.ProfileTest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends KanTestCase {

    /** A fresh device: no one signed in to Firebase (the stand-in keeps its user in a static). */
    @Before
    public void signedOutOfFirebase() {
        // Without this, a user signed in by an earlier test would still be Firebase's current user
        // here.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void googleSignInOfANewUserRegistersAndOpensOnboarding() throws Exception {
        AlertActivity alert = openSignInFromHome();

        Intent next = signInWithGoogle(alert, googleResult("zaw@example.com", "Zaw Min"));

        // A first-time account goes on to onboarding rather than Home, and the sign-in screen
        // finishes behind it.
        assertEquals(AccountCreateStep.class.getName(), next.getComponent().getClassName());
        assertTrue(alert.isFinishing());
        UserSession me = SessionManager.getObjectInstance(app).getUserDetails();
        assertTrue(SessionManager.getObjectInstance(app).isLoggedIn());
        assertEquals("zaw@example.com", me.getEmail());
        // The session records "email" as the login type even though the account came from Google.
        assertEquals("email", me.getLoginType());
        // The display name is read back from the server, showing that registration sent it there,
        // not only into the session.
        assertEquals("Zaw Min", api().getUser(me.getId(), me.getId()).blockingFirst().getDisplay_name());
        assertEquals("zaw@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void aReturningUserSkipsOnboardingAndAnAdminKeepsTheLevel() throws Exception {
        // Registering first makes the Google sign-in find an existing account, which is what
        // routes straight to Home and sets isReturnUser.
        User ann = register(ADMIN_EMAIL, "Ann");
        AlertActivity alert = openSignInFromHome();

        Intent next = signInWithGoogle(alert, googleResult(ADMIN_EMAIL, "Ann"));

        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        UserSession me = SessionManager.getObjectInstance(app).getUserDetails();
        assertEquals(ann.getId(), me.getId());
        assertTrue(me.isReturnUser());
        // The admin email carries level 2 into the session from the server's record.
        assertEquals(2L, me.getUser_level());
    }

    @Test
    public void aFailedGoogleSignInLeavesTheGuestOnTheSignInScreen() throws Exception {
        AlertActivity alert = openSignInFromHome();

        // the user backs out of the account picker: Play services returns only a status
        Intent cancelled = new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED));
        ShadowActivity.IntentForResult picker = clickGoogle(alert);
        shadowOf(alert).receiveResult(picker.intent, Activity.RESULT_CANCELED, cancelled);
        idleUntil(() -> true);
        // A cancelled picker opens no wait dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // an account whose ID token names no one: Firebase refuses it and the wait dialog closes
        picker = clickGoogle(alert);
        // An empty email in the token is what Firebase refuses; the wait dialog is then expected
        // to close with no user signed in.
        shadowOf(alert).receiveResult(picker.intent, Activity.RESULT_OK, googleResult("", "Nobody"));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Firebase takes the account but the server cannot be reached: Firebase is signed out again
        backend.stop();
        picker = clickGoogle(alert);
        shadowOf(alert).receiveResult(picker.intent, Activity.RESULT_OK, googleResult("zaw@example.com", "Zaw Min"));
        // The Firebase sign-in has already happened by this check, before the server call has
        // failed.
        assertEquals("zaw@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The failing server call then signs Firebase out again, which the test waits for.
        idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() == null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The guest stays on this screen: nothing started, no session saved.
        assertFalse(alert.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SessionManager.getObjectInstance(app).isLoggedIn());
    }

    @Test
    public void logOutTellsTheServerSignsOutAndWipesTheDevice() throws Exception {
        User zaw = signInWithFirebase("zaw@example.com", "Zaw Min");
        post(zaw, "a post that the feed caches");
        // Stores a device token on the server so the log-out can be seen removing it.
        api().refreshFCM(zaw.getId(), "token-of-this-device").blockingFirst();
        Home home = launch();
        // Waits until the feed has cached posts in the local database, so the later wipe has
        // something to clear.
        idleUntil(() -> count("post_table") > 0);

        ProfileFragment profile = ProfileTest.openProfileTab(home);
        assertFalse(backend.tokens(zaw.getId()).isEmpty());
        profile.logout.performClick();

        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getObjectInstance(app).isLoggedIn());
        // The session keeps a user object after log-out, with id 0.
        assertEquals(0L, SessionManager.getObjectInstance(app).getUserDetails().getId());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(backend.tokens(zaw.getId()).isEmpty());
        // The local post cache is cleared asynchronously, hence polling for an empty table.
        idleUntil(() -> count("post_table") == 0);
    }

    @Test
    public void logOutThatCannotReachTheServerKeepsTheSession() throws Exception {
        signInWithFirebase("zaw@example.com", "Zaw Min");
        Home home = launch();
        ProfileFragment profile = ProfileTest.openProfileTab(home);
        // Drops the intents queued while launching, so the final null check catches only a start
        // caused by the failed log-out.
        clearStarted();

        backend.stop();
        profile.logout.performClick();
        // Matches the toast text exactly; any change to that message breaks the wait.
        idleUntil(() -> "Cannot Logout at this time!".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(SessionManager.getObjectInstance(app).isLoggedIn());
        assertEquals("zaw@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Registers, keeps the session, and signs in Firebase with the same Google account, as AlertActivity leaves them. */
    private User signInWithFirebase(String email, String name) throws Exception {
        User user = signIn(email, name);
        // Uses the same token builder as googleResult, so the Firebase user matches the registered
        // email and name; the returned task is not awaited.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(email, name), null));
        return user;
    }

    private int count(String table) {
        // Raw SQL on the in-memory Room database; the table name is joined into the query and only
        // literals are passed in, and try-with-resources closes the cursor.
        try (Cursor c = NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static ShadowActivity.IntentForResult clickGoogle(AlertActivity alert) {
        // The click starts the picker for a result; the request code must be RC_SIGN_IN for the
        // result to reach the sign-in handler.
        alert.google.performClick();
        idleUntil(() -> true);
        ShadowActivity.IntentForResult picker = shadowOf(alert).getNextStartedActivityForResult();
        assertEquals(AlertActivity.RC_SIGN_IN, picker.requestCode);
        // Other starts queued by the click are dropped so the caller's checks begin from an empty
        // queue.
        clearStarted();
        return picker;
    }

    /** Taps "sign in with Google", hands back the picker's result and returns the screen the app goes to. */
    private static Intent signInWithGoogle(AlertActivity alert, Intent result) {
        ShadowActivity.IntentForResult picker = clickGoogle(alert);
        shadowOf(alert).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Waits for whichever screen sign-in leads to, then takes that intent off the queue.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app as the launcher does: Splash, then Home after its checks. */
    public static Home launch() {
        // Network and Firebase are set up first, since the splash's checks depend on both.
        launchPrerequisites();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Home home = Robolectric.buildActivity(Home.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Leaves the started-activity queue empty for the caller.
        clearStarted();
        return home;
    }

    /** A connected network, and Firebase set up as FirebaseInitProvider does when the process starts. */
    public static void launchPrerequisites() {
        StartupTest.online(RuntimeEnvironment.getApplication());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call removes one queued intent; the loop stops at the first null, when the queue is
     * empty.
     */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** A guest on Home taps the account tab, which sends them to the sign-in screen. */
    private static AlertActivity openSignInFromHome() {
        Home home = launch();
        home.navigationView.setSelectedItemId(R.id.account_action);
        // The account tab's start is queued on the Home activity, where it is read and its TYPE
        // extra checked.
        Intent alert = shadowOf(home).getNextStartedActivity();
        assertEquals("profile", alert.getStringExtra(AlertActivity.TYPE));
        return Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
    }

    /** The Intent Play services' sign-in activity returns: the account, its ID token a JWT naming the user. */
    static Intent googleResult(String email, String name) throws Exception {
        // The account id and identifier come from the email's hash, so the same email always
        // yields the same values; the expiry is in seconds, one hour ahead.
        JSONObject account = new JSONObject().put("id", "1" + Math.abs(email.hashCode())).put("tokenId", idToken(email, name))
                .put("email", email).put("displayName", name)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", "x" + Math.abs(email.hashCode()))
                .put("grantedScopes", new JSONArray().put("email").put("openid").put("profile"));
        // The account is placed under the extra key that the sign-in result is read from.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
    }

    static String idToken(String email, String name) throws Exception {
        JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("email", email)
                .put("name", name).put("picture", "https://example.com/p.png");
        // Three dot-joined segments, header, claims and a fixed signature, in the JWT layout; the
        // email and name in the claims are what the Firebase side reads.
        return b64("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + b64(claims.toString()) + ".c2lnbmF0dXJl";
    }

    private static String b64(String s) {
        // JWT segments use URL-safe Base64 without padding, so no "=" characters appear in the
        // token.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
