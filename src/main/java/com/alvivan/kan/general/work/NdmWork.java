/*
 * Background WorkManager job that asks ChatModel to load the chat history between the signed-in
 * user and one other user. Callers put WORK_LOAD_MESSAGE under KEY_WORK_NAME and the other user's
 * id under KEY_OTHER_USER_ID; any other task name does nothing. The job always reports success.
 */
package com.alvivan.kan.general.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alvivan.kan.chat.model.ChatModel;
import com.alvivan.kan.general.session.SessionManager;

public class NdmWork extends Worker {

    public static final String KEY_WORK_NAME = "KEY_WORK_NAME";
    public static final String KEY_OTHER_USER_ID = "OTHER_USER_ID";
    public static final String WORK_LOAD_MESSAGE = "WORK_LOAD_MESSAGE";

    public Context context;

    public NdmWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        // The name match ignores case, and a missing other-user id falls back to 0. The fresh
        // MutableLiveData has no observer, so this worker never reads the loaded result.
        if (getInputData() != null && getInputData().getString(KEY_WORK_NAME) != null && getInputData().getString(KEY_WORK_NAME).equalsIgnoreCase(WORK_LOAD_MESSAGE))
            ChatModel.getObj(context).loadChatHistory(SessionManager.getObjectInstance(context).getUserDetails().getId(), getInputData().getLong(KEY_OTHER_USER_ID, 0L), new MutableLiveData<>());

        return ListenableWorker.Result.success();
    }
}
