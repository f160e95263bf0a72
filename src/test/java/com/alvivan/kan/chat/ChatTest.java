/*
 * Drives the app's chat screens end to end under Robolectric: the conversation tab in Home,
 * ChatActivity, the user info screen, the photo viewer and the push service. Each test signs one
 * user in, registers others and seeds messages through the backend API. It then opens screens the
 * way the app does and checks what the views show against what the API or the local Room tables
 * hold. Several tests hold network answers for a path and release them out of order, to check that
 * a stale reload never overwrites newer rows.
 */
package com.alvivan.kan.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.InvalidationTracker;

import com.alvivan.kan.Home;
import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.chat.model.ChatModel;
import com.alvivan.kan.chat.view.ChatHistoryItemView;
import com.alvivan.kan.chat.view.ConservationItemView;
import com.alvivan.kan.firebase.MyFirebaseMessagingService;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.chat.ChatHistoryList;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.photoviewer.CommentPhotoViewer;
import com.alvivan.kan.profile.ProfileActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.alvivan.kan.post.FeedActionsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * app, api(), backend, signIn, register, send, idleUntil, holdAnswers, rxTasks and stored are used
 * unqualified and are not declared here, so they come from KanTestCase. The signed-in user is
 * always called "me", and each other person is a registered user.
 */
public class ChatTest extends KanTestCase {

    @Test
    public void conversationListShowsTheLastMessageOfEachPersonAndOpensTheChat() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(ann, me, "hi from Ann");
        send(me, bob, "hello Bob");

        // chatTab waits for exactly two rows. Bob's row comes first because "hello Bob" was sent
        // after "hi from Ann".
        ChatListFragment tab = chatTab(home(), 2);

        List<ConservationItemView> rows = views(tab.myPostContainer, ConservationItemView.class);
        assertEquals(embed("Bob"), rows.get(0).name.getText().toString());
        // My own last message is shown with the "you" string and a colon in front. Bob's unread
        // count stays hidden, while Ann's is visible because her message has not been read yet.
        assertEquals(embed(app.getString(R.string.you) + ": hello Bob"), rows.get(0).chat_text.getText().toString());
        assertEquals(View.GONE, rows.get(0).count.getVisibility());
        assertEquals(embed("Ann"), rows.get(1).name.getText().toString());
        assertEquals(embed("hi from Ann"), rows.get(1).chat_text.getText().toString());
        assertEquals(View.VISIBLE, rows.get(1).count.getVisibility());

        // The tap only starts an intent, so the test checks the intent's target and extras instead
        // of launching the chat.
        rows.get(1).card.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.getId(), chat.getLongExtra(ChatActivity.USER_ID, 0));
        assertEquals("Ann", chat.getStringExtra(ChatActivity.USER_NAME));
    }

    @Test
    public void chatShowsTheHistoryOfBothSidesAndReadsIt() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(ann, me, "one");
        send(me, ann, "two");
        send(bob, me, "not in this chat");
        send(ann, me, "three");

        ChatActivity chat = open(ann, 0);
        // Only three rows are expected because Bob's message belongs to a different conversation.
        idleUntil(() -> texts(chat).size() == 3);

        assertEquals(list(embed("three"), embed("two"), embed("one")), texts(chat));
        assertEquals(embed("Ann"), chat.title.getText().toString());
        // what Ann sent is read now; only Bob's message is unread
        assertEquals(1, api().getNotiCount(me.getId()).blockingFirst().getMessage_count());

        // Ann deletes "three" for both: opening the chat again drops it from my phone too
        assertTrue(api().hideDeleteMessage(history(ann, me).getData().get(0).getChatid(), 4).blockingFirst().isState());
        // history(ann, me) is newest first from Ann's side, so index 0 is "three". A freshly built
        // chat fetches again, and the wait passes only once "three" is gone from the screen.
        ChatActivity again = open(ann, 0);
        idleUntil(() -> texts(again).equals(list(embed("two"), embed("one"))));
    }

    @Test
    public void sendsTextAndThenAnImageFromTheGallery() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        ChatActivity chat = open(ann, 0);

        chat.chatSendView.input_box.setText("hello Ann");
        chat.chatSendView.reply.performClick();
        idleUntil(() -> texts(chat).contains(embed("hello Ann")));
        // After a successful send the input box is emptied. history(ann, me) is newest first, so
        // the sent text is at index 0.
        assertEquals("", chat.chatSendView.input_box.getText().toString());
        assertEquals("hello Ann", history(ann, me).getData().get(0).getChat_text());

        // the gallery asks for the storage permission first; the grant opens the picker
        chat.chatSendView.gallery.performClick();
        String[] asked = shadowOf(chat).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length]; // all PERMISSION_GRANTED (0)
        // The permission result is handed to the activity directly, using the request code the
        // activity itself asked with.
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, asked, granted);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Delivers the picker's answer with a MediaStore content Uri, as a gallery would.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(imageFile()));
        // While an image is selected, its preview is shown and typing is disabled. Sending the
        // image reverses both.
        assertEquals(View.VISIBLE, chat.chatSendView.selected_image_layout.getVisibility());
        assertFalse(chat.chatSendView.input_box.isEnabled());
        chat.chatSendView.reply.performClick();
        idleUntil(() -> images(chat).size() == 1);

        // The backend stores the picked picture as a message whose content type is "image".
        assertEquals("image", history(ann, me).getData().get(0).getContent_type());
        assertEquals(View.GONE, chat.chatSendView.selected_image_layout.getVisibility());
        assertTrue(chat.chatSendView.input_box.isEnabled());
    }

    @Test
    public void longPressCopiesDeletesForBothHidesOrDeletesForMe() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "stays");
        send(me, ann, "mine one");
        send(me, ann, "mine two");
        send(ann, me, "hers");
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 4);

        // someone else's message: copy or delete for me
        row(chat, "hers").item.performLongClick();
        // Someone else's message offers two options: index 0 copies and index 1 deletes it for me.
        assertEquals(2, options().getAdapter().getCount());
        pick(0);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(embed("hers"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        row(chat, "hers").item.performLongClick();
        // Option 1 deletes "hers" for me only. My list drops it, and the wait also needs the
        // presenter's result to change.
        pickThenReload(chat, 1, list(embed("mine two"), embed("mine one"), embed("stays")));
        // Worked counts: my side now holds mine two, mine one and stays (3 messages), while Ann's
        // side still holds all 4.
        assertEquals(3, history(me, ann).getData().size());
        assertEquals(4, history(ann, me).getData().size());

        // my own: copy, delete for both, hide
        row(chat, "mine one").item.performLongClick();
        assertEquals(3, options().getAdapter().getCount());
        // On my own message, option 1 deletes it for both sides. Ann's history falls from 4 to 3.
        pickThenReload(chat, 1, list(embed("mine two"), embed("stays")));
        assertEquals(3, history(ann, me).getData().size());
        row(chat, "mine two").item.performLongClick();
        // Option 2 hides "mine two" for me only. My history is left with just "stays", while Ann's
        // still reads hers, mine two, stays, so index 1 is "mine two".
        pickThenReload(chat, 2, list(embed("stays")));
        assertEquals(1, history(me, ann).getData().size());
        assertEquals("mine two", history(ann, me).getData().get(1).getChat_text());
    }

    /** Deleting the only message of a chat empties the list on screen. */
    @Test
    public void deletingTheOnlyMessageEmptiesTheChat() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "only");
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 1);

        row(chat, "only").item.performLongClick();
        // Option 1 on Ann's message deletes it for me. The expected list is empty.
        pickThenReload(chat, 1, list());
        // Checks the adapter itself, so no item of any kind may remain, not only no visible text
        // row.
        assertEquals(0, chat.chatHistoryAdapter.getItemCount());
    }

    /** On a slow link, the reload that a delete for both starts replaces the rows that an earlier reload's answer left. */
    @Test
    public void aMessageDeletedForBothStaysGoneWhileAnEarlierReloadIsInFlight() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "stays");
        send(me, ann, "mine");
        send(ann, me, "hers");
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 3);
        // From here on, each get_messages request adds an entry to answers. Its response comes
        // through only after that entry's semaphore is released.
        List<Semaphore> answers = holdAnswers("/v1/get_messages/");

        row(chat, "hers").item.performLongClick();
        // Deletes "hers" for me. The reload that this success starts is held, and its answer was
        // built while "mine" still existed.
        pick(1);
        // the delete for me's reload is answered with "mine" in it, and that answer is held
        idleUntil(() -> answers.size() == 1);
        // The Result object of that first delete is kept. The next wait compares by identity, so
        // it notices when the second delete's result replaces it.
        Result hidden = chat.chatPresenter.getRessult().getValue();
        row(chat, "mine").item.performLongClick();
        // Option 1 on my own message deletes "mine" for both sides. Its reload is the second held
        // answer.
        pick(1);
        idleUntil(() -> chat.chatPresenter.getRessult().getValue() != hidden && answers.size() == 2);
        // The older answer comes back first and may still show "mine". The newer answer must then
        // leave only "stays".
        answers.get(0).release();
        idleUntil(() -> texts(chat).equals(list(embed("mine"), embed("stays"))));
        answers.get(1).release();
        idleUntil(() -> texts(chat).equals(list(embed("stays"))));
    }

    /** Of two reloads in flight, the older one's answer, coming last, leaves the rows of the newer one. */
    @Test
    public void anEarlierReloadAnsweredLastKeepsTheNewerMessage() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "before");
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 1);
        // tasks is waited down to zero at the end, so the older answer has been fully handled
        // before the table is queried.
        AtomicInteger tasks = rxTasks();
        List<Semaphore> answers = holdAnswers("/v1/get_messages/");
        chat.chatSendView.input_box.setText("first");
        // Each send starts a reload. That reload is held, giving two answers in flight in send
        // order.
        chat.chatSendView.reply.performClick();
        idleUntil(() -> answers.size() == 1);
        chat.chatSendView.input_box.setText("second");
        chat.chatSendView.reply.performClick();
        idleUntil(() -> answers.size() == 2);
        List<String> all = list(embed("second"), embed("first"), embed("before"));
        // The newer reload is released first and shows all three messages. The older one is
        // released afterwards and must not remove "second".
        answers.get(1).release();
        idleUntil(() -> texts(chat).equals(all));
        answers.get(0).release();
        idleUntil(() -> tasks.get() == 0);
        // Ordering by chatid descending lists newest first, so the stored rows must match the
        // screen order.
        assertEquals(list("second", "first", "before"), stored("SELECT chat_text FROM chat_history_table ORDER BY chatid DESC"));
    }

    /** An older page answered before the reload's first page stays stored with it. */
    @Test
    public void anOlderPageAnsweredBeforeTheReloadsFirstPageIsKept() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        // Odd i is sent by Ann and even i by me. This gives 25 alternating messages, and m1 is the
        // oldest.
        for (int i = 1; i <= 25; i++) send(i % 2 == 0 ? me : ann, i % 2 == 0 ? ann : me, "m" + i);
        ChatActivity chat = open(ann, 0);
        // The first page holds 20 messages, and loading is still set because older messages
        // remain.
        idleUntil(() -> chat.chatHistoryAdapter.getItemCount() == 20 && chat.loading);
        AtomicInteger tasks = rxTasks();
        List<Semaphore> answers = holdAnswers("/v1/get_messages/");
        chat.chatSendView.input_box.setText("new");
        chat.chatSendView.reply.performClick();
        idleUntil(() -> answers.size() == 1);
        // Scrolling to the top asks for page 2. Its request is the second held answer, behind the
        // reload started by "new".
        scrollUp(chat);
        idleUntil(() -> answers.size() == 2);
        // The older page is answered first, and the wait checks that m1 reached the table. The
        // reload's first page then comes last and must not drop that page.
        answers.get(1).release();
        idleUntil(() -> stored("SELECT chat_text FROM chat_history_table").contains("m1"));
        answers.get(0).release();
        // 26 is the 25 seeded messages plus "new". No null item may be left in the adapter's list.
        idleUntil(() -> tasks.get() == 0 && chat.chatHistoryAdapter.getItemCount() == 26 && !chat.chatHistoryAdapter.getItems().contains(null));
        assertEquals(26, stored("SELECT chat_text FROM chat_history_table").size());
    }

    /** A list reload asked for before a conversation's delete, answered before the reload after it, leaves it deleted. */
    @Test
    public void aConversationDeletedWhileAnEarlierListReloadIsInFlightStaysGone() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(bob, me, "from Bob");
        send(ann, me, "from Ann");
        ChatListFragment tab = chatTab(home(), 2);
        AtomicInteger tasks = rxTasks();
        // Holds the conversation list answers. The reload requested next is answered with Ann
        // still listed, because the delete happens after it was asked for.
        List<Semaphore> answers = holdAnswers("/v1/get_conservations");
        EventBus.getDefault().post(new NDMEvent.SuccessEvent("chat_reload"));
        idleUntil(() -> answers.size() == 1);
        assertTrue(api().deleteConservation(me.getId(), ann.getId()).blockingFirst().isState());
        // The delete event starts a second list reload, which is held as well.
        EventBus.getDefault().post(new NDMEvent.SuccessEvent("conservation_delete"));
        idleUntil(() -> answers.size() == 2);
        AtomicBoolean written = new AtomicBoolean();
        // The observer is added once both requests are held. Waiting for its flag makes the stale
        // answer be written to chat_conservation_table before the newer one is released.
        NdmDatabase.getInMemoryDatabase(app).getInvalidationTracker().addObserver(new InvalidationTracker.Observer("chat_conservation_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
                written.set(true);
            }
        });
        answers.get(0).release();
        idleUntil(written::get);
        answers.get(1).release();
        idleUntil(() -> tasks.get() == 0 && tab.conservationListAdapter.getItemCount() == 1);
        // Both the adapter and the table must end up holding only Bob's conversation.
        assertEquals(list("Bob"), stored("SELECT chatter_name FROM chat_conservation_table"));
    }

    @Test
    public void blockingFromTheInfoScreenClosesTheChatAndDeletingClearsTheConversation() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(bob, me, "from Bob");
        send(ann, me, "from Ann");
        Home home = home();
        ChatListFragment tab = chatTab(home, 2);
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 1);

        // The info button starts an intent, and ChatUserDetail is built from that captured intent.
        click(chat.info);
        ChatUserDetail info = Robolectric.buildActivity(ChatUserDetail.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(embed("Ann"), info.name.getText().toString());
        // Blocking from the info screen finishes both the info screen and the chat behind it.
        click(info.block);
        idleUntil(() -> info.isFinishing() && chat.isFinishing());
        // Each side sees the block differently: status 1 in the blocker's list and 2 in the
        // blocked person's list.
        assertEquals(1, conversation(me, ann).getBlock_status());
        assertEquals(2, conversation(ann, me).getBlock_status());

        // the blocked chat opens from the list with the block and goes to the info screen again
        idleUntil(() -> listed(tab, ann).getBlock_status() == 1 && !tab.myPostContainer.hasPendingAdapterUpdates()
                && !tab.myPostContainer.isLayoutRequested());
        // The earlier wait lets the RecyclerView settle first, so the tapped card is bound to the
        // conversation that already carries the block.
        ChatUserDetail info2 = Robolectric.buildActivity(ChatUserDetail.class,
                infoIntent(row(tab, "Ann"))).setup().get();
        assertEquals(View.GONE, info2.block.getVisibility());
        click(info2.delete);
        // Delete asks for confirmation, and the positive button confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(info2::isFinishing);
        // Deleting the conversation empties my history only. Ann keeps her message.
        assertTrue(history(me, ann).getData().isEmpty());
        assertEquals(1, history(ann, me).getData().size());
        idleUntil(() -> views(tab.myPostContainer, ConservationItemView.class).size() == 1);
        assertEquals(embed("Bob"), views(tab.myPostContainer, ConservationItemView.class).get(0).name.getText().toString());
    }

    @Test
    public void unblockOnTheBannerOpensTheReplyPanelAgain() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "before the block");
        assertTrue(api().blockAction(me.getId(), ann.getId(), 1).blockingFirst().isState());
        ChatActivity chat = chatFromList(home(), "Ann");

        assertEquals(View.GONE, chat.chatSendView.getVisibility());
        assertEquals(View.VISIBLE, chat.block_message_warning_view.getVisibility());
        assertEquals(embed(app.getString(R.string.block_mine)), chat.block_description.getText().toString());
        click(chat.unblock);
        idleUntil(() -> chat.chatSendView.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, chat.block_message_warning_view.getVisibility());
        // After unblocking, both the activity's own status and the backend's status are back to 0.
        // Sending works again.
        assertEquals(0, chat.block_status);
        assertEquals(0, conversation(me, ann).getBlock_status());
        chat.chatSendView.input_box.setText("after the block");
        chat.chatSendView.reply.performClick();
        idleUntil(() -> texts(chat).contains(embed("after the block")));
    }

    @Test
    public void chatImageOpensInTheViewerAndDownloadsAndTheAvatarOpensTheProfile() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        sendImage(ann, me);
        // The photo is the only message between us, so index 0 of my history is its chat id.
        long imageId = history(me, ann).getData().get(0).getChatid();
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> images(chat).size() == 1);

        ChatHistoryItemView row = images(chat).get(0);
        row.chat_img.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentPhotoViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(ann.getId(), viewer.getLongExtra(CommentPhotoViewer.USER_ID, 0));
        // The viewer receives the chat id as a string in PHOTO_URL, not a web address.
        assertEquals("" + imageId, viewer.getStringExtra(CommentPhotoViewer.PHOTO_URL));
        CommentPhotoViewer photo = Robolectric.buildActivity(CommentPhotoViewer.class, viewer).setup().get();
        // Waits until the viewer has drawn the image before choosing download from the menu.
        idleUntil(() -> photo.photo.getDrawable() != null);
        assertTrue(shadowOf(photo).clickMenuItem(R.id.download));
        idleUntil(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));

        row.user_photo.performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann.getId(), profile.getLongExtra(ProfileActivity.USERID, 0));
    }

    @Test
    public void aChatPushReloadsTheOpenChatAndTheConversationList() throws Exception {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "first");
        // The tab waits for the one conversation, and then the chat is opened on top of it.
        ChatListFragment tab = chatTab(home(), 1);
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> texts(chat).size() == 1);

        // The send records a push for me on the backend. Only the latest push is delivered to the
        // service.
        send(ann, me, "second");
        List<Map<String, String>> pushes = backend.pushes(me.getId());
        deliver(pushes.get(pushes.size() - 1));

        // A single push refreshes both screens. The chat gains "second" at the top, and Ann's row
        // in the tab shows it.
        idleUntil(() -> texts(chat).size() == 2);
        assertEquals(embed("second"), texts(chat).get(0));
        idleUntil(() -> embed("second").equals(row(tab, "Ann").chat_text.getText().toString()));
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void messagesTabSendsAGuestToLoginAndShowsEmptyForNoConversations() {
        Home guest = home();
        // A guest who picks the messages tab is sent to AlertActivity, and no "chat" fragment is
        // added.
        guest.navigationView.setSelectedItemId(R.id.message);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, guest.getSupportFragmentManager().findFragmentByTag("chat"));

        signIn("me@example.com", "Me");
        // A row count of 0 skips the row wait. The test waits for the empty view instead, with the
        // list hidden.
        ChatListFragment tab = chatTab(home(), 0);
        idleUntil(() -> tab.general_empty_view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.myPostContainer.getVisibility());
    }

    @Test
    public void whenTheOtherBlockedMeTheBannerHasNoUnblockAndASendIsRefused() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "hi");
        // This time Ann blocks me, so my side carries status 2 and offers no unblock button.
        assertTrue(api().blockAction(ann.getId(), me.getId(), 1).blockingFirst().isState());

        ChatActivity blocked = chatFromList(home(), "Ann");
        assertEquals(2, blocked.block_status);
        assertEquals(View.GONE, blocked.chatSendView.getVisibility());
        assertEquals(View.GONE, blocked.unblock.getVisibility());
        assertEquals(embed(app.getString(R.string.block_other_desc)), blocked.block_description.getText().toString());

        // a chat opened without knowing of the block: the refused send is told and typing goes on
        ChatActivity stale = open(ann, 0);
        idleUntil(() -> texts(stale).size() == 1);
        stale.chatSendView.input_box.setText("are you there");
        // This chat was opened with status 0, so the reply panel is live even though the backend
        // refuses the send.
        stale.chatSendView.reply.performClick();
        idleUntil(() -> "Message send error".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, input and reply stay usable, and Ann's history still holds only the
        // one message.
        assertTrue(stale.chatSendView.input_box.isEnabled());
        assertTrue(stale.chatSendView.reply.isClickable());
        assertEquals(1, history(ann, me).getData().size());
    }

    @Test
    public void scrollingUpLoadsOlderPagesUntilThereAreNoMore() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        for (int i = 1; i <= 25; i++) send(i % 2 == 0 ? me : ann, i % 2 == 0 ? ann : me, "m" + i);
        ChatActivity chat = open(ann, 0);
        idleUntil(() -> chat.chatHistoryAdapter.getItemCount() == 20 && chat.loading);

        // Page 2 adds the last 5 messages. With newest first, index 24 is the oldest, m1.
        scrollUp(chat);
        idleUntil(() -> chat.chatHistoryAdapter.getItemCount() == 25 && chat.loading);
        assertEquals("m1", chat.chatHistoryAdapter.getItems().get(24).getChat_text());

        // the third page is empty: the loading row goes away again
        scrollUp(chat);
        // The page counter is read right after the scroll and already reads 3 for the third
        // request.
        assertEquals(3, ChatModel.getObj(app).page);
        // Page 3 brings nothing, so the count stays at 25.
        idleUntil(() -> chat.loading && chat.chatHistoryAdapter.getItemCount() == 25);
    }

    // ------------------------------------------------------------------ helpers

    /** Home as the app reaches it after SplashActivity (which starts Firebase). */
    private Home home() {
        // Each call builds a fresh Home. Tests that sign in first build it afterwards so it starts
        // in the signed-in state.
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** The chat with that user, opened through ChatActivity.open as the app opens it. */
    private ChatActivity open(User other, int blockStatus) {
        // ChatActivity.open only starts an intent on app. The activity is then built from that
        // captured intent, with the photo id passed as a string.
        ChatActivity.open(app, other.getId(), other.getDisplay_name(), "" + other.getProfile_photo_id(), 0, blockStatus);
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The chat tab of Home, once it shows that many conversations. */
    private ChatListFragment chatTab(Home home, int rows) {
        home.navigationView.setSelectedItemId(R.id.message);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("chat") != null);
        ChatListFragment tab = (ChatListFragment) home.getSupportFragmentManager().findFragmentByTag("chat");
        // When rows is above 0, waits until exactly that many conversation rows are shown.
        if (rows > 0) idleUntil(() -> views(tab.myPostContainer, ConservationItemView.class).size() == rows);
        return tab;
    }

    /** The chat opened by tapping that person's row in the chat tab. */
    private ChatActivity chatFromList(Home home, String name) {
        // Waits for exactly one row, so it suits only a tab that shows a single conversation.
        ChatListFragment tab = chatTab(home, 1);
        row(tab, name).card.performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Returns only once the history has loaded at least one item.
        idleUntil(() -> chat.chatHistoryAdapter.getItemCount() > 0);
        return chat;
    }

    /** The info screen as ChatActivity opens it for the chat that row opens. */
    private Intent infoIntent(ConservationItemView row) {
        row.card.performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Uses the chat's own info button, so the intent carries whatever ChatActivity puts in it.
        click(chat.info);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The conversation with that user as the chat tab holds it. */
    private static ConservationData listed(ChatListFragment tab, User other) {
        for (Object c : tab.conservationListAdapter.getItems()) {
            // Null items in the adapter are skipped before the cast.
            if (c != null && ((ConservationData) c).getOther_user_id() == other.getId()) return (ConservationData) c;
        }
        throw new AssertionError("not listed: " + other.getId());
    }

    private ConservationItemView row(ChatListFragment tab, String name) {
        for (ConservationItemView r : views(tab.myPostContainer, ConservationItemView.class)) {
            // Compares against the embedded form of the name. Returns null when no shown row
            // matches.
            if (r.name.getText().toString().equals(embed(name))) return r;
        }
        return null;
    }

    private ChatHistoryItemView row(ChatActivity chat, String text) {
        for (ChatHistoryItemView r : rows(chat)) {
            if (r.chat_text.getText().toString().equals(embed(text))) return r;
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks that action, then waits, as a person does, until the list shows the reload that its success started. */
    private static void pickThenReload(ChatActivity chat, int which, List<String> shown) {
        // The Result object is captured before the pick and then compared by identity. A list that
        // already looks right is not enough until the action's own result has arrived.
        Result before = chat.chatPresenter.getRessult().getValue();
        pick(which);
        idleUntil(() -> chat.chatPresenter.getRessult().getValue() != before && texts(chat).equals(shown));
    }

    /** The list of the dialog shown last (BaseDialog). */
    private static ListView options() {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void pick(int which) {
        // Clicks the item at position which, with no view and the same value as its id. The idle
        // runs the dialog's handler before returning.
        options().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click as the user makes it; ButterKnife's handlers take one click per frame. */
    private static void click(View v) {
        // Fails the test unless a listener handled the click. The idle lets the next click fall in
        // a later frame.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollUp(ChatActivity chat) {
        // The scroll is large enough to reach the top of the list from any position.
        chat.container.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The conversation with other as viewer's conversation list gives it. */
    private ConservationData conversation(User viewer, User other) {
        // Reads only page 1 of the viewer's conversations. Fails if the other user is not on it.
        for (ConservationData c : api().getConservations(viewer.getId(), 1).blockingFirst().getData()) {
            if (c.getOther_user_id() == other.getId()) return c;
        }
        throw new AssertionError("no conversation with " + other.getId());
    }

    /** A photo message sent as ChatModel sends one (no text, one "image" file). */
    private void sendImage(User from, User to) throws Exception {
        ChatRequestObj o = new ChatRequestObj();
        o.setUser_id(from.getId());
        o.setOther_id(to.getId());
        // The JSON text part carries only user_id and other_id. The photo is an 8×8 black JPEG in
        // the "image" part.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(o));
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        MultipartBody.Part file = MultipartBody.Part.createFormData("image", "a.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), jpg.toByteArray()));
        assertTrue(api().sendMessage(body, file).blockingFirst().isState());
    }

    /** A data message as FCM hands it to the app's service: intent extras, on FCM's own thread. */
    public static void deliver(Map<String, String> data) throws InterruptedException {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Every map entry becomes a string extra on the receive intent.
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        handOver(intent);
    }

    /** An intent as FCM hands it to the app's service, on FCM's own thread. */
    public static void handOver(Intent intent) throws InterruptedException {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The handler runs on its own thread and is joined, so it is off the main thread and has
        // finished before the caller goes on.
        Thread fcm = new Thread(() -> service.handleIntent(intent));
        fcm.start();
        fcm.join();
    }

    /** What the backend holds between the two, newest first, as the first one sees it. */
    private ChatHistoryList history(User viewer, User other) {
        // Only page 1 of the history is returned.
        return api().getChatHistory(viewer.getId(), other.getId(), 1).blockingFirst();
    }

    /** The message rows the chat shows, newest first. */
    private static List<ChatHistoryItemView> rows(ChatActivity chat) {
        List<ChatHistoryItemView> out = new ArrayList<>();
        for (int i = 0; i < chat.container.getChildCount(); i++) {
            View v = chat.container.getChildAt(i);
            // Only attached children are seen, so rows scrolled off screen are not listed.
            int pos = chat.container.getChildAdapterPosition(v);
            if (v instanceof ViewGroup && pos >= 0) {
                List<ChatHistoryItemView> in = views(v, ChatHistoryItemView.class);
                if (!in.isEmpty()) {
                    while (out.size() <= pos) out.add(null);
                    out.set(pos, in.get(0));
                }
            }
        }
        out.removeIf(r -> r == null);
        return out;
    }

    private static List<String> texts(ChatActivity chat) {
        List<String> out = new ArrayList<>();
        for (ChatHistoryItemView r : rows(chat)) {
            // Image rows hide chat_text, so only text messages are returned.
            if (r.chat_text.getVisibility() == View.VISIBLE) out.add(r.chat_text.getText().toString());
        }
        return out;
    }

    private static List<ChatHistoryItemView> images(ChatActivity chat) {
        List<ChatHistoryItemView> out = new ArrayList<>();
        for (ChatHistoryItemView r : rows(chat)) {
            if (r.chat_img.getVisibility() == View.VISIBLE) out.add(r);
        }
        return out;
    }

    /** A picture as the gallery hands it back: a MediaStore image's content Uri, holding a real JPEG. */
    private Uri imageFile() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts a MediaStore image row and writes a real 8×8 JPEG into it, so the chat can read
        // the picked Uri.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        return picked;
    }

    /** The text as FontUtils.setEmbed puts it on a TextView. */
    private String embed(String text) {
        // Runs the text through FontUtils.setEmbed on a throwaway TextView. Expected strings then
        // match what the app's views display.
        TextView t = new TextView(app);
        FontUtils.getObj().setEmbed(text, t, app);
        return t.getText().toString();
    }

    private static List<String> list(String... s) {
        // Returns a plain ArrayList, so equals with texts compares element by element in order.
        List<String> out = new ArrayList<>();
        for (String x : s) out.add(x);
        return out;
    }
}
