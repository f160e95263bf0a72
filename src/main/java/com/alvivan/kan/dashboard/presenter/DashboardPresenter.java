/*
 * Connects the dashboard screens to DashboardModel. Each action method passes its arguments, plus
 * one of this presenter's LiveData holders and the inherited errorLiveData, to the model, and each
 * getter hands that same holder back as read-only LiveData for views to observe. initPresenter
 * must run first, because it sets the context, the database handle and every holder; a call made
 * before it passes null holders to the model. Many actions write into the single
 * resultMutableLiveData, so a getResult observer sees whichever of those actions reported last and
 * cannot tell them apart by holder.
 */
package com.alvivan.kan.dashboard.presenter;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.dashboard.model.DashboardModel;
import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.dashboard.DashBoardItem;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.room.NdmDatabase;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter extends BasePresenter {

    /**
     * Public string keys, one per kind of dashboard failure, each equal to its own constant name.
     */
    public static final String GETTING_DASHBOARD_ITEM_ERRORS = "GETTING_DASHBOARD_ITEM_ERRORS";
    public static final String TOPIC_DELETE_ERROR = "TOPIC_DELETE_ERROR";
    public static final String FETCHING_HELP_ERROR = "FETCHING_HELP_ERROR";
    public static final String POLICY_CREATE_ERROR = "POLICY_CREATE_ERROR";
    public static final String VERSION_CREATE_ERROR = "VERSION_CREATE_ERROR";
    public static final String GETTING_VERSIONS_ITEM_ERRORS = "GETTING_VERSIONS_ITEM_ERRORS";
    public static final String MAKING_UNSUPPORT_ERROR = "MAKING_UNSUPPORT_ERROR";
    public static final String LOADING_TOPICS_ERROR = "LOADING_TOPICS_ERROR";
    public static final String LOADING_TOPICS_FILTERS_ERROR = "LOADING_TOPICS_FILTERS_ERROR";
    public static final String FILTER_ADD_ERROR = "FILTER_ADD_ERROR";
    public static final String TOPIC_FILTER_DELETE_ERROR = "TOPIC_FILTER_DELETE_ERROR";
    public static final String FETCHING_USERS_ERRROR = "FETCHING_USERS_ERRROR";
    public static final String RECOMMENDATION_CREATE_ERROR = "RECOMMENDATION_CREATE_ERROR";
    public static final String TOPIC_CREATE_ERROR = "TOPIC_CREATE_ERROR";
    public Context context;
    public MutableLiveData<ArrayList<DashBoardItem>> dashboardLD;
    public NdmDatabase ndmDatabase;
    public MutableLiveData<ArrayList<VersionData>> versionsLD;
    public MutableLiveData<Result> resultMutableLiveData;
    public MutableLiveData<ArrayList<HelpData>> helpLD;
    public MutableLiveData<ArrayList<UserSummerizedData>> usersSummerizeLD;
    public MutableLiveData<ArrayList<TopicFilterData>> topidFilterLD;
    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        this.context=context;
        // In this class the database handle is read only by getTopicListOffline.
        this.ndmDatabase = NdmDatabase.getInMemoryDatabase(context);
        this.dashboardLD =new MutableLiveData<>();
        this.versionsLD = new MutableLiveData<>();
        this.resultMutableLiveData =new MutableLiveData<>();
        this.helpLD =new MutableLiveData<>();
        this.usersSummerizeLD =new MutableLiveData<>();
        // Each holder starts with no value, so an observer attached before the first load gets
        // nothing until the model sets one.
        this.topidFilterLD =new MutableLiveData<>();
    }

    /**
     * The model is fetched through getObjInstance on every call rather than stored, and it
     * delivers items by setting dashboardLD instead of returning them.
     */
    public void loadDashboardItems(long user_id){
        DashboardModel.getObjInstance(context).loadDashboardItems(user_id,dashboardLD,errorLiveData);
    }

    public LiveData<ArrayList<DashBoardItem>> getDashboardItemsList(){
        return dashboardLD;
    }

    public void loadVersionsList(){
        DashboardModel.getObjInstance(context).loadVersionsList(versionsLD,errorLiveData);
    }

    public LiveData<ArrayList<VersionData>> getVersionsList(){
        return versionsLD;
    }

    /**
     * Outcome lands in the shared result holder, the same one used by makeUnsupport,
     * createHelpAnPolicy, makeVerify, sendRecommendation, createTopics, deleteTopic,
     * addTopicFilter and deleteTopicFilter.
     */
    public void createVersion(long user_id,VersionObj versionObj){
        DashboardModel.getObjInstance(context).createVersion(user_id,versionObj,resultMutableLiveData,errorLiveData);
    }

    public LiveData<Result> getResult(){
        return resultMutableLiveData;
    }

    public void makeUnsupport(long user_id,int version_id){
        DashboardModel.getObjInstance(context).makeUnsupport(user_id,version_id,resultMutableLiveData,errorLiveData);
    }

    public void loadHelps(long user_id){
        DashboardModel.getObjInstance(context).loadHelps(user_id,helpLD,errorLiveData);
    }

    public LiveData<ArrayList<HelpData>> getHelps(){
        return helpLD;
    }

    public void createHelpAnPolicy(long user_id,NdmPolicy ndmPolicy){
        DashboardModel.getObjInstance(context).createHelpAndPolicy(user_id,ndmPolicy,resultMutableLiveData,errorLiveData);
    }

    /**
     * Paging state for this list is kept in the model instance, so resetUserListPager must be
     * called before loading from the first page again.
     */
    public void loadSummerizedUserList(String accesstoken,String type){
        DashboardModel.getObjInstance(context).loadSummerizedUsersList(accesstoken,type,usersSummerizeLD,errorLiveData);
    }

    public LiveData<ArrayList<UserSummerizedData>> getUsersList(){
        return usersSummerizeLD;
    }

    public void resetUserListPager(){
        DashboardModel.getObjInstance(context).resetPager();
    }

    /**
     * Unlike the other actions, this one gives the model no error holder, so errorLiveData
     * observers hear nothing from it.
     */
    public void  makeVerify(long user_id,long verifyId,int status){
        DashboardModel.getObjInstance(context).makeVerify(user_id,verifyId,status,resultMutableLiveData);
    }

    public void sendRecommendation(RecommendObj recommendObj){
        DashboardModel.getObjInstance(context).senRecommendation(recommendObj,resultMutableLiveData,errorLiveData);
    }

    /**
     * Note the argument order here: the error holder comes before the result holder, the reverse
     * of createVersion.
     */
    public void createTopics(TopicCreateObj topicCreateObj, Uri uri){
        DashboardModel.getObjInstance(context).createTopic(topicCreateObj,uri,errorLiveData,resultMutableLiveData);
    }

    /**
     * Each call returns the LiveData produced by the DAO query, so callers should observe one
     * instance rather than calling this repeatedly.
     */
    public LiveData<List<TopicData>> getTopicListOffline(){
        return ndmDatabase.topicItemDao().getAllTopics();
    }

    /**
     * No list holder is passed; topic lists reach views only through getTopicListOffline.
     */
    public void loadTopics(long user_id){
        DashboardModel.getObjInstance(context).loadTopics(user_id,errorLiveData);
    }

    public void resetTopicPager(){
        DashboardModel.getObjInstance(context).resetTopicPager();
    }

    public void deleteTopic(long topicId,int status){
        DashboardModel.getObjInstance(context).deleteTopic(topicId,status,errorLiveData,resultMutableLiveData);
    }

    public void loadTopicFilter(long topic_id){
        // Filters arrive in topidFilterLD, which getTopicFilters exposes; the error holder again
        // precedes the data holder.
        DashboardModel.getObjInstance(context).loadTopicFilter(topic_id,errorLiveData,topidFilterLD);
    }

    public void addTopicFilter(long userId,TopicFilterCreateObj topicFilterCreateObj){
        DashboardModel.getObjInstance(context).addTopicFilter(userId,topicFilterCreateObj,errorLiveData,resultMutableLiveData);
    }

    public LiveData<ArrayList<TopicFilterData>> getTopicFilters(){
        return topidFilterLD;
    }

    public void deleteTopicFilter(long filter_id){
        DashboardModel.getObjInstance(context).deleteTopicFilter(filter_id,errorLiveData,resultMutableLiveData);
    }
}
