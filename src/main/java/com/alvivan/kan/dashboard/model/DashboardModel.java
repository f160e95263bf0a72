/*
 * Runs the dashboard's server calls through RxJava and reports each outcome into MutableLiveData
 * objects that the caller passes in. Every request is subscribed on the io scheduler and observed
 * on the main thread. Most list loaders deliver only non-empty lists, and most write calls report
 * success only when Result.isState() is true; otherwise they set a PostError with a fixed message.
 * One shared instance from getObjInstance keeps paging state across calls: page and topic_page
 * count requested pages, and the reset methods raise generation counters so that answers to
 * requests sent before a reset are ignored. User pages are appended into the list held by the
 * result LiveData, while topic pages are stored in the inherited database instead of being
 * returned.
 */
package com.alvivan.kan.dashboard.model;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.dashboard.DashBoardItem;
import com.alvivan.kan.general.entity.dashboard.DashboardItemList;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.entity.policy.HelpDataSet;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicDataSet;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.entity.topic.TopicFilterDataSet;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.entity.user.UserSummerizedDataSet;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.entity.version.VersionDataSet;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.utils.UtilGeneral;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DashboardModel extends NdmBaseModel {
    /**
     * The single shared instance, built from the Context of the first getObjInstance call;
     * Contexts passed on later calls are not used.
     */
    public static DashboardModel objInstance;
    /**
     * Set by resetPager. The next non-empty user page replaces the shown list instead of appending
     * to it, and clears this flag.
     */
    public boolean reload = false;
    /**
     * Last user-list page requested, starting from 0 so that the first request asks for page 1.
     */
    public int page = 0;
    /**
     * Generation of the user list, raised by resetPager. Each request keeps the value it started
     * with, and onNext drops answers carrying an older value.
     */
    private int user_reloads = 0;
    /**
     * Number of loadTopicFilter calls so far; only the answer to the newest call is applied.
     */
    private int filter_loads = 0;
    /**
     * Topic reloads requested, and the newest of them whose answer was written. An answer requested
     * before the latest reload comes too late and is dropped, so older topics don't overwrite newer ones.
     */
    private volatile int topic_reloads = 0;
    /**
     * Raised only inside the database transaction of loadTopics, when a generation writes its
     * first page. Later pages of the same generation then insert without deleting.
     */
    private volatile int topic_written = 0;
    /**
     * Last topic page requested, starting from 0 so that the first loadTopics call asks for page
     * 1.
     */
    public int topic_page = 0;
    /**
     * Taken from the user-list result's current value in loadSummerizedUsersList. New pages are
     * added to the same list object that result already holds, and then it is set again.
     */
    public ArrayList<UserSummerizedData> org =  new ArrayList<>();

    public DashboardModel(Context context) {
        super(context);
    }

    /**
     * Creates the shared model on first use, so the paging counters and flags persist across every
     * caller for as long as that instance lives.
     */
    public static DashboardModel getObjInstance(Context context){
        if(objInstance==null){
            objInstance = new DashboardModel(context);
        }

        return objInstance;
    }

    /**
     * Sets result only for a non-empty list. An empty list, a null response and a failed request
     * all set the same PostError with code 0, so observers cannot tell them apart.
     */
    public void loadDashboardItems(long userId, MutableLiveData<ArrayList<DashBoardItem>> result, MutableLiveData<PostError> error){
        // Work runs on the io scheduler and callbacks run on the main thread, which
        // LiveData.setValue requires; every call in this class follows the same pattern.
        apiService.getDashboardItems(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DashboardItemList>() {
                    // The Disposable is not stored, so nothing in this class can cancel a request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DashboardItemList itms) {
                        if (itms != null) {
                            if(itms.getData().size() > 0) {
                                result.setValue(itms.getData());
                            }else{
                                error.setValue(new PostError(0,"GETTING_DASHBOARD_ITEM_ERRORS"));
                            }
                        }else{
                            error.setValue(new PostError(0,"GETTING_DASHBOARD_ITEM_ERRORS"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"GETTING_DASHBOARD_ITEM_ERRORS"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same pattern as loadDashboardItems, with no user id: a non-empty list goes to result, and
     * anything else sets GETTING_VERSIONS_ITEM_ERRORS.
     */
    public void loadVersionsList( MutableLiveData<ArrayList<VersionData>> result,  MutableLiveData<PostError> error){
        apiService.getReleaseVersionsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionDataSet itms) {
                        if (itms != null) {
                            if(itms.getData().size() > 0) {
                                result.setValue(itms.getData());
                            }else{
                                error.setValue(new PostError(0,"GETTING_VERSIONS_ITEM_ERRORS"));
                            }
                        }else{
                            error.setValue(new PostError(0,"GETTING_VERSIONS_ITEM_ERRORS"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"GETTING_VERSIONS_ITEM_ERRORS"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern, keyed by userId: empty, null or failed answers all become FETCHING_HELP_ERROR
     * with code 0.
     */
    public void loadHelps(long userId, MutableLiveData<ArrayList<HelpData>> result, MutableLiveData<PostError> error){
        apiService.getHelp(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HelpDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HelpDataSet itms) {
                        if (itms != null) {
                            if(itms.getData().size() > 0) {
                                result.setValue(itms.getData());
                            }else{
                                error.setValue(new PostError(0,"FETCHING_HELP_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"FETCHING_HELP_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"FETCHING_HELP_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Success is judged by Result.isState(), not by a body arriving. A body with state false gives
     * the same VERSION_CREATE_ERROR as a failed request.
     */
    public void createVersion(long userId, VersionObj obj, MutableLiveData<Result> result, MutableLiveData<PostError> error){
        apiService.releaseVersion(userId,obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"VERSION_CREATE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"VERSION_CREATE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"VERSION_CREATE_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same success rule as createVersion: only a Result whose isState() is true reaches result;
     * otherwise POLICY_CREATE_ERROR is set with code 0.
     */
    public void createHelpAndPolicy(long userId, NdmPolicy obj, MutableLiveData<Result> result, MutableLiveData<PostError> error){
        apiService.createPolicy(userId,obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"POLICY_CREATE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"POLICY_CREATE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"POLICY_CREATE_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Unlike the other write calls, any non-null Result is passed on whether its state is true or
     * false, so the caller must check isState() itself; there is no error LiveData.
     */
    public void makeVerify(long id, long userId, int vstatus, MutableLiveData<Result> result){
        apiService.makeVerify(id, userId, vstatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if(itms != null){
                            result.setValue(itms);
                        }
                    }

                    // Failures set nothing, so result keeps whatever value it held before the
                    // call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * page advances before the request is sent. An empty response still moves the counter, and a
     * failed one gives its page back. Errors here use code 404, while most other
     * calls use 0.
     */
    public  void loadSummerizedUsersList(String filter, String sort, MutableLiveData<ArrayList<UserSummerizedData>> result, MutableLiveData<PostError> error){
        page++;
        // Kept so that a failure rolls page back only if no later call has moved it on.
        final int requestedPage = page;
        // Generation at send time, compared with user_reloads when the answer arrives.
        final int at = user_reloads;
        apiService.getUserSummerizedList(filter,sort,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSummerizedDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSummerizedDataSet itms) {
                        // A resetPager call made after this request was sent has raised
                        // user_reloads, so this answer is dropped. For example, at is 2, a reset
                        // makes user_reloads 3, and this page never reaches result.
                        if (at != user_reloads) {
                            return;
                        }
                        if (itms != null) {
                            if(itms.getData().size() > 0) {
                                // Append the new page to the shown list, or start over after a reset
                                org = result.getValue();
                                // The first non-empty page after a reset starts a fresh list and
                                // lowers the flag, so later pages append. For example, a reset
                                // followed by a 20-item page gives a list of 20, and the next
                                // 20-item page makes it 40.
                                if(reload == true){
                                    org = new ArrayList<>();
                                    reload = false;
                                }


                                // Before the first page, result has no value yet, so there is
                                // nothing to append to.
                                if(org == null) {
                                    org = new ArrayList<>();
                                }

                                for(int i=0; i<itms.getData().size(); i++){
                                    org.add(itms.getData().get(i));
                                }
                                // Setting the list again notifies observers even when it is the
                                // same object result already held.
                                result.setValue(org);

                            }else{
                                error.setValue(new PostError(404,"FETCHING_USERS_ERRROR"));
                            }
                        }else{
                            error.setValue(new PostError(404,"FETCHING_USERS_ERRROR"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only when this is still the newest request of the current
                        // generation. For example, call A asks for page 3 and call B for page 4,
                        // then A fails: page is 4, not 3, so it stays. The error is posted even
                        // for a stale request.
                        if (at == user_reloads && page == requestedPage) {
                            page--;
                        }
                        error.setValue(new PostError(404,"FETCHING_USERS_ERRROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the topic as multipart data: obj serialized by Gson as a JSON text part, plus a file
     * part built from uri when one is given. A null uri leaves the file part null.
     */
    public void createTopic(TopicCreateObj obj, Uri uri, MutableLiveData<PostError> error, MutableLiveData<Result> result){
        MultipartBody.Part part = null;
        if(uri != null){
             part = UtilGeneral.prepareFilePart(uri);
        }

        String json = new Gson().toJson(obj);
        RequestBody jsonPart = UtilGeneral.createPartFromString(json);

        apiService.createTopic(jsonPart,part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"TOPIC_CREATE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"TOPIC_CREATE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String message = "onError:"+e.getMessage();
                        // A failed request uses code 403, while an answer with state false uses 0,
                        // so observers can tell the two apart.
                        error.setValue(new PostError(403,"TOPIC_CREATE_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is the only list call that also treats a null data list as an error, rather than
     * calling size() on it. A list asked for before the newest request is dropped.
     */
    public void loadTopicFilter(long id, MutableLiveData<PostError> error, MutableLiveData<ArrayList<TopicFilterData>> result){
        // The pre-increment gives this call the newest number. For example, calls 1 and 2 are both
        // in flight; call 1's answer arrives after call 2 started, 1 differs from 2, and it is
        // dropped.
        final int at = ++filter_loads;
        apiService.getTopicFilters(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicFilterDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicFilterDataSet itms) {
                        if (at != filter_loads) {
                            return;
                        }
                        if (itms != null) {
                            // An empty but non-null list is delivered as a success, since its size
                            // is not checked.
                            if(itms.getData() != null){
                                result.setValue(itms.getData());
                            }else{
                                error.setValue(new PostError(0,"LOADING_TOPICS_FILTERS_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"LOADING_TOPICS_FILTERS_ERROR"));
                        }
                    }

                    // Failures are not checked against filter_loads, so a stale request that fails
                    // still sets the error.
                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"LOADING_TOPICS_FILTERS_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same success rule as the other write calls: a failed request is logged and reported with
     * code 403, and an answer with state false with code 0.
     */
    public void addTopicFilter(long designer_id, TopicFilterCreateObj obj, MutableLiveData<PostError> error, MutableLiveData<Result> result){
        apiService.addTopicFilter(designer_id,obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"FILTER_ADD_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"FILTER_ADD_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String message = "onError:"+e.getMessage();
                        error.setValue(new PostError(403,"FILTER_ADD_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as addTopicFilter: state false gives code 0 and a failed request gives code 403,
     * both with TOPIC_FILTER_DELETE_ERROR.
     */
    public void deleteTopicFilter(long id, MutableLiveData<PostError> error, MutableLiveData<Result> result){
        apiService.deleteTopicFilter(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"TOPIC_FILTER_DELETE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"TOPIC_FILTER_DELETE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String message = "onError:"+e.getMessage();
                        error.setValue(new PostError(403,"TOPIC_FILTER_DELETE_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * status is passed to the server unchanged, and the outcome follows the same 0 versus 403
     * split as deleteTopicFilter.
     */
    public void deleteTopic(long topicId, int status, MutableLiveData<PostError> error, MutableLiveData<Result> result){
        apiService.deleteTopic(topicId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"TOPIC_DELETE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"TOPIC_DELETE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String message = "onError:"+e.getMessage();
                        error.setValue(new PostError(403,"TOPIC_DELETE_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Both an answer with state false and a failed request give MAKING_UNSUPPORT_ERROR with code
     * 0.
     */
    public void makeUnsupport(long id, int versionId, MutableLiveData<Result> result, MutableLiveData<PostError> error){
        apiService.makeUnsupportVersion(id,versionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"MAKING_UNSUPPORT_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"MAKING_UNSUPPORT_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"MAKING_UNSUPPORT_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Call before loading the user list with a new filter or sort. The next
     * loadSummerizedUsersList asks for page 1, and its first non-empty page replaces the shown
     * list.
     */
    public void resetPager(){
        reload = true;
        page = 0;
        org = null;
        // Raising the generation drops answers to requests already in flight and stops their
        // failures from rolling page back.
        user_reloads++;
    }

    /**
     * No flag is needed here: raising topic_reloads above topic_written makes the next stored page
     * clear the table first. For example, with topic_written at 1, a reset makes topic_reloads 2,
     * and the next page-1 answer with at 2 deletes all topics before inserting.
     */
    public void resetTopicPager(){
        topic_page = 0;
        topic_reloads++;
    }


    /**
     * On success nothing is set on any LiveData; the loaded topics go only into the local
     * database. error receives LOADING_TOPICS_ERROR for an empty page, a null answer or a failure.
     */
    public void loadTopics(final long designer_id, MutableLiveData<PostError> error){
        topic_page = topic_page + 1;
        // Kept for the rollback rule in onError, as in loadSummerizedUsersList.
        final int requestedPage = topic_page;
        // Generation at send time; the storage step compares it with topic_reloads and
        // topic_written.
        final int at = topic_reloads;
        // map sits after subscribeOn and before observeOn, so the database transaction runs on the
        // io thread, off the main thread.
        apiService.loadTopics(designer_id,topic_page)
                .subscribeOn(Schedulers.io())
                .map(new Function<TopicDataSet, TopicDataSet>() {
                    @Override
                    public TopicDataSet apply(TopicDataSet topicDataSet) throws Exception {
                        // Store the loaded topics locally; a reload clears the old ones first
                        if(topicDataSet.getData().size() > 0) {
                            // Delete runs before insert in one transaction, so a reload leaves only
                            // the newly loaded page in storage.
                            database.runInTransaction(() -> {
                                // A reset after this request was sent makes at older than
                                // topic_reloads, so its topics are not stored. For example, at 1
                                // with topic_reloads 2 writes nothing.
                                if (at < topic_reloads) {
                                    return;
                                }
                                // Only the first page written for a generation clears the table.
                                // With at 2 and topic_written 2, page 2 of that generation just
                                // adds its rows.
                                if (at > topic_written){
                                    topic_written = at;
                                    database.topicItemDao().deleteAll();
                                }
                                database.topicItemDao().insertAll(topicDataSet.getData());
                            });
                        }
                        // The set is passed on unchanged even when it was not stored, so onNext
                        // still sees it. Anything thrown here, including from the transaction,
                        // goes to onError, which may roll topic_page back.
                        return topicDataSet;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TopicDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicDataSet itms) {
                        if (itms != null) {
                            // A non-empty page needs no further step, because its topics were
                            // already stored by the map step.
                            if(itms.getData().size() > 0) {

                            }else{
                                // As with users, an empty page leaves topic_page advanced.
                                error.setValue(new PostError(0,"LOADING_TOPICS_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"LOADING_TOPICS_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rule as for users: only the newest request of the current
                        // generation gives its page back, so the next call asks for the same page
                        // again.
                        if (at == topic_reloads && topic_page == requestedPage) {
                            topic_page--;
                        }
                        error.setValue(new PostError(0,"LOADING_TOPICS_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same success rule as the create calls: only a Result with state true is set. An answer with
     * state false and a failed request both give RECOMMENDATION_CREATE_ERROR with code 0.
     */
    public void senRecommendation(RecommendObj obj, MutableLiveData<Result> result, MutableLiveData<PostError> error){
        apiService.createRecommendation(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result itms) {
                        if (itms != null) {
                            if(itms.isState()) {
                                result.setValue(itms);
                            }else{
                                error.setValue(new PostError(0,"RECOMMENDATION_CREATE_ERROR"));
                            }
                        }else{
                            error.setValue(new PostError(0,"RECOMMENDATION_CREATE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(0,"RECOMMENDATION_CREATE_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
