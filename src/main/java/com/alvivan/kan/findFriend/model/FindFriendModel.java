/*
 * Fetches numbered pages of a friend list from apiService on an IO thread, stores each page in the
 * local database through findFriendDao, and reports empty or failed pages through the error
 * LiveData the caller passes in. One shared instance holds the pager state: page counts the pages
 * requested so far, and reload marks that the next stored page should replace the cached list.
 * Calling resetPager before loadFriendList starts over from page 1. The stored rows are read back
 * through the dao, not from this class.
 */
package com.alvivan.kan.findFriend.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.findfriend.FindFriendDataSet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class FindFriendModel extends NdmBaseModel {
    /**
     * Created on first use by getObjInstance; the first context passed in is kept for the life of
     * the instance, and later contexts are ignored.
     */
    public static FindFriendModel objInstance;
    public Context context;
    public boolean reload = false;
    public int page = 0;

    public static FindFriendModel getObjInstance(Context context) {
        if (objInstance == null) {
            objInstance = new FindFriendModel(context);
        }
        return objInstance;
    }

    public FindFriendModel(Context context) {
        super(context);
        this.context = context;

    }

    public void loadFriendList(long id, long userId, MutableLiveData<PostError> errorLiveData) {
        // page is increased before the request is built, so after resetPager sets it to 0 the
        // first call asks for page 1.
        ++page;
        // The page number and reload flag are captured now so the callbacks can compare them with
        // the state as it was when this request was made.
        final int requestedPage = page;
        final boolean clear = reload;
        apiService.findFriendList(id, userId, "find", page).subscribeOn(Schedulers.io())
                .map(new Function<FindFriendDataSet, FindFriendDataSet>() {
                    @Override
                    public FindFriendDataSet apply(FindFriendDataSet friendDataSet) throws Exception {
                        // a reset pager clears the cached list before the first page is stored; a page
                        // asked for before the reset leaves the flag to the pages asked for after it
                        if (clear && reload) {
                            database.findFriendDao().deleteAll();
                            reload = false;
                        }
                        // Rows are inserted inside map on the IO thread, so the database already
                        // holds them before the observer sees the page on the main thread.
                        database.findFriendDao().insertAll(friendDataSet.getData());
                        return friendDataSet;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindFriendDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindFriendDataSet friendDataSet) {
                        // An empty page is reported with the same code as a failed request.
                        if (friendDataSet.getData().size() <= 0) {
                            errorLiveData.postValue(new PostError(0, "FIND_FRIEND_LIST_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The counter is rolled back only if no later request has moved it on. For
                        // example, with pages 3 and 4 in flight, a failure of page 3 leaves page
                        // at 4, so the next call asks for page 5.
                        if (page == requestedPage) {
                            page--;
                        }
                        errorLiveData.postValue(new PostError(0, "FIND_FRIEND_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void resetPager() {
        // Setting page to 0 makes the next loadFriendList request page 1, and reload makes that
        // page clear the cached list first.
        reload = true;
        page = 0;
    }

}
