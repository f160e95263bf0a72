/*
 * Drives the post-writing activity under Robolectric against a test backend along five paths: a
 * new post with text and four photos started from the feed's create card, the four-photo cap
 * together with a failed upload, editing a post from its more sheet, text and image shares
 * arriving as ACTION_SEND intents, and leaving a draft through the exit dialog. Each test signs in
 * and opens the screen, either by the app's own clicks or by building the activity from an intent.
 * It then fills the screen, taps the post button and waits for the activity to finish. Last it
 * reads back what the server stored through api() and, where a feed is open, checks the feed's
 * refreshed rows.
 */
package com.alvivan.kan.createpost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.StartupTest;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.message.ExitConfirmFragment;
import com.alvivan.kan.post.FeedActionsTest;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.holder.CreatePostViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.alvivan.kan.post.FeedActionsTest.cached;
import static com.alvivan.kan.post.FeedActionsTest.card;
import static com.alvivan.kan.post.FeedActionsTest.click;
import static com.alvivan.kan.post.FeedActionsTest.layout;
import static com.alvivan.kan.post.FeedActionsTest.openFeed;
import static com.alvivan.kan.post.FeedActionsTest.openMore;
import static com.alvivan.kan.post.FeedActionsTest.pickFromGallery;
import static com.alvivan.kan.post.FeedActionsTest.picture;
import static com.alvivan.kan.post.FeedActionsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a post: new, edited, shared in from another app, or thrown away. */
public class CreatePostTest extends KanTestCase {

    /**
     * Delegates to FeedActionsTest so that the picture setup made there also holds before each
     * test here.
     */
    @Before
    public void allowPictures() {
        FeedActionsTest.allowPictures();
    }

    /** My posts as the server has them, newest first. */
    private List<Post> myPosts(User me) {
        // Asks for page 1 of the "user" list kind, passing the same id as viewer and owner;
        // blockingFirst waits for the single response, so callers can read get(0) as the post just
        // made.
        return api().getPostList(me.getId(), "user", me.getId(), 1).blockingFirst().getData();
    }

    /** Adds a gallery pick through the screen's gallery button. */
    private static void addFromGallery(CreatePost create) {
        // The click must come first: it starts the gallery request that pickFromGallery then
        // answers with a picture Uri.
        click(create.galleryBtn);
        pickFromGallery(create, picture());
    }

    /** Adds a photo through the camera button: the camera hands back its "data" thumbnail. */
    private static void addFromCamera(CreatePost create) {
        click(create.cameraBtn);
        // Takes the intent the camera button started for a result; the next line checks it is the
        // image-capture action before answering it.
        ShadowActivity.IntentForResult shot = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Answers with RESULT_OK and a 40×30 ARGB bitmap under the "data" extra, the thumbnail
        // form an image-capture intent returns when no output Uri is given.
        shadowOf(create).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void writingAPostWithTextAndFourPhotosFromTheFeed() {
        User ann = register("ann@example.com", "Ann");
        Post other = post(ann, "hello");
        User me = signIn("bo@example.com", "Bo");
        PostFragment feed = openFeed(other.getId());

        // Position 0 of the feed's list holds the create-post card, so tapping its card view is
        // how the feed opens CreatePost.
        click(((CreatePostViewHolder) layout(feed.postList).findViewHolderForAdapterPosition(0)).card);
        CreatePost create = started(CreatePost.class);
        // With no text and no media yet, the post button starts disabled.
        assertFalse(create.createPost.isEnabled());
        create.postContent.setText("my trip");
        // Three gallery picks plus one camera shot give the four items asserted below.
        for (int i = 0; i < 3; i++) addFromGallery(create);
        addFromCamera(create);
        assertEquals(4, create.mediaAdapter.getItemCount());
        click(create.createPost);
        // The screen finishes only once the save has gone through, so waiting on isFinishing also
        // waits for the server to hold the post.
        idleUntil(create::isFinishing);

        Post mine = myPosts(me).get(0);
        assertEquals("my trip", mine.getPost_content());
        assertEquals(4, mine.getAttachments().size());
        // the feed reloads: the new post comes first
        idleUntil(() -> !StartupTest.posts(layout(feed.postList)).isEmpty()
                && StartupTest.posts(feed.postList).get(0).postId == mine.getId());
        assertEquals("my trip", card(feed, mine.getId()).textContent.getText().toString());
    }

    @Test
    public void aFifthPhotoIsRefusedAndAFailedUploadKeepsTheDraft() {
        User me = signIn("bo@example.com", "Bo");
        // Built straight from CreatePost.getIntent with id 0, as the draft test also does for a
        // new post.
        CreatePost create = Robolectric.buildActivity(CreatePost.class, CreatePost.getIntent(app, 0)).setup().get();
        for (int i = 0; i < 4; i++) addFromGallery(create);
        // A fifth tap on the gallery button starts no activity, so the picture list stays at four.
        click(create.galleryBtn);
        assertNull(shadowOf(create).getNextStartedActivityForResult());
        assertEquals(4, create.myPhotoList.size());

        // With the backend stopped the upload fails: while it is in flight the button is disabled
        // and the progress dialog shows, and after the failure both are undone, the activity stays
        // open and all four photos are kept.
        backend.stop();
        assertTrue(create.createPost.performClick());
        assertFalse(create.createPost.isEnabled());
        assertTrue(create.progressDialog.isShowing());
        idleUntil(() -> create.createPost.isEnabled());
        assertFalse(create.progressDialog.isShowing());
        assertFalse(create.isFinishing());
        assertEquals(4, create.myPhotoList.size());
    }

    @Test
    public void editingMyPostFromItsMoreSheet() {
        User me = signIn("bo@example.com", "Bo");
        // The post is made with one photo and a misspelt text, so the corrected text can be told
        // apart on the server.
        Post p = FeedActionsTest.postWithPhotos(api(), me, "frist post", 1);
        PostFragment feed = openFeed(p.getId());

        click(openMore(feed, p.getId()).editPost);
        CreatePost edit = started(CreatePost.class);
        // The more sheet hands the post's id to CreatePost, which then loads the text and the
        // photo's bitmap asynchronously; both are waited for before the text is changed.
        assertEquals(p.getId(), edit.postID);
        idleUntil(() -> "frist post".equals(edit.postContent.getText().toString()));
        idleUntil(() -> edit.myPhotoList.size() == 1 && edit.myPhotoList.get(0).getImgBitmap() != null);
        edit.postContent.setText("first post");
        click(edit.createPost);
        idleUntil(edit::isFinishing);

        // Reading the post by id and counting the user's posts checks that the edit changed the
        // post in place: new text, still one attachment, still one post.
        Post onServer = api().getPostByID(me.getId(), p.getId()).blockingFirst();
        assertEquals("first post", onServer.getPost_content());
        assertEquals(1, onServer.getAttachments().size());
        assertEquals(1, myPosts(me).size());
        idleUntil(() -> "first post".equals(cached(feed, p.getId()).getPost_content()));
        // the saved post's changes in Room load no photo into the closed screen
        assertTrue(edit.myPhotoList.isEmpty());
    }

    @Test
    public void textAndAnImageSharedFromAnotherAppBecomeANewPost() {
        User me = signIn("bo@example.com", "Bo");

        // A plain-text ACTION_SEND fills the text box from EXTRA_TEXT and enables the post button
        // at once.
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "read this");
        CreatePost fromText = Robolectric.buildActivity(CreatePost.class, text).setup().get();
        assertEquals("read this", fromText.postContent.getText().toString());
        assertTrue(fromText.createPost.isEnabled());
        click(fromText.createPost);
        idleUntil(fromText::isFinishing);
        assertEquals("read this", myPosts(me).get(0).getPost_content());

        Uri picture = picture();
        // An image/png share passes the picture as EXTRA_STREAM; it becomes the one media item,
        // and the post is saved with empty text.
        Intent image = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture);
        CreatePost fromImage = Robolectric.buildActivity(CreatePost.class, image).setup().get();
        assertEquals(1, fromImage.mediaAdapter.getItemCount());
        assertTrue(fromImage.createPost.isEnabled());
        click(fromImage.createPost);
        idleUntil(fromImage::isFinishing);
        Post mine = myPosts(me).get(0);
        assertEquals("", mine.getPost_content());
        assertEquals(1, mine.getAttachments().size());
    }

    @Test
    public void leavingADraftAsksAndDiscardingItPostsNothing() {
        User me = signIn("bo@example.com", "Bo");
        CreatePost create = Robolectric.buildActivity(CreatePost.class, CreatePost.getIntent(app, 0)).setup().get();
        create.postContent.setText("never mind");

        // With text in the box, back shows the fragment tagged "exit" instead of closing;
        // continue_edit keeps the screen open with the text intact.
        create.onBackPressed();
        ExitConfirmFragment ask = FeedActionsTest.shownFragment(create, "exit");
        click(ask.continue_edit);
        assertFalse(create.isFinishing());
        assertEquals("never mind", create.postContent.getText().toString());

        create.onBackPressed();
        // The second back followed by the exit button closes the screen, and the server then has
        // no posts for this user.
        click(FeedActionsTest.<ExitConfirmFragment>shownFragment(create, "exit").exit);
        assertTrue(create.isFinishing());
        assertTrue(myPosts(me).isEmpty());

        // A fresh screen with nothing typed closes on the first back without asking.
        CreatePost empty = Robolectric.buildActivity(CreatePost.class, CreatePost.getIntent(app, 0)).setup().get();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }
}
