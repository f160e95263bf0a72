/*
 * Fetches search data from apiService on the io scheduler and delivers it on the main thread.
 * General search, search by type and history removal post straight into LiveData that the caller
 * passes in. Popular posts and search history are instead written to Room DAOs, which other code
 * observes. Failures and empty responses become PostError values tagged with SearchPresenter's
 * constants. Paging state lives in the fields of one shared instance, so resetPopularPostPager or
 * searchReset has to run before loading again from the first page.
 */
package com.alvivan.kan.search.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.popular.PopularPostList;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.entity.search.MySearchList;
import com.alvivan.kan.general.entity.search.SearchByTypeList;
import com.alvivan.kan.general.entity.search.SearchHistoryList;
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.search.presenter.SearchPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchModel extends NdmBaseModel {

    /**
     * Single instance handed out by getObjInstance; it keeps the context of the first call, and
     * every caller shares its paging fields.
     */
    public static SearchModel objInstance;

    /**
     * Last popular-post page requested; it is bumped before each request, so the first call after
     * a reset asks for page 1.
     */
    public int popularPage = 0;
    /**
     * When true, the next successful popular-post response clears the cached table before
     * inserting, and the flag is then cleared.
     */
    public boolean popularReload = false;
    /**
     * Same scheme as popularPage and popularReload, used by searchByType.
     */
    public int page = 0;
    public boolean reload = false;

    /**
     * Accumulated searchByType results; it is the same list instance that is posted to the
     * LiveData.
     */
    public ArrayList<MySearch> org = new ArrayList<>();

    public SearchModel(Context context) {
        super(context);
    }

    /**
     * Creates the shared model on first use; later calls return it whatever context they pass.
     */
    public static SearchModel getObjInstance(Context context) {
        if (objInstance == null) {
            objInstance = new SearchModel(context);
        }

        return objInstance;
    }

    public void loadGeneralSearch(long userId, String search, String type, MutableLiveData<ArrayList<SearchResult>> generalSearchLD, MutableLiveData<PostError> errorLiveData) {
        // The page is fixed at 1, so each call replaces the previous general results rather than
        // appending to them.
        apiService.getSearchData(userId, search, type,1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<MySearchList>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MySearchList mySearchList) {
                    // A null response, an empty response and a network failure all surface as the
                    // same 404 SERACH_ERROR, and generalSearchLD keeps its old value.
                    if (mySearchList != null) {
                        if (mySearchList.getData().size() > 0) {
                            generalSearchLD.setValue(mySearchList.getData());
                        } else {
                            errorLiveData.setValue(new PostError(404, SearchPresenter.SERACH_ERROR));
                        }
                    } else {
                        errorLiveData.setValue(new PostError(404, SearchPresenter.SERACH_ERROR));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    errorLiveData.setValue(new PostError(404, SearchPresenter.SERACH_ERROR));
                }

                @Override
                public void onComplete() {

                }
            });
    }

    public void loadPopularPost(long userId, MutableLiveData<PostError> errorLiveData) {
        // The page is bumped before the call and captured, so a failed request can roll back only
        // its own increment.
        popularPage ++;
        final int requestedPage = popularPage;
        apiService.getPopularPosts(userId,popularPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<PopularPostList, PopularPostList>() {
                    @Override
                    public PopularPostList apply(PopularPostList popularPostList) throws Exception {
                        // Runs on the io thread, so the clear and the insert both happen off the
                        // main thread and before onNext; an empty response after a reset still
                        // clears the table.
                        if (popularReload) {
                            database.popularPostDao().deleteAll();
                            popularReload = false;
                        }

                        database.popularPostDao().insertAll(popularPostList.getData());
                        return popularPostList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopularPostList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PopularPostList popularPostList) {
                        // Rows that arrive reach the UI through the DAO, so onNext only has to
                        // report an empty page.
                        if (popularPostList.getData().size() <= 0) {
                            errorLiveData.setValue(new PostError(0, SearchPresenter.POPULAR_POST_LIST_ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no later call or reset has moved the counter.
                        // Example: page 2 fails while popularPage is still 2, so it drops to 1 and
                        // the next call retries page 2; if a reset and a new call have already set
                        // it to 1, it stays at 1.
                        if (popularPage == requestedPage) {
                            popularPage--;
                        }
                        errorLiveData.setValue(new PostError(0, SearchPresenter.POPULAR_POST_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void loadSearchHistory(long myId,MutableLiveData<PostError> errorLiveData) {
        apiService.getSearchedHistory(myId)
                .subscribeOn(Schedulers.io())
                .map(new Function<SearchHistoryList, SearchHistoryList>() {
                    @Override
                    public SearchHistoryList apply(SearchHistoryList searchHistoryList) throws Exception {
                        // The cached history is replaced only when the server returns entries; an
                        // empty list keeps the old rows and reports SEARCH_HISTORY_ERROR.
                        if (searchHistoryList.getData().size() > 0) {
                            database.searchHistoryDao().deleteAll();
                            database.searchHistoryDao().insertAll(searchHistoryList.getData());
                        }
                        return searchHistoryList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchHistoryList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchHistoryList searchHistoryList) {
                        if (searchHistoryList.getData().size() <= 0) {
                            errorLiveData.setValue(new PostError(0, SearchPresenter.SEARCH_HISTORY_ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        errorLiveData.setValue(new PostError(0, SearchPresenter.SEARCH_HISTORY_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Posts the server's Result to the given LiveData; a removed entry leaves the cached history
     * too, so the list drops it even when it was the last one.
     */
    public void removeSearchHistory(long userId,long id,MutableLiveData<Result> resultMutableLiveData){
        apiService.removeSearchHistory(userId,id)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        // A false state leaves the cached row in place, but the result is still
                        // forwarded to the LiveData.
                        if (result != null && result.isState()) {
                            database.searchHistoryDao().deleteSearchItem(id);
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
     * Call this before reloading from the start: the next loadPopularPost requests page 1 and
     * clears the cached posts first.
     */
    public void resetPopularPostPager() {
        popularReload = true;
        popularPage = 0;
    }

    /**
     * The next searchByType requests page 1 and starts a new list instead of appending to the one
     * the LiveData holds.
     */
    public void searchReset(){
        reload = true;
        page = 0;
        org = null;
    }

    public void searchByType(long myId,String search,String type,MutableLiveData<ArrayList<MySearch>> mySearchList,MutableLiveData<PostError> errorLiveData){
        page++;
        final int requestedPage = page;
           apiService.getSearchByType(myId,search,type,page)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<SearchByTypeList>() {
                       @Override
                       public void onSubscribe(Disposable d) {

                       }

                       @Override
                       public void onNext(SearchByTypeList searchByTypeList) {
                           if(searchByTypeList!=null){
                               // A null or empty page reports SEARCHBYTYPE and leaves the page
                               // counter as it is, so the next call asks for the page after it.
                               if(searchByTypeList.getData().size()>0){
                                   // Starts from the list currently in the LiveData so that each
                                   // page is appended; after a reset a new list is used instead.
                                   // Example: page 1 with 10 items posts 10, then page 2 with 5
                                   // items posts the same list grown to 15.
                                   org = mySearchList.getValue();
                                   if(reload){
                                       org= new ArrayList<>();
                                       reload = false;
                                   }
                                   if(org==null)org = new ArrayList<MySearch>();
                                   for(int i=0;i<searchByTypeList.getData().size();i++){
                                       org.add(searchByTypeList.getData().get(i));
                                   }
                                   mySearchList.setValue(org);
                               } else errorLiveData.setValue(new PostError(404,SearchPresenter.SEARCHBYTYPE));
                           } else errorLiveData.setValue(new PostError(404,SearchPresenter.SEARCHBYTYPE));
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Same rollback rule as loadPopularPost: only this request's own
                           // increment is undone.
                           if (page == requestedPage) {
                               page--;
                           }
                           errorLiveData.setValue(new PostError(404,SearchPresenter.SEARCHBYTYPE));
                       }

                       @Override
                       public void onComplete() {

                       }
                   });
    }


}
