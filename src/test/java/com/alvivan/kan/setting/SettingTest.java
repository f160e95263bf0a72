/*
 * Robolectric tests for the settings area: switching language and having Home restart,
 * Zawgyi-to-Unicode conversion in search, the account rows, username changes and the
 * confirm-to-clear rows. Each test seeds the backend through api(), signIn, register and post,
 * then opens a screen. It fires the click or static open call the app uses, then builds the
 * Activity from the Intent it queued, and waits on asynchronous work with idleUntil. Expected
 * screen text goes through embed first, so it matches the form FontUtils.setEmbed gives the
 * displayed text.
 */
package com.alvivan.kan.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AppInfoUtil;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.language.LanguageConfig;
import com.alvivan.kan.search.SearchActivity;
import com.alvivan.kan.search.view.SearchHistoryItemView;
import com.alvivan.kan.search.view.SearchPostItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import static com.alvivan.kan.search.SearchTest.search;
import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends KanTestCase {

    @Test
    public void switchingToMyanmarAndBackChangesTheScreensStrings() {
        signIn("me@example.com", "Me");
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        LanguageConfig language = openLanguage(home);
        assertTrue(language.english.isChecked());
        // Picking Myanmar must store "my" in the session and start a fresh Home, which
        // restartedHome reads back from the queued Intent.
        language.myanmar.performClick();
        assertEquals("my", SessionManager.getObjectInstance(app).getLanguage());
        home = restartedHome();
        // The expected title comes from the "my" resources through string() rather than a literal,
        // so the test follows whatever the translation holds.
        assertEquals(embed(string("my", R.string.home)), home.titleText.getText().toString());
        assertEquals(embed(string("my", R.string.setting)), openSettings().title.getText().toString());

        // The language screen is opened again from the restarted Home, and the old instance is not
        // reused.
        language = openLanguage(home);
        assertTrue(language.myanmar.isChecked());
        assertEquals(embed(string("my", R.string.language)), language.title.getText().toString());
        language.english.performClick();
        home = restartedHome();
        // After switching back, the plain English literals are the expected values.
        assertEquals(embed("Home"), home.titleText.getText().toString());
        assertEquals(embed("Settings"), openSettings().title.getText().toString());
    }

    @Test
    public void zawgyiDeviceSendsUnicodeAndShowsZawgyi() {
        User me = signIn("me@example.com", "Me");
        String word = "မင်္ဂလာပါ";
        post(register("ann@example.com", "Ann"), word + " friends");
        // The test environment reports a device that does not render Unicode, which is what makes
        // the app convert between the two encodings.
        assertFalse(MDetect.INSTANCE.isUnicode());
        String zawgyi = Rabbit.uni2zg(word);
        // Guards the test: if conversion left the word unchanged, the search below would prove
        // nothing about conversion.
        assertFalse(zawgyi.equals(word));

        // typed in Zawgyi, searched and remembered in Unicode
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, zawgyi);
        idleUntil(() -> views(search.container, SearchPostItemView.class).size() == 1);
        // The backend keeps the typed Zawgyi word as its Unicode form, so the stored history title
        // equals the original word.
        assertEquals(word, api().getSearchedHistory(me.getId()).blockingFirst().getData().get(0).getTitle());

        // the remembered Unicode word goes back into the box in Zawgyi
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The history list loads asynchronously, so the wait must finish before its row can be
        // clicked.
        idleUntil(() -> views(again.history, SearchHistoryItemView.class).size() == 1);
        views(again.history, SearchHistoryItemView.class).get(0).item.performClick();
        // Clicking a history row puts the stored Unicode word back into the box converted to
        // Zawgyi, then runs the search again.
        assertEquals(zawgyi, again.search_box.getText().toString());
        idleUntil(() -> views(again.container, SearchPostItemView.class).size() == 1);
    }

    @Test
    public void settingsShowTheAccount() {
        signIn("me@example.com", "Me");
        SettingActivity settings = openSettings();
        // The username row shows the username with an "@" prefix; signIn with "Me" yields the
        // username "me".
        assertEquals(embed("@me"), settings.v_username.getText().toString());
        assertEquals(embed("me@example.com"), settings.v_email.getText().toString());
        // The version row is compared with whatever AppInfoUtil reports for the app, not a fixed
        // value.
        assertEquals(embed(AppInfoUtil.getversionName(app)), settings.t_version.getText().toString());
        assertEquals(embed("Settings"), settings.title.getText().toString());
    }

    @Test
    public void changingTheUsernameChecksItThenSavesIt() {
        User me = signIn("me@example.com", "Me");
        SettingActivity settings = openSettings();
        UserNameChangeActivity change = openUserNameChange(settings);
        assertEquals("me", change.txt_old_name.getText().toString());
        // "done" stays disabled until a new name has been typed and passed the availability check.
        assertFalse(change.done.isEnabled());

        change.txt_new_name.setText("Neo");
        // The availability check is asynchronous, so the button only enables after idling.
        idleUntil(() -> change.done.isEnabled());
        assertEquals(View.VISIBLE, change.right.getVisibility());
        change.done.performClick();
        // Waits until the session holds the new name, which shows the change request completed.
        idleUntil(() -> "Neo".equals(SessionManager.getObjectInstance(app).getUserDetails().getUsername()));

        assertEquals(embed(change.getString(R.string.username_change_success)), change.txthint.getText().toString());
        // The still-open settings screen shows the new name without being reopened.
        assertEquals(embed("@Neo"), settings.v_username.getText().toString());
        // Also checks the backend copy, not just the local session.
        assertEquals("Neo", api().getUser(me.getId(), me.getId()).blockingFirst().getUsername());
    }

    @Test
    public void clearingNotificationsSearchHistoryAndMyPosts() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        Post mine = post(me, "my post");
        post(ann, "ann's post");
        // A like from the second user on my post gives me exactly one notification to clear.
        LikeData like = new LikeData();
        like.actorId = ann.getId();
        like.postId = mine.getId();
        like.status = 1;
        api().likePost(like).blockingFirst();
        // Calling the search endpoint records "ann" in my search history.
        api().getSearchData(me.getId(), "ann", "general", 1).blockingFirst();
        // Preconditions: one notification and one history entry exist before anything is cleared.
        assertEquals(1, api().getNotiList(me.getId(), 1).blockingFirst().getData().size());
        assertEquals(1, api().getSearchedHistory(me.getId()).blockingFirst().getData().size());

        SettingActivity settings = openSettings();
        confirm(settings, R.id.delete_noti_layout);
        assertEquals(0, api().getNotiList(me.getId(), 1).blockingFirst().getData().size());
        confirm(settings, R.id.clear_history_layout);
        assertEquals(0, api().getSearchedHistory(me.getId()).blockingFirst().getData().size());
        confirm(settings, R.id.delete_posts_layout);
        // Deleting posts removes only mine; the other user's single post remains.
        assertEquals(0, api().getPostList(me.getId(), "user", me.getId(), 1).blockingFirst().getData().size());
        assertEquals(1, api().getPostList(ann.getId(), "user", ann.getId(), 1).blockingFirst().getData().size());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void aTakenUsernameOrOneWithASpaceCannotBeChosen() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        UserNameChangeActivity change = openUserNameChange(openSettings());

        // "ANN" is rejected against the existing "ann", so the taken-name check ignores case.
        change.txt_new_name.setText("ANN");
        idleUntil(() -> change.txthint.getVisibility() == View.VISIBLE);
        assertEquals(embed(change.getString(R.string.username_already_used)), change.txthint.getText().toString());
        assertFalse(change.done.isEnabled());

        // The space check runs without waiting on the backend, so the hint is asserted straight
        // after setText.
        change.txt_new_name.setText("new me");
        assertEquals(embed(change.getString(R.string.username_change_error)), change.txthint.getText().toString());
        assertFalse(change.done.isEnabled());

        // free when checked, taken by someone else before "change" is tapped
        change.txt_new_name.setText("neo");
        idleUntil(() -> change.done.isEnabled());
        assertEquals(View.GONE, change.txthint.getVisibility());
        // Another user takes "neo" through the API after the screen found it free, so the save
        // must fail on the server side.
        assertTrue(api().changeUserName(ann.getId(), "neo").blockingFirst().isState());
        change.done.performClick();
        // The failed save shows the cannot-change hint.
        idleUntil(() -> change.txthint.getText().toString().equals(embed(change.getString(R.string.username_cannot_change))));
        // Neither the session nor the backend took the name.
        assertEquals("me", SessionManager.getObjectInstance(app).getUserDetails().getUsername());
        assertEquals("me", api().getUser(me.getId(), me.getId()).blockingFirst().getUsername());

        // the screen brought back after the process died, without the settings' callback: the change still saves
        UserNameChangeActivity.listener = null;
        UserNameChangeActivity again = Robolectric.buildActivity(UserNameChangeActivity.class).setup().get();
        again.txt_new_name.setText("neo2");
        idleUntil(() -> again.done.isEnabled());
        again.done.performClick();
        idleUntil(() -> "neo2".equals(SessionManager.getObjectInstance(app).getUserDetails().getUsername()));
    }

    @Test
    public void sayingNoKeepsTheDataAndAClearedHistoryLeavesTheSearchScreenEmpty() {
        User me = signIn("me@example.com", "Me");
        post(me, "my post");
        api().getSearchData(me.getId(), "ann", "general", 1).blockingFirst();
        SearchActivity before = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idleUntil(() -> views(before.history, SearchHistoryItemView.class).size() == 1);

        SettingActivity settings = openSettings();
        settings.findViewById(R.id.delete_posts_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any pending main-thread work so a late delete would show up in the assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, api().getPostList(me.getId(), "user", me.getId(), 1).blockingFirst().getData().size());

        confirm(settings, R.id.clear_history_layout);
        SearchActivity after = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // After history is cleared, a new search screen finds nothing and shows its empty view.
        idleUntil(() -> after.general_empty_view.getVisibility() == View.VISIBLE);
        // Idles again so the adapter and list visibility have settled before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, after.searchHistoryAdapter.getItemCount());
        assertEquals(View.GONE, after.history.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The username screen, from the settings' username row. */
    private UserNameChangeActivity openUserNameChange(SettingActivity settings) {
        settings.findViewById(R.id.username_layout).performClick();
        // getNextStartedActivity takes the Intent the row click queued, so the screen is built
        // with the extras the app passes.
        return Robolectric.buildActivity(UserNameChangeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Taps the row, says yes in the dialog it opens and waits for the "deleted" message. */
    private void confirm(SettingActivity settings, int row) {
        // Resets toasts so a toast from an earlier confirm cannot satisfy this wait.
        ShadowToast.reset();
        settings.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rows report success by toast, and that toast marks the end of the deletion.
        idleUntil(() -> settings.getString(R.string.successfully_deleted).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Language, from the menu of the timeline. */
    private LanguageConfig openLanguage(Home home) {
        shadowOf(home).clickMenuItem(R.id.language);
        return Robolectric.buildActivity(LanguageConfig.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private SettingActivity openSettings() {
        // Uses the app's own static entry point, then builds the Activity from the Intent it
        // queued.
        SettingActivity.open(app);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The Home that Home.restart started (Firebase already up, as after the splash). */
    private Home restartedHome() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails fast if the last started Activity was not Home, for example when the language
        // click did not restart it.
        assertEquals(Home.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    /** The string as the resources of that language hold it. */
    private String string(String lang, int id) {
        // Works on a copy so the app's own configuration keeps its locale.
        Configuration conf = new Configuration(app.getResources().getConfiguration());
        conf.setLocale(new Locale(lang));
        return app.createConfigurationContext(conf).getString(id);
    }

    /**
     * Runs the text through FontUtils.setEmbed on a throwaway TextView and returns the result, the
     * form screens display.
     */
    private String embed(String text) {
        TextView t = new TextView(app);
        FontUtils.getObj().setEmbed(text, t, app);
        return t.getText().toString();
    }
}
