package com.alvivan.kan.general.work;

import android.database.Cursor;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.alvivan.kan.KanTestCase;
import com.alvivan.kan.chat.ChatTest;
import com.alvivan.kan.general.base.worker.BaseWorker;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.room.NdmDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The workers run by WorkManager itself (its own executors, database and schedulers). */
public class WorkTest extends KanTestCase {

    @Before
    public void startWorkManager() throws Exception {
        ChatTest.online(app);
        forgetWorkManager();
        // what WorkManager's initializer does when the app's process starts
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    @After
    public void forgetWorkManager() throws Exception {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void loadMessageWorkBringsAChatsHistoryIntoTheApp() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        User bob = register("bob@example.com", "Bob");
        send(ann, me, "one");
        send(me, ann, "two");
        send(bob, me, "someone else");

        UUID id = enqueue(NdmWork.class, new Data.Builder()
                .putString(NdmWork.KEY_WORK_NAME, NdmWork.WORK_LOAD_MESSAGE)
                .putLong(NdmWork.KEY_OTHER_USER_ID, ann.getId()).build());

        idleUntil(() -> state(id) == WorkInfo.State.SUCCEEDED && storedTexts().size() == 2);
        assertTrue(storedTexts().contains("one") && storedTexts().contains("two"));
    }

    @Test
    public void baseWorkerSaysSoAndFinishes() {
        UUID id = enqueue(BaseWorker.class, Data.EMPTY);

        idleUntil(() -> state(id).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, state(id));
        assertEquals("Jobs Finished", info(id).getOutputData().getString(BaseWorker.WORK_RESULT));
        idleUntil(() -> "Send ".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void otherOrMissingWorkNamesLoadNothingAndStillSucceed() {
        User me = signIn("me@example.com", "Me");
        User ann = register("ann@example.com", "Ann");
        send(ann, me, "one");

        UUID other = enqueue(NdmWork.class, new Data.Builder()
                .putString(NdmWork.KEY_WORK_NAME, "WORK_SOMETHING_ELSE")
                .putLong(NdmWork.KEY_OTHER_USER_ID, ann.getId()).build());
        UUID none = enqueue(NdmWork.class, new Data.Builder().putLong(NdmWork.KEY_OTHER_USER_ID, ann.getId()).build());

        idleUntil(() -> state(other) == WorkInfo.State.SUCCEEDED && state(none) == WorkInfo.State.SUCCEEDED);
        assertTrue(storedTexts().isEmpty());
        // the name is matched whatever its case
        UUID lower = enqueue(NdmWork.class, new Data.Builder()
                .putString(NdmWork.KEY_WORK_NAME, NdmWork.WORK_LOAD_MESSAGE.toLowerCase())
                .putLong(NdmWork.KEY_OTHER_USER_ID, ann.getId()).build());
        idleUntil(() -> state(lower) == WorkInfo.State.SUCCEEDED && storedTexts().size() == 1);
    }

    // ------------------------------------------------------------------ helpers

    private UUID enqueue(Class<? extends androidx.work.ListenableWorker> worker, Data input) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        WorkManager.getInstance(app).enqueue(request);
        return request.getId();
    }

    private WorkInfo info(UUID id) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(id).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private WorkInfo.State state(UUID id) {
        WorkInfo info = info(id);
        return info == null ? null : info.getState();
    }

    /** The chat messages the app keeps in its Room database. */
    private List<String> storedTexts() {
        List<String> out = new ArrayList<>();
        try (Cursor c = NdmDatabase.getInMemoryDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT chat_text FROM chat_history_table")) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private void send(User from, User to, String text) {
        ChatRequestObj o = new ChatRequestObj();
        o.setUser_id(from.getId());
        o.setOther_id(to.getId());
        o.setChat_text(text);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), new Gson().toJson(o));
        assertTrue(api().sendMessage(body, null).blockingFirst().isState());
    }
}
