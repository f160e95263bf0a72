/*
 * Holds the LiveData that the search screens observe and forwards each call to the shared
 * SearchModel, which fills them. initPresenter must run first, because every field is null until
 * then. General search, search by type and history removal come back through the presenter's own
 * MutableLiveData. Popular posts and search history are read from Room DAO queries that the
 * model's load methods refill. All failures share the inherited errorLiveData and are told apart
 * by the string constants below.
 */
package com.alvivan.kan.search.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.search.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter {

    /**
     * Error tags that SearchModel puts into PostError, so that observers of errorLiveData can tell
     * which load failed.
     */
    public final static String SEARCHBYTYPE = "SEARCHBYTYPE";
    public static String POPULAR_POST_LIST_ERROR = "POPULAR_POST_LIST_ERROR";
    public SearchModel searchModel;
    public static String SERACH_ERROR = "SERACH_ERROR";
    public static String SEARCH_HISTORY_ERROR = "SEARCH_HISTORY_ERROR";
    public MutableLiveData<ArrayList<SearchResult>> generalSearchLD;
    public MutableLiveData<ArrayList<MySearch>> mySearch;
    public NdmDatabase ndmDatabase;
    public MutableLiveData<Result> resultMutableLiveData;

    public SearchPresenter() {
    }

    @Override
    public void initPresenter(final Context context) {
        super.initPresenter(context);
        generalSearchLD = new MutableLiveData<>();
        searchModel = SearchModel.getObjInstance(context);
        // Popular posts and history are observed through this database's DAOs rather than through
        // the network calls.
        ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
        resultMutableLiveData = new MutableLiveData<>();
        mySearch = new MutableLiveData<>();
    }


    public void loadGeneralSearch(long userId, String search, String type) {
        searchModel.loadGeneralSearch(userId, search, type, generalSearchLD, errorLiveData);
    }

    public void loadSearchDatabyType(long userId,String search,String type){
        searchModel.searchByType(userId,search,type,mySearch,errorLiveData);
    }

    public void removeSearchHistory(long userId,long id){
        searchModel.removeSearchHistory(userId,id,resultMutableLiveData);
    }

    public LiveData<ArrayList<SearchResult>> getGeneralSearch() {
        return generalSearchLD;
    }

    public LiveData<ArrayList<MySearch>> getSearchDatabyType(){return mySearch;}

    public LiveData<Result> getRemoveSearchHistoryResult(){
        return resultMutableLiveData;
    }

    public LiveData<List<PopularPost>> getPopularPosts() {
        return ndmDatabase.popularPostDao().getAllPopularPosts();
    }

    public LiveData<List<SearchHistory>> getSearchHistory(){return ndmDatabase.searchHistoryDao().getSearchHistory();}

    public void loadPopularPost(long userId) {
        searchModel.loadPopularPost(userId, errorLiveData);
    }

    /**
     * isLoad gates the network refresh; when it is false, only the history already cached and
     * returned by getSearchHistory is shown.
     */
    public void loadSearchHistory(long myId,boolean isLoad) {
        if (isLoad) {
            searchModel.loadSearchHistory(myId,errorLiveData);
        }
    }

    public void resetPopularPostPager() {
        searchModel.resetPopularPostPager();
    }

    /**
     * Call this before a new typed search so that results start from page 1 in a new list.
     */
    public void searchReset(){
        searchModel.searchReset();
    }
}
