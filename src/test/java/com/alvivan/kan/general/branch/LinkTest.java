/*
 * These Robolectric tests check how links into the app are routed. A link can arrive as a
 * browsable VIEW intent or be tapped inside a post; either way it passes through SplashActivity,
 * whose Branch init listener decides between PostDetail, ProfileActivity and Home. Each test sets
 * up users and posts with the KanTestCase helpers and starts the splash with startSplash. It then
 * calls branchReferralInitListener.onInitFinished directly with params shaped by branchParams, so
 * no live Branch session is involved. Results are read from the application shadow's record of
 * started activities. The helpers links and posts lay out a feed card and pull its URL spans out
 * in text order.
 */
package com.alvivan.kan.general.branch;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.SplashActivity;
import com.alvivan.kan.alert.SignInTest;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.view.WebClientActivity;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LinkTest extends KanTestCase {

    @Test
    public void aBranchLinkToAPostOpensThePostAndHomeWaitsBehindIt() throws Exception {
        // The post's author registers, but signIn then leaves a second user signed in, so the link
        // is opened by someone other than the author.
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "linked post");
        signIn("bo@example.com", "Bo");
        // a link to the app tapped outside it opens the splash, which hands the link to Branch
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cloud.app.example/post/" + p.getId()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // With flags 0, resolveActivity matches the manifest's intent filters, so both hosts must
        // map to the splash for this to pass.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The same intent is reused, so only the host changes while the action and the BROWSABLE
        // category stay.
        link.setData(Uri.parse("https://cloud.app-backend.example/post/" + p.getId()));
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // startSplash makes the intent explicit, so the link reaches the splash only as intent
        // data.
        ActivityController<SplashActivity> splash = startSplash(link);

        // A null error stands for a successful Branch session, and the path in the canonical
        // identifier selects the post branch.
        splash.get().branchReferralInitListener.onInitFinished(branchParams("post/" + p.getId(),
                new JSONObject().put("id", p.getId()).put("post_content", "linked post")), null);

        // getNextStartedActivity removes the intent it returns, so the later assertNull sees only
        // launches made after this point.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(p.getId(), next.getLongExtra(PostDetail.POSTID, 0));
        // the post's screen covers the splash, which then waits instead of going Home
        splash.pause().stop();
        PostDetail detail = Robolectric.buildActivity(PostDetail.class, next).setup().get();
        // The detail screen loads its post from the POSTID extra; the test waits until the adapter
        // has it.
        idleUntil(() -> detail.postDetailAdapter.postOffline != null);
        assertEquals("linked post", detail.postDetailAdapter.postOffline.getPost().getPost_content());
        // Nothing has started while the splash is stopped, so its own move to Home is still held
        // back.
        assertNull(shadowOf(app).getNextStartedActivity());
        // back from the post: the splash goes on to Home
        splash.start().resume();
        // peek leaves the intent in the record, so the next line can still take it.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBranchLinkToAProfileOpensItInTheNewAndTheLegacyForm() throws Exception {
        User ann = register("ann@example.com", "Ann");
        signIn("bo@example.com", "Bo");
        // The intent carries no data, so the listener's params alone decide the route.
        ActivityController<SplashActivity> splash = startSplash(new Intent());

        splash.get().branchReferralInitListener.onInitFinished(branchParams("profile/" + ann.getId(),
                new JSONObject().put("id", ann.getId()).put("display_name", "Ann")), null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile receives both the id and the display name, taken from the custom_object
        // data.
        assertEquals(ann.getId(), next.getLongExtra(ProfileActivity.USERID, 0));
        assertEquals("Ann", next.getStringExtra(ProfileActivity.USERNAME));

        // links made by older versions carry the whole user as "object"
        JSONObject legacy = new JSONObject().put("+clicked_branch_link", true).put("$canonical_identifier", "profile/" + ann.getId())
                .put("object", new JSONObject().put("id", ann.getId()).put("display_name", "Ann"));
        // The same splash's listener is called a second time, now with params that have no
        // custom_object.
        splash.get().branchReferralInitListener.onInitFinished(legacy, null);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ann.getId(), next.getLongExtra(ProfileActivity.USERID, 0));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // ProfileActivity reads the USERID extra into userID, which shows the legacy form gives it
        // the same id.
        assertEquals(ann.getId(), profile.userID);
    }

    @Test
    public void aBranchLinkIsIgnoredForAGuestAndWhenBranchFails() throws Exception {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "linked post");
        // No one signs in before this splash, so it runs as a guest.
        ActivityController<SplashActivity> splash = startSplash(new Intent());
        JSONObject params = branchParams("post/" + p.getId(), new JSONObject().put("id", p.getId()).put("post_content", "x"));

        // Valid params with no error still start nothing for a guest.
        splash.get().branchReferralInitListener.onInitFinished(params, null);
        assertNull(shadowOf(app).getNextStartedActivity());

        // a guest goes Home after the splash delay
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a signed-in user whose Branch session failed stays on the normal way
        signIn("bo@example.com", "Bo");
        SignInTest.clearStarted();
        splash = startSplash(new Intent());
        // A non-null BranchError, even with usable params, sends the user along the normal path.
        splash.get().branchReferralInitListener.onInitFinished(params, new io.branch.referral.BranchError("no network", -113));
        assertNull(shadowOf(app).getNextStartedActivity());
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a link inside the app, its new Branch session failed: the splash handed over to it, so Home
        splash = startSplash(new Intent().putExtra("branch_force_new_session", true));
        splash.get().branchReferralInitListener.onInitFinished(params, new io.branch.referral.BranchError("no network", -113));
        // Here Home is started without any wait, unlike the delayed start two steps above.
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkInAPostOpensOwnDomainsInTheAppAndOthersInTheWebClient() throws Exception {
        User ann = register("ann@example.com", "Ann");
        Post target = post(ann, "the post the link names");
        // The post is published after the target, so it is the first card in the feed. Its
        // own-domain URL comes before the other site's URL in the text.
        post(ann, "read https://cloud.app.example/post/" + target.getId() + " and https://www.example.org/page");
        signIn("bo@example.com", "Bo");
        Home home = SignInTest.launch();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        idleUntil(() -> !posts(feed.postList).isEmpty());
        // Card 0 is the newest post, the one that holds the two URLs.
        PostItemView card = posts(feed.postList).get(0);
        List<ClickableSpan> links = links(card);
        // Only spans over text starting with "http" are counted, so exactly the two URLs remain,
        // in text order.
        assertEquals(2, links.size());

        // another site: the in-app browser loads it
        links.get(1).onClick(card.textContent);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), web.getComponent().getClassName());
        WebClientActivity browser = Robolectric.buildActivity(WebClientActivity.class, web).setup().get();
        // The WebView's shadow records the last URL loaded, which shows the browser got the
        // external address.
        assertEquals("https://www.example.org/page", shadowOf(browser.mywebview).getLastLoadedUrl());

        // the app's own domain: back through the splash, which opens a new Branch session for it
        links.get(0).onClick(card.textContent);
        Intent own = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), own.getComponent().getClassName());
        // The tapped URL travels to the splash in the "branch" extra.
        assertEquals("https://cloud.app.example/post/" + target.getId(), own.getStringExtra("branch"));
        ActivityController<SplashActivity> splash = startSplash(own);
        idleUntil(() -> true);
        // The splash sets openDeepLink from that extra, and it is checked before the listener
        // runs.
        assertTrue(splash.get().openDeepLink);
        splash.get().branchReferralInitListener.onInitFinished(branchParams("post/" + target.getId(),
                new JSONObject().put("id", target.getId()).put("post_content", "the post the link names")), null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(target.getId(), next.getLongExtra(PostDetail.POSTID, 0));
    }

    /** What Branch hands the listener for a clicked link made for that path, its data under custom_object. */
    private static JSONObject branchParams(String canonicalIdentifier, JSONObject data) throws Exception {
        // These are the same keys as the legacy profile form, except that the data sits under
        // custom_object instead of object.
        return new JSONObject().put("+clicked_branch_link", true).put("+is_first_session", false)
                .put("$canonical_identifier", canonicalIdentifier).put("~feature", "sharing").put("custom_object", data);
    }

    private ActivityController<SplashActivity> startSplash(Intent intent) {
        // launchPrerequisites runs before the activity is built, so its setup is in place when
        // onCreate runs.
        SignInTest.launchPrerequisites();
        // setClass keeps the intent's action, data and extras and only pins the target to
        // SplashActivity; setup then runs create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                intent.setClass(app, SplashActivity.class)).setup();
        // clearStarted runs after setup. The tests assert null right after onInitFinished, which
        // relies on setup's launches not being left in the record.
        SignInTest.clearStarted();
        return splash;
    }

    /**
     * Collects the URL spans of a card's text. For text holding two URLs, index 0 is the one that
     * starts earlier.
     */
    private static List<ClickableSpan> links(PostItemView card) {
        Spanned text = (Spanned) card.textContent.getText();
        List<ClickableSpan> found = new ArrayList<>();
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Clickable spans over other text are skipped, because their covered text does not
            // start with "http".
            if (text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().startsWith("http")) found.add(s);
        }
        // getSpans gives no order guarantee, so sorting by start offset fixes the list to text
        // order.
        found.sort((a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return found;
    }

    /** The post cards laid out on screen, top to bottom. */
    private static List<PostItemView> posts(RecyclerView list) {
        // An exact 1080 by 20000 measure and layout make the RecyclerView create rows without a
        // window, tall enough to hold several cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return views(list, PostItemView.class);
    }
}
