/*
 * Robolectric tests of the account tab, the profile screen with its three pages, profile editing,
 * profile and cover photo changes, and first-login onboarding, all run against the test backend.
 * Users, posts and likes are made straight through api(). Screens are then reached as the app
 * reaches them: Home through the splash screen, a profile through ProfileActivity.open, and later
 * screens taken from the application's queue of started activities. Because that queue is shared,
 * helpers drain it with clearStarted before the step whose launch they check. Results are checked
 * on the screens, in the session held by SessionManager, and in the server's stored user record or
 * image bytes.
 */
package com.alvivan.kan.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.post.FeedActionsTest;
import com.alvivan.kan.profile.page.ProfileLikedPostsPage;
import com.alvivan.kan.profile.page.ProfilePhotosPage;
import com.alvivan.kan.profile.page.ProfilePostsPage;
import com.google.android.material.appbar.AppBarLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends KanTestCase {

    // ---- helpers ----

    /** A click as the user makes it; ButterKnife's handlers take one click per frame. */
    public static void click(View v) {
        // performClick returns false when no click listener ran, so a click on an inert view fails
        // here. Idling afterwards runs the posted work before the next click comes.
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, which must be of that class, built and set up. */
    public static <T extends Activity> T startNext(Class<T> type) {
        // Takes the intent off the application's started-activity queue, so each started activity
        // is consumed once. Building the activity from that intent passes its extras through.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Polls the queue until it is empty, so a later getNextStartedActivity sees only starts made
     * after this point.
     */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Home as the app reaches it: through the splash screen. */
    public static Home home() {
        // Drains the queue first so that the peek below can only see what the splash screen
        // started, and startNext then checks that it is Home.
        clearStarted();
        Robolectric.buildActivity(com.alvivan.kan.SplashActivity.class).setup();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(Home.class);
    }

    /** Home's account tab, opened from the bottom bar. */
    public static ProfileFragment openProfileTab(Home home) {
        // Selecting the item runs a fragment transaction, so the fragment is found by its tag only
        // after idling. Its view may not exist yet when this returns.
        home.navigationView.setSelectedItemId(R.id.account_action);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ProfileFragment") != null);
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
    }

    /** Opens a profile as the lists do (ProfileActivity.open from an activity) and builds it. */
    public static ProfileActivity openProfile(User user, int followStatus) {
        clearStarted();
        // A plain Activity is built to launch from. The arguments are the user id, display name
        // and follow status; tests here pass 1 for the signed-in user's own profile and 0 for
        // anyone else.
        ProfileActivity.open(Robolectric.buildActivity(Activity.class).setup().get(), user.getId(), user.getDisplay_name(), followStatus);
        return startNext(ProfileActivity.class);
    }

    static String text(View v) {
        // Casts without a check, so any view that is not a TextView throws.
        return ((android.widget.TextView) v).getText().toString();
    }

    /** The bytes the backend serves for that image, as the app loads it. */
    public static byte[] image(String kind, long id) throws IOException {
        // Reads the whole response from the test backend's load_image path for that kind and id
        // ("profile" or "cover" in these tests); try-with-resources closes the stream even if the
        // read fails.
        try (java.io.InputStream in = new java.net.URL("http://images.example:8080/v1/load_image/" + kind + "/" + id).openStream()) {
            return in.readAllBytes();
        }
    }

    void like(User actor, Post post) {
        // Writes the like straight through the API with status 1, so no screen is involved.
        LikeData d = new LikeData();
        d.actorId = actor.getId();
        d.postId = post.getId();
        d.postOwnerId = post.getUserID();
        d.status = 1;
        api().likePost(d).blockingFirst();
    }

    /** Opens the onboarding and fills in the name, the birthday 2001-03-07 and female, up to the photo step. */
    private AccountCreateStep toThePhotoStep() {
        clearStarted();
        AccountCreateStep.open(app);
        AccountCreateStep steps = startNext(AccountCreateStep.class);

        // Step 1 takes the name; continue reveals the birthday field.
        steps.txt_name.setText("Nu Nu");
        click(steps.btn_continue);
        assertEquals(View.VISIBLE, steps.birth_date.getVisibility());
        click(steps.birth_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March and the date is 2001-03-07, stored
        // later as "20010307".
        picker.updateDate(2001, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback's posted work run before continue reads the chosen date.
        shadowOf(Looper.getMainLooper()).idle();
        click(steps.btn_continue);
        assertEquals(View.VISIBLE, steps.genderGp.getVisibility());
        // Female is chosen, and the next continue must reveal profile_layout, the photo step.
        steps.radioF.setChecked(true);
        click(steps.btn_continue);
        assertEquals(View.VISIBLE, steps.profile_layout.getVisibility());
        return steps;
    }

    // ---- jobs ----

    /** The account tab's buttons open their screens; the dashboard is for admins only. */
    @Test
    public void accountMenuOpensItsScreens() {
        // A plain user's tab hides the dashboard. clearStarted removes the splash and Home starts,
        // so each launch below is the one its button caused.
        User me = signIn("mya@example.com", "Mya");
        ProfileFragment menu = openProfileTab(home());
        assertEquals(View.GONE, menu.dashboard.getVisibility());
        clearStarted();

        click(menu.viewProfile);
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // getLongExtra falls back to 0 when the extra is missing, so a missing id fails the
        // comparison.
        assertEquals(me.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));
        click(menu.saved);
        assertEquals(com.alvivan.kan.save.SavePostList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(menu.find_friend);
        assertEquals(com.alvivan.kan.findFriend.FindFriendActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // an admin's menu has the dashboard
        signIn(ADMIN_EMAIL, "Admin");
        // After the admin signs in, Home is rebuilt through the splash screen so the tab reads the
        // new session.
        ProfileFragment adminMenu = openProfileTab(home());
        assertEquals(View.VISIBLE, adminMenu.dashboard.getVisibility());
        clearStarted();
        click(adminMenu.dashboard);
        assertEquals(com.alvivan.kan.dashboard.Dashboard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another user's profile shows the header the server has for them. */
    @Test
    public void viewAnotherUsersProfile() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        bob.setBio("Cook");
        bob.setCurrent_city("Yangon");
        bob.setGender("male");
        // Bio, city and gender are saved on the server before the profile opens, so the screen has
        // to get them from there.
        api().updateUserData(bob).blockingFirst();
        User cat = register("cat@example.com", "Cat");
        api().unfollowPerson(cat.getId(), bob.getId()).blockingFirst();
        User admin = register(ADMIN_EMAIL, "Admin");
        // An admin account is registered so the verify call has an id to act as; the verified user
        // then shows the blue mark.
        api().makeVerify(admin.getId(), bob.getId(), 1).blockingFirst();

        ProfileActivity screen = openProfile(bob, 0);
        // profileUser is replaced when the server's record arrives; the wait makes sure the header
        // is drawn from that record.
        idleUntil(() -> screen.profileUser.getId() == bob.getId());
        // the bar shows the person's name
        assertTrue(screen.collapsing_toolbar.isTitleEnabled());
        assertEquals("Bob", screen.collapsing_toolbar.getTitle().toString());
        assertEquals("@bob", text(screen.username));
        assertEquals("Cook", text(screen.biography));
        assertEquals("Yangon", text(screen.city));
        assertEquals(View.VISIBLE, screen.gender.getVisibility());
        assertEquals(app.getString(R.string.male), text(screen.gender));
        // Each label is the count followed by its word: one follower and nobody followed.
        assertEquals("1 Followers", text(screen.followerLbl));
        assertEquals("0 Following", text(screen.followingLbl));
        // With follow status 0 the button offers to follow rather than to edit.
        assertEquals(app.getString(R.string.follow), text(screen.follow));
        assertEquals(View.VISIBLE, screen.blue_mark_icon.getVisibility());
        // The three pages are posts at index 0, photos at 1 and likes at 2, the indexes the tests
        // below use.
        assertEquals(3, screen.profilePagerAdapter.getCount());
    }

    /** The posts tab lists that user's posts. */
    @Test
    public void postsTabListsTheUsersPosts() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        post(bob, "first by Bob");
        post(cat, "by Cat");
        post(bob, "second by Bob");

        ProfileActivity screen = openProfile(bob, 0);
        // postAdapter is null until the page has set up its view, hence the null check in the
        // wait.
        ProfilePostsPage page = (ProfilePostsPage) screen.profilePagerAdapter.getItem(0);
        idleUntil(() -> page.postAdapter != null && page.postAdapter.getItemCount() == 2);
        List<?> items = page.postAdapter.getItems();
        // Newest first, and the other user's post is left out: "second by Bob" is at index 0 and
        // "first by Bob" at index 1.
        assertEquals("second by Bob", ((com.alvivan.kan.general.entity.profilepost.ProfilePostOffline) items.get(0)).getPost().getPost_content());
        assertEquals("first by Bob", ((com.alvivan.kan.general.entity.profilepost.ProfilePostOffline) items.get(1)).getPost().getPost_content());
    }

    /** The photos tab shows the photos of that user's posts. */
    @Test
    public void photosTabShowsTheUsersPhotos() throws IOException {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        // Two photos on one of Bob's posts and one photo on Cat's post; the page must hold exactly
        // the two, each owned by Bob.
        photoPost(bob, "two photos", 2);
        photoPost(cat, "one of Cat", 1);

        ProfileActivity screen = openProfile(bob, 0);
        ProfilePhotosPage page = (ProfilePhotosPage) screen.profilePagerAdapter.getItem(1);
        idleUntil(() -> page.photoLibraryAdapter != null && page.photoLibraryAdapter.getItemCount() == 2);
        for (Object a : page.photoLibraryAdapter.getItems()) {
            assertEquals(bob.getId(), ((com.alvivan.kan.general.entity.taxonomy.Attachments) a).user_id);
        }
    }

    /** The likes tab lists the posts that user liked. */
    @Test
    public void likesTabListsThePostsTheUserLiked() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        User cat = register("cat@example.com", "Cat");
        Post liked = post(cat, "liked by Bob");
        post(cat, "not liked");
        like(bob, liked);

        ProfileActivity screen = openProfile(bob, 0);
        // ViewPager keeps only the pages next to the current one alive, by default one on each
        // side, so the likes page at index 2 is reached by moving to it.
        screen.view_pager.setCurrentItem(2);
        ProfileLikedPostsPage page = (ProfileLikedPostsPage) screen.profilePagerAdapter.getItem(2);
        idleUntil(() -> page.postAdapter != null && page.postAdapter.getItemCount() == 1);
        assertEquals(liked.getId(), ((com.alvivan.kan.general.entity.likepost.LikedPostOffline) page.postAdapter.getItems().get(0)).getPost().getId());
    }

    /** Editing my details from my own profile sends them, and the profile shows them. */
    @Test
    public void editMyDetailsFromMyProfile() {
        User me = signIn("mya@example.com", "Mya");
        // Opening the user's own profile with status 1 turns the follow button into edit_profile,
        // and that click opens EditProfile.
        ProfileActivity profile = openProfile(me, 1);
        assertEquals(app.getString(R.string.edit_profile), text(profile.follow));
        clearStarted();
        click(profile.follow);
        EditProfile edit = startNext(EditProfile.class);
        assertEquals("Mya", edit.name.getText().toString());
        edit.name.setText("Mya Mya");
        edit.biography.setText("Painter");
        edit.current_city.setText("Mandalay");
        // Sets the date without the dialog. Month 3 here is stored as "19990307", so applyDate
        // takes the calendar month, unlike the dialog's zero-based 2 for March.
        EditProfile.applyDate(edit, 1999, 3, 7);
        edit.radioF.setChecked(true);
        click(edit.update_profile);

        // The session's new name shows that the update came back; only after that is the server
        // record read.
        idleUntil(() -> SessionManager.getObjectInstance(app).getUserDetails().getDisplay_name().equals("Mya Mya"));
        User stored = api().getUser(me.getId(), me.getId()).blockingFirst();
        assertEquals("Painter", stored.getBio());
        assertEquals("Mandalay", stored.getCurrent_city());
        assertEquals("19990307", stored.getBirthday());
        assertEquals("female", stored.getGender());
        assertEquals("Painter", SessionManager.getObjectInstance(app).getUserDetails().getBio());
        // the profile underneath hears "profile_update" and redraws
        idleUntil(() -> text(profile.biography).equals("Painter"));
        assertEquals("Mandalay", text(profile.city));
        assertEquals(app.getString(R.string.female), text(profile.gender));
    }

    /** My profile photo: tap it, edit, pick from the gallery, crop; the upload becomes my photo. */
    @Test
    public void changeMyProfilePhoto() throws IOException {
        User me = signIn("mya@example.com", "Mya");
        ProfileActivity profile = openProfile(me, 1);
        clearStarted();
        click(profile.profilePic);
        ViewProfilePhoto viewer = startNext(ViewProfilePhoto.class);
        assertEquals(View.VISIBLE, viewer.editImage.getVisibility());

        // A square crop (ratio 1) for the profile photo. The bytes pickAndCrop returns must equal
        // what the server serves for the new id.
        byte[] cropped = pickAndCrop(viewer, () -> click(viewer.editImage), 1f);
        idleUntil(() -> SessionManager.getObjectInstance(app).getUserDetails().getProfile_photo_id() > 0);
        User stored = api().getUser(me.getId(), me.getId()).blockingFirst();
        assertEquals(stored.getProfile_photo_id(), SessionManager.getObjectInstance(app).getUserDetails().getProfile_photo_id());
        // Changing the profile photo leaves the cover unset.
        assertEquals(0, stored.getCover_photo_id());
        assertArrayEquals(cropped, image("profile", stored.getProfile_photo_id()));
    }

    /** The menu's copy-link puts the profile's link on the clipboard. */
    @Test
    public void copyProfileLink() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity screen = openProfile(bob, 0);
        idleUntil(() -> screen.profileUser.getId() == bob.getId());
        // The options menu comes from the shadow, and the item is passed straight to
        // onOptionsItemSelected. copy_link_3 is the item on another user's menu; the user's own
        // menu uses copy_link_1.
        android.view.Menu menu = shadowOf(screen).getOptionsMenu();
        screen.onOptionsItemSelected(menu.findItem(R.id.copy_link_3));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bob.getProfile_link(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** On another's profile the action button opens a chat with them; on mine, a new post. */
    @Test
    public void messageTheUserOrPostFromMyProfile() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity other = openProfile(bob, 0);
        idleUntil(() -> other.profileUser.getId() == bob.getId());
        // On another user's profile the action button starts ChatActivity with that user's id.
        click(other.postAction);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(com.alvivan.kan.chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.getId(), chat.getLongExtra(com.alvivan.kan.chat.ChatActivity.USER_ID, 0));

        ProfileActivity mine = openProfile(me, 1);
        click(mine.postAction);
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(com.alvivan.kan.createpost.CreatePost.class.getName(), create.getComponent().getClassName());
    }

    /** First login: name, birthday, gender and a cropped photo are saved, then Home opens. */
    @Test
    public void firstLoginOnboarding() throws IOException {
        // An empty name signs in a new account, so the onboarding applies.
        User me = signIn("new@example.com", "");
        assertTrue(!me.isReturnUser());
        AccountCreateStep steps = toThePhotoStep();
        byte[] cropped = pickAndCrop(steps, () -> click(steps.add), 1f);
        clearStarted();
        // Continue on the photo step, after the crop, finishes onboarding. The queue was drained
        // just before, so the wait below sees only that start.
        click(steps.btn_continue);

        // peek waits without consuming; the next line takes the intent and checks that it is Home.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        User stored = api().getUser(me.getId(), me.getId()).blockingFirst();
        assertEquals("Nu Nu", stored.getDisplay_name());
        assertEquals("20010307", stored.getBirthday());
        assertEquals("female", stored.getGender());
        assertTrue(stored.getProfile_photo_id() > 0);
        assertArrayEquals(cropped, image("profile", stored.getProfile_photo_id()));
        assertEquals("Nu Nu", SessionManager.getObjectInstance(app).getUserDetails().getDisplay_name());
        assertEquals(stored.getProfile_photo_id(), SessionManager.getObjectInstance(app).getUserDetails().getProfile_photo_id());
    }

    /** A photo picked as a file, which has no display name, still opens the crop screen. */
    @Test
    public void onboardingCropsAPhotoPickedAsAFile() throws IOException {
        signIn("new@example.com", "");
        AccountCreateStep steps = toThePhotoStep();
        FeedActionsTest.allowPictures();
        click(steps.add);
        // A file Uri from jpeg(...) is returned in place of a content Uri, which has no display
        // name to look up.
        FeedActionsTest.pickFromGallery(steps, Uri.fromFile(jpeg("picked.jpg")));
        ShadowActivity.IntentForResult crop = shadowOf(steps).getNextStartedActivityForResult();
        assertNotNull("the crop screen did not open", crop);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    /** Opening another user's profile keeps the photos of my own posts. */
    @Test
    public void anotherProfileKeepsMyPhotos() throws IOException {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        // Loading the user's own profile first stores that photo locally. The check at the end
        // counts local attachment rows for the user after the other user's profile has loaded.
        photoPost(me, "mine", 1);
        post(bob, "by Bob");
        ProfileActivity mine = openProfile(me, 1);
        ProfilePostsPage myPosts = (ProfilePostsPage) mine.profilePagerAdapter.getItem(0);
        idleUntil(() -> myPosts.postAdapter != null && myPosts.postAdapter.getItemCount() == 1);

        ProfileActivity other = openProfile(bob, 0);
        ProfilePostsPage posts = (ProfilePostsPage) other.profilePagerAdapter.getItem(0);
        idleUntil(() -> posts.postAdapter != null && posts.postAdapter.getItemCount() == 1);
        assertEquals(1, stored("SELECT id FROM attachment_table WHERE user_id = " + me.getId()).size());
    }

    /** A profile photo picked from a provider that can't name it still opens the crop screen. */
    @Test
    public void aProfilePhotoWithoutANameStillOpensTheCrop() {
        User me = signIn("mya@example.com", "Mya");
        ProfileActivity profile = openProfile(me, 1);
        clearStarted();
        click(profile.profilePic);
        ViewProfilePhoto viewer = startNext(ViewProfilePhoto.class);
        // Permissions are granted before the edit click so that it goes straight to the gallery
        // request answered below.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(viewer.editImage);
        ShadowActivity.IntentForResult gallery = shadowOf(viewer).getNextStartedActivityForResult();
        // The Uri names a provider that is not registered, so nothing can be read about it.
        shadowOf(viewer).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://no.such.provider/images/7")));
        ShadowActivity.IntentForResult crop = shadowOf(viewer).getNextStartedActivityForResult();
        assertNotNull("the crop screen did not open", crop);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    // ---- rules and branches ----

    /** The photos tab's next page is the next page of photos (it used to ask for posts). */
    @Test
    public void photosTabPagesThroughThePhotos() throws IOException {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        // one photo a post: the first page of posts (10) holds fewer photos than a page of photos (20)
        for (int i = 0; i < 25; i++) photoPost(bob, "photo " + i, 1);

        ProfileActivity screen = openProfile(bob, 0);
        screen.view_pager.setCurrentItem(1);
        ProfilePhotosPage page = (ProfilePhotosPage) screen.profilePagerAdapter.getItem(1);
        // 25 single-photo posts fill a first page of 20 photos. The loading flag must be set
        // before scrolling, as the wait requires, and scrolling then brings the last 5.
        idleUntil(() -> page.photoLibraryAdapter != null && page.photoLibraryAdapter.getItemCount() == 20 && page.loading);
        // 5000 pixels is enough to reach the end of the list and trigger the next page.
        page.myPostContainer.scrollBy(0, 5000);
        idleUntil(() -> page.photoLibraryAdapter.getItemCount() == 25);
    }

    /**
     * My profile against another's: the menu, the copied link, the photo viewer's edit button,
     * and only my own profile's detail rewrites my session. An admin gets the ban menu.
     */
    @Test
    public void myProfileAgainstAnothers() {
        User me = signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity other = openProfile(bob, 0);
        idleUntil(() -> other.profileUser.getId() == bob.getId());
        android.view.Menu menu = shadowOf(other).getOptionsMenu();
        // On another user's profile the menu has copy_link_3 but neither setting nor, for a
        // non-admin, ban.
        assertNotNull(menu.findItem(R.id.copy_link_3));
        assertEquals(null, menu.findItem(R.id.setting));
        assertEquals(null, menu.findItem(R.id.ban));
        // Loading another profile must leave the session's name and id as those of the signed-in
        // user.
        assertEquals("Mya", SessionManager.getObjectInstance(app).getUserDetails().getDisplay_name());
        assertEquals(me.getId(), SessionManager.getObjectInstance(app).getUserDetails().getId());
        clearStarted();
        click(other.profilePic);
        // The photo viewer hides its edit button for someone else's photo.
        assertEquals(View.GONE, startNext(ViewProfilePhoto.class).editImage.getVisibility());

        ProfileActivity mine = openProfile(me, 1);
        idleUntil(() -> mine.profileUser.getId() == me.getId());
        menu = shadowOf(mine).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.setting));
        mine.onOptionsItemSelected(menu.findItem(R.id.copy_link_1));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getProfile_link(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // After the admin signs in, another user's profile offers ban.
        signIn(ADMIN_EMAIL, "Admin");
        ProfileActivity asAdmin = openProfile(bob, 0);
        assertNotNull(shadowOf(asAdmin).getOptionsMenu().findItem(R.id.ban));
    }

    /** The cover is cropped 16:9 and becomes the cover; the profile photo stays as it was. */
    @Test
    public void coverPhotoIsCroppedWideAndBecomesTheCover() throws IOException {
        User me = signIn("mya@example.com", "Mya");
        ProfileActivity profile = openProfile(me, 1);
        clearStarted();
        click(profile.cover);
        ViewProfilePhoto viewer = startNext(ViewProfilePhoto.class);
        // The cover is cropped at 16:9, about 1.78 wide to 1 high.
        byte[] cropped = pickAndCrop(viewer, () -> click(viewer.editImage), 16f / 9f);
        idleUntil(() -> SessionManager.getObjectInstance(app).getUserDetails().getCover_photo_id() > 0);
        User stored = api().getUser(me.getId(), me.getId()).blockingFirst();
        assertEquals(stored.getCover_photo_id(), SessionManager.getObjectInstance(app).getUserDetails().getCover_photo_id());
        assertArrayEquals(cropped, image("cover", stored.getCover_photo_id()));
        // Changing the cover leaves the profile photo unset.
        assertEquals(0, stored.getProfile_photo_id());
    }

    /** Opening a profile again shows its posts as they are now: a deleted one is gone. */
    @Test
    public void postsTabDropsPostsDeletedSinceLastVisit() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        Post gone = post(bob, "to be deleted");
        post(bob, "stays");
        ProfileActivity first = openProfile(bob, 0);
        ProfilePostsPage page = (ProfilePostsPage) first.profilePagerAdapter.getItem(0);
        idleUntil(() -> page.postAdapter.getItemCount() == 2);
        // The first screen is finished before the delete, so the second visit has to pick up the
        // server's state rather than show what it held before.
        first.finish();
        api().deletePost(bob.getId(), gone.getId(), "").blockingFirst();

        ProfileActivity again = openProfile(bob, 0);
        ProfilePostsPage page2 = (ProfilePostsPage) again.profilePagerAdapter.getItem(0);
        idleUntil(() -> page2.postAdapter.getItemCount() == 1
                && "stays".equals(((com.alvivan.kan.general.entity.profilepost.ProfilePostOffline) page2.postAdapter.getItems().get(0)).getPost().getPost_content()));
    }

    /** Scrolling the posts tab loads the next page, and past the last page the spinner goes. */
    @Test
    public void postsTabPagesAndEndsWithoutASpinner() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        // 11 posts against a first page of 10: the first page loads 10, the scroll brings the
        // 11th, and a further scroll finds nothing more.
        for (int i = 0; i < 11; i++) post(bob, "post " + i);
        ProfileActivity screen = openProfile(bob, 0);
        ProfilePostsPage page = (ProfilePostsPage) screen.profilePagerAdapter.getItem(0);
        idleUntil(() -> page.postAdapter.getItemCount() == 10 && page.loading);
        page.myPostContainer.scrollBy(0, 100000);
        idleUntil(() -> page.postAdapter.getItemCount() == 11 && !page.postAdapter.getItems().contains(null) && page.loading);
        page.myPostContainer.scrollBy(0, 100000);
        // Checked before idling: right after the scroll the spinner row, a null item, has been
        // added.
        assertTrue(page.postAdapter.getItems().contains(null));
        // Once the empty page returns, the spinner row is removed and the count stays at 11.
        idleUntil(() -> page.loading && !page.postAdapter.getItems().contains(null));
        assertEquals(11, page.postAdapter.getItemCount());
    }

    /** Collapsed, the bar is drawn over an opaque scrim: the photo and texts scrolled under it don't show over the name. */
    @Test
    public void collapsedBarCoversTheHeader() {
        signIn("mya@example.com", "Mya");
        User bob = register("bob@example.com", "Bob");
        ProfileActivity screen = openProfile(bob, 0);
        ((AppBarLayout) screen.collapsing_toolbar.getParent()).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the scrim fades in
        // Draws the layout once onto an off-screen bitmap of its own size, so the scrim has been
        // drawn before its opacity and bounds are checked.
        screen.collapsing_toolbar.draw(new Canvas(Bitmap.createBitmap(screen.collapsing_toolbar.getWidth(), screen.collapsing_toolbar.getHeight(), Bitmap.Config.ARGB_8888)));
        Drawable scrim = screen.collapsing_toolbar.getContentScrim();
        assertNotNull(scrim);
        assertEquals(PixelFormat.OPAQUE, scrim.getOpacity());
        // The scrim's bounds must cover the whole toolbar rectangle, so nothing under the bar
        // shows through around the name.
        assertTrue(scrim.getBounds().contains(screen.toolbar.getLeft(), screen.toolbar.getTop(), screen.toolbar.getRight(), screen.toolbar.getBottom()));
    }

    /** Each onboarding step holds until its input is given; back goes one step back; nothing is sent. */
    @Test
    public void onboardingStepsNeedTheirInput() {
        User me = signIn("new@example.com", "");
        clearStarted();
        AccountCreateStep.open(app);
        AccountCreateStep steps = startNext(AccountCreateStep.class);

        // Continue with no name sets an error on the field and stays on page 1.
        click(steps.btn_continue);
        assertNotNull(steps.txt_name.getError());
        assertEquals(1, steps.current_page);
        steps.txt_name.setText("Nu Nu");
        // The first click moves to page 2. The second, with no birthday, stays there and shows
        // pls_add_birthday. The gender and photo steps below follow the same pattern.
        click(steps.btn_continue);
        click(steps.btn_continue);
        assertEquals(2, steps.current_page);
        assertTrue(shows(steps, app.getString(R.string.pls_add_birthday)));
        click(steps.birth_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(steps.btn_continue);
        click(steps.btn_continue);
        assertEquals(3, steps.current_page);
        assertTrue(shows(steps, app.getString(R.string.pls_choose_gender)));
        steps.radioM.setChecked(true);
        click(steps.btn_continue);
        click(steps.btn_continue);
        assertEquals(4, steps.current_page);
        assertTrue(shows(steps, app.getString(R.string.pls_add_profile_photo)));
        // Back goes from page 4 to page 3 and shows the gender group again.
        click(steps.back);
        assertEquals(3, steps.current_page);
        assertEquals(View.VISIBLE, steps.genderGp.getVisibility());
        // No activity was started, and the server still holds an empty birthday, so nothing was
        // sent.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("", api().getUser(me.getId(), me.getId()).blockingFirst().getBirthday());
    }

    /** A message shown anywhere in that activity's window (a Snackbar's text). */
    public static boolean shows(Activity activity, String text) {
        // Starts at the decor view, so text in views added to the window outside the content area,
        // such as a Snackbar's, is found.
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View v, String text) {
        // Depth-first search that stops at the first TextView whose text equals the given text
        // exactly; a partial match does not count.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
