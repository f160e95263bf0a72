/*
 * Exercises the admin dashboard and its six sections under Robolectric against a test backend:
 * release versions, help articles, policy statements, the users list with verification,
 * recommendations and bans, the support inbox, and topics with their filter words, plus who may
 * delete a post. Tests reach a section the way a user does, through Home, the profile tab and a
 * dashboard row, with next() building whichever activity the app started last from its own intent.
 * Screen state is read from laid-out RecyclerView rows, and outcomes are checked against the
 * backend through api() calls that block for the first answer. Two tests hold server answers on
 * semaphores and release them out of order to check that an older response arriving last leaves
 * the newer data shown.
 */
package com.alvivan.kan.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.SignInTest;
import com.alvivan.kan.dashboard.view.DashboardItemView;
import com.alvivan.kan.dashboard.view.HelpItemView;
import com.alvivan.kan.dashboard.view.TopicDashboardFilterItemView;
import com.alvivan.kan.dashboard.view.TopicDashboardItemView;
import com.alvivan.kan.dashboard.view.UserSummeriazedItemView;
import com.alvivan.kan.dashboard.view.VersionItemView;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.message.DeleteConfirmDialog;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.PostFragment;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.postdetail.view.PostDetailHeader;
import com.alvivan.kan.privacypolicy.holder.NdmPolicyViewHolder;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.ProfileFragment;
import com.alvivan.kan.profile.ProfileTest;
import com.alvivan.kan.support.SupportInboxList;
import com.alvivan.kan.support.view.SupportInboxView;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends KanTestCase {

    @Test
    public void anAdminOpensTheDashboardFromTheProfileTabAndEachSection() {
        signIn(ADMIN_EMAIL, "Admin");
        // Ann is registered besides the admin, which is why the Users row counts 2.
        register("ann@example.com", "Ann");
        ProfileFragment profile = ProfileTest.openProfileTab(SignInTest.launch());
        assertEquals(View.VISIBLE, profile.dashboard.getVisibility());

        click(profile.dashboard);
        Dashboard dashboard = next(Dashboard.class);
        // The dashboard fills its adapter from the server, so the test waits for all six rows
        // before reading them.
        idleUntil(() -> dashboard.dashboardAdapter.getItemCount() == 6);
        List<DashboardItemView> rows = views(layout(dashboard.container), DashboardItemView.class);
        assertEquals("Users", rows.get(3).name.getText().toString());
        assertEquals("2", rows.get(3).count.getText().toString());

        // Expected targets, one per row in order; rows 1 and 2 both open HelpActivity and differ
        // only by its TYPE extra, "help" or "policy".
        String[] opens = {VersionActivity.class.getName(), HelpActivity.class.getName(), HelpActivity.class.getName(),
                UsersLIst.class.getName(), SupportInboxList.class.getName(), TopicActivity.class.getName()};
        for (int i = 0; i < rows.size(); i++) {
            click(rows.get(i).card);
            // getNextStartedActivity takes intents off the application's started queue one at a
            // time, so each row's intent is checked before the next tap.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(opens[i], started.getComponent().getClassName());
            if (i == 1) assertEquals("help", started.getStringExtra(HelpActivity.TYPE));
            if (i == 2) assertEquals("policy", started.getStringExtra(HelpActivity.TYPE));
        }
    }

    @Test
    public void theDashboardIsHiddenFromOthersAndTheServerGivesThemNone() {
        signIn("ann@example.com", "Ann");
        ProfileFragment profile = ProfileTest.openProfileTab(SignInTest.launch());
        // The profile tab hides the dashboard entry from a non-admin account.
        assertEquals(View.GONE, profile.dashboard.getVisibility());

        // reached all the same, the screen shows its logo and no sections
        Dashboard.open(app);
        Dashboard dashboard = next(Dashboard.class);
        // The error live data being set marks the server's answer; only after it are the empty
        // adapter, the shown logo and the hidden container checked.
        idleUntil(() -> dashboard.dashboardPresenter.getErrorLD().getValue() != null);
        assertEquals(0, dashboard.dashboardAdapter.getItemCount());
        assertEquals(View.VISIBLE, dashboard.logo.getVisibility());
        assertEquals(View.GONE, dashboard.container.getVisibility());
    }

    @Test
    public void anAdminReleasesEditsAndRetiresAVersion() {
        signIn(ADMIN_EMAIL, "Admin");
        VersionActivity screen = openVersions();

        // release fills the three fields, taps create and waits for the form to empty; the row is
        // then waited for separately.
        release(screen, "1.1.1", "12", "first release");
        idleUntil(() -> versionRows(screen).size() == 1);
        assertEquals("1.1.1", versionRows(screen).get(0).v_name.getText().toString());

        // long-press, Edit: the form takes the version, and create saves the change
        versionRows(screen).get(0).performLongClick();
        // Item 0 of the long-press dialog is Edit, after which the code field holds 12.
        chooseItem(0);
        assertEquals("12", screen.v_code.getText().toString());
        screen.v_des.setText("first release, fixed");
        click(screen.create);
        idleUntil(() -> versionRows(screen).size() == 1 && versionRows(screen).get(0).v_desc.getText().toString().endsWith("fixed"));
        // The edit updates the existing record, so the server still lists a single version.
        assertEquals(1, versions().size());

        // long-press, make unsupported: the version check now stops this build (code 12)
        versionRows(screen).get(0).performLongClick();
        chooseItem(1);
        // Item 1 is the retire choice; the server's record is waited on for status 4, after which
        // checkSupportStatus for code 12 answers with state true.
        idleUntil(() -> versions().get(0).status == 4);
        assertTrue(api().checkSupportStatus("12").blockingFirst().isState());
        // The toast comes from the screen's own handling of the answer, so it is waited for apart
        // from the server state.
        idleUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewVersionAfterAnEditOrARetirementIsANewRelease() {
        signIn(ADMIN_EMAIL, "Admin");
        VersionActivity screen = openVersions();
        // Retiring one version and then editing another must each leave the form ready for a new
        // release: the releases that follow are expected to add a row, taking the count from 1 to
        // 2 and from 2 to 3.
        release(screen, "1.1.1", "12", "first");
        idleUntil(() -> versionRows(screen).size() == 1);

        versionRows(screen).get(0).performLongClick();
        chooseItem(1);
        idleUntil(() -> versions().get(0).status == 4);
        release(screen, "1.1.2", "13", "second");
        idleUntil(() -> versionRows(screen).size() == 2);

        versionRows(screen).get(0).performLongClick();
        chooseItem(0);
        screen.v_des.setText("second, fixed");
        click(screen.create);
        // The emptied description marks the edit's answer; release below then fills the form
        // afresh.
        idleUntil(() -> screen.v_des.getText().length() == 0);
        release(screen, "1.1.3", "14", "third");
        idleUntil(() -> versionRows(screen).size() == 3);

        // The server lists newest first: code 14, then the edited 13, then the retired 12 with
        // status 4.
        List<VersionData> all = versions();
        assertEquals("14", all.get(0).version_code);
        assertEquals("second, fixed", all.get(1).version_feature);
        assertEquals("12", all.get(2).version_code);
        assertEquals(4, all.get(2).status);
        // nothing is sent while a field is empty
        screen.v_name.setText("1.1.4");
        click(screen.create);
        idle(300);
        assertNotNull(screen.v_code.getError());
        assertEquals(3, versions().size());
    }

    @Test
    public void anAdminWritesAndEditsHelpArticles() {
        User admin = signIn(ADMIN_EMAIL, "Admin");
        HelpActivity screen = section(HELP, HelpActivity.class);

        writeHelp(screen, "How to post", "Tap the pen.");
        idleUntil(() -> helpRows(screen).size() == 1);
        assertEquals("How to post", helpRows(screen).get(0).title.getText().toString());

        // Help rows go straight to editing on a long-press, with no choice dialog as versions and
        // policies have, and fill the form with the article.
        helpRows(screen).get(0).performLongClick();
        assertEquals("Tap the pen.", screen.v_des.getText().toString());
        screen.v_des.setText("Tap the pen, then write.");
        click(screen.create);
        idleUntil(() -> helpRows(screen).size() == 1 && helpRows(screen).get(0).desc.getText().toString().endsWith("write."));

        // after an edit, the next article is a new one
        writeHelp(screen, "How to follow", "Tap follow.");
        idleUntil(() -> helpRows(screen).size() == 2);
        // The server lists help articles oldest first: the edited one at 0 and the new one at 1.
        List<HelpData> helps = api().getHelp(admin.getId()).blockingFirst().getData();
        assertEquals("Tap the pen, then write.", helps.get(0).getStatement());
        assertEquals("How to follow", helps.get(1).getTitle());
    }

    @Test
    public void anAdminWritesEditsAndDeletesPolicyStatements() {
        User admin = signIn(ADMIN_EMAIL, "Admin");
        HelpActivity screen = section(POLICY, HelpActivity.class);
        // The policy kind hides the title field, so a statement is only the description.
        assertEquals(View.GONE, screen.title_layout.getVisibility());

        screen.v_des.setText("We keep your posts.");
        click(screen.create);
        // Waits for both the emptied form and the single row, since policyRows reports nothing
        // while the container is hidden.
        idleUntil(() -> screen.v_des.getText().length() == 0 && policyRows(screen).size() == 1);
        assertEquals("We keep your posts.", policyRows(screen).get(0).statement.getText().toString());

        // The long-press goes on the statement view, not the row; in the dialog that follows item
        // 0 edits and item 1 deletes.
        policyRows(screen).get(0).statement.performLongClick();
        chooseItem(0);
        screen.v_des.setText("We keep your posts safe.");
        click(screen.create);
        idleUntil(() -> policyRows(screen).size() == 1 && policyRows(screen).get(0).statement.getText().toString().endsWith("safe."));
        List<PolicyData> policies = api().getPolicy(admin.getId()).blockingFirst().getData();
        assertEquals(1, policies.size());
        assertEquals("We keep your posts safe.", policies.get(0).getStatement());

        policyRows(screen).get(0).statement.performLongClick();
        chooseItem(1);
        idleUntil(() -> api().getPolicy(admin.getId()).blockingFirst().getData().isEmpty());
        // Deleting the last statement hides the container rather than showing an empty list.
        idleUntil(() -> screen.container.getVisibility() == View.GONE);
    }

    @Test
    public void anAdminVerifiesAUserAndSendsARecommendation() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        // One post for Ann gives her row a post count of 1; she is row 0, above the admin.
        post(ann, "one post");
        UsersLIst screen = section(USERS, UsersLIst.class);
        idleUntil(() -> userRows(screen).size() == 2);
        UserSummeriazedItemView row = userRows(screen).get(0);
        assertEquals("Ann", row.user_display_name.getText().toString());
        assertEquals("1", row.postCount.getText().toString());

        click(row.more);
        // popupItem taps the entry and returns its label, checked here against the menu text.
        assertEquals("Verify or unverify", popupItem(screen, R.id.verify));
        idleUntil(() -> "Verified".equals(ShadowToast.getTextOfLatestToast()));
        // After the toggle the server holds verify status 1 for Ann.
        assertEquals(1, api().getUser(ann.getId(), ann.getId()).blockingFirst().getVerify_status());

        click(row.more);
        popupItem(screen, R.id.recommend);
        // The recommend entry starts RecommendationSendForm with Ann's name already filled in.
        RecommendationSendForm form = next(RecommendationSendForm.class);
        assertEquals("Ann", form.username.getText().toString());
        form.r_title.setText("Add a photo");
        // Checking update_profile picks the kind the server then stores as type "update_profile".
        form.update_profile.setChecked(true);
        form.r_desc.setText("People find you by your photo.");
        click(form.create);
        idleUntil(form::isFinishing);
        assertEquals("update_profile", api().getRecommendation(ann.getId()).blockingFirst().type);
        assertEquals("Add a photo", api().getRecommendation(ann.getId()).blockingFirst().title);

        // a tap on the row opens the user's profile
        click(row);
        // The row tap passes Ann's id in the ProfileActivity.USERID extra; getLongExtra would give
        // the default 0 if it were missing.
        assertEquals(ann.getId(), shadowOf(app).getNextStartedActivity().getLongExtra(ProfileActivity.USERID, 0));
    }

    @Test
    public void aRecommendationNeedsATitleAKindAndADescription() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        // Opens the form directly with Ann's id and name, using the users screen only as the
        // activity to start from.
        RecommendationSendForm.open(section(USERS, UsersLIst.class), ann.getId(), "Ann");
        RecommendationSendForm form = next(RecommendationSendForm.class);

        // Validation runs in order: the title by toast, then the kind by showing choose_one, then
        // the description by toast; each empty field stops the send.
        click(form.create);
        assertEquals("Title required!", ShadowToast.getTextOfLatestToast());
        form.r_title.setText("Tell us");
        click(form.create);
        assertEquals(View.VISIBLE, form.choose_one.getVisibility());
        form.support.setChecked(true);
        click(form.create);
        assertEquals("Description required!", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertFalse(form.isFinishing());
        // After 300 ms the form is still open and getRecommendation gives an id of 0, so nothing
        // reached the server.
        assertEquals(0, api().getRecommendation(ann.getId()).blockingFirst().id);
    }

    @Test
    public void anAdminCreatesEditsDisablesAndEnablesATopic() throws IOException {
        signIn(ADMIN_EMAIL, "Admin");
        TopicActivity topics = section(TOPICS, TopicActivity.class);

        click(topics.post_action);
        CreateTopic create = next(CreateTopic.class);
        // pickAndCrop drives the picker and crop from the edit_profile button and returns the
        // cropped bytes, compared below with the file the server holds.
        byte[] cropped = pickAndCrop(create, () -> click(create.edit_profile), 1f);
        create.v_name.setText("Football");
        create.v_name_mm.setText("Bawlone");
        click(create.btn_continue);
        idleUntil(create::isFinishing);
        TopicData made = topics().get(0);
        assertEquals("Football", made.eng_name);
        // Opening made.img as a java.net.URL reads the uploaded file back from the backend.
        assertArrayEquals(cropped, new java.net.URL(made.img).openStream().readAllBytes());

        // the list reloads when the topic is saved
        idleUntil(() -> topicRows(topics).size() == 1);
        assertEquals("Football", topicRows(topics).get(0).title.getText().toString());

        // long-press, Edit: the form holds the topic and its image
        topicRows(topics).get(0).performLongClick();
        chooseItem(0);
        CreateTopic edit = next(CreateTopic.class);
        assertEquals("Football", edit.v_name.getText().toString());
        // The form's selectUri is waited for so the topic's image is in place before the rename is
        // saved.
        idleUntil(() -> edit.selectUri != null);
        edit.v_name.setText("Soccer");
        click(edit.btn_continue);
        idleUntil(edit::isFinishing);
        // Renaming keeps one topic on the server, now under its new English name.
        assertEquals(1, topics().size());
        assertEquals("Soccer", topics().get(0).eng_name);

        // long-press, Delete disables it; again enables it
        idleUntil(() -> topicRows(topics).size() == 1 && topicRows(topics).get(0).title.getText().toString().equals("Soccer"));
        topicRows(topics).get(0).performLongClick();
        chooseItem(1);
        idleUntil(() -> topics().get(0).status == 4);
        // Both the server record and the adapter's first item must reach status 4 before the
        // second long-press, so that it acts on the disabled topic and turns it back to 1.
        idleUntil(() -> ((TopicData) topics.topicListAdapter.getItems().get(0)).status == 4);
        topicRows(topics).get(0).performLongClick();
        chooseItem(1);
        idleUntil(() -> topics().get(0).status == 1);
    }

    /** A topic image picked as a plain file, which the gallery gives no name for, opens the crop screen. */
    @Test
    public void aTopicImagePickedAsAFileGoesToTheCrop() throws IOException {
        signIn(ADMIN_EMAIL, "Admin");
        TopicActivity topics = section(TOPICS, TopicActivity.class);
        click(topics.post_action);
        CreateTopic create = next(CreateTopic.class);
        // Grants storage read and write, after which the button's next started-for-result activity
        // is the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(create.edit_profile);
        File picked = new File(app.getFilesDir(), "picked.jpg");
        writeJpeg(picked);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The next started-for-result activity must be the crop screen's.
        assertEquals(UCropActivity.class.getName(), shadowOf(create).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anAdminAddsEditsAndDeletesTopicFilterWords() throws IOException {
        User admin = signIn(ADMIN_EMAIL, "Admin");
        // topic() makes the topic through the API, so only the filter screen is driven through the
        // UI.
        long topicId = topic("Football");
        TopicActivity topics = section(TOPICS, TopicActivity.class);
        idleUntil(() -> topicRows(topics).size() == 1);

        // Tapping a topic row opens that topic's TopicFilter screen.
        click(topicRows(topics).get(0));
        TopicFilter filters = next(TopicFilter.class);
        filters.input_box.setText("goal");
        click(filters.submit);
        idleUntil(() -> filterRows(filters).size() == 1);
        filters.input_box.setText("match");
        click(filters.submit);
        idleUntil(() -> filterRows(filters).size() == 2);
        assertEquals("goal", filterRows(filters).get(0).title.getText().toString());

        // long-press, Edit, then a new word after it
        filterRows(filters).get(0).performLongClick();
        chooseItem(0);
        assertEquals("goal", filters.input_box.getText().toString());
        filters.input_box.setText("goals");
        click(filters.submit);
        // Waits on row 0's text, because the edit leaves the count at 2.
        idleUntil(() -> filterRows(filters).get(0).title.getText().toString().equals("goals"));
        filters.input_box.setText("league");
        click(filters.submit);
        idleUntil(() -> filterRows(filters).size() == 3);

        // Deleting row 1, "match", leaves "goals" and "league" on the server in that order.
        filterRows(filters).get(1).performLongClick();
        chooseItem(1);
        idleUntil(() -> filterRows(filters).size() == 2);
        List<TopicFilterData> words = api().getTopicFilters(topicId).blockingFirst().getData();
        assertEquals("goals", words.get(0).filter_name);
        assertEquals("league", words.get(1).filter_name);
        // the topic list hears of the change
        idleUntil(() -> ((TopicData) topics.topicListAdapter.getItems().get(0)).filter_count == 2);
    }

    /** A topic's filter list asked for on opening, answered after the list that a new word asked for, leaves the word shown. */
    @Test
    public void anEarlierFilterListAnsweredLastKeepsTheNewWord() throws Exception {
        signIn(ADMIN_EMAIL, "Admin");
        topic("Football");
        TopicActivity topics = section(TOPICS, TopicActivity.class);
        idleUntil(() -> topicRows(topics).size() == 1);
        // In this test answers gains one semaphore per request to that path, and each request's
        // answer is held until its semaphore is released.
        List<Semaphore> answers = holdAnswers("/v1/topic/filter_list");
        click(topicRows(topics).get(0));
        TopicFilter filters = next(TopicFilter.class);
        // Request 0 is the list asked for when the screen opens; request 1 comes from submitting
        // the word.
        idleUntil(() -> answers.size() == 1);
        filters.input_box.setText("goal");
        click(filters.submit);
        idleUntil(() -> answers.size() == 2);
        // The newer answer is released first and shows the word; only then is the older one let
        // through.
        answers.get(1).release();
        idleUntil(() -> filterRows(filters).size() == 1);
        // The test waits for rxTasks to reach zero, so the older answer has been handled before
        // the row count is checked.
        AtomicInteger tasks = rxTasks();
        answers.get(0).release();
        idleUntil(() -> tasks.get() == 0);
        assertEquals(1, filterRows(filters).size());
    }

    /** Deleting a topic's only filter word leaves its list empty. */
    @Test
    public void deletingTheLastFilterWordEmptiesTheList() {
        signIn(ADMIN_EMAIL, "Admin");
        topic("Football");
        TopicActivity topics = section(TOPICS, TopicActivity.class);
        idleUntil(() -> topicRows(topics).size() == 1);
        click(topicRows(topics).get(0));
        TopicFilter filters = next(TopicFilter.class);
        filters.input_box.setText("goal");
        click(filters.submit);
        idleUntil(() -> filterRows(filters).size() == 1);

        filterRows(filters).get(0).performLongClick();
        chooseItem(1);
        // The list must empty instead of keeping the deleted row.
        idleUntil(() -> filterRows(filters).isEmpty());
    }

    /** Of two topic reloads in flight, the older one's answer, coming last, leaves the newer filter count. */
    @Test
    public void anEarlierTopicReloadAnsweredLastKeepsTheNewerCount() throws Exception {
        User admin = signIn(ADMIN_EMAIL, "Admin");
        long topicId = topic("Football");
        TopicActivity topics = section(TOPICS, TopicActivity.class);
        idleUntil(() -> topicRows(topics).size() == 1);
        AtomicInteger tasks = rxTasks();
        List<Semaphore> answers = holdAnswers("/v1/topic/list");
        // Each pass adds a word through the API, then calls TopicActivity.reloadData and waits
        // until its list request is held; request 0 therefore sees one word and request 1 sees
        // two.
        for (String word : new String[]{"goal", "match"}) {
            TopicFilterCreateObj filter = new TopicFilterCreateObj();
            filter.setTopic_id(topicId);
            filter.setFilter_name(word);
            assertTrue(api().addTopicFilter(admin.getId(), filter).blockingFirst().isState());
            int made = answers.size();
            TopicActivity.reloadData(topics);
            idleUntil(() -> answers.size() == made + 1);
        }
        // The newer reload is answered first and shows 2; the older one, answered last, must not
        // bring back 1.
        answers.get(1).release();
        idleUntil(() -> ((TopicData) topics.topicListAdapter.getItems().get(0)).filter_count == 2);
        answers.get(0).release();
        idleUntil(() -> tasks.get() == 0);
        // stored reads the local topic_item_table, so the kept filter_count is checked as well as
        // the adapter.
        assertEquals(Collections.singletonList("2"), stored("SELECT filter_count FROM topic_item_table"));
    }

    @Test
    public void anAdminClosesOneReportAndThanksTheSenderOfAnother() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        // Reports are listed newest first, so the suggestion is row 0 and the issue row 1.
        support(ann, "issue", "The feed does not load.");
        support(ann, "suggestion", "Add dark mode.");
        SupportInboxList inbox = section(INBOX, SupportInboxList.class);
        idleUntil(() -> inboxRows(inbox).size() == 2);
        assertEquals("Add dark mode.", inboxRows(inbox).get(0).text.getText().toString());
        assertEquals("Open", inboxRows(inbox).get(0).status.getText().toString());

        // Tapping a row's status opens a two-item choice: item 0 closes the report, which the
        // server then holds with status 4; item 1 also closes it and puts an "inbox" post at the
        // top of the sender's feed.
        click(inboxRows(inbox).get(1).status);
        chooseItem(0);
        idleUntil(() -> inboxRows(inbox).size() == 2 && inboxRows(inbox).get(1).status.getText().toString().equals("Closed"));
        assertEquals(4, reports().get(1).status);

        click(inboxRows(inbox).get(0).status);
        chooseItem(1);
        idleUntil(() -> inboxRows(inbox).size() == 2 && inboxRows(inbox).get(0).status.getText().toString().equals("Closed"));
        // the sender finds the answer at the top of the feed
        Post first = api().getPostList(ann.getId(), "all", 101L, 1).blockingFirst().getData().get(0);
        assertEquals("inbox", first.getPost_type());
        assertEquals("Add dark mode.", first.getPost_content());
    }

    /** At the end of the users list and of the inbox the next page follows in order, no loading row left between. */
    @Test
    public void theUsersListAndTheInboxPageOnInOrder() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        // The admin, Ann and 24 more make 26 users, and 12 reports exceed the inbox's first page
        // of 10, so both lists need a second page.
        for (int i = 0; i < 24; i++) register("user" + i + "@example.com", "User " + i);
        for (int i = 0; i < 12; i++) support(ann, "issue", "report " + i);
        // The expected order is taken from the server's first two pages of each list before any
        // screen opens; the screens must then show exactly those items in that order.
        List<Object> users = new ArrayList<>(), reports = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            for (UserSummerizedData u : api().getUserSummerizedList("all", "all", page).blockingFirst().getData()) users.add(u.getUser_id());
            for (SupportData r : api().getSupportList(page).blockingFirst().getData()) reports.add(r.getId());
        }

        UsersLIst list = section(USERS, UsersLIst.class);
        idleUntil(() -> list.adapter.getItemCount() == 20);
        // Scrolling far past the end asks for the next page; once loading is set and more than 20
        // items are present, idle(0) lets pending work run before the items are read.
        list.container.scrollBy(0, 100000);
        idleUntil(() -> list.loading && list.adapter.getItemCount() > 20);
        idle(0);
        List<Object> shown = new ArrayList<>();
        // A null item stands for a loading row; the expected ids hold no null, so equality also
        // proves none is left.
        for (Object u : list.adapter.getItems()) shown.add(u == null ? null : ((UserSummerizedData) u).getUser_id());
        assertEquals(users, shown);

        SupportInboxList inbox = section(INBOX, SupportInboxList.class);
        idleUntil(() -> inbox.supportInboxItemAdapter.getItemCount() == 10);
        inbox.container.scrollBy(0, 100000);
        idleUntil(() -> inbox.loading && inbox.supportInboxItemAdapter.getItemCount() > 10);
        idle(0);
        shown.clear();
        for (Object r : inbox.supportInboxItemAdapter.getItems()) shown.add(r == null ? null : ((SupportData) r).getId());
        assertEquals(reports, shown);
    }

    /** A scroll to the inbox's end while offline loads the next page once back online. */
    @Test
    public void theInboxPagesOnAfterAnOfflineScroll() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        for (int i = 0; i < 12; i++) support(ann, "issue", "report " + i);
        SupportInboxList inbox = section(INBOX, SupportInboxList.class);
        idleUntil(() -> inbox.supportInboxItemAdapter.getItemCount() == 10);

        // The first scroll to the end happens offline; back online the list is scrolled up a
        // little and to the end again, so the end is reached anew.
        offline(app);
        inbox.container.scrollBy(0, 100000);
        online(app);
        inbox.container.scrollBy(0, -100);
        inbox.container.scrollBy(0, 100000);
        // Twelve items with no null mean the second page arrived and its loading row was removed.
        idleUntil(() -> inbox.supportInboxItemAdapter.getItemCount() == 12 && !inbox.supportInboxItemAdapter.getItems().contains(null));
    }

    @Test
    public void anAdminBansAndUnbansAUserFromTheirProfile() {
        signIn(ADMIN_EMAIL, "Admin");
        User ann = register("ann@example.com", "Ann");
        UsersLIst users = section(USERS, UsersLIst.class);
        idleUntil(() -> userRows(users).size() == 2);
        click(userRows(users).get(0));
        ProfileActivity profile = next(ProfileActivity.class);

        // The ban menu item asks for confirmation, given by the latest AlertDialog's positive
        // button; the same item toggles, so the second round lifts the ban.
        assertTrue(shadowOf(profile).clickMenuItem(R.id.ban));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "This user is in Ban List".equals(ShadowToast.getTextOfLatestToast()));
        // the ban check now stops Ann
        assertTrue(api().getUserBanStatus(ann.getId()).blockingFirst().isState());

        assertTrue(shadowOf(profile).clickMenuItem(R.id.ban));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "This user is removed from Ban List".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(api().getUserBanStatus(ann.getId()).blockingFirst().isState());
    }

    @Test
    public void anAdminDeletesSomeoneElsesPost() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "a post against the rules");
        signIn(ADMIN_EMAIL, "Admin");
        // openPost opens Home and taps the first feed card, which must be this post.
        PostDetail detail = openPost(p);

        PostDetailHeader header = views(layout(detail.container), PostDetailHeader.class).get(0);
        click(header.more);
        // fragment() waits until the tagged fragment exists and has its view.
        MoreActionFragment more = fragment(detail, "more");
        assertEquals(View.VISIBLE, more.deletePost.getVisibility());
        click(more.deletePost);
        DeleteConfirmDialog confirm = fragment(detail, "delete");
        // The yes button lives in the dialog fragment's own view, so it is found there by id.
        click(confirm.getView().findViewById(R.id.yes));

        // getPostByID answers with an id of 0 once the post is gone from the server.
        idleUntil(() -> api().getPostByID(ann.getId(), p.getId()).blockingFirst().getId() == 0);
        // and leaves the device's cache
        idleUntil(() -> cachedPosts(p.getId()) == 0);
    }

    @Test
    public void othersCannotDeleteAPostThatIsNotTheirs() {
        User ann = register("ann@example.com", "Ann");
        Post p = post(ann, "Ann's post");
        signIn("bo@example.com", "Bo");
        PostDetail detail = openPost(p);

        PostDetailHeader header = views(layout(detail.container), PostDetailHeader.class).get(0);
        click(header.more);
        MoreActionFragment more = fragment(detail, "more");
        // For a non-admin on someone else's post the delete entry is hidden.
        assertEquals(View.GONE, more.deletePost.getVisibility());
    }

    // ------------------------------------------------------------------ the app's screens

    /** The activity the app started last, which must be of that class, built and set up. */
    private <T extends Activity> T next(Class<T> type) {
        // SignInTest.launchPrerequisites is called before every build; the activity is then built
        // from the very intent the app started, so its extras reach it.
        SignInTest.launchPrerequisites();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private VersionActivity openVersions() {
        return section(VERSIONS, VersionActivity.class);
    }

    /** The dashboard's rows, in the order the server lists its sections. */
    private static final int VERSIONS = 0, HELP = 1, POLICY = 2, USERS = 3, INBOX = 4, TOPICS = 5;

    /** Home after the splash and its checks, the profile tab, the dashboard, and the section of that row. */
    private <T extends Activity> T section(int row, Class<T> type) {
        // Every call launches Home again through SignInTest.launch, so a test that calls section
        // twice opens a second dashboard.
        click(ProfileTest.openProfileTab(SignInTest.launch()).dashboard);
        Dashboard dashboard = next(Dashboard.class);
        idleUntil(() -> dashboard.dashboardAdapter.getItemCount() == 6);
        click(views(layout(dashboard.container), DashboardItemView.class).get(row).card);
        return next(type);
    }

    private static void release(VersionActivity screen, String name, String code, String detail) {
        screen.v_name.setText(name);
        screen.v_code.setText(code);
        screen.v_des.setText(detail);
        click(screen.create);
        // its answer empties the form (a list reload asked for earlier may already show the new row)
        idleUntil(() -> screen.v_name.getText().length() == 0);
    }

    private static void writeHelp(HelpActivity screen, String title, String text) {
        screen.v_name.setText(title);
        screen.v_des.setText(text);
        click(screen.create);
        // The emptied title field marks the save's answer.
        idleUntil(() -> screen.v_name.getText().length() == 0);
    }

    /** The post as the feed shows it on Home, tapped open. */
    private PostDetail openPost(Post p) {
        Home home = SignInTest.launch();
        PostFragment feed = (PostFragment) home.getSupportFragmentManager().findFragmentByTag("post");
        // The feed loads asynchronously; its first PostItemView card must show the post's text
        // before it is tapped.
        idleUntil(() -> !views(layout(feed.postList), PostItemView.class).isEmpty());
        PostItemView card = views(layout(feed.postList), PostItemView.class).get(0);
        assertEquals(p.getPost_content(), card.textContent.getText().toString());
        click(card.card);
        PostDetail detail = next(PostDetail.class);
        // The detail is returned only once its adapter's postOffline is set.
        idleUntil(() -> detail.postDetailAdapter.postOffline != null);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static <T> T fragment(androidx.fragment.app.FragmentActivity activity, String tag) {
        // Both the fragment and its view are waited for, since callers read views from it right
        // away.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<VersionItemView> versionRows(VersionActivity screen) {
        return views(layout(screen.container), VersionItemView.class);
    }

    private static List<HelpItemView> helpRows(HelpActivity screen) {
        return views(layout(screen.container), HelpItemView.class);
    }

    private static List<NdmPolicyViewHolder> policyRows(HelpActivity screen) {
        RecyclerView list = layout(screen.container);
        List<NdmPolicyViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof NdmPolicyViewHolder) rows.add((NdmPolicyViewHolder) h);
        }
        // Nothing is reported while the container is not VISIBLE, so a hidden list counts as no
        // statements even if old holders are still attached.
        return screen.container.getVisibility() == View.VISIBLE ? rows : new ArrayList<>();
    }

    private static List<UserSummeriazedItemView> userRows(UsersLIst screen) {
        return views(layout(screen.container), UserSummeriazedItemView.class);
    }

    private static List<TopicDashboardItemView> topicRows(TopicActivity screen) {
        return views(layout(screen.container), TopicDashboardItemView.class);
    }

    private static List<TopicDashboardFilterItemView> filterRows(TopicFilter screen) {
        return views(layout(screen.container), TopicDashboardFilterItemView.class);
    }

    private static List<SupportInboxView> inboxRows(SupportInboxList screen) {
        return views(layout(screen.container), SupportInboxView.class);
    }

    /** Picks a row of the list dialog shown last (BaseDialog, the policy and inbox choices). */
    private static void chooseItem(int which) {
        // The cast and the isShowing check fail the test unless the last dialog is a shown
        // AlertDialog; the item is clicked by position together with its adapter id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView items = dialog.getListView();
        items.performItemClick(null, which, items.getAdapter().getItemId(which));
    }

    /** Taps the item with that id in the popup menu the activity shows last; gives its label. */
    private static String popupItem(Activity activity, int id) {
        // The popup menu is its own window, taken as the last view the window manager holds; its
        // first ListView holds the menu items.
        List<View> windows = ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews();
        ListView items = views(windows.get(windows.size() - 1), ListView.class).get(0);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Matching by menu item id keeps the test apart from the menu's order; an id that is
            // not found fails the test.
            if (((MenuItemImpl) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                return ((MenuItemImpl) items.getAdapter().getItem(i)).getTitle().toString();
            }
        }
        throw new AssertionError("no such menu item");
    }

    // ------------------------------------------------------------------ the backend's state

    private List<VersionData> versions() {
        return api().getReleaseVersionsList().blockingFirst().getData();
    }

    private List<TopicData> topics() {
        // Page 1 of the topics; topic() takes its first entry as the topic just made.
        return api().loadTopics(0, 1).blockingFirst().getData();
    }

    private List<SupportData> reports() {
        return api().getSupportList(1).blockingFirst().getData();
    }

    /** A topic made as CreateTopic sends one, without an image. */
    private long topic(String name) {
        // The JSON carries id 0 and an empty second name and goes as a text/plain part, with null
        // for the image.
        RequestBody json = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),
                "{\"id\":0,\"topic_name_eng\":\"" + name + "\",\"topic_name_mm\":\"\"}");
        api().createTopic(json, null).blockingFirst();
        // The new topic's id is read back from the first entry of the list.
        return topics().get(0).id;
    }

    /** A report sent as SupportForm sends one, without an image. */
    private void support(User from, String type, String text) {
        SupportObj s = new SupportObj();
        s.setType(type);
        s.setDescription(text);
        s.setSender_id(from.getId());
        s.setSender_name(from.getDisplay_name());
        // The report is serialised with Gson and sent as a text/plain part, with null for the
        // image.
        api().sendSupport(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(s)), null).blockingFirst();
    }

    private int cachedPosts(long postId) {
        // Queries the in-memory database directly with the id bound as a parameter; count(*)
        // always returns one row, and try-with-resources closes the cursor.
        try (Cursor c = com.alvivan.kan.general.room.NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM post_table WHERE id = ?", new Object[]{postId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    // ------------------------------------------------------------------ views

    /** A tap as the user makes it: ButterKnife takes one click a frame, so the frame is let run. */
    private static void click(View v) {
        assertTrue("not clickable: " + v, v.performClick());
        // performClick returns false when no click listener ran, which fails the test before the
        // looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void idle(long ms) {
        // Waits by polling through idleUntil until wall-clock time passes the end, so queued work
        // keeps running during the wait.
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measures and lays the list out at 1080 by 20000 pixels, so rows far down the list are
        // attached as children and can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
