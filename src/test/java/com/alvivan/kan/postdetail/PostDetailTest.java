/*
 * Robolectric tests drive the single-post screen as a user would. Each test seeds users, posts,
 * comments and likes through api() (blocking on each call), signs in as the viewer, then opens
 * PostDetail and checks both its views and what the server returns afterwards. The static helpers
 * reach into the screen's RecyclerView, header and reply box so a test reads as taps and text,
 * while comment and like write straight to the server before the screen opens. Loading is
 * asynchronous, so anything that depends on a fetch or a send is awaited with idleUntil rather
 * than asserted at once.
 */
package com.alvivan.kan.postdetail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.view.CommentFeedbackView;
import com.alvivan.kan.message.DeleteConfirmDialog;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.photoviewer.CommentPhotoViewer;
import com.alvivan.kan.photoviewer.PhotoViewer;
import com.alvivan.kan.post.FeedActionsTest;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.postdetail.view.LikedPersonItemView;
import com.alvivan.kan.postdetail.view.LikedPersonListActivity;
import com.alvivan.kan.postdetail.view.PostDetailHeader;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.sharereply.ReplyShare;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.zalvivan.mdetect.Rabbit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.alvivan.kan.post.FeedActionsTest.click;
import static com.alvivan.kan.post.FeedActionsTest.layout;
import static com.alvivan.kan.post.FeedActionsTest.started;
import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One post's screen: its header, likers and comments. */
public class PostDetailTest extends KanTestCase {

    // ------------------------------------------------------------------ helpers

    /** The post's screen as PostDetail.open starts it (fetching the post), once the post is shown. */
    static PostDetail openDetail(long postId) {
        // started() then picks up the activity this call launched; the arguments after postId are
        // passed through unchanged.
        PostDetail.open(RuntimeEnvironment.getApplication(), postId, true, "", "home");
        PostDetail detail = started(PostDetail.class);
        // Waiting on postOffline means the post fetch has landed, so callers may read header
        // fields at once; comments can still be loading, which is why tests wait for them
        // separately.
        idleUntil(() -> detail.postDetailAdapter.postOffline != null);
        return detail;
    }

    static PostDetailHeader header(PostDetail detail) {
        // Takes the first laid-out PostDetailHeader in the list; get(0) throws if no header row
        // has been laid out yet.
        return views(layout(detail.container), PostDetailHeader.class).get(0);
    }

    /** The comments the screen shows, top to bottom. */
    static List<CommentFeedbackView> comments(PostDetail detail) {
        // Only rows that layout() has produced are found, so this reflects what the adapter
        // currently renders.
        return views(layout(detail.container), CommentFeedbackView.class);
    }

    static List<String> commentTexts(PostDetail detail) {
        List<String> texts = new ArrayList<>();
        // Reads each row's comment_text in row order, giving a list tests can compare with equals.
        for (CommentFeedbackView c : comments(detail)) texts.add(c.comment_text.getText().toString());
        return texts;
    }

    /** A comment as CreatePostModel sends one, with a photo when asked. */
    protected CommentData comment(User user, Post post, String text, boolean photo) {
        // Fills the same CommentObj fields the app sends; post_type is fixed to "post" here.
        CommentObj c = new CommentObj();
        c.user_id = user.getId();
        c.post_id = post.getId();
        c.post_type = "post";
        c.comment_desc = text;
        // A photo goes as a multipart part named "image" holding FeedActionsTest.png(); without
        // one the part is null and the comment is text only.
        MultipartBody.Part image = photo ? MultipartBody.Part.createFormData("image", "c.png",
                RequestBody.create(MediaType.parse("multipart/form-data"), FeedActionsTest.png())) : null;
        // The object travels as JSON in a text/plain part; blockingFirst waits for the server, so
        // the comment exists before any screen opens, and the returned CommentData carries the id
        // later tests compare with comment_img.
        return api().saveComment(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(c)), image).blockingFirst();
    }

    protected void like(User user, Post post) {
        // Likes the post as the given user directly on the server, not through the screen.
        LikeData d = new LikeData();
        d.actorId = user.getId();
        d.postId = post.getId();
        api().likePost(d).blockingFirst();
    }

    static TextView input(PostDetail detail) {
        // The reply box lives inside replyView, so it is looked up there rather than on the
        // activity.
        return detail.replyView.findViewById(R.id.input_box);
    }

    /** Opens the comment's menu (a bottom dialog) and gives it back. */
    static Dialog commentMenu(CommentFeedbackView comment) {
        // The menu is whatever dialog was shown last, so this must be called right after the tap
        // with no other dialog in between.
        click(comment.more);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void viewingAPostShowsItsTextPhotosAndComments() {
        // Ann writes and Cy comments, but Bo views, so the screen is tested from a third user's
        // side.
        User ann = register("ann@example.com", "Ann");
        Post p = FeedActionsTest.postWithPhotos(api(), ann, "by the sea", 2);
        User cy = register("cy@example.com", "Cy");
        comment(cy, p, "lovely", false);
        signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        PostDetailHeader header = header(detail);
        assertEquals("by the sea", header.textContent.getText().toString());
        assertEquals("Ann", header.userDisplayName.getText().toString());
        assertEquals(2, layout(header.photo_list).getChildCount());
        // Comments arrive after the post itself, so this waits for the list rather than asserting
        // on it straight away.
        idleUntil(() -> commentTexts(detail).equals(Collections.singletonList("lovely")));
        assertEquals("Cy", comments(detail).get(0).user_display_name.getText().toString());
        assertEquals(View.VISIBLE, detail.replyView.getVisibility());
    }

    @Test
    public void openingACachedPostFromOutsideTheFeedShowsTheServersCopyOnce() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "news");
        signIn("bo@example.com", "Bo");
        // Opening the feed first caches the post there with no comments; the comment added next
        // makes that cached copy stale.
        PostFragment feed = FeedActionsTest.openFeed(p.getId());
        comment(ann, p, "later", false);

        // as a notification or a shared post's card opens it
        PostDetail detail = openDetail(p.getId());
        // The detail screen fetches the server's copy, so it shows the comment the feed's cache
        // lacks.
        idleUntil(() -> commentTexts(detail).equals(Collections.singletonList("later")));
        assertEquals(1, detail.postDetailAdapter.postOffline.getPost().getComment_count());
        // The fresh copy should flow back into the feed's cache, raising its count from 0 to 1.
        idleUntil(() -> FeedActionsTest.cached(feed, p.getId()).getComment_count() == 1);
        int cards = 0;
        // Null entries in the feed's items are skipped; exactly one card for the post proves the
        // update replaced the card instead of adding another.
        for (PostOffline o : (List<PostOffline>) feed.postAdapter.getItems()) {
            if (o != null && o.getPost().getId() == p.getId()) cards++;
        }
        assertEquals(1, cards);
    }

    @Test
    public void theLikersStripShowsWhoLikedItAndOpensTheWholeList() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "like me");
        User cy = register("cy@example.com", "Cy");
        User di = register("di@example.com", "Di");
        like(cy, p);
        like(di, p);
        User me = signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        // The strip's adapter may not exist until likers load, hence the null check before
        // counting its two items.
        idleUntil(() -> header(detail).liked_person_list.getAdapter() != null && header(detail).liked_person_list.getAdapter().getItemCount() == 2);
        // startsWith allows any text after "(2)" in the like label.
        assertTrue(header(detail).like_count.getText().toString().startsWith(app.getString(R.string.likes) + " (2)"));

        RecyclerView strip = layout(header(detail).liked_person_list);
        // Tapping any item in the strip opens the full likers list.
        click(strip.getChildAt(0));
        LikedPersonListActivity likers = started(LikedPersonListActivity.class);
        idleUntil(() -> views(layout(likers.container), LikedPersonItemView.class).size() == 2);
        LikedPersonItemView cyRow = null;
        List<String> names = new ArrayList<>();
        // The list's order is not asserted, so names are sorted before comparing and Cy's row is
        // found by name.
        for (LikedPersonItemView row : views(layout(likers.container), LikedPersonItemView.class)) {
            names.add(row.name.getText().toString());
            if (row.name.getText().toString().equals("Cy")) cyRow = row;
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("Cy", "Di"), names);

        click(cyRow.follow);
        // The follow state is checked on the server, then the button label is checked after it.
        idleUntil(() -> api().getUser(me.getId(), cy.getId()).blockingFirst().getFollowStatus() == 1);
        assertEquals(app.getString(R.string.following), cyRow.follow.getText().toString());
        // a second tap unfollows, and the button says so
        click(cyRow.follow);
        idleUntil(() -> api().getUser(me.getId(), cy.getId()).blockingFirst().getFollowStatus() == 0);
        assertEquals(app.getString(R.string.follow), cyRow.follow.getText().toString());
    }

    @Test
    public void commentsComeAPageAtATimeAsIScrollDown() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "talk to me");
        // Twelve comments are written oldest first, 1 through 12.
        for (int i = 1; i <= 12; i++) comment(ann, p, "comment " + i, false);
        signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        // The first page holds ten comments, newest first, so "comment 12" leads.
        idleUntil(() -> detail.postDetailAdapter.getItems().size() == 10);
        assertEquals("comment 12", commentTexts(detail).get(0));

        RecyclerView list = detail.container;
        // Giving the RecyclerView a real 1080x800 size and layout lets scrollBy move it; the large
        // scroll reaches the end of the list, which loads the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
        idleUntil(() -> detail.postDetailAdapter.getItems().size() == 12);
        // After the second page the two oldest follow, so "comment 1" sits last at index 11.
        assertEquals("comment 1", commentTexts(detail).get(11));
    }

    @Test
    public void writingACommentWithAPhotoFromTheGallery() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User me = signIn("bo@example.com", "Bo");
        // Set up before the gallery tap so picking a picture is allowed.
        FeedActionsTest.allowPictures();

        PostDetail detail = openDetail(p.getId());
        input(detail).setText("nice one");
        click(detail.replyView.findViewById(R.id.gallery));
        // The picked picture shows in selected_image_layout before sending.
        FeedActionsTest.pickFromGallery(detail, FeedActionsTest.picture());
        assertEquals(View.VISIBLE, detail.replyView.findViewById(R.id.selected_image_layout).getVisibility());
        click(detail.replyView.findViewById(R.id.reply));

        idleUntil(() -> commentTexts(detail).contains("nice one"));
        // Page 1 from the server starts with the newest comment, which is the one just sent.
        CommentData saved = api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData().get(0);
        assertEquals("nice one", saved.getComment_desc());
        assertEquals(me.getId(), saved.getUser_id());
        // The assertion expects comment_img to be the comment's own id as a string.
        assertEquals(String.valueOf(saved.getId()), saved.getComment_img());
        assertEquals(View.VISIBLE, comments(detail).get(0).comment_pic.getVisibility());
        // After a successful send the box is cleared, the preview hidden and myPhoto reset to
        // null.
        assertEquals("", input(detail).getText().toString());
        assertEquals(View.GONE, detail.replyView.findViewById(R.id.selected_image_layout).getVisibility());
        assertNull(detail.myPhoto);
    }

    @Test
    public void editingMyCommentThenWritingANewOne() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User me = signIn("bo@example.com", "Bo");
        // Bo's own comment, with a photo, so the edit flow has an image to keep.
        CommentData mine = comment(me, p, "frist", true);

        PostDetail detail = openDetail(p.getId());
        idleUntil(() -> comments(detail).size() == 1);
        Dialog menu = commentMenu(comments(detail).get(0));
        // Hide is not offered on one's own comment; edit and delete are.
        assertEquals(View.GONE, menu.findViewById(R.id.hide_comment).getVisibility());
        click(menu.findViewById(R.id.edit_comment));
        // Choosing edit copies the comment's text into the reply box and shows its attached photo.
        assertEquals("frist", input(detail).getText().toString());
        assertEquals(View.VISIBLE, detail.replyView.findViewById(R.id.selected_image_layout).getVisibility());
        input(detail).setText("first");
        click(detail.replyView.findViewById(R.id.reply));

        // Sending in edit mode replaces the comment rather than adding one, so the list stays at
        // one row.
        idleUntil(() -> commentTexts(detail).equals(Collections.singletonList("first")));
        List<CommentData> onServer = api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData();
        assertEquals(1, onServer.size());
        assertEquals("first", onServer.get(0).getComment_desc());
        // The edit kept the original image: comment_img still matches the first comment's id.
        assertEquals(String.valueOf(mine.getId()), onServer.get(0).getComment_img());

        // the next reply is a comment of its own, the edited one stays
        input(detail).setText("second");
        click(detail.replyView.findViewById(R.id.reply));
        idleUntil(() -> commentTexts(detail).size() == 2);
        assertEquals(Arrays.asList("second", "first"), commentTexts(detail));
        assertEquals(2, api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData().size());
    }

    @Test
    public void deletingMyCommentAfterConfirming() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User me = signIn("bo@example.com", "Bo");
        // Bo's comment is written before Ann's, so with newest first it sits at index 1 and Ann's
        // at index 0.
        comment(me, p, "oops", false);
        comment(ann, p, "stays", false);

        PostDetail detail = openDetail(p.getId());
        idleUntil(() -> comments(detail).size() == 2);
        click(commentMenu(comments(detail).get(1)).findViewById(R.id.delete_comment));
        // Delete first shows a confirm dialog fragment, found by the tag "delete".
        DeleteConfirmDialog confirm = FeedActionsTest.shownFragment(detail, "delete");
        click(confirm.yes);

        idleUntil(() -> commentTexts(detail).equals(Collections.singletonList("stays")));
        assertEquals(1, api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData().size());
        // The screen's copy of the post drops its comment count along with the row.
        assertEquals(1, detail.postDetailAdapter.postOffline.getPost().getComment_count());
    }

    @Test
    public void hidingSomeoneElsesComment() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User cy = register("cy@example.com", "Cy");
        comment(cy, p, "spam", false);
        User me = signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        idleUntil(() -> comments(detail).size() == 1);
        Dialog menu = commentMenu(comments(detail).get(0));
        // Someone else's comment offers neither edit nor delete, only hide.
        assertEquals(View.GONE, menu.findViewById(R.id.edit_comment).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.delete_comment).getVisibility());
        click(menu.findViewById(R.id.hide_comment));

        idleUntil(() -> comments(detail).isEmpty());
        // Hiding applies to the viewer only: Bo no longer gets the comment from the server, while
        // Ann still does.
        assertTrue(api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData().isEmpty());
        assertEquals(1, api().getCommentList(ann.getId(), p.getId(), 1).blockingFirst().getData().size());
        // The progress dialog shown during the hide is dismissed once it finishes.
        assertFalse(detail.progressDialog.isShowing());
    }

    @Test
    public void aCommentersMenuFollowsThemAndOpensTheirProfile() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User cy = register("cy@example.com", "Cy");
        // Written as escaped Unicode so the copied text below can be compared against the same
        // string.
        comment(cy, p, "\u1019\u1004\u103a\u1039\u1002\u101c\u102c\u1015\u102b", false);
        User me = signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        idleUntil(() -> comments(detail).size() == 1);
        Dialog menu = commentMenu(comments(detail).get(0));
        // Before following, the menu item reads "follow".
        assertEquals(app.getString(R.string.follow), ((TextView) menu.findViewById(R.id.follow_person)).getText().toString());
        click(menu.findViewById(R.id.follow_person));
        idleUntil(() -> api().getUser(me.getId(), cy.getId()).blockingFirst().getFollowStatus() == 1);
        // Waiting for the progress dialog to close keeps the next menu from being opened while it
        // is still up.
        idleUntil(() -> !detail.progressDialog.isShowing());

        // The menu is opened afresh, since the earlier one was used for the follow.
        click(commentMenu(comments(detail).get(0)).findViewById(R.id.view_owner_profile));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is started for the commenter, passed as the USERID extra.
        assertEquals(cy.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));

        // A long press copies the comment text, which the clipboard holds as Rabbit.uni2zg of the
        // original.
        comments(detail).get(0).card.performLongClick();
        assertEquals(Rabbit.uni2zg("\u1019\u1004\u103a\u1039\u1002\u101c\u102c\u1015\u102b"), FeedActionsTest.clipboard());
    }

    @Test
    public void aCommentsPhotoOpensFullScreenAndSomeoneElsesCanBeDownloaded() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User cy = register("cy@example.com", "Cy");
        CommentData c = comment(cy, p, "look", true);
        signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        idleUntil(() -> comments(detail).size() == 1);
        click(comments(detail).get(0).comment_pic);
        CommentPhotoViewer viewer = started(CommentPhotoViewer.class);
        // The viewer gets the comment's image reference, here the comment id as a string.
        assertEquals(String.valueOf(c.getId()), viewer.photo_url);
        // The download item is only looked for once the toolbar menu has it.
        idleUntil(() -> viewer.toolbar.getMenu().findItem(R.id.download) != null);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Routes the saved picture into the byte stream so the test can check that a file was
        // written.
        FeedActionsTest.nextGalleryPicture(viewer, file);
        viewer.toolbar.getMenu().performIdentifierAction(R.id.download, 0);
        // Success is seen through the "Downloaded" toast; the non-empty stream shows the bytes
        // reached the file.
        idleUntil(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.size() > 0);
    }

    @Test
    public void theHeaderLikesOpensTheMoreSheetSharesAndShowsPhotos() {
        User ann = register("ann@example.com", "Ann");
        Post p = FeedActionsTest.postWithPhotos(api(), ann, "header", 2);
        User me = signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        // rxTasks counts pending background work, used below to know the like request has
        // finished.
        AtomicInteger tasks = rxTasks();
        click(header(detail).likeView.findViewById(R.id.butLike));
        // Both the local like_status and zero pending tasks are awaited, so the server check below
        // sees the finished like.
        idleUntil(() -> detail.postDetailAdapter.postOffline.getPost().getLike_status() == 1 && tasks.get() == 0);
        assertEquals(1, api().getPostByID(me.getId(), p.getId()).blockingFirst().getLike_count());

        click(header(detail).more);
        // The more sheet is opened for this post and its author, not for the viewer.
        MoreActionFragment sheet = FeedActionsTest.shownSheet(detail);
        assertEquals(p.getId(), sheet.postID);
        assertEquals(ann.getId(), sheet.userID);
        sheet.dismiss();

        click(header(detail).shareView);
        // Share opens ReplyShare with action "share" and the post's id.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ReplyShare.class.getName(), share.getComponent().getClassName());
        assertEquals("share", share.getStringExtra(ReplyShare.ACTION));
        assertEquals(p.getId(), share.getLongExtra(ReplyShare.POSTID, 0));

        // Tapping the second photo opens the viewer on that photo, index 1 of 2.
        click(layout(header(detail).photo_list).getChildAt(1).findViewById(R.id.image));
        PhotoViewer viewer = started(PhotoViewer.class);
        idleUntil(() -> viewer.sliderAdapter.getCount() == 2);
        assertEquals(1, viewer.viewPager.getCurrentItem());
    }

    @Test
    public void leavingWithAnUnsentCommentAsksToDiscardItFirst() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        signIn("bo@example.com", "Bo");

        PostDetail detail = openDetail(p.getId());
        input(detail).setText("half a thought");
        // With unsent text in the box, back asks first instead of closing.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The first choice in the dialog's list discards the draft and clears the box.
        ask.getListView().performItemClick(ask.getListView().getChildAt(0), 0, 0);
        assertEquals("", input(detail).getText().toString());

        // With the box empty, back closes the screen straight away.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aGonePostShowsItsNotAvailableCardAndClosedCommentsHideTheReplyBox() {
        User ann = register("ann@example.com", "Ann");
        Post gone = post(ann, "gone");
        // One post is deleted and another has comments turned off (status 0), covering both closed
        // cases.
        api().deletePost(ann.getId(), gone.getId(), "user").blockingFirst();
        Post closed = post(ann, "no comments");
        api().changeCommentStatus(ann.getId(), closed.getId(), 0).blockingFirst();
        signIn("bo@example.com", "Bo");

        // open() is used directly because openDetail waits for postOffline, which is not set for a
        // deleted post.
        PostDetail.open(app, gone.getId(), true, "", "home");
        PostDetail missing = started(PostDetail.class);
        idleUntil(() -> missing.no_post_card.getVisibility() == View.VISIBLE);
        // For a missing post the not-available card replaces both the list and the reply box.
        assertEquals(View.GONE, missing.replyView.getVisibility());
        assertEquals(View.GONE, missing.container.getVisibility());

        PostDetail mine = openDetail(closed.getId());
        assertEquals(View.GONE, mine.replyView.getVisibility());
        // A viewer of a post with comments off gets the disabled notice in place of the reply box.
        assertEquals(View.VISIBLE, mine.disable_comment_view.getVisibility());
        // the owner is not told her own post's comments are off
        signIn("ann@example.com", "Ann");
        PostDetail hers = openDetail(closed.getId());
        // The owner also has no reply box, but no disabled notice either.
        assertEquals(View.GONE, hers.replyView.getVisibility());
        assertEquals(View.GONE, hers.disable_comment_view.getVisibility());
    }

    @Test
    public void aCommentTheServerRefusesKeepsTheDraftToTryAgain() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "say something");
        User me = signIn("bo@example.com", "Bo");
        PostDetail detail = openDetail(p.getId());
        // Comments are closed after the screen has loaded, so the reply box is still shown and the
        // send reaches the server only to be refused.
        api().changeCommentStatus(ann.getId(), p.getId(), 0).blockingFirst();

        input(detail).setText("too late");
        click(detail.replyView.findViewById(R.id.reply));
        idleUntil(() -> "Cannot comment at this time".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the draft stays, the reply button is clickable again and the progress dialog
        // is closed, so the user can retry.
        assertEquals("too late", input(detail).getText().toString());
        assertTrue(detail.replyView.findViewById(R.id.reply).isClickable());
        assertFalse(detail.progressDialog.isShowing());
        assertTrue(api().getCommentList(me.getId(), p.getId(), 1).blockingFirst().getData().isEmpty());
    }
}
