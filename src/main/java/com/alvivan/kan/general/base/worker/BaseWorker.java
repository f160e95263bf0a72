/*
 * WorkManager worker that opens the database from NdmDatabase.getInMemoryDatabase when
 * constructed. When run, it shows a short message and finishes with output data holding a fixed
 * text under WORK_RESULT.
 */
package com.alvivan.kan.general.base.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.general.utils.MessageUtil;

public class BaseWorker extends Worker {
    public Context context;
    /**
     * Key under which doWork stores its text in the output Data, for anyone reading the work's
     * result.
     */
    public static final String WORK_RESULT = "work_result";
    public NdmDatabase ndmDatabase;
    public BaseWorker(@NonNull Context context,
                       @NonNull WorkerParameters params) {
        super(context, params);
        this.context=context;
        ndmDatabase=NdmDatabase.getInMemoryDatabase(context);



    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        MessageUtil.showShortMsg("Send ",context);



        Data outputData = new Data.Builder()
                .putString(WORK_RESULT, "Jobs Finished")
                .build();

        // Always reports success.
        return ListenableWorker.Result.success(outputData);
    }
}
