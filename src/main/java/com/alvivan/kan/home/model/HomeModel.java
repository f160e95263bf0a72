/*
 * Sends three backend requests through the inherited apiService and delivers each outcome into
 * LiveData holders that the caller passes in, instead of returning values. Every request is
 * subscribed on the io scheduler and observed on the Android main thread, so the callbacks can use
 * setValue directly. registerUser sends an identity and routes the reply either to the user holder
 * or to an error holder built from the login type. loadBanStatus and loadNotiCount only ever write
 * success data; an error from either call leaves the holders unchanged. One shared instance comes
 * from getInstance.
 */
package com.alvivan.kan.home.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotiCountData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.general.utils.StaticConstant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeModel extends NdmBaseModel {

    /**
     * Lazily created shared instance; it keeps whatever context was passed on the first
     * getInstance call.
     */
    public static HomeModel homeModel;
    public HomeModel(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call only; later calls return that same object and ignore
     * their context argument.
     */
    public static HomeModel getInstance(Context context){
        if (homeModel==null)
        {
            homeModel=new HomeModel(context);
        }
        return homeModel;
    }

    /**
     * The caller owns both holders, and exactly one of them receives a value for each reply or
     * error.
     */
    public void registerUser(UserIdentity identity, MutableLiveData<User> user, MutableLiveData<PostError> errorMutableLiveData){

       // observeOn(mainThread) is what lets the callbacks below use setValue, which must run on
       // the main thread; posting from the io thread would need postValue instead.
       apiService.registerUserIdentity(identity)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<User>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(User u) {

                       if (u!=null)
                       {
                           // Only a positive id counts as a successful registration, so a user
                           // with id 0 or a negative id is reported the same way as a missing
                           // user.
                           if (u.getId()>0)
                               user.setValue(u);
                           else
                               errorMutableLiveData.setValue(new PostError(StaticConstant.getLoginType(identity.getLogin_type()),identity.getLogin_type()));
                       }
                       else
                           errorMutableLiveData.setValue(new PostError(StaticConstant.getLoginType(identity.getLogin_type()),identity.getLogin_type()));
                   }

                   @Override
                   public void onError(Throwable e) {

                       // A network or parsing failure produces the same PostError as a rejected
                       // registration, so observers cannot tell the two apart.
                       errorMutableLiveData.setValue(new PostError(StaticConstant.getLoginType(identity.getLogin_type()),identity.getLogin_type()));
                   }

                   @Override
                   public void onComplete() {

                   }
               });

    }

    public void loadBanStatus(long user_id, MutableLiveData<Result> resultMutableLiveData){

        apiService.getUserBanStatus(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {

                        // A null result is skipped, so observers keep the previous ban status.
                        if (result!=null)
                        resultMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Only the count holder is ever written; the error holder passed in is not touched by any
     * callback.
     */
    public void loadNotiCount(long id, MutableLiveData<NotiCountData> countMutableLiveData, MutableLiveData<PostError> errorMutableLiveData){

        apiService.getNotiCount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotiCountData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotiCountData notiCountData) {

                        // A reply whose status is false is dropped, leaving the last good count
                        // visible.
                        if (notiCountData.isStatus())
                        countMutableLiveData.setValue(notiCountData);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
