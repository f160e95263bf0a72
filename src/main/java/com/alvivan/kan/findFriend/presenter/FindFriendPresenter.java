/*
 * Connects a view to FindFriendModel. loadPerson starts a page fetch whose failures land in
 * errorLiveData from BasePresenter, while getAllFriendList exposes the dao's LiveData so the
 * stored list can be observed. initPresenter must run first, since it sets all three fields.
 */
package com.alvivan.kan.findFriend.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.findFriend.model.FindFriendModel;
import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.general.room.NdmDatabase;

import java.util.List;

public class FindFriendPresenter extends BasePresenter {
    public MutableLiveData<Result> resultMutableLiveData;

    public FindFriendModel findFriendModel;
    public NdmDatabase ndmDatabase;

    /**
     * Same code the model posts in its PostError for empty or failed pages.
     */
    public static final String FIND_FRIEND_LIST_ERROR = "FIND_FRIEND_LIST_ERROR";

    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        findFriendModel = FindFriendModel.getObjInstance(context);
        // The list is read from this database, so rows written by the model show up here only if
        // its database field refers to the same database.
        ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
        resultMutableLiveData = new MutableLiveData<>();
    }

    public void loadPerson(long id, long userId) {
        findFriendModel.loadFriendList(id, userId, errorLiveData);
    }

    public LiveData<List<FindFriendData>> getAllFriendList() {
        // The returned LiveData is backed by the dao, so observers see every page the model
        // inserts, not just a single result.
        return ndmDatabase.findFriendDao().getAll();
    }

    public void resetPager() {
        findFriendModel.resetPager();
    }
}
