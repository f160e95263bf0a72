/*
 * Connects the save screens to SaveModel and the local database. initPresenter must run first: it
 * stores the context used to reach the shared SaveModel, creates the LiveData objects that model
 * results are posted into, and opens the database. Load methods trigger network work whose results
 * arrive later on saveTitlesLiveData, postMutableLiveData or the inherited errorLiveData, while
 * the getters that return database queries give LiveData that updates as SaveModel writes the
 * cache.
 */
package com.alvivan.kan.save.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.entity.save.SaveTitleList;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.save.model.SaveModel;

import java.util.List;

public class SavePresenter extends BasePresenter {

    public static final String SAVESUCCESS = "SAVESUCCESS";
    public static String SAVETITLESERROR = "SAVETITLESERROR";
    public static final String SAVE_LIST_ERROR = "SAVE_LIST_ERROR";
    public static final int SAVE_LIST_ERROR_CODE = 404;
    public Context context;
    public MutableLiveData<SaveTitleList> saveTitlesLiveData;
    public MutableLiveData<Post> postMutableLiveData;
    /**
     * Same database SaveModel writes into, so the queries below reflect each finished load.
     */
    public NdmDatabase ndmDatabase;

    public static String POST_SAVE_ERROR = "post_save_error";


    /**
     * Replaces both LiveData objects, so observers must subscribe after this call.
     */
    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        this.context = context;
        saveTitlesLiveData = new MutableLiveData<>();
        postMutableLiveData = new MutableLiveData<>();
        ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
    }

    public LiveData<SaveTitleList> getSaveTitles() {
        return this.saveTitlesLiveData;
    }

    public LiveData<Post> getSaveSuccess() {
        return this.postMutableLiveData;
    }

    public void resetPager() {
        SaveModel.getObjInstance(context).resetPager();
    }

    public void loadSaveTitles(long id) {
        // Titles go to saveTitlesLiveData, failures and the success message to the shared
        // errorLiveData.
        SaveModel.getObjInstance(context).getSaveTitles(id, saveTitlesLiveData, errorLiveData);
    }

    public void loadSavedPosts(long userId, String column) {
        // Nothing is posted on success; new posts show up through the database queries below.
        SaveModel.getObjInstance(context).loadSaved(userId, column, errorLiveData);
    }

    public LiveData<List<SaveObject>> getFirstFourSavedPost() {
        // Uses the same DAO query as getSavePostOffline.
        LiveData<List<SaveObject>> saves = ndmDatabase.saveDao().getAllSaveData();
        return saves;
    }

    public LiveData<List<SaveObject>> getSavePostOffline() {
        LiveData<List<SaveObject>> savePosts = ndmDatabase.saveDao().getAllSaveData();
        return savePosts;
    }

    public LiveData<List<SaveTitle>> getCollections() {
        // Passes 4 and 0 to the collection query.
        LiveData<List<SaveTitle>> collection = ndmDatabase.collectionDao().getFirstFourCollection(4, 0);
        return collection;
    }

    public void savePost(String title, long userId, long postId, String type) {
        SaveModel.getObjInstance(context).savePost(title, userId, postId, type, postMutableLiveData, errorLiveData);

    }

}
