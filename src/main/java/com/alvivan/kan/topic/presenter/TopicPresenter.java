/*
 * Connects views to the shared TopicModel and the local database. Load and reset calls are
 * forwarded to the model, which stores fetched rows; views observe database queries and
 * topicDataLD for the results. initPresenter must run first, since every other method uses the
 * fields it sets.
 */
package com.alvivan.kan.topic.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.room.NdmDatabase;
import com.alvivan.kan.topic.model.TopicModel;

import java.util.List;

public class TopicPresenter extends BasePresenter {
    /**
     * Codes that TopicModel puts into the inherited errorLiveData, so observers can tell which
     * load failed.
     */
    public static final String TOPIC_POST_LIST_ERROR = "TOPIC_POST_LIST_ERROR";
    public static final String LOADING_TOPICS_ERROR = "LOADING_TOPICS_ERROR";
    public TopicModel topicModel;
    public MutableLiveData<TopicData> topicDataLD;
    public NdmDatabase ndmDatabase;

    @Override
    public void initPresenter(Context c) {
        super.initPresenter(c);
        topicModel = TopicModel.getObjInstance(c);
        ndmDatabase = NdmDatabase.getInMemoryDatabase(c);
        topicDataLD = new MutableLiveData<>();
    }

    public void loadPostByTopicId(long userID, long topicID) {
        // The argument order flips here: the model takes topicID before userID.
        topicModel.loadPostByTopicId(topicID, userID, errorLiveData, topicDataLD);
    }

    public void resetPager() {
        topicModel.resetPager();
    }

    public LiveData<TopicData> getTopicDetailData() {
        return topicDataLD;
    }

    /**
     * Returns the post rows that loadPostByTopicId stored under this topic ID.
     */
    public LiveData<List<TopicPostOffline>> getTopicPost(long topicID) {
        return ndmDatabase.topicPostDao().getPostsByTopicId(topicID);
    }

    public void loadTopics(long userID, String keyword) {
        // keyword is passed on as the model's type argument.
        topicModel.loadTopics(userID, keyword, errorLiveData);
    }

    public void resetTopicListPager() {
        topicModel.resetTopicListPager();
    }

    public LiveData<List<TopicData>> getTopicOffline() {
        return ndmDatabase.topicItemDao().getAllTopics();
    }

    public void followTopic(long userID, long topicId) {
        topicModel.followTopic(userID, topicId);
    }

    public void hideTopic(long userID, long topicId) {
        topicModel.hideTopic(userID, topicId);
    }
}
