/*
 * Connects the chat screens to ChatModel and to a Room database, so every method must run after
 * initPresenter, which creates the result LiveData and the database handle. Reads go through Room
 * DAOs and come back as LiveData lists of conversations or of the history with one user. Loads,
 * sends, hides, deletes and blocks are handed to ChatModel.getObj(context) along with
 * errorLiveData from BasePresenter. Calls that change data also pass resultMutableLiveData for
 * ChatModel to report into. Hiding or deleting a message also updates the local row on a
 * background thread.
 */
package com.alvivan.kan.chat.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.chat.model.ChatModel;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.chat.ChatHistory;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatPresenter extends BasePresenter {
    /**
     * Passed to every ChatModel call that changes data and given to observers only as read-only
     * LiveData through getRessult; null until initPresenter runs.
     */
    public MutableLiveData<Result> resultMutableLiveData;
    public NdmDatabase ndmDatabase;
    public Context context;

    public static final String CONSERVATION_LIST_ERROR = "CONSERVATION_LIST_ERROR";
    public static final String CHAT_HISTORY_LIST_ERROR = "CHAT_HISTORY_LIST_ERROR";
    public static final String MESSAGE_SEND_ERROR = "MESSAGE_SEND_ERROR";
    public static final String OTHER_USER_MESSAGE_DELETE_ERROR = "OTHER_USER_MESSAGE_DELETE_ERROR";
    public static final String MESSAGE_HIDE_DELETE_ERROR = "MESSAGE_HIDE_DELETE_ERROR";
    public static final String CONSERVATION_DELETE_ERROR = "CONSERVATION_DELETE_ERROR";
    public static final String BLOCK_ERROR = "BLOCK_ERROR";

    @Override
    public void initPresenter(Context mContext) {
        super.initPresenter(mContext);
        this.context = mContext;
        this.resultMutableLiveData = new MutableLiveData<>();
        // Both DAO-backed getters read from this handle, so calling them before initPresenter
        // throws a NullPointerException.
        this.ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
    }

    public LiveData<Result> getRessult() {
        return resultMutableLiveData;
    }

    public void resetPager(Context context) {
        ChatModel.getObj(context).resetPager();
    }

    public void resetConservationPager(Context context) {
        ChatModel.getObj(context).resetConservationPager();
    }

    public LiveData<List<ConservationData>>getConservations(){
        // Only observes the stored list; loadConservations is the separate call that starts a
        // fetch through ChatModel.
        return  ndmDatabase.conservationDao().getConservationList();
    }

    public LiveData<List<ChatHistory>>getChatHistory(long currentUserId, long userId){
        return  ndmDatabase.chatHistoryDao().getChatHistory(currentUserId, userId);
    }

    public void loadConservations(long currentUserId, Context context) {
        ChatModel.getObj(context).loadConservations(currentUserId, errorLiveData);
    }

    public void loadChatHistory(Context context, long currentUserId, long userId) {
        ChatModel.getObj(context).loadChatHistory(currentUserId, userId, errorLiveData);
    }

    public void sentMessage(Context context, ChatRequestObj chatRequestObj, MyPhoto myPhoto) {
        // A null photo means a text-only message; otherwise the bitmap is turned into a Uri and
        // set on the same MyPhoto object before ChatModel receives it.
        if (myPhoto != null) {
            myPhoto.setUri(FileUtils.getInstance().getImageUriData(context, myPhoto.getImgBitmap()));
        }
        ChatModel.getObj(context).sentMessage(chatRequestObj, myPhoto, resultMutableLiveData, errorLiveData);
    }

    public void hideOtherUserMessage(long currentUserId, long chatId, Context context) {
        ChatModel.getObj(context).hideOtherUserMessage(currentUserId, chatId, resultMutableLiveData, errorLiveData);
    }

    public void hideDeleteMessage(long chatId, int status, Context context) {
        //room operation
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                ndmDatabase.chatHistoryDao().changeChatStatus(chatId, status);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();

        ChatModel.getObj(context).hideDeleteMessage(chatId, status, resultMutableLiveData, errorLiveData);
    }

    public void deleteConservation(long currentUserId, long userId, Context context) {
        ChatModel.getObj(context).deleteConservation(currentUserId, userId, resultMutableLiveData, errorLiveData);
    }

    public void blockMessage(long currentUserId, long userId) {
        // The third argument selects the action, 1 here and 0 in unBlockMessage; both use the
        // context field, so they need initPresenter to have run.
        ChatModel.getObj(context).blockAction(currentUserId, userId, 1, resultMutableLiveData, errorLiveData);
    }
    public void unBlockMessage(long currentUserId, long userId) {
        ChatModel.getObj(context).blockAction(currentUserId, userId, 0, resultMutableLiveData, errorLiveData);
    }
}
