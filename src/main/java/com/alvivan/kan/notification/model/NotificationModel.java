/*
 * Shared model that fetches notification pages from the API, mirrors them in the local Room
 * database, and sends status changes for single notifications. loadNotiList advances pageIndex and
 * writes each page to the database on the IO thread. It reports empty pages or failures through
 * the caller's error LiveData; the fetched list itself is not posted, so observers read it back
 * from the database. resetPager starts a new generation, so the next load restarts at page 1 and
 * clears the table before inserting, and replies to loads begun before the reset write nothing.
 */
package com.alvivan.kan.notification.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotificationDataSet;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.notification.presenter.NotificationPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NotificationModel extends NdmBaseModel {

    /**
     * Created on the first getObjInstance call with that caller's context; contexts passed on
     * later calls are ignored.
     */
    public static NotificationModel objInstance;

    /**
     * Set by resetPager and cleared by the first current-generation page that is written, which
     * deletes all stored notifications before inserting.
     */
    public boolean reload=false;
    /**
     * Number of the last page requested; 0 means none yet, so the next load asks for page 1.
     */
    public int pageIndex=0;
    /**
     * Bumped by resetPager, and each load captures it so replies to requests made before a reset
     * can be recognised; volatile lets the IO-thread check see the increment.
     */
    private volatile int loadGeneration=0;

    public static NotificationModel getObjInstance(Context context) {
        if (objInstance == null)
            objInstance = new NotificationModel(context);
        return objInstance;
    }


    public NotificationModel(Context context) {
        super(context);
    }

    public void loadNotiList(final long userId, final MutableLiveData<PostError> postErrorMutableLiveData) {
        // Pre-increment: from 0 this requests page 1 and leaves pageIndex at 1 before any reply,
        // so a second call made in the meantime asks for page 2.
        final int page = ++pageIndex;
        final int generation = loadGeneration;
        apiService.getNotiList(userId, page)
                .subscribeOn(Schedulers.io())
                .map(new Function<NotificationDataSet, NotificationDataSet>() {
                    @Override
                    public NotificationDataSet apply(NotificationDataSet list) throws Exception {
                        // A reset happened after this request, so writing now would mix old pages
                        // into the new list or use up the reload flag meant for the new page 1.
                        if(generation!=loadGeneration){
                            return list;
                        }
                        // Deleting happens only once fresh data has arrived, so a failed reload
                        // leaves the old rows in place and reload stays set for the next attempt.
                        if(reload){
                            database.notificationDao().deleteAll();
                            reload=false;
                        }
                        database.notificationDao().insertAll(list.getData());
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationDataSet list) {
                        // An empty page posts the same error as a failed request; its empty data
                        // was still inserted above, which adds no rows.
                        if(list.getData().size()<=0){
                            postErrorMutableLiveData.postValue(new PostError(NotificationPresenter.NOTI_LIST_ERROR_CODE, "NOTI_LIST_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Rolls the counter back only if no reset or later load has moved it. For
                        // example, if page 3 fails while pageIndex is still 3, it returns to 2 and
                        // the next load asks for page 3 again. If page 4 was already requested,
                        // pageIndex is 4 and stays.
                        if(generation==loadGeneration && pageIndex==page){
                            pageIndex--;
                        }
                        postErrorMutableLiveData.postValue(new PostError(NotificationPresenter.NOTI_LIST_ERROR_CODE, "NOTI_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Sends a status change for one notification and applies it locally only when the server
     * reports success: remove deletes the row, and any other status sets the stored status to 2.
     */
    public void changeNotiStatus(final long id, final String status, final MutableLiveData<Result> resultLiveData,
                                 final MutableLiveData<PostError> postErrorMutableLiveData){
        apiService.changeNotiStatus(id,status)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if(result.isState()){
                            if(status.equalsIgnoreCase(StaticConstant.remove)) {
                                database.notificationDao().deleteNotiById(id);
                            }else {
                                // Status 2 is stored whatever non-remove status string was sent.
                                database.notificationDao().changeNotiStatus(id,2);
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if(!result.isState()){
                            postErrorMutableLiveData.postValue(new PostError(NotificationPresenter.NOTI_STATUS_CHANGE_ERROR_CODE, "NOTI_STATUS_CHANGE_LIST_ERROR"));
                        }else{
                            // setValue is allowed here because observeOn delivers on the main
                            // thread.
                            resultLiveData.setValue(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        postErrorMutableLiveData.postValue(new PostError(NotificationPresenter.NOTI_STATUS_CHANGE_ERROR_CODE, "NOTI_STATUS_CHANGE_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void resetPager(){
        // Bumping the generation before resetting the counter means replies already in flight
        // neither write rows nor roll pageIndex back.
        loadGeneration++;
        reload=true;
        this.pageIndex=0;
    }
}
