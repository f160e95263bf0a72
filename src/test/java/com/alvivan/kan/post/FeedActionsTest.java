/*
 * Robolectric tests that drive the post cards of the home feed, plus the screens those cards open,
 * against the stub backend. Each test seeds users, posts, topics or support requests through the
 * API returned by the inherited api(). It then opens Home with openFeed, finds the card with
 * card(), taps it with click(), and waits with idleUntil. Finally it checks both the feed's cached
 * Post and what the server now reports for the same ids. The public static helpers hold no state
 * except the pictures counter. They assume the main looper is idled between steps, which click
 * does after each tap.
 */
package com.alvivan.kan.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.StartupTest;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.findFriend.FindFriendActivity;
import com.alvivan.kan.general.api.NdmServices;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.help.HelpCenter;
import com.alvivan.kan.language.LanguageConfig;
import com.alvivan.kan.message.DeleteConfirmDialog;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.photoviewer.PhotoViewer;
import com.alvivan.kan.post.view.PeopleYouMayFollowList;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;
import com.alvivan.kan.post.view.PhotoFour;
import com.alvivan.kan.post.view.PhotoTwoColumn;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.postdetail.view.PostDetailHeader;
import com.alvivan.kan.privacypolicy.PrivacyPolicy;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.ProfileTest;
import com.alvivan.kan.profile.page.ProfilePostsPage;
import com.alvivan.kan.sharereply.ReplyShare;
import com.alvivan.kan.support.view.AdminReplyingView;
import com.alvivan.kan.topic.DiscoverTopicActivity;
import com.alvivan.kan.topic.TopicDetailActivity;
import com.alvivan.kan.topic.view.TimeLineTopicItemView;
import com.alvivan.kan.topic.view.TimeLineTopicListView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import me.zalvivan.mdetect.Rabbit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions on a post card of the home feed. */
public class FeedActionsTest extends KanTestCase {

    // ------------------------------------------------------------------ helpers (also used by the
    // detail and create-post tests)

    /** Home as Home.open starts it, once its feed holds the post with that id. */
    public static PostFragment openFeed(long postId) {
        // Home loads its feed asynchronously, so the fragment is returned only after idleUntil
        // sees the post in the adapter's items. A post that never reaches the feed keeps idleUntil
        // waiting on that condition.
        PostFragment feed = StartupTest.feed(StartupTest.openHome(RuntimeEnvironment.getApplication()));
        idleUntil(() -> cached(feed, postId) != null);
        return feed;
    }

    /** The card of that post as the feed shows it now (laid out in full), or null. */
    public static PostItemView card(PostFragment feed, long postId) {
        // The list is laid out first so that RecyclerView has bound a PostItemView for each row.
        // Without layout it has no children to search. The first card whose postId matches wins.
        for (PostItemView v : views(layout(feed.postList), PostItemView.class)) {
            if (v.postId == postId) return v;
        }
        return null;
    }

    /** Lays the list out tall enough for every row to be on screen. */
    public static RecyclerView layout(RecyclerView list) {
        // Both dimensions are EXACTLY, 1080 wide and 60000 tall, so RecyclerView binds every row
        // that fits in 60000 pixels. Rows past that height stay unbound and won't be found by
        // views().
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        // layout must follow measure, because it places children using the measured sizes.
        list.layout(0, 0, 1080, 60000);
        return list;
    }

    /** Every view of that type under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        // Depth-first and pre-order: a matching root comes before its children, and children are
        // visited in index order. For example, a matching ViewGroup with one matching child yields
        // [group, child].
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The post as the feed's cache holds it. */
    public static Post cached(PostFragment feed, long postId) {
        // getItems is cast unchecked to PostOffline, and null entries are skipped. Ids are
        // compared as long with ==, so the first item with that id is returned. Null is returned
        // when none matches, which is what the delete and hide tests wait for.
        for (PostOffline p : (List<PostOffline>) feed.postAdapter.getItems()) {
            if (p != null && p.getPost().getId() == postId) return p.getPost();
        }
        return null;
    }

    /** Runs the action while the backend answers nothing (it queues the requests until the end). */
    public static void whileServerWaits(Backend backend, Runnable action) throws Exception {
        // Reflection opens the backend's private store field. Its object's monitor is held on the
        // test thread for the whole action, and the synchronized block releases it even if the
        // action throws. The action must therefore not wait for a server reply, or it waits for
        // itself.
        Field f = Backend.class.getDeclaredField("store");
        f.setAccessible(true);
        synchronized (f.get(backend)) {
            action.run();
        }
    }

    /** A small real PNG, as a camera or gallery would hand over. */
    public static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // TYPE_INT_RGB pixels start at zero, so this encodes a 40 by 30 black image. A fresh
            // byte array is built on each call. An IOException is turned into an AssertionError so
            // the calling test fails.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A post with that many photos, sent as CreatePostModel sends one. */
    public static Post postWithPhotos(NdmServices api, User user, String text, int photos) {
        // The post fields are sent as one JSON text part, and each photo as a multipart part named
        // image. For example, photos = 2 gives p0.png and p1.png, while 0 sends an empty part
        // list. blockingFirst waits for the server's created Post, whose ids and attachments the
        // tests then use.
        PostByUser p = new PostByUser();
        p.setPost_content(text);
        p.setPost_type("post");
        p.setUser_id(user.getId());
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            parts.add(MultipartBody.Part.createFormData("image", "p" + i + ".png", RequestBody.create(MediaType.parse("multipart/form-data"), png())));
        }
        return api.createPost(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(p)), parts).blockingFirst();
    }

    /** The activity the app started last, built and set up. */
    public static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity removes that intent from the application's queue, so a later call
        // sees the next one. A null intent fails with a NullPointerException. The activity is
        // built with that same intent so its extras reach it, and setup runs it to the resumed
        // state.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The post's more sheet, opened from its card. */
    public static MoreActionFragment openMore(PostFragment feed, long postId) {
        // The card's more button opens the sheet as a tagged fragment, which the next call waits
        // for.
        click(card(feed, postId).more);
        return shownSheet(feed.getActivity());
    }

    /** The more sheet the activity shows, once its view is up. */
    public static MoreActionFragment shownSheet(FragmentActivity activity) {
        return shownFragment(activity, "more");
    }

    /** The (dialog) fragment the activity shows under that tag, once its view is up. */
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, String tag) {
        // Fragment transactions commit later on the main loop. The wait therefore needs both the
        // tag to resolve and onCreateView to have produced a view before the sheet's buttons can
        // be used. The cast to T is unchecked, so a wrong type fails at the caller's assignment.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The sheet's choices the user can see, by their ids. */
    static List<Integer> choices(MoreActionFragment sheet) {
        List<Integer> ids = new ArrayList<>();
        // The array fixes the order of the eight choices, and only VISIBLE ones are kept; GONE and
        // INVISIBLE are both dropped. Tests then compare against ordered id lists, so a change in
        // either visibility or order fails them.
        for (View b : new View[]{sheet.savePost, sheet.editPost, sheet.deletePost, sheet.hidePost, sheet.unFollow, sheet.copy_url, sheet.share_url, sheet.comment_action}) {
            if (b.getVisibility() == View.VISIBLE) ids.add(b.getId());
        }
        return ids;
    }

    /**
     * Static, so it keeps counting across the tests that run in the same JVM. Each picture gets a
     * URI no earlier picture used.
     */
    private static int pictures;

    /** A picture the test made, as a gallery app hands it over: by a content URI it serves. */
    public static Uri picture() {
        // Pre-increment makes the first URI end in /pictures/1.
        Uri uri = Uri.parse("content://com.example.gallery/pictures/" + (++pictures));
        // The supplier builds a new stream on every open, so the app can read the same URI more
        // than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png()));
        return uri;
    }

    /** Answers the gallery the activity opened, as Android delivers the pick. */
    public static void pickFromGallery(Activity activity, Uri image) {
        // Takes the next activity started for a result. It checks that the activity is a pick of
        // images from MediaStore, then answers with RESULT_OK and the image URI as the result's
        // data. receiveResult hands the result to the activity under the request code it used.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // an image from the gallery's images
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Where the gallery (MediaStore) keeps the next picture the activity saves: the one after a
     * probe insert. What is written there goes to out.
     */
    public static Uri nextGalleryPicture(Activity activity, OutputStream out) {
        // The probe insert goes through the shadow resolver, which returns a URI ending in a
        // numeric id. The next insert is expected to get the following id: a probe ending in 5
        // gives a picture ending in 6. The probe must therefore come right before the activity's
        // own insert.
        Uri probe = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Uri next = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (Long.parseLong(probe.getLastPathSegment()) + 1));
        // Once registered, anything the activity writes to that URI lands in out, which the caller
        // inspects.
        shadowOf(activity.getContentResolver()).registerOutputStream(next, out);
        return next;
    }

    /** Lets the app read pictures, as the user allows it. */
    public static void allowPictures() {
        // Granting all three permissions up front keeps runtime checks passing, so no permission
        // request interrupts the action.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A tap as the user makes it: ButterKnife's handlers take one tap per main-loop turn. */
    public static void click(View v) {
        // performClick returns false when the view has no click listener, and the assertion names
        // the view in that case. Idling the main looper afterwards runs the work the tap posted
        // before the test looks at the result.
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of the first item of the primary clip. If nothing was copied,
     * getPrimaryClip returns null and this throws.
     */
    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void longTextReadsMoreInPlaceAndLongPressCopiesItAsZawgyi() {
        User ann = register("ann@example.com", "Ann");
        // new char[230] is 230 NUL characters, which replace turns into 230 letters a. With the
        // space and the 9 escaped characters, the text is 240 long.
        String text = new String(new char[230]).replace('\0', 'a') + " \u1019\u1004\u103a\u1039\u1002\u101c\u102c\u1015\u102b";
        Post p = post(ann, text);
        PostFragment feed = openFeed(p.getId());

        PostItemView card = card(feed, p.getId());
        String cut = card.textContent.getText().toString();
        // The collapsed card shows exactly the first 200 characters followed by " ... ".
        assertTrue(cut, cut.startsWith(text.substring(0, 200) + " ... "));
        // The tap sets the card's flag and swaps in the full text, so more than 230 characters
        // show and the marker is gone.
        click(card.textContent);
        assertTrue(card.flag);
        assertFalse(card.textContent.getText().toString().contains(" ... "));
        assertTrue(card.textContent.getText().length() > 230);

        card.textContent.performLongClick();
        // This check ensures the conversion really changes the text, so the clipboard assertion
        // can't pass with the text copied unconverted.
        assertNotEquals(text, Rabbit.uni2zg(text));
        assertEquals(Rabbit.uni2zg(text), clipboard());
    }

    /** A text of 121 to 200 characters shows in full, so tapping it opens the post's detail. */
    @Test
    public void tappingATextShownInFullOpensThePostsDetail() {
        User ann = register("ann@example.com", "Ann");
        // 150 letters fall in the 121 to 200 range that the card shows without a marker.
        String text = new String(new char[150]).replace('\0', 'a');
        Post p = post(ann, text);
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        PostItemView card = card(feed, p.getId());
        assertEquals(text, card.textContent.getText().toString());
        click(card.textContent);
        // Only the intent is inspected here; no PostDetail is built. getLongExtra defaults to 0,
        // which no created post id matches.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", open);
        assertEquals(PostDetail.class.getName(), open.getComponent().getClassName());
        assertEquals(p.getId(), open.getLongExtra(PostDetail.POSTID, 0));
    }

    @Test
    public void likeThenUnlikeFromTheCard() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hello");
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        // The wait needs both the cached like status and the counter from rxTasks to reach zero.
        // This ensures the like request has finished before the server's count is read.
        AtomicInteger tasks = rxTasks();
        click(card(feed, p.getId()).likeView.findViewById(R.id.butLike));
        idleUntil(() -> cached(feed, p.getId()).getLike_status() == 1 && tasks.get() == 0);
        assertEquals(1, api().getPostByID(me.getId(), p.getId()).blockingFirst().getLike_count());
        // With one like the count label reads "1". After the unlike the label is hidden entirely
        // rather than showing 0.
        assertEquals("1", ((TextView) card(feed, p.getId()).likeView.findViewById(R.id.like_count)).getText().toString());

        click(card(feed, p.getId()).likeView.findViewById(R.id.butLike));
        idleUntil(() -> cached(feed, p.getId()).getLike_status() == 0 && tasks.get() == 0);
        assertEquals(0, api().getPostByID(me.getId(), p.getId()).blockingFirst().getLike_count());
        assertEquals(View.GONE, card(feed, p.getId()).likeView.findViewById(R.id.like_count).getVisibility());
    }

    @Test
    public void likeShowsAtOnceAndIsRolledBackWhenTheServerRefusesIt() throws Exception {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "soon gone");
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());
        // The post is deleted on the server while the feed still caches it, so the like request
        // that follows is refused.
        api().deletePost(ann.getId(), p.getId(), "user").blockingFirst();

        // While the backend is held, the card must already show the like, with status 1 and count
        // 1. That proves the update is applied before any reply.
        whileServerWaits(backend, () -> {
            click(card(feed, p.getId()).likeView.findViewById(R.id.butLike));
            idleUntil(() -> cached(feed, p.getId()).getLike_status() == 1 && cached(feed, p.getId()).getLike_count() == 1);
        });
        // After the lock is released, the refused reply arrives and the card returns to status 0,
        // count 0 and a hidden label.
        idleUntil(() -> cached(feed, p.getId()).getLike_status() == 0);
        assertEquals(0, cached(feed, p.getId()).getLike_count());
        assertEquals(View.GONE, card(feed, p.getId()).likeView.findViewById(R.id.like_count).getVisibility());
    }

    @Test
    public void tappingTheCardOpensThePostsDetail() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "open me");
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        click(card(feed, p.getId()).card);
        PostDetail detail = started(PostDetail.class);
        // PostDetail loads its post asynchronously. The header is read only after its adapter
        // holds the PostOffline.
        idleUntil(() -> detail.postDetailAdapter.postOffline != null);
        // The container is laid out first so the header row exists; the first PostDetailHeader is
        // the one checked.
        PostDetailHeader header = views(layout(detail.container), PostDetailHeader.class).get(0);
        assertEquals("open me", header.textContent.getText().toString());
        assertEquals("Ann", header.userDisplayName.getText().toString());
    }

    @Test
    public void tappingThe3rdOf4PhotosOpensTheViewerThere() {
        User ann = register("ann@example.com", "Ann");
        Post p = postWithPhotos(api(), ann, "four", 4);
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        // image3 is the third photo, so the viewer must open at index 2. It must also show the
        // attachment with the same id as the created post's third.
        click(views(card(feed, p.getId()), PhotoFour.class).get(0).image3);
        PhotoViewer viewer = started(PhotoViewer.class);
        idleUntil(() -> viewer.sliderAdapter.getCount() == 4);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals(p.getAttachments().get(2).getId(), viewer.photoList.get(viewer.viewPager.getCurrentItem()).getId());
    }

    @Test
    public void someoneElsesPhotoCanBeDownloadedToTheGallery() {
        User ann = register("ann@example.com", "Ann");
        Post p = postWithPhotos(api(), ann, "one", 1);
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        click(card(feed, p.getId()).newsPhoto);
        PhotoViewer viewer = started(PhotoViewer.class);
        // The viewer fills photoList and inflates its toolbar menu after starting, so both are
        // awaited before the menu is read.
        idleUntil(() -> viewer.photoList != null && viewer.toolbar.getMenu().size() > 0);
        // Bo is not the author, so the viewer offers no edit item.
        assertNull(viewer.toolbar.getMenu().findItem(R.id.edit));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Probed right before the download, so the id it predicts is the one the download's insert
        // receives.
        Uri picture = nextGalleryPicture(viewer, file);
        viewer.toolbar.getMenu().performIdentifierAction(R.id.download, 0);
        idleUntil(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // The last insert is the downloaded picture. Its MIME type is JPEG even though a PNG was
        // uploaded, and it sits under Pictures in a folder named after the app.
        ContentValues saved = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(Environment.DIRECTORY_PICTURES + "/" + app.getString(R.string.app_name), saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The last broadcast is a media scan of exactly the URI the picture was written to.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(picture, scan.getData());
        assertTrue(file.size() > 0);
    }

    /** Download in the viewer of a post without photos does nothing, and the viewer stays open. */
    @Test
    public void downloadWithoutPhotosDoesNothing() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "no photos");
        signIn("bo@example.com", "Bo");

        // Opens the viewer directly for a post without photos, at index 0, without going through
        // the feed.
        PhotoViewer.open(app, ann.getId(), p.getId(), 0);
        PhotoViewer viewer = started(PhotoViewer.class);
        idleUntil(() -> viewer.toolbar.getMenu().findItem(R.id.download) != null);
        viewer.toolbar.getMenu().performIdentifierAction(R.id.download, 0);
        // One idle pass runs whatever the download action posted. The viewer is then checked for
        // no photos, no toast and no finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewer.photoList);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void theOwnerEditsAPhotosCaption() {
        // Ann is signed in as the author, so the viewer offers her the edit item.
        User ann = signIn("ann@example.com", "Ann");
        Post p = postWithPhotos(api(), ann, "two", 2);
        PostFragment feed = openFeed(p.getId());

        // image2 is the second photo, at index 1, which is the one whose caption changes.
        click(views(card(feed, p.getId()), PhotoTwoColumn.class).get(0).image2);
        PhotoViewer viewer = started(PhotoViewer.class);
        idleUntil(() -> viewer.photoList != null && viewer.toolbar.getMenu().findItem(R.id.edit) != null);
        viewer.toolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.input_box)).setText("  at the lake ");
        click(edit.findViewById(R.id.update));

        // Both the edit dialog and the progress dialog are expected to be closed once the viewer's
        // copy of the caption updates.
        idleUntil(() -> "at the lake".equals(viewer.photoList.get(1).getDescription()));
        assertFalse(edit.isShowing());
        assertFalse(viewer.progressDialog.isShowing());
        assertEquals("at the lake", api().getPostByID(ann.getId(), p.getId()).blockingFirst().getAttachments().get(1).getDescription());
        // The first photo keeps its empty caption, so only the photo being viewed was updated.
        assertEquals("", api().getPostByID(ann.getId(), p.getId()).blockingFirst().getAttachments().get(0).getDescription());
    }

    @Test
    public void tappingTheAuthorsNameOpensTheirProfile() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hi");
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        // Tapping the author's name starts ProfileActivity with the author's id and display name.
        click(card(feed, p.getId()).userDisplayName);
        ProfileActivity profile = started(ProfileActivity.class);
        assertEquals(ann.getId(), profile.userID);
        assertEquals("Ann", profile.userName);
    }

    @Test
    public void theMoreSheetOffersOtherChoicesOnMyPostThanOnAnothersAndDeleteToAnAdmin() {
        User ann = register("ann@example.com", "Ann");
        Post hers = post(ann, "hers");
        User bo = signIn("bo@example.com", "Bo");
        Post mine = post(bo, "mine");
        // openFeed waits only for Ann's post; Bo's post is then looked up through the same feed.
        PostFragment feed = openFeed(hers.getId());

        MoreActionFragment sheet = openMore(feed, mine.getId());
        // On his own post Bo may edit, delete and turn comments off, but not hide or unfollow.
        assertEquals(Arrays.asList(R.id.save_post, R.id.edit_post, R.id.delete_post, R.id.copy_url, R.id.share_url, R.id.comment_action), choices(sheet));
        // Comments start enabled, so the choice reads as disable.
        assertEquals(app.getString(R.string.disable_comment), sheet.comment_action.getText().toString());
        sheet.dismiss();
        sheet = openMore(feed, hers.getId());
        // On Ann's post, hide and the follow choice replace edit and delete. The follow choice
        // reads follow because Bo does not follow Ann yet.
        assertEquals(Arrays.asList(R.id.save_post, R.id.hide_post, R.id.unfollow_person, R.id.copy_url, R.id.share_url), choices(sheet));
        assertEquals(app.getString(R.string.follow), sheet.unFollow.getText().toString());
        sheet.dismiss();

        // The same feed is reused after signing in as the admin, so the sheet reads the current
        // user each time it opens. The admin additionally sees delete on Ann's post.
        signIn(ADMIN_EMAIL, "Admin");
        sheet = openMore(feed, hers.getId());
        assertEquals(Arrays.asList(R.id.save_post, R.id.delete_post, R.id.hide_post, R.id.unfollow_person, R.id.copy_url, R.id.share_url), choices(sheet));
    }

    @Test
    public void unsavingASavedPostFromTheSheetAndSavingOpensTheCollections() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "keep");
        Post q = post(ann, "other");
        User me = signIn("bo@example.com", "Bo");
        // The post is saved on the server under a collection before the feed loads. The card
        // therefore starts saved and the sheet offers unsave.
        api().saveHideContent(me.getId(), p.getId(), "save", "Favourites").blockingFirst();
        PostFragment feed = openFeed(p.getId());

        MoreActionFragment sheet = openMore(feed, p.getId());
        assertEquals(app.getString(R.string.unsave), sheet.savePost.getText().toString());
        click(sheet.savePost);
        idleUntil(() -> cached(feed, p.getId()).getSave_status() == 0);
        assertEquals(0, api().getPostByID(me.getId(), p.getId()).blockingFirst().getSave_status());
        // After the unsave the sheet closes itself; the next sheet is opened only once the "more"
        // tag is gone.
        idleUntil(() -> feed.getActivity().getSupportFragmentManager().findFragmentByTag("more") == null);

        // Saving a post that isn't saved yet opens the collection chooser tagged saveCategory,
        // rather than saving at once.
        click(openMore(feed, q.getId()).savePost);
        idleUntil(() -> feed.getActivity().getSupportFragmentManager().findFragmentByTag("saveCategory") != null);
    }

    @Test
    public void deletingMyPostFromTheSheetAfterConfirming() {
        User me = signIn("bo@example.com", "Bo");
        Post p = post(me, "regret");
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).deletePost);
        // Delete first asks for confirmation in a fragment tagged delete; nothing is removed until
        // yes is tapped.
        DeleteConfirmDialog confirm = shownFragment(feed.getActivity(), "delete");
        click(confirm.yes);
        idleUntil(() -> cached(feed, p.getId()) == null);
        // For a deleted post the server answers with a Post whose id is 0, which is how the tests
        // check removal.
        assertEquals(0, api().getPostByID(me.getId(), p.getId()).blockingFirst().getId());
        assertNull(card(feed, p.getId()));
    }

    /** A delete the server refuses says the post couldn't be deleted, and the feed stays open. */
    @Test
    public void aRefusedDeleteFromTheSheetSaysSo() {
        User me = signIn("bo@example.com", "Bo");
        Post p = post(me, "regret");
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).deletePost);
        DeleteConfirmDialog confirm = shownFragment(feed.getActivity(), "delete");
        // The post is deleted on the server while the confirmation is still showing. The app's own
        // delete then fails, and it shows the cannot-delete toast.
        api().deletePost(me.getId(), p.getId(), "user").blockingFirst();
        click(confirm.yes);
        idleUntil(() -> app.getString(R.string.cannot_delete_post).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feed.getActivity().isFinishing());
    }

    @Test
    public void anAdminDeletesSomeoneElsesPost() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "rude");
        signIn(ADMIN_EMAIL, "Admin");
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).deletePost);
        // The explicit type argument is needed because the result is used directly, not assigned
        // to a DeleteConfirmDialog.
        click(FeedActionsTest.<DeleteConfirmDialog>shownFragment(feed.getActivity(), "delete").yes);
        idleUntil(() -> cached(feed, p.getId()) == null);
        assertEquals(0, api().getPostByID(ann.getId(), p.getId()).blockingFirst().getId());
    }

    @Test
    public void hidingSomeoneElsesPostTakesItOffMyFeed() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "boring");
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        MoreActionFragment sheet = openMore(feed, p.getId());
        click(sheet.hidePost);
        idleUntil(() -> cached(feed, p.getId()) == null);
        // Hiding is per user: the post reads as id 0 for Bo but is still there for Ann.
        assertEquals(0, api().getPostByID(me.getId(), p.getId()).blockingFirst().getId());
        assertEquals(p.getId(), api().getPostByID(ann.getId(), p.getId()).blockingFirst().getId());
        // The sheet removes itself after the hide; its dialog must be gone as well.
        idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.dialog.isShowing());
    }

    @Test
    public void followingThenUnfollowingTheAuthorFromTheSheet() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "follow me");
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).unFollow);
        // Following from the sheet updates the follow status cached on the post as well as the
        // server's record.
        idleUntil(() -> cached(feed, p.getId()).getFollowStatus() == 1);
        assertEquals(1, api().getUser(me.getId(), ann.getId()).blockingFirst().getFollowStatus());
        idleUntil(() -> feed.getActivity().getSupportFragmentManager().findFragmentByTag("more") == null);

        MoreActionFragment sheet = openMore(feed, p.getId());
        // Once Bo follows Ann, the same choice reads unfollow and undoes the follow.
        assertEquals(app.getString(R.string.unfollow), sheet.unFollow.getText().toString());
        click(sheet.unFollow);
        idleUntil(() -> cached(feed, p.getId()).getFollowStatus() == 0);
        assertEquals(0, api().getUser(me.getId(), ann.getId()).blockingFirst().getFollowStatus());
    }

    @Test
    public void copyingAndSharingThePostsLink() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "link");
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).copy_url);
        // The copied text is the post's deep link, exactly as the server returned it.
        assertEquals(p.getDeepLink(), clipboard());
        idleUntil(() -> feed.getActivity().getSupportFragmentManager().findFragmentByTag("more") == null);

        click(openMore(feed, p.getId()).share_url);
        // Share wraps an ACTION_SEND carrying the deep link in a chooser, so the chooser is what
        // the app starts.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(p.getDeepLink(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void turningCommentsOffAndOnForMySavedPost() {
        User me = signIn("bo@example.com", "Bo");
        Post p = post(me, "quiet please");
        api().saveHideContent(me.getId(), p.getId(), "save", "Mine").blockingFirst();
        PostFragment feed = openFeed(p.getId());

        // The first tap turns comments off: status 0 on the server and in the cache, and the
        // card's comment view is disabled.
        click(openMore(feed, p.getId()).comment_action);
        idleUntil(() -> cached(feed, p.getId()).getComment_status() == 0);
        assertEquals(0, api().getPostByID(me.getId(), p.getId()).blockingFirst().getComment_status());
        assertFalse(card(feed, p.getId()).commentView.isEnabled());

        MoreActionFragment sheet = openMore(feed, p.getId());
        // With comments off, the same choice reads enable and turns them back on.
        assertEquals(app.getString(R.string.enable_comment), sheet.comment_action.getText().toString());
        click(sheet.comment_action);
        idleUntil(() -> cached(feed, p.getId()).getComment_status() == 1);
        assertEquals(1, api().getPostByID(me.getId(), p.getId()).blockingFirst().getComment_status());
    }

    @Test
    public void sharingAPostWithMyTextAndAPhoto() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "original words");
        // Eleven posts in all; the feed is opened on the newest, last.
        Post last = p;
        for (int i = 0; i < 10; i++) last = post(ann, "later " + i);
        User me = signIn("bo@example.com", "Bo");
        allowPictures();
        PostFragment feed = openFeed(last.getId());
        // p is on page 2, which the reload after the share drops from Room
        feed.postList.scrollBy(0, 100000);
        idleUntil(() -> cached(feed, p.getId()) != null);

        click(card(feed, p.getId()).shareView);
        ReplyShare share = started(ReplyShare.class);
        // The share screen loads the original post and shows its text in an embedded card.
        idleUntil(() -> "original words".equals(share.messi_text.getText().toString()));
        assertEquals(View.VISIBLE, share.mess_card.getVisibility());
        share.postContent.setText("look at this");
        click(share.galleryBtn);
        // The picked gallery image becomes the only item in the share's media list.
        pickFromGallery(share, picture());
        assertEquals(1, share.mediaAdapter.getItemCount());
        click(share.createPost);
        idleUntil(share::isFinishing);

        // Bo's own list, page 1, has the shared post first. It carries p as parent, Bo's text and
        // one attachment.
        Post shared = api().getPostList(me.getId(), "user", me.getId(), 1).blockingFirst().getData().get(0);
        assertEquals(p.getId(), shared.getParent_id());
        assertEquals("look at this", shared.getPost_content());
        assertEquals(1, shared.getAttachments().size());
        assertEquals(1, api().getPostByID(me.getId(), p.getId()).blockingFirst().getShare_count());
        // The feed reloads after the share. The new card must appear and show the original's text
        // embedded.
        idleUntil(() -> cached(feed, shared.getId()) != null);
        assertEquals("original words", card(feed, shared.getId()).messi_text.getText().toString());
    }

    /** Sharing from a profile: its reload after the share drops page 2, with the shared post, from Room. */
    @Test
    public void sharingAPostFromAProfilesSecondPage() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "original words");
        for (int i = 0; i < 10; i++) post(ann, "later " + i);
        User me = signIn("bo@example.com", "Bo");
        // Opens Ann's profile on its first tab, which lists her posts.
        ProfilePostsPage page = (ProfilePostsPage) ProfileTest.openProfile(ann, 0).profilePagerAdapter.getItem(0);
        // The first page holds 10 of Ann's 11 posts; scrolling loads the 11th, which is p.
        idleUntil(() -> page.postAdapter.getItemCount() == 10 && page.loading);
        page.myPostContainer.scrollBy(0, 100000);
        idleUntil(() -> page.postAdapter.getItemCount() == 11 && page.loading);

        // Taps share on p's card. If p isn't laid out no card is tapped, and started() then fails.
        for (PostItemView v : views(layout(page.myPostContainer), PostItemView.class)) if (v.postId == p.getId()) click(v.shareView);
        ReplyShare share = started(ReplyShare.class);
        idleUntil(() -> "original words".equals(share.messi_text.getText().toString()));
        share.postContent.setText("look at this");
        click(share.createPost);
        // After the share the profile reloads to a single page of 10.
        idleUntil(() -> share.isFinishing() && page.postAdapter.getItemCount() == 10);
        assertEquals(p.getId(), api().getPostList(me.getId(), "user", me.getId(), 1).blockingFirst().getData().get(0).getParent_id());
    }

    @Test
    public void dismissingTheAdminsReplyToMySupportRequest() {
        User me = signIn("bo@example.com", "Bo");
        SupportObj ask = new SupportObj();
        // The support request is sent as JSON with no attachment, then closed with a reply by the
        // admin registered next.
        ask.sender_id = me.getId();
        ask.type = "issue";
        ask.description = "the app is slow";
        api().sendSupport(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(ask)), null).blockingFirst();
        register(ADMIN_EMAIL, "Admin");
        SupportData request = api().getSupportList(1).blockingFirst().getData().get(0);
        api().closeSupport("thanks", request).blockingFirst();
        // The admin's reply arrives as the first item of Bo's list, fetched with the same
        // arguments the topic test uses.
        long replyId = api().getPostList(me.getId(), "all", 101, 1).blockingFirst().getData().get(0).getId();
        PostFragment feed = openFeed(replyId);

        // The feed shows the reply with Bo's original text. Tapping ok removes it from the feed
        // and from the server.
        AdminReplyingView reply = views(layout(feed.postList), AdminReplyingView.class).get(0);
        assertEquals("the app is slow", reply.user_text.getText().toString());
        click(reply.ok);
        idleUntil(() -> cached(feed, replyId) == null);
        assertTrue(views(layout(feed.postList), AdminReplyingView.class).isEmpty());
        assertEquals(0, api().getPostByID(me.getId(), replyId).blockingFirst().getId());
    }

    /** The people the feed's people-you-may-know card shows, by name. */
    static List<String> suggested(PostFragment feed) {
        // Names come in layout order, so tests can compare the whole ordered list.
        List<String> names = new ArrayList<>();
        for (PeopleYouMayKnowItemView v : views(layout(feed.postList), PeopleYouMayKnowItemView.class)) names.add(v.name.getText().toString());
        return names;
    }

    static PeopleYouMayKnowItemView suggestion(PostFragment feed, String name) {
        for (PeopleYouMayKnowItemView v : views(layout(feed.postList), PeopleYouMayKnowItemView.class)) {
            if (v.name.getText().toString().equals(name)) return v;
        }
        // Fails the test at once rather than returning null, naming the missing person.
        throw new AssertionError(name + " not suggested");
    }

    @Test
    public void followingOrSkippingASuggestedPersonBringsTheNextOne() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hi");
        User cy = register("cy@example.com", "Cy");
        // Seven people can be suggested: Ann, Cy and these five. The card holds five at a time.
        for (String n : new String[]{"Di", "Ed", "Flo", "Gus", "Hal"}) register(n.toLowerCase() + "@example.com", n);
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());
        idleUntil(() -> suggested(feed).size() == 5);
        // The card shows the first five in registration order.
        assertEquals(Arrays.asList("Ann", "Cy", "Di", "Ed", "Flo"), suggested(feed));

        // Following Cy takes Cy off the card and brings in Gus, the sixth.
        click(suggestion(feed, "Cy").follow);
        idleUntil(() -> suggested(feed).contains("Gus"));
        assertFalse(suggested(feed).contains("Cy"));
        assertEquals(1, api().getUser(me.getId(), cy.getId()).blockingFirst().getFollowStatus());

        // Skipping Di brings in Hal, the seventh, and the card stays at five. Di is not followed,
        // only removed.
        click(suggestion(feed, "Di").close);
        idleUntil(() -> suggested(feed).contains("Hal"));
        assertEquals(5, suggested(feed).size());
        assertFalse(suggested(feed).contains("Di"));
    }

    @Test
    public void aSuggestedPersonsProfileAndTheWholeListOpenFromTheCard() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hi");
        signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());
        idleUntil(() -> suggested(feed).contains("Ann"));

        // Tapping a suggestion's card starts that person's profile, passing the id as an extra.
        click(suggestion(feed, "Ann").card);
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));
        // Show all on the list leads to FindFriendActivity.
        click(views(layout(feed.postList), PeopleYouMayFollowList.class).get(0).show_all);
        assertEquals(FindFriendActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A topic as the admin's dashboard creates it. */
    protected long topic(String english) {
        // Both the English and the local name are set to the same string, so the strip's title can
        // be compared with it.
        TopicCreateObj t = new TopicCreateObj();
        t.topic_name_eng = english;
        t.topic_name_mm = english;
        api().createTopic(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(t)), null).blockingFirst();
        // Looks the new topic up by English name on the first discover page. The test fails if the
        // topic isn't listed there.
        for (TopicData made : api().discoverTopic(0, "discover", 1).blockingFirst().getData()) {
            if (made.eng_name.equals(english)) return made.id;
        }
        throw new AssertionError(english);
    }

    static List<TimeLineTopicItemView> topicCards(PostFragment feed) {
        return views(layout(feed.postList), TimeLineTopicItemView.class);
    }

    @Test
    public void theTopicStripFollowsHidesAndOpensTopics() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hi");
        long travel = topic("Travel");
        long food = topic("Food");
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(p.getId());
        // Both topics appear on the feed's strip, Travel first.
        idleUntil(() -> topicCards(feed).size() == 2);

        assertEquals("Travel", topicCards(feed).get(0).title.getText().toString());
        // Following takes Travel off the strip, leaving Food, and Travel becomes the first of Bo's
        // own topics.
        click(topicCards(feed).get(0).follow);
        idleUntil(() -> topicCards(feed).size() == 1);
        assertEquals("Food", topicCards(feed).get(0).title.getText().toString());
        assertEquals(travel, api().discoverTopic(me.getId(), "mine", 1).blockingFirst().getData().get(0).id);

        // Tapping a topic's card starts its detail, passing the topic id as an extra.
        click(topicCards(feed).get(0).card);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(food, detail.getLongExtra(TopicDetailActivity.TOPIC_ID, 0));
        click(views(layout(feed.postList), TimeLineTopicListView.class).get(0).show_all);
        assertEquals(DiscoverTopicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Closing hides Food, which empties the strip.
        click(topicCards(feed).get(0).close);
        idleUntil(() -> topicCards(feed).isEmpty());
        // the server keeps both off my strip now: Travel followed, Food hidden
        assertTrue(api().getPostList(me.getId(), "all", 101, 1).blockingFirst().getData().stream().noneMatch(x -> x.getPost_type().equals("topic")));
    }

    @Test
    public void theHomeMenuOpensLanguagePolicyAndHelpForAGuestToo() {
        // No one signs in here, so the menu is used as a guest.
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "hi");
        PostFragment feed = openFeed(p.getId());
        Menu menu = ((Home) feed.getActivity()).toolbar.getMenu();
        idleUntil(() -> menu.findItem(R.id.language) != null);

        // The two arrays are index-aligned: each menu item must start the screen at the same
        // index.
        int[] items = {R.id.language, R.id.policy, R.id.help_center};
        Class<?>[] screens = {LanguageConfig.class, PrivacyPolicy.class, HelpCenter.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(menu.performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aGuestIsSentToSignInByEachCardAction() {
        // Nobody signs in, so each card action should stop at AlertActivity instead of acting.
        User ann = register("ann@example.com", "Ann");
        Post p = postWithPhotos(api(), ann, "guests look", 1);
        PostFragment feed = openFeed(p.getId());

        // The seven views are taken before any tap, while the card is laid out.
        View[] taps = {card(feed, p.getId()).likeView.findViewById(R.id.butLike), card(feed, p.getId()).card,
                card(feed, p.getId()).commentView, card(feed, p.getId()).shareView, card(feed, p.getId()).userDisplayName,
                card(feed, p.getId()).newsPhoto, card(feed, p.getId()).more};
        // Index-aligned with taps: the TYPE extra that AlertActivity must receive for each tap.
        String[] asks = {"like", "post", "comment", "comment", "comment", "comment", "like"};
        for (int i = 0; i < taps.length; i++) {
            click(taps[i]);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(AlertActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(asks[i], next.getStringExtra(AlertActivity.TYPE));
            // Exactly one activity is started per tap; a second one would mean the action went
            // ahead anyway.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // None of the taps liked the post; read as user 0, its like count is still 0.
        assertEquals(0, api().getPostByID(0, p.getId()).blockingFirst().getLike_count());
    }
}
