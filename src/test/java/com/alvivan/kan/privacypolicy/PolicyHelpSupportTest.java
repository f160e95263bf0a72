/*
 * Robolectric tests for the privacy policy list, the help centre and the support form, each run
 * against the test backend through api(). Rows are created as the admin registered in setUp, with
 * an empty type for a policy statement and "help" for a help article. The screens are then opened
 * through their static open on the application, built from the intent that was started, and polled
 * with idleUntil until the loaded data is on screen. Support messages are sent through the form's
 * own buttons and read back from the first page of the support list. Expected texts pass through
 * embed so they match the font conversion the screens apply.
 */
package com.alvivan.kan.privacypolicy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.view.HelpItemView;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.help.HelpCenter;
import com.alvivan.kan.privacypolicy.holder.NdmPolicyViewHolder;
import com.alvivan.kan.profile.ProfileFragment;
import com.alvivan.kan.support.SupportForm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PolicyHelpSupportTest extends KanTestCase {

    /**
     * Author id for every row that policy() creates; it is set again before each test.
     */
    private User admin;

    @Before
    public void setUp() {
        // Registered before each test so that policy() has an account to save rows under.
        admin = register(ADMIN_EMAIL, "Admin");
    }

    @Test
    public void privacyPolicyListsTheStatements() {
        signIn("me@example.com", "Me");
        policy("", "Data", "We keep your posts.");
        policy("", "", "We never sell data.");
        // The "help" row must stay out of the policy list, so positions 0 and 1 below are the two
        // statements in the order they were saved.
        policy("help", "How do I post?", "Not a policy.");

        PrivacyPolicy.open(app);
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for both the adapter count and a laid-out holder at position 1, because
        // statement() reads holders by position and gets none until the RecyclerView has bound
        // them.
        idleUntil(() -> screen.adapter.getItemCount() == 3 && screen.container.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, screen.container.getVisibility());
        assertEquals(View.GONE, screen.logo.getVisibility());
        // A statement with a title shows the title and the text joined by a newline; the untitled
        // row below shows only its text.
        assertEquals(embed("Data\nWe keep your posts."), statement(screen, 0));
        assertEquals(embed("We never sell data."), statement(screen, 1));
    }

    @Test
    public void helpCentreListsTheArticlesAndFoldsOne() {
        signIn("me@example.com", "Me");
        policy("help", "How do I post?", "Tap the pencil.");
        policy("", "Data", "Not a help article.");

        HelpCenter.open(app);
        HelpCenter screen = Robolectric.buildActivity(HelpCenter.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Exactly one article is expected, because the policy-typed row must not be listed as
        // help.
        idleUntil(() -> views(screen.container, HelpItemView.class).size() == 1);
        HelpItemView article = views(screen.container, HelpItemView.class).get(0);
        assertEquals(embed("How do I post?"), article.title.getText().toString());
        assertEquals(embed("Tap the pencil."), article.desc.getText().toString());
        assertEquals(View.GONE, screen.logo.getVisibility());

        // The description starts visible, so the first click hides it and the second shows it
        // again.
        article.show.performClick();
        assertEquals(View.GONE, article.desc.getVisibility());
        article.show.performClick();
        assertEquals(View.VISIBLE, article.desc.getVisibility());
    }

    @Test
    public void reportAnIssueWithAnImageAndSendASuggestion() {
        User me = signIn("me@example.com", "Me");
        // Storage permissions are granted up front because the add-image click below is expected
        // to start the picker at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SupportForm form = openSupportForm();
        form.issue.performClick();
        form.desc.setText("The feed does not load");
        form.add_image_layout.performClick();
        // The form's pending pick request is answered with picture()'s Uri as RESULT_OK, as the
        // gallery would return it.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        assertEquals(View.VISIBLE, form.select_image_layout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes no second click before this
        form.send.performClick();
        // The form finishing is the sign that the send completed.
        idleUntil(form::isFinishing);

        SupportForm second = openSupportForm();
        second.suggest.performClick();
        second.desc.setText("Add a dark theme");
        second.send.performClick();
        idleUntil(second::isFinishing);

        // Newest first: the suggestion sent second is at index 0 and the issue is at index 1.
        List<SupportData> inbox = api().getSupportList(1).blockingFirst().getData();
        assertEquals(2, inbox.size());
        assertEquals("suggest", inbox.get(0).type);
        assertEquals("Add a dark theme", inbox.get(0).description);
        // A message sent without an image stores an empty image_url, not a missing one.
        assertEquals("", inbox.get(0).image_url);
        assertEquals("issue", inbox.get(1).type);
        assertEquals("The feed does not load", inbox.get(1).description);
        assertEquals(me.getId(), inbox.get(1).sender_id);
        assertFalse(inbox.get(1).image_url.isEmpty());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void withNothingWrittenPolicyAndHelpShowTheLogo() {
        signIn("me@example.com", "Me");

        PrivacyPolicy.open(app);
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // With no rows saved, the presenter reports an error, and only then is the logo expected
        // in place of the list.
        idleUntil(() -> policy.presenter.getErrorLD().getValue() != null);
        assertEquals(View.VISIBLE, policy.logo.getVisibility());
        assertEquals(View.GONE, policy.container.getVisibility());

        HelpCenter.open(app);
        HelpCenter help = Robolectric.buildActivity(HelpCenter.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idleUntil(() -> help.dashboardPresenter.getErrorLD().getValue() != null);
        assertEquals(View.VISIBLE, help.logo.getVisibility());
        assertEquals(View.GONE, help.container.getVisibility());
    }

    @Test
    public void theFormWantsATypeAndADescriptionAndARemovedImageIsNotSent() {
        signIn("me@example.com", "Me");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SupportForm form = openSupportForm();

        form.desc.setText("Something broke");
        // Sending with a description but no type shows the choose_one message.
        form.send.performClick();
        assertEquals(View.VISIBLE, form.choose_one.getVisibility());
        assertEquals(embed(form.getString(R.string.choose_one)), form.choose_one.getText().toString());

        form.suggest.performClick();
        // A description of spaces counts as empty: the field shows an error and the form stays
        // open.
        form.desc.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        form.send.performClick();
        assertTrue(form.text_layout.getError() != null);
        assertFalse(form.isFinishing());

        form.desc.setText("Something broke");
        shadowOf(Looper.getMainLooper()).idle();
        form.add_image_layout.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture()));
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the picked image brings back the add button, and the empty inbox shows that
        // nothing was sent before the send click.
        form.delete_pic.performClick();
        assertEquals(View.VISIBLE, form.add_image_layout.getVisibility());
        assertEquals(0, api().getSupportList(1).blockingFirst().getData().size());
        shadowOf(Looper.getMainLooper()).idle();
        form.send.performClick();
        idleUntil(form::isFinishing);

        List<SupportData> inbox = api().getSupportList(1).blockingFirst().getData();
        assertEquals(1, inbox.size());
        assertEquals("suggest", inbox.get(0).type);
        assertEquals("", inbox.get(0).image_url);
    }

    // ------------------------------------------------------------------ helpers

    /** A policy statement, or a help article (type "help"), as the admin's screen saves it. */
    private void policy(String type, String title, String statement) {
        // T1 holds the type: "" for a policy statement, "help" for a help article. The create call
        // must report success, so a failed save stops the test here.
        NdmPolicy p = new NdmPolicy();
        p.setT1(type);
        p.setTitle(title);
        p.setStatement(statement);
        assertTrue(api().createPolicy(admin.getId(), p).blockingFirst().isState());
    }

    /** The support form as the account tab's "report" row opens it. */
    private SupportForm openSupportForm() {
        // Home is built directly, then the account tab is selected. The wait covers the fragment's
        // view too, because the report row is looked up through getView.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.navigationView.setSelectedItemId(R.id.account_action);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ProfileFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("ProfileFragment").getView() != null);
        ProfileFragment account = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        account.getView().findViewById(R.id.report_support).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks that the report row launched SupportForm before the form is built from that same
        // intent, so its extras reach it.
        assertEquals(SupportForm.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SupportForm.class, intent).setup().get();
    }

    /** A picture in the gallery: a JPEG behind the content Uri the gallery hands back. */
    private Uri picture() {
        // A 40 by 30 red bitmap is compressed to JPEG at quality 90. The supplier makes a new
        // stream on every open, so each read of the Uri starts at the first byte.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/42");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }

    private static String statement(PrivacyPolicy screen, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait for the row first.
        return ((NdmPolicyViewHolder) screen.container.findViewHolderForAdapterPosition(row)).statement.getText().toString();
    }

    /**
     * Runs the text through the same FontUtils setEmbed the screens use, on a throwaway TextView,
     * and returns what the view ends up holding.
     */
    private String embed(String text) {
        TextView t = new TextView(app);
        FontUtils.getObj().setEmbed(text, t, app);
        return t.getText().toString();
    }
}
