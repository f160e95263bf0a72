/*
 * Presenter for the notification screen that forwards list loads, status changes and pager resets
 * to the shared NotificationModel and exposes the results as LiveData. initPresenter must run
 * first, because it stores the context and creates the LiveData and the database handle that the
 * other methods use. The list is read from the database through getNotiDataOffline.
 */
package com.alvivan.kan.notification.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.entity.noti.NotificationDataSet;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.notification.model.NotificationModel;

import java.util.List;

public class NotificationPresenter extends BasePresenter {

    public NdmDatabase ndmDatabase;
    public Context context;
    public static final String NOTI_LIST_ERROR="NOTI_LIST_ERROR";
    /**
     * Both error codes are 404, so the list error and the status-change error differ only in the
     * message the model posts.
     */
    public static final int NOTI_LIST_ERROR_CODE=404;
    public static final String NOTI_STATUS_CHANGE_LIST_ERROR="NOTI_STATUS_CHANGE_LIST_ERROR";
    public static final int NOTI_STATUS_CHANGE_ERROR_CODE=404;
    public MutableLiveData<NotificationDataSet> notiListLiveData;
    public MutableLiveData<Result> resultMutableLiveData;

    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        this.context=context;
        notiListLiveData=new MutableLiveData<>();
        resultMutableLiveData=new MutableLiveData<>();
        // getNotiDataOffline queries this database handle.
        ndmDatabase=NdmDatabase.getInMemoryDatabase(context);
    }

    public void loadNotiList(long userId){
        // errorLiveData comes from BasePresenter; the model posts failed and empty pages there.
        NotificationModel.getObjInstance(context).loadNotiList(userId,errorLiveData);
    }

    public void changeNotiStatus(long id, String status){
        NotificationModel.getObjInstance(context).changeNotiStatus(id,status,resultMutableLiveData,
                errorLiveData);
    }

    public LiveData<List<NotificationData>> getNotiDataOffline(){
        return ndmDatabase.notificationDao().getAllNotiList();
    }

    public LiveData<Result> getNotiStatusChange(){
        // Set by the model only when the server accepts a status change; rejections go to
        // errorLiveData.
        return resultMutableLiveData;
    }

   public void resetPager(){
        NotificationModel.getObjInstance(context).resetPager();
   }
}
