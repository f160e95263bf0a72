/*
 * Gives the settings view LiveData to observe and passes each request to the shared SettingModel,
 * together with the matching result LiveData and the inherited errorLiveData. initPresenter must
 * run before any other method, because until then the model reference and the three LiveData
 * fields are null.
 */
package com.alvivan.kan.setting.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.version.VersionUpdateData;
import com.alvivan.kan.setting.model.SettingModel;

public class SettingPresenter extends BasePresenter {

    /**
     * These strings match the tags that SettingModel puts in PostError, so error observers can
     * compare against them. deleteData errors carry the type string instead.
     */
    public static final String VERSION_CHECK_ERROR = "VERSION_CHECK_ERROR";
    public static final String USER_NAME_CHANGE_ERROR = "USER_NAME_CHANGE_ERROR";
    public static final String USER_NAME_CHECK_ERROR = "USER_NAME_CHECK_ERROR";

    /**
     * Shared by deleteData and checkUserName, so an observer of getResult cannot tell from the
     * LiveData alone which call produced a value.
     */
    public MutableLiveData<Result> resultMutableLiveData;
    public MutableLiveData<Result> userNameChangeLD;
    public MutableLiveData<VersionUpdateData> updateLD;
    public SettingModel settingModel;

    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        settingModel = SettingModel.getObjInstance(context);
        resultMutableLiveData = new MutableLiveData<>();
        userNameChangeLD = new MutableLiveData<>();
        updateLD = new MutableLiveData<>();
    }

    /**
     * Returned as LiveData so that the view can observe the value but not set it.
     */
    public LiveData<VersionUpdateData> getVersionUpdate() {
        return updateLD;
    }

    public LiveData<Result> getNameChangeResult() {
        return userNameChangeLD;
    }

    public LiveData<Result> getResult() {
        return resultMutableLiveData;
    }

    public void deleteData(long userId, String type) {
        settingModel.deleteData(userId, type, resultMutableLiveData, errorLiveData);
    }

    public void checkVersion(String versionName) {
        settingModel.checkVersion(versionName, updateLD, errorLiveData);
    }

    public void changeUserName(long userId, String userName) {
        settingModel.changeUserName(userId, userName, userNameChangeLD, errorLiveData);
    }

    public void checkUserName(long userId, String userName) {
        settingModel.checkUserName(userId, userName, resultMutableLiveData, errorLiveData);
    }
}
