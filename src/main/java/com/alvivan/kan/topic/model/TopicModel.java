/*
 * Fetches topic data from the API on an IO thread, writes it into the local database, and reports
 * the outcome on the main thread through LiveData or an EventBus event. Callers read the stored
 * rows back from the database rather than from the responses. Posts of a topic and the topic list
 * have separate pagers, each with a page counter, a reload flag and a generation counter. The
 * reset methods bump the generation so that responses to requests started before a reset are not
 * stored. Follow and hide delete the topic's cached rows once the server reports success.
 */
package com.alvivan.kan.topic.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicDataSet;
import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.topic.TopicPostDetailData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.topic.presenter.TopicPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicModel extends NdmBaseModel {
    /**
     * Shared instance from getObjInstance; it holds the pager state, so every caller sees the same
     * counters.
     */
    public static TopicModel objInstance;
    /**
     * Set by resetPager; the first non-empty post page stored afterwards wipes the cached topic
     * posts before inserting and clears this flag.
     */
    public boolean reload = false;
    /**
     * Last post page requested; 0 means none yet, so the next request asks for page 1.
     */
    public int page = 0;
    /**
     * Same role as page, for the topic list fetched by loadTopics; topic_reload mirrors reload.
     */
    public int topic_page = 0;
    public boolean topic_reload = false;
    /**
     * Each request captures this value when it starts; a response whose captured value no longer
     * matches is not stored and cannot roll page back. It is volatile so the read inside map on
     * the IO thread sees an increment made on another thread.
     */
    private volatile int pagerGeneration = 0;
    private volatile int topicGeneration = 0;

    public TopicModel(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their context.
     */
    public static TopicModel getObjInstance(Context context) {
        if (objInstance == null) {
            objInstance = new TopicModel(context);
        }
        return objInstance;
    }

    /**
     * On a successful result, the topic's postCategory and topicItem rows are deleted on the IO
     * thread before topic_post_reload is posted on the main thread, so a reload done for that
     * event reads a database without the topic. An unsuccessful result or an error posts nothing.
     */
    public void followTopic(long userID, long topicId) {
        apiService.followTopic(userID, topicId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.postCategoryDao().deleteById(topicId);
                            database.topicItemDao().deleteByID(topicId);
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
                        if (result != null && result.isState()) {
                            EventBus.getDefault().post(new NDMEvent.SuccessEvent("topic_post_reload"));
                        }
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
     * Same flow as followTopic against the hide endpoint, with the same row deletions and the same
     * event.
     */
    public void hideTopic(long userID, long topicId) {
        apiService.hideTopic(userID, topicId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.postCategoryDao().deleteById(topicId);
                            database.topicItemDao().deleteByID(topicId);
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
                        if (result != null && result.isState()) {
                            EventBus.getDefault().post(new NDMEvent.SuccessEvent("topic_post_reload"));
                        }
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
     * Fetches the next page of posts for a topic. page is incremented before the request, so after
     * resetPager the first call asks for page 1. A failed request gives its page back, so the
     * next call asks for it again.
     */
    public void loadPostByTopicId(long topicID, long userID, MutableLiveData<PostError> errorLiveData, MutableLiveData<TopicData> topicDataLD) {
        // A second call made before this one completes therefore asks for the following page.
        page++;
        // requestedPage and generation let onError tell whether this request is still the latest
        // one for the current pager.
        final int requestedPage = page;
        final int generation = pagerGeneration;
        apiService.getTopicPostById(userID, topicID, page)
                .subscribeOn(Schedulers.io())
                .map(new Function<TopicPostDetailData, TopicPostDetailData>() {
                    @Override
                    public TopicPostDetailData apply(TopicPostDetailData topicPostDetailData) throws Exception {
                        // A response to a request made before a reset writes nothing, and neither
                        // does an empty page. An empty page also leaves reload set, so the old
                        // rows survive until a page with data arrives.
                        if (generation == pagerGeneration && topicPostDetailData.getData().size() > 0) {
                            // Wiping here, on the IO thread just before inserting, keeps the
                            // cached list visible until replacement data exists.
                            if (reload) {
                                database.topicPostDao().deleteAll();
                                reload = false;
                            }
                            List<TopicPost> shareContents = new ArrayList<>();
                            // For each post, its attachments, tags, categories and author are
                            // stored first. Then come join rows to each tag and category, then its
                            // parent posts keyed to this post.
                            for (int post = 0; post < topicPostDetailData.getData().size(); post++) {
                                //database insert
                                database.attachmentDao().insertAll(topicPostDetailData.getData().get(post).getAttachments());
                                database.tagDao().insertAll(topicPostDetailData.getData().get(post).getTags());
                                database.categoryDao().insertAll(topicPostDetailData.getData().get(post).getCategories());
                                database.userDao().insert(topicPostDetailData.getData().get(post).getUser());

                                // One PostTag per tag, copying slug, title and description so the
                                // join row carries the tag's display text.
                                for (Tag tag : topicPostDetailData.getData().get(post).getTags()) {
                                    PostTag postTag = new PostTag();
                                    postTag.setPostID(topicPostDetailData.getData().get(post).getId());
                                    postTag.setTagID(tag.getId());
                                    postTag.setTag_slug(tag.getSlug());
                                    postTag.setTag_title(tag.getTitle());
                                    postTag.setTag_description(tag.getDescription());
                                    database.postTagDao().insert(postTag);
                                }

                                // Besides the text fields, post_count is copied; the timeline item
                                // view shows it as the follower number.
                                for (Category category : topicPostDetailData.getData().get(post).getCategories()) {
                                    PostCategory postCategory = new PostCategory();
                                    postCategory.setPostID(topicPostDetailData.getData().get(post).getId());
                                    postCategory.setCategoryID(category.getId());
                                    postCategory.setCategory_slug(category.getSlug());
                                    postCategory.setCategory_title(category.getTitle());
                                    postCategory.setCategory_description(category.getDescription());
                                    postCategory.setPost_count(category.getPost_count());
                                    database.postCategoryDao().insert(postCategory);
                                }

                                for (ParentPost parent : topicPostDetailData.getData().get(post).getParent()) {
                                    parent.setShareId(topicPostDetailData.getData().get(post).getId());
                                    database.parentPostDao().insert(parent);
                                }


                                // Each element of getData() is itself the row that is stored.
                                // The topic ID and user fields are copied onto the row, and
                                // getPostsByTopicId reads rows by that topic ID.
                                TopicPost topicPost = topicPostDetailData.getData().get(post);
                                topicPost.setTopic_id(topicID);
                                topicPost.setUserID(topicPostDetailData.getData().get(post).getUser().getId());
                                topicPost.setUsername(topicPostDetailData.getData().get(post).getUser().getUsername());
                                topicPost.setUser_displayName(topicPostDetailData.getData().get(post).getUser().getDisplay_name());
                                topicPost.setUser_profile(topicPostDetailData.getData().get(post).getUser().getProfile());
                                topicPost.setUser_profile_id(topicPostDetailData.getData().get(post).getUser().getProfile_photo_id());
                                topicPost.setFollowStatus(topicPostDetailData.getData().get(post).getUser().getFollowStatus());
                                shareContents.add(topicPost);
                            }
                            database.topicPostDao().insertAll(shareContents);
                        }
                        return topicPostDetailData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicPostDetailData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicPostDetailData topicPostDetailData) {
                        // This also runs for responses that were not stored, so their error or
                        // topic detail is still reported. An empty page posts
                        // TOPIC_POST_LIST_ERROR and leaves page incremented.
                        if (topicPostDetailData.getData().size() > 0) {

                        } else {
                            errorLiveData.postValue(new PostError(0, TopicPresenter.TOPIC_POST_LIST_ERROR));
                        }
                        // Topic header data is published whenever the state flag is true, whether
                        // or not posts came back.
                        if (topicPostDetailData.isState()) {
                            topicDataLD.setValue(topicPostDetailData.getTopicDetail());
                        }
                    }

                    // Network and database failures report the same error as an empty page. page
                    // is moved back so the failed page is requested again.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls back only if no reset and no later call moved the counter. For
                        // example, if page 3 fails while page is still 3, page becomes 2 and the
                        // next call asks for 3 again. If a request for page 4 already started,
                        // page stays 4.
                        if (generation == pagerGeneration && page == requestedPage) {
                            page--;
                        }
                        errorLiveData.postValue(new PostError(0, TopicPresenter.TOPIC_POST_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The new generation discards responses in flight, page 0 makes the next request page 1, and
     * reload makes that page replace the cache.
     */
    public void resetPager() {
        pagerGeneration++;
        reload = true;
        page = 0;
    }

    /**
     * Same paging scheme as loadPostByTopicId, for the topic list; type goes to the API unchanged.
     * Rows go to the topicItem table, which TopicPresenter.getTopicOffline reads.
     */
    public void loadTopics(long userId, String type, MutableLiveData<PostError> errorLiveData) {
        topic_page++;
        final int requestedPage = topic_page;
        final int generation = topicGeneration;
        apiService.discoverTopic(userId, type, topic_page)
                .subscribeOn(Schedulers.io())
                .map(new Function<TopicDataSet, TopicDataSet>() {
                    @Override
                    public TopicDataSet apply(TopicDataSet data) throws Exception {
                        // Results from before a reset are not stored, and neither are empty ones;
                        // an empty one keeps topic_reload set.
                        if (generation == topicGeneration && data.getData().size() > 0) {
                            if (topic_reload) {
                                database.topicItemDao().deleteAll();
                                topic_reload = false;
                            }
                            database.topicItemDao().insertAll(data.getData());
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopicDataSet data) {
                        // A null result and an empty list both report LOADING_TOPICS_ERROR.
                        // setValue is valid because observeOn moved onNext to the main thread.
                        if (data != null) {
                            if (data.getData().size() > 0) {

                            } else {
                                errorLiveData.setValue(new PostError(0, TopicPresenter.LOADING_TOPICS_ERROR));
                            }
                        } else {
                            errorLiveData.setValue(new PostError(0, TopicPresenter.LOADING_TOPICS_ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback rule as loadPostByTopicId: only when no reset or later
                        // call has changed topic_page.
                        if (generation == topicGeneration && topic_page == requestedPage) {
                            topic_page--;
                        }
                        errorLiveData.postValue(new PostError(0, TopicPresenter.LOADING_TOPICS_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Restarts topic list paging the way resetPager does for posts.
     */
    public void resetTopicListPager() {
        topicGeneration++;
        topic_page = 0;
        topic_reload = true;
    }

}
