/*
 * Exposes LiveData for user registration, notification count and ban status, and forwards each
 * request to the shared HomeModel, which writes the results into these holders. initPresenter must
 * run first, because it stores the context used to get the model and creates the holders that the
 * request methods hand over. Errors from registration go to the inherited errorLiveData.
 */
package com.alvivan.kan.home.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotiCountData;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;
import com.alvivan.kan.home.model.HomeModel;

public class HomePresenter extends BasePresenter {

    public Context context;
    public MutableLiveData<User> userMutableLiveData;
    public MutableLiveData<NotiCountData> notiCountLiveData;
    public MutableLiveData<Result> resultMutableLiveData;


    public void checkBanStatus(long user_id){

        HomeModel.getInstance(context).loadBanStatus(user_id,resultMutableLiveData);
    }

    public void registerUser(UserIdentity identity){

        HomeModel.getInstance(context).registerUser(identity,userMutableLiveData,this.errorLiveData);
    }

    public void loadNotiCount(long user_id){

        HomeModel.getInstance(context).loadNotiCount(user_id,notiCountLiveData,this.errorLiveData);
    }

    /**
     * Creates fresh holders on every call, so observers attached to holders from an earlier call
     * stop receiving results.
     */
    @Override
    public void initPresenter(Context context)
    {
        super.initPresenter(context);
        this.context = context;
        userMutableLiveData =new MutableLiveData<>();
        notiCountLiveData=new MutableLiveData<>();
        resultMutableLiveData=new MutableLiveData<>();
    }

    /**
     * Returned as read-only LiveData so that only the model, through the mutable fields, writes
     * values.
     */
    public LiveData<Result> getUserbanStatus(){
        return resultMutableLiveData;
    }

    public LiveData<User> getUserRegisterData(){
        return userMutableLiveData;
    }

    public LiveData<NotiCountData> getNotiCount(){
        return notiCountLiveData;
    }
}
