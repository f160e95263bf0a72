/*
 * Runs the settings screen's server calls through the inherited apiService on an RxJava io thread
 * and reports each outcome through LiveData objects that the caller passes in. A response that
 * arrives goes to a result LiveData, and a failure becomes a PostError with code 0 and a tag
 * string on the error LiveData. Two calls also change the inherited local database inside a map
 * step before delivery, so local data is already updated when observers receive the result.
 */
package com.alvivan.kan.setting.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.version.VersionUpdateData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SettingModel extends NdmBaseModel {

    public Context context;
    /**
     * Created lazily by getObjInstance; once set, it keeps the Context of the first caller, and
     * later calls get the same object whatever context they pass.
     */
    public static SettingModel objInstance;

    public SettingModel(Context context) {
        super(context);
        this.context = context;
    }

    public static SettingModel getObjInstance(Context context) {
        if(objInstance == null) {
            objInstance = new SettingModel(context);
        }
        return objInstance;
    }

    /**
     * Asks the server to delete one kind of data for the user, clears the matching local copy only
     * when the server reports success, and then posts the server's Result on resultLiveData.
     */
    public void deleteData(long userId, String type, final MutableLiveData<Result> resultLiveData, final MutableLiveData<PostError> postErrorMutableLiveData) {
        // The map sits after subscribeOn and before observeOn, so the database deletes run on the
        // io thread rather than the main thread, and they finish before the result is delivered.
        apiService.deleteData(userId, type)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        // Clear the matching local data once the server has deleted it
                        if(result.isState()) {
                            // The type is matched ignoring case, so "Search" also clears the
                            // search history. Any other string leaves local data untouched, but
                            // its Result is still delivered.
                            if(type.equalsIgnoreCase("notification")) {
                                database.notificationDao().deleteAll();
                            }else if(type.equalsIgnoreCase("search")) {
                                database.searchHistoryDao().deleteAll();
                            }else if(type.equalsIgnoreCase("post")) {
                                // Only this user's posts are removed, while the other two branches
                                // empty their whole tables.
                                database.postDao().deleteByUserID(userId);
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
                        if(result != null) {
                            resultLiveData.setValue(result);
                        }else {
                            // The error tag is the type string itself rather than a fixed
                            // constant, so an observer can tell which deletion failed.
                            postErrorMutableLiveData.setValue(new PostError(0, type));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or database failure in the map step ends up here with the same
                        // tag as a missing result.
                        postErrorMutableLiveData.setValue(new PostError(0, type));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the update data only when the server marks it as successful. Every other outcome
     * goes to the error LiveData as VERSION_CHECK_ERROR.
     */
    public void checkVersion(String versionName, final MutableLiveData<VersionUpdateData> updateMLD,
                             final MutableLiveData<PostError> postErrorMutableLiveData) {
        apiService.checkVersionUpdate(versionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionUpdateData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionUpdateData versionUpdateData) {
                        if(versionUpdateData != null) {
                            // A response with state false gets the same tag as a transport
                            // failure, so an observer cannot tell them apart.
                            if(versionUpdateData.isState()) {
                                updateMLD.setValue(versionUpdateData);
                            }else {
                                postErrorMutableLiveData.setValue(new PostError(0, "VERSION_CHECK_ERROR"));
                            }
                        }else {
                            postErrorMutableLiveData.setValue(new PostError(0, "VERSION_CHECK_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postErrorMutableLiveData.setValue(new PostError(0, "VERSION_CHECK_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Forwards the server's Result whatever its state, so the caller must read isState() to learn
     * whether the name is acceptable. Only a failed or missing response becomes
     * USER_NAME_CHECK_ERROR.
     */
    public void checkUserName(final long userID, String userName, final MutableLiveData<Result> resultLiveData, final MutableLiveData<PostError> postErrorMutableLiveData) {
        apiService.checkUserName(userID, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if(result != null) {
                            resultLiveData.setValue(result);
                        }else {
                            postErrorMutableLiveData.setValue(new PostError(0, "USER_NAME_CHECK_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        postErrorMutableLiveData.setValue(new PostError(0, "USER_NAME_CHECK_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Renames the user on the server and, on success, rewrites the author name in the four local
     * post tables before the Result reaches resultLiveData.
     */
    public void changeUserName(final long userId, final String userName, final MutableLiveData<Result> resultLiveData, final MutableLiveData<PostError> postErrorMutableLiveData) {
        apiService.changeUserName(userId, userName)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        // Keep the cached posts in sync with the new name
                        if(result != null && result.isState()) {
                            // All four tables are updated so that every cached copy of the user's
                            // posts shows the new name. This runs on the io thread, only when the
                            // server reports success.
                            database.postDao().updateUserIdentityName(userName, userId);
                            database.profilePostDao().updateUserIdentityName(userName, userId);
                            database.likedPostDao().updateUserIdentityName(userName, userId);
                            database.parentPostDao().updateUserIdentityName(userName, userId);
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
                        if(result != null) {
                            resultLiveData.setValue(result);
                        }else {
                            postErrorMutableLiveData.setValue(new PostError(0, "USER_NAME_CHANGE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from any of the four updates also lands here, so the caller
                        // sees a change error even though the server may already have applied the
                        // new name.
                        postErrorMutableLiveData.setValue(new PostError(0, "USER_NAME_CHANGE_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
