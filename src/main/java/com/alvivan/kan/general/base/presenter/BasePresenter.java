/*
 * ViewModel base that exposes errors through LiveData. errorLiveData, and so getErrorLD's result,
 * stays null until initPresenter runs, and each later call replaces the LiveData with a new one.
 */
package com.alvivan.kan.general.base.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alvivan.kan.general.entity.base.PostError;

public abstract class BasePresenter extends ViewModel {

    public MutableLiveData<PostError> errorLiveData;

    public LiveData<PostError> getErrorLD(){
        return errorLiveData;
    }

    public void initPresenter(Context context){
        errorLiveData = new MutableLiveData<>();
    }


}
