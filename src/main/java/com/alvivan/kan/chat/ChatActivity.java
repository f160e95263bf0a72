/*
 * Shows the conversation between the signed-in user and one other user, lets the user send text
 * with an optional gallery image, and handles copy, delete, hide and unblock actions. onCreate
 * reads the other user's id, name, photo id and follow and block status from the launching intent,
 * binds views, attaches ChatPresenter's LiveData observers and loads the first page of history
 * into a reverse-ordered RecyclerView. Older pages load as the user scrolls toward the oldest row,
 * gated by the shared loading flag that the history and error observers set back to true. Send,
 * delete, hide and unblock results arrive through the result observer, which reloads history from
 * the first page; EventBus success events reload it on a received message or close the screen.
 */
package com.alvivan.kan.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.chat.adapter.ChatHistoryAdapter;
import com.alvivan.kan.chat.presenter.ChatPresenter;
import com.alvivan.kan.chat.view.ChatHistoryItemView;
import com.alvivan.kan.chat.view.ChatMessageReplyView;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.chat.ChatHistory;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.BaseDialog;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat Screen
 */
public class ChatActivity extends BaseActivity implements ChatMessageReplyView.onSendMessageListener, ChatHistoryItemView.chatLongClickListener {
    /**
     * Output : Result
     * Input : ChatRequestObj
     */
    @Override
    public void onSendMessage(String text) {
        // Builds the request from the other user's id, the signed-in user's id and the text, and
        // hands it to the presenter together with any image picked from the gallery. When MDetect
        // reports the device is not rendering Unicode, the typed text is converted with
        // Rabbit.zg2uni first, so the request carries Unicode text in both cases.
        ChatRequestObj chatRequestObj = new ChatRequestObj();
        chatRequestObj.setOther_id(user_id);
        chatRequestObj.setUser_id(SessionManager.getObjectInstance(this).getUserDetails().getId());
        chatRequestObj.setChat_text(!MDetect.INSTANCE.isUnicode() ? Rabbit.zg2uni(text) : text);
        chatPresenter.sentMessage(this, chatRequestObj, myPhoto);

        // The picked image and typed text are dropped right after the hand-off, so a second send
        // does not reattach the same photo; the result observer clears them again on success.
        myPhoto = null;
        chatSendView.clearMessage();
    }

    @Override
    public void onRemoveChosenImage() {
        // Removing the picked image re-enables the text box that inputBoxDisable turned off when
        // the image was chosen in onActivityResult.
        myPhoto = null;
        chatSendView.enableInput();
    }

    @Override
    public void onGalleryClick() {
        //check permission
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION)) {
            // The gallery opens here only when the storage permission check passes; after a
            // successful grant it is opened from onRequestPermissionsResult instead.
            FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            // An empty permissions array, which Android delivers when a request is interrupted,
            // opens nothing; only a grant whose first entry is READ_EXTERNAL_STORAGE opens the
            // gallery.
            if (permissions.length != 0) {
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
                }
            }
        }
    }

    @OnClick(R.id.unblock)
    public void unBlockClick() {
        // Unblocking needs the network; its outcome arrives through the result observer, where
        // block_success brings the reply panel back.
        if (UtilHttp.isNetwork(this)) {
            chatPresenter.unBlockMessage(SessionManager.getObjectInstance(this).getUserDetails().getId(), user_id);
        } else {
            MessageUtil.showShortMsg("Internet Connection Lost!", this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent event) {
        // A success event of type conservation_delete, matched ignoring case, closes this screen;
        // other types are ignored here.
        if (event.getType().equalsIgnoreCase("conservation_delete")) {
            finish();
        }

    }

    /**
     * Reloads history from the first page on the given instance; the result observer calls it
     * after every successful action.
     */
    public static void reloadChatHistory(ChatActivity page) {
        page.loadChatHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen image is read twice from the same result Intent: once for the preview in the
        // reply view and once to keep as myPhoto for the next send. The text box then stays
        // disabled until the image is sent or removed.
        if (requestCode == REQUEST_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                chatSendView.getSelectedImage(
                        FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this));
                myPhoto = FileUtils.getInstance().getImageDataFromGallery(resultCode, data, this);

                chatSendView.inputBoxDisable();
            }

        }
    }

    /**
     * loading MyPhoto Obj for send to upload in server
     */
    public MyPhoto myPhoto;

    /**
     * Request code passed to openGallery and matched in onActivityResult.
     */
    public static final int REQUEST_GALLERY = 11;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.user_img)
    public CircleImageView user_img;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.chat_send_view)
    public ChatMessageReplyView chatSendView;
    @BindView(R.id.info)
    public ImageView info;

    @BindView(R.id.block_message_warning_view)
    public LinearLayout block_message_warning_view;
    @BindView(R.id.block_title)
    public TextView block_title;
    @BindView(R.id.block_description)
    public TextView block_description;
    @BindView(R.id.unblock)
    public MaterialButton unblock;

    /**
     * Intent extra keys written by open and read back in onCreate.
     */
    public static String USER_ID = "user_id";
    public static String USER_PROFILE_IMG = "user_profile_img";
    public static String USER_NAME = "user_name";
    public static String USER_FOLLOW_STATUS = "follow_status";
    public static String USER_BLOCK_STATUS = "block_status";

    /**
     * Other user's details from the launching intent. Any positive block_status hides the reply
     * panel; 1 and 2 select different warning texts, and a block_success result resets it to 0.
     */
    public long user_id;
    public String user_img_url;
    public String user_name;
    public int follow_status;
    public int block_status;

    /**
     * Rows are ChatHistory items; a null item serves as the placeholder row while an older page
     * loads.
     */
    public ChatHistoryAdapter<BaseViewHolder, ChatHistory> chatHistoryAdapter;

    public LinearLayoutManager mLayoutManager;
    /**
     * Paging gate, false while an older-page request is in flight. It starts false and is set true
     * by every history emission and by a history-list error, so scrolling cannot request a page
     * before the first result arrives.
     */
    public boolean loading = false;

    public ChatPresenter chatPresenter;

    /**
     * Labels for the long-click dialog, rebuilt on each long click: three entries for the user's
     * own messages, two for anyone else's.
     */
    public String[] dialogOptions;

    /**
     * Starts this screen with the other user's details as extras; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it.
     */
    public static void open(Context context, long user_id, String user_name, String user_img, int follow_status, int block_status) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(USER_NAME, user_name);
        intent.putExtra(USER_PROFILE_IMG, user_img);
        intent.putExtra(USER_FOLLOW_STATUS, follow_status);
        intent.putExtra(USER_BLOCK_STATUS, block_status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initPresenters() {
        // The presenter comes from ViewModelProviders, so it is scoped to this activity and
        // survives configuration changes; initPresenter runs before listenObservers reads its
        // LiveData.
        chatPresenter = ViewModelProviders.of(this).get(ChatPresenter.class);
        chatPresenter.initPresenter(this);
    }

    /**
     * Attaches the history, error and result observers, tied to this activity's lifecycle.
     * LiveData delivers values only once the activity is started, so the adapter created later in
     * onCreate exists before any callback touches it.
     */
    private void listenObservers() {
        // Only a non-empty list replaces the adapter data and enables replying. An empty result
        // clears the list unless a page load is in flight; a null result leaves it as it is. Both
        // still end the in-flight load.
        chatPresenter.getChatHistory(SessionManager.getObjectInstance(this).getUserDetails().getId(), user_id).observe(this, new Observer<List<ChatHistory>>() {
            @Override
            public void onChanged(List<ChatHistory> chatHistories) {
                if (chatHistories != null) {
                    if (chatHistories.size() > 0) {
                        // A non-empty page re-enables replying and posts a chat_reload success
                        // event to EventBus subscribers.
                        chatSendView.enableReply();
                        EventBus.getDefault().post(new NDMEvent.SuccessEvent("chat_reload"));
                         // The adapter swap is queued through the RecyclerView's post, so it runs
                         // on the UI thread after the current callback returns.
                         container.post(new Runnable() {
                            @Override
                            public void run() {
                                chatHistoryAdapter.setNewData(chatHistories);

                                // Restores the scroll-container flag that the scroll listener
                                // clears when it starts a page load.
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });


                    } else if (loading) {
                        chatHistoryAdapter.setNewData(chatHistories);
                    }
                }
                loading = true;
            }
        });

        // Errors are matched by description ignoring case; descriptions not listed here produce no
        // reaction.
        chatPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    // A failed send unlocks both the text input and the reply control so the user
                    // can try again.
                    if (error.getError_desc().equalsIgnoreCase("MESSAGE_SEND_ERROR")) {
                        MessageUtil.showShortMsg("Message send error", ChatActivity.this);
                        chatSendView.enableInput();
                        chatSendView.enableReply();

                    } else if (error.getError_desc().equalsIgnoreCase("MESSAGE_HIDE_DELETE_ERROR")) {
                        MessageUtil.showShortMsg("Message error", ChatActivity.this);
                    } else if (error.getError_desc().equalsIgnoreCase("BLOCK_ERROR")) {
                        MessageUtil.showShortMsg("UnBlock Error", ChatActivity.this);
                    } else if (error.getError_desc().equalsIgnoreCase("OTHER_USER_MESSAGE_DELETE_ERROR")) {
                        MessageUtil.showShortMsg("Can't hide this user message!", ChatActivity.this);
                    } else if (error.getError_desc().equalsIgnoreCase("CHAT_HISTORY_LIST_ERROR")) {
                        // A failed history page ends the in-flight load so the next upward scroll
                        // can retry, and the null placeholder row is taken off the list.
                        loading = true;
                        new Handler().post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // The placeholder is looked for at the last position, the same
                                // position the scroll listener inspects before calling
                                // addNewData(null).
                                if (chatHistoryAdapter.getItems().size() >= 1) {
                                    ChatHistory chatHistory = chatHistoryAdapter.getItems().get(chatHistoryAdapter.getItems().size() - 1);

                                    if (chatHistory == null) {
                                        chatHistoryAdapter.removeData(null);
                                    }
                                }


                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                    }
                }
            }
        });

        // Every successful result re-enables replying and input and reloads history from the first
        // page; unsuccessful or null results change nothing.
        chatPresenter.getRessult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result != null) {
                    if (result.isState()) {
                        chatSendView.enableReply();
                        chatSendView.enableInput();
                        // block_success shows the reply panel, hides the block warning and resets
                        // block_status, so the info screen opened afterwards receives 0.
                        if (result.getMsg_desc().equalsIgnoreCase("block_success")) {
                            chatSendView.setVisibility(View.VISIBLE);
                            block_message_warning_view.setVisibility(View.GONE);
                            block_status = 0;
                        }
                        reloadChatHistory(ChatActivity.this);
                        // Every success except message_hide also calls FileUtils.deleteDirectory
                        // and drops the picked image and typed text; a hide leaves a half-written
                        // message in place.
                        if (!result.getMsg_desc().equalsIgnoreCase("message_hide")) {
                            FileUtils.deleteDirectory(ChatActivity.this);
                            myPhoto = null;
                            chatSendView.clearMessage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Load the chat history with the other user, starting from the first page
     */
    private void loadChatHistory() {
        // Does nothing when offline. resetPager runs before the request so the load begins again
        // at the first page rather than after the last page fetched by scrolling; the loading flag
        // is left as it is.
        if (UtilHttp.isNetwork(this)) {
            chatPresenter.resetPager(this);
            chatPresenter.loadChatHistory(this, SessionManager.getObjectInstance(this).getUserDetails().getId(), user_id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        // Missing extras fall back to 0 for the id and statuses. user_img_url has no default and
        // is trimmed and parsed with Long.valueOf below, so a missing value or one that is not a
        // whole number throws there.
        user_id = getIntent().getLongExtra(USER_ID, 0);
        user_img_url = getIntent().getStringExtra(USER_PROFILE_IMG);
        user_name = getIntent().getStringExtra(USER_NAME);
        follow_status = getIntent().getIntExtra(USER_FOLLOW_STATUS, 0);
        block_status = getIntent().getIntExtra(USER_BLOCK_STATUS, 0);

        FontUtils.getObj().setEmbed(user_name, title, this);

        FileUtils.loadUserPhotoById(
                user_img,
                Long.valueOf(user_img_url.trim()),
                this);

        info.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_info_outline_blue_24dp, this));

        initPresenters();
        listenObservers();
        // The reply view reports send, gallery and image-removal actions back to this activity
        // through the listener methods above.
        chatSendView.setListener(this);
        chatSendView.onCreate();
        container.getRecycledViewPool().clear();
        chatHistoryAdapter = new ChatHistoryAdapter<BaseViewHolder, ChatHistory>(this, this);
        container.setAdapter(chatHistoryAdapter);

        // reverseLayout is true, so adapter position 0 is drawn at the bottom and later positions
        // stack upward; the last item sits at the top of the list.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        container.setLayoutManager(mLayoutManager);

        container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll To Top
                if (dy < 0) {
                    // Example: with 8 rows visible, the first visible at position 12 and 20 items
                    // in total, 8 + 12 >= 20, so the last row, drawn at the top, is on screen and
                    // the next older page is requested.
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    // loading is cleared before the request so further scroll events cannot start
                    // a duplicate load; the history or error observer sets it back to true.
                    if (loading && UtilHttp.isNetwork(ChatActivity.this)) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            recyclerView.setScrollContainer(false);
                            loading = false;
                            // A null placeholder row is appended unless the last item is already
                            // null, so repeated triggers add at most one.
                            ChatHistory chatHistory = chatHistoryAdapter.getItems().get(chatHistoryAdapter.getItems().size() - 1);
                            if (chatHistory != null) {
                                chatHistoryAdapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(ChatActivity.this)) {
                                chatPresenter.loadChatHistory(ChatActivity.this, SessionManager.getObjectInstance(ChatActivity.this).getUserDetails().getId(), user_id);
                            }
                        }
                    }
                }
            }
        });

        // History loads before the block check, so earlier messages are shown even when replying
        // is disabled.
        loadChatHistory();

        //disable Reply Panel IF block
        if (block_status > 0) {
            // Any positive block_status swaps the reply panel for the warning. Case 1 also shows
            // the unblock button and the block_mine text; case 2 shows block_other_desc with the
            // button left as the layout has it; other positive values keep only the shared title.
            chatSendView.setVisibility(View.GONE);
            block_message_warning_view.setVisibility(View.VISIBLE);

            FontUtils.getObj().setEmbed(getString(R.string.blocking_messages), block_title, this);

            switch (block_status) {
                case 1:
                    unblock.setVisibility(View.VISIBLE);
                    FontUtils.getObj().setEmbed(getString(R.string.unblock), unblock, this);

                    FontUtils.getObj().setEmbed(getString(R.string.block_mine), block_description, this);
                    break;

                case 2:
                    FontUtils.getObj().setEmbed(getString(R.string.block_other_desc), block_description, this);
                    break;
            }
        }
    }

    @OnClick(R.id.user_img)
    public void ProfileClick() {
        if (UtilHttp.isNetwork(this)) {
            // Opening the profile needs the network; offline, only a short message is shown.
            ProfileActivity.open(this, user_id, user_name, follow_status);
        } else {
            MessageUtil.showShortMsg("Internet Connection Lost!", this);
        }
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        // Passes the current block_status, which is 0 here after a block_success result even if
        // the intent carried a block.
        ChatUserDetail.open(this, user_id, user_name, user_img_url, follow_status, block_status);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home-as-up arrow, acts as Back before the default
        // handling runs.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChatLongClick(long senderId, long messageId, String text) {
        // The signed-in user's own messages get copy, delete for both and hide; anyone else's get
        // copy and delete for you. When MDetect reports the device is not rendering Unicode, each
        // label is converted with Rabbit.uni2zg.
        if (senderId == SessionManager.getObjectInstance(this).getUserDetails().getId()) {
            dialogOptions = new String[3];
            dialogOptions[0] = MDetect.INSTANCE.isUnicode() ? getString(R.string.copy_text) : Rabbit.uni2zg(getString(R.string.copy_text));
            dialogOptions[1] = MDetect.INSTANCE.isUnicode() ? getString(R.string.delete_for_both) : Rabbit.uni2zg(getString(R.string.delete_for_both));
            dialogOptions[2] = MDetect.INSTANCE.isUnicode() ? getString(R.string.hide) : Rabbit.uni2zg(getString(R.string.hide));
        } else {
            dialogOptions = new String[2];
            dialogOptions[0] = MDetect.INSTANCE.isUnicode() ? getString(R.string.copy_text) : Rabbit.uni2zg(getString(R.string.copy_text));
            dialogOptions[1] = MDetect.INSTANCE.isUnicode() ? getString(R.string.delete_for_you) : Rabbit.uni2zg(getString(R.string.delete_for_you));
        }

        BaseDialog.showDialog(this, false, getString(R.string.choose_option), true, dialogOptions, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int which) {
                // which is the chosen label's index; index 2 exists only in the three-entry dialog
                // for the user's own messages.
                switch (which) {
                    case 0:
                        //for copy text
                        UtilGeneral.copyText(MDetect.INSTANCE.isUnicode() ? text : Rabbit.uni2zg(text), "MSG", ChatActivity.this);
                        break;

                    case 1:
                        //for delete
                        if (UtilHttp.isNetwork(ChatActivity.this)) {
                            // Other users' messages can only be hidden for this user. Own messages
                            // go to hideDeleteMessage with MESSAGE_DELETE_TYPE here, while option 2
                            // passes MESSAGE_HIDE_TYPE.
                            if (senderId != SessionManager.getObjectInstance(ChatActivity.this).getUserDetails().getId()) {
                                //hide others message
                                chatPresenter.hideOtherUserMessage(SessionManager.getObjectInstance(ChatActivity.this).getUserDetails().getId(), messageId, ChatActivity.this);
                            } else {
                                //delete my message
                                chatPresenter.hideDeleteMessage(messageId, StaticConstant.MESSAGE_DELETE_TYPE, ChatActivity.this);
                            }
                        } else {
                            MessageUtil.showShortMsg("Offline mode", ChatActivity.this);
                        }
                        break;

                    case 2:
                        if (UtilHttp.isNetwork(ChatActivity.this)) {
                            //for hide
                            chatPresenter.hideDeleteMessage(messageId, StaticConstant.MESSAGE_HIDE_TYPE, ChatActivity.this);
                        } else {
                            MessageUtil.showShortMsg("Offline mode", ChatActivity.this);
                        }
                        break;
                }
            }
        });
    }

    /**
     * A msg_received success event, matched ignoring case, reloads history from the first page;
     * other types, such as conservation_delete, are handled by saveActionReceived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgReceived(NDMEvent.SuccessEvent event) {
        if (event.getType().equalsIgnoreCase("msg_received")) {
            loadChatHistory();
        }
    }
}
