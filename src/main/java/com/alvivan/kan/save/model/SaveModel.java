/*
 * Fetches saved-post data from the API, mirrors it into the local database and reports results
 * through MutableLiveData objects the caller passes in. Each request subscribes on the io
 * scheduler and does its database writes inside map, so those writes run off the main thread;
 * results are then observed on the main thread and delivered with setValue. One shared instance
 * holds the paging state that resetPager and loadSaved read and change, so resetPager must run
 * before loading a fresh first page. Failures, including exceptions thrown inside map, reach
 * onError and become a PostError on the error LiveData.
 */
package com.alvivan.kan.save.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.save.SaveObjectList;
import com.alvivan.kan.general.entity.save.SaveTitleList;
import com.alvivan.kan.save.presenter.SavePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SaveModel extends NdmBaseModel {

    /**
     * Shared instance created by getObjInstance; paging state lives here, so every caller sees the
     * same page position.
     */
    public static SaveModel objInstance;
    /**
     * Set by resetPager; the first non-empty page loaded afterwards wipes the cached saved posts
     * and clears this flag.
     */
    public boolean reload = false;
    /**
     * Last page number requested; 0 means nothing has been requested since the last reset.
     */
    public int pageIndex = 0;

    public SaveModel(Context context) {
        super(context);
    }

    /**
     * Builds the instance on first use only, so the context passed on later calls is ignored.
     */
    public static SaveModel getObjInstance(Context context) {
        if (SaveModel.objInstance == null) {
            SaveModel.objInstance = new SaveModel(context);
        }
        return SaveModel.objInstance;
    }

    public void getSaveTitles(long id, final MutableLiveData<SaveTitleList> tData, final MutableLiveData<PostError> errorLiveData) {
        // Replaces the whole cached collection table with the server's list, so rows the server no
        // longer returns disappear locally.
        apiService.getSaveTitles(id)
                .subscribeOn(Schedulers.io())
                .map(new Function<SaveTitleList, SaveTitleList>() {
                    @Override
                    public SaveTitleList apply(SaveTitleList saveTitleList) throws Exception {
                        // delete existing data
                        database.collectionDao().deleteAll();
                        // insert new data
                        database.collectionDao().insertAll(saveTitleList.getData());
                        return saveTitleList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveTitleList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveTitleList saveTitleResponse) {
                        // An empty list is posted too (the save sheet then offers its local "for
                        // later" entry), but only a non-empty one posts the success message.
                        tData.setValue(saveTitleResponse);
                        if (saveTitleResponse.getData().size() > 0) {
                            errorLiveData.setValue(new PostError(200, SavePresenter.SAVESUCCESS));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or database, is reported as 404 with
                        // SAVETITLESERROR.
                        errorLiveData.setValue(new PostError(404, SavePresenter.SAVETITLESERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pages start at 1 because the index is bumped before the request. After resetPager the first
     * call asks for page 1. A failed request gives its page back.
     */
    public void loadSaved(long userId, String column, final MutableLiveData<PostError> errorLiveData) {
        pageIndex = pageIndex + 1;
        // Captured so a failure rolls back only its own page: with pageIndex 2 this call asks for
        // page 3, and if another call has moved pageIndex to 4 before this one fails, it stays 4.
        final int requestedPage = pageIndex;
        // Captures the reset flag at call time, so a request that started before resetPager never
        // wipes the cache.
        final boolean clear = reload;
        apiService.getSavedPostList(userId, column, pageIndex)
                .subscribeOn(Schedulers.io())
                .map(new Function<SaveObjectList, SaveObjectList>() {
                    @Override
                    public SaveObjectList apply(SaveObjectList saveObjectList) throws Exception {

                        if (saveObjectList.getData().size() > 0) {
                            // Both checks are needed: only the first non-empty page after a reset
                            // clears old rows, and since reload is then set false, later pages
                            // append. An empty page leaves the cache untouched.
                            if (clear && reload) {
                                // delete existing data
                                database.saveDao().deleteAll();
                                // change flag
                                reload = false;
                            }

                            // insert new data
                            database.saveDao().insertAll(saveObjectList.getData());
                        }

                        return saveObjectList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveObjectList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SaveObjectList saveObjectList) {
                        // An empty page posts the same code and message as a failed request, so
                        // the observer cannot tell them apart; pageIndex stays advanced in this
                        // case.
                        if (saveObjectList.getData().size() <= 0)
                            errorLiveData.setValue(new PostError(SavePresenter.SAVE_LIST_ERROR_CODE, SavePresenter.SAVE_LIST_ERROR));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only undo the bump if no later call has changed pageIndex since.
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        errorLiveData.setValue(new PostError(SavePresenter.SAVE_LIST_ERROR_CODE, SavePresenter.SAVE_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next loadSaved asks for page 1 and its first non-empty result replaces the cached list.
     */
    public void resetPager() {
        reload = true;
        pageIndex = 0;
    }

    public void savePost(String title, final long userId, final long postId, String type, final MutableLiveData<Post> saveLiveData, final MutableLiveData<PostError> errorLiveData) {
        // The response's save_status decides the local update: 1 marks the post saved in the three
        // post caches; any other value also removes it from the saved list.
        apiService.saveHideContent(userId, postId, type, title)
                .subscribeOn(Schedulers.io())
                .map(new Function<Post, Post>() {
                    @Override
                    public Post apply(Post postResponse) {
                        // a negative id is a failed save, so nothing is stored locally
                        if (postResponse.getId() < 0) {
                            return postResponse;
                        }
                        //save success code is 1
                        if (postResponse.getSave_status() == 1) {
                            // The same post may be cached in the feed, profile and liked lists, so
                            // all three get the new status and count.
                            database.postDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);
                            database.profilePostDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);
                            database.likedPostDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);
                        } else {
                            //delete existing data
                            database.saveDao().deleteByPostID(postResponse.getId());
                            database.postDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);
                            database.profilePostDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);
                            database.likedPostDao().updateSaveStatus(postResponse.getSave_status(), postResponse.getSave_count(), postId);

                        }
                        return postResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Post>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Post postResponse) {
                        // A negative id means the server refused the save; it becomes 403
                        // POST_SAVE_ERROR, the same error a network failure produces.
                        if (postResponse.getId() < 0) {
                            errorLiveData.setValue(new PostError(403, SavePresenter.POST_SAVE_ERROR));

                        } else {
                            saveLiveData.setValue(postResponse);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(new PostError(403, SavePresenter.POST_SAVE_ERROR));

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


}
