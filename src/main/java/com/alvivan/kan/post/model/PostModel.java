/*
 * Calls the remote API for posts, comments, likes, follows and captions, and mirrors each
 * successful answer into the local database. Every call follows one pattern: the request runs on
 * the io scheduler, a map step writes to the tables there, and the observer reports to
 * caller-supplied MutableLiveData on the main thread. The paged loaders for posts, liked persons
 * and comments do not hand their data to the caller. They fill tables for observers to read and
 * report only empty or failed pages through errorData. Their page counters and reload flags live
 * on the shared instance, so a reset method must run before a list is reloaded from the top.
 */
package com.alvivan.kan.post.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentDataSet;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.like.LikedPersonDataSet;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostList;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.post.presenter.PostPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * apiService and database come from NdmBaseModel. Database writes sit inside map so they stay off
 * the main thread, and every setValue comes after observeOn(mainThread), as LiveData.setValue
 * requires.
 */
public class PostModel extends NdmBaseModel {
    /**
     * The reload flags are raised by the reset methods. The next non-empty page asked for after
     * the reset clears the matching cached table before inserting and then lowers the flag. An
     * empty or failed page leaves the old cache and the flag untouched.
     */
    public boolean reload =  false;
    public boolean likedReload =  false;
    /**
     * resetCommentPager raises commentreload and also sets org to null.
     */
    public boolean commentreload =  false;
    /**
     * Page counters are incremented before each request, so the first call after a reset asks for
     * page 1. A counter is rolled back when its request fails, so the next call asks for the same
     * page again.
     */
    public int page = 0;
    /**
     * Holds the paging counters and reload flags, so all callers that go through getObjInstance
     * share the same paging state.
     */
    public static PostModel objInstance;
    /**
     * Used only by getlikedPersonList; getLikedPerson always asks for page 1 and leaves this
     * counter alone.
     */
    public int likedPage=0;
    public int commentPage =0;
    /**
     * Starts as an empty list, but resetCommentPager replaces it with null, so any reader must
     * handle null after a reset.
     */
    public ArrayList<CommentData> org = new ArrayList<>();

    public PostModel(Context context) {
        super(context);
    }

    /**
     * The first caller's context builds the instance; later calls return that same instance and
     * ignore their context argument.
     */
    public static PostModel getObjInstance(Context context){
        if(objInstance == null){
            objInstance = new PostModel(context);
        }
        return objInstance;
    }

    /**
     * The userId goes only to the server. Locally the status is written by postId to the post,
     * profile, liked and topic tables, so every cached list shows the same state.
     */
    public void changeCommentStatus(long userId, long postId, int status, MutableLiveData<Result> resultData){
        apiService.changeCommentStatus(userId,postId,status)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if(result != null){
                            // Only a true state writes the status locally; a false state still
                            // reaches resultData, so observers must check isState themselves.
                            if(result.isState()){
                                database.postDao().changeCommentStatus(status, postId);
                                database.profilePostDao().changeCommentStatus(status, postId);
                                database.likedPostDao().changeCommentStatus(status, postId);
                                database.topicPostDao().changeCommentStatus(status, postId);
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    // The Disposable is not stored, so nothing here can cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if(result!=null){
                            resultData.setValue(result);
                        }

                    }

                    // A failed request sets no LiveData at all, so observers of resultData see no
                    // change.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes a post on the server with a reason and, on success, drops it from the post, profile
     * and liked tables. A false state and a transport failure both produce PostError(403,
     * POST_DELETE_ERROR), so observers cannot tell the two apart.
     */
    public void deletePost(String reason, long userId, long postId, MutableLiveData<PostError> errorData, MutableLiveData<Result> result){
        apiService.deletePost(userId,postId,reason)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        // The deletes finish on the io thread before onNext runs, so an observer
                        // that reads the tables when result fires already sees the post gone.
                        if(result.isState()){
                            database.postDao().deleteByID(postId);
                            database.profilePostDao().deleteProfilePostById(postId);
                            database.likedPostDao().deleteLikedPostById(postId);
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
                    public void onNext(Result mResult) {
                        if(!mResult.isState()){
                            errorData.setValue(new PostError(403,PostPresenter.POST_DELETE_ERROR));
                            return;
                        }
                        result.setValue(mResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(403,PostPresenter.POST_DELETE_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches page 1 of the people who liked a post and hands the list straight to likedData,
     * without caching it. A null set, an empty list or a failure all yield the same
     * LIKED_PERSON_LIST_ERROR_CODE error.
     */
    public void getLikedPerson(long userId, long postId, MutableLiveData<ArrayList<LikedPersonData>> likedData, MutableLiveData<PostError> errorData){
        apiService.getLikedPersonList(userId,postId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikedPersonDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikedPersonDataSet likedPersonDataSet) {
                        if (likedPersonDataSet != null) {
                            if (likedPersonDataSet.getData().size() > 0) {
                                likedData.setValue(likedPersonDataSet.getData());
                                return;
                            }
                            errorData.setValue(new PostError(PostPresenter.LIKED_PERSON_LIST_ERROR_CODE, "LIKED_PERSON_POST_LIST_ERROR"));
                            return;

                        }
                        errorData.setValue(new PostError(PostPresenter.LIKED_PERSON_LIST_ERROR_CODE, "LIKED_PERSON_POST_LIST_ERROR"));

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        errorData.setValue(new PostError(PostPresenter.LIKED_PERSON_LIST_ERROR_CODE, "LIKED_PERSON_POST_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one post and caches it with its attachments, tags, parent and categories. On success
     * no LiveData is set, so observers read the post from the tables; only a missing post or a
     * failure reaches errorData.
     */
    public void getPostById(long userId, long postId,MutableLiveData<PostOffline> postOffline, MutableLiveData<PostError> errorData){
        apiService.getPostByID(userId,postId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Post, Post>() {
                    @Override
                    public Post apply(Post post) throws Exception {
                        // An id of 0 counts as no post: nothing is cached, and onNext reports
                        // POST_DETAIL_ERROR.
                        if(post!=null && post.getId()!=0){
                            // Copies the author's fields onto the post row so the cache carries
                            // them without a join. getUser() must be non-null here, or the map
                            // throws and onError reports the detail error.
                            post.setUserID(post.getUser().getId());
                            post.setUsername(post.getUser().getUsername());
                            post.setUser_displayName(post.getUser().getDisplay_name());
                            post.setUser_profile(post.getUser().getProfile());
                            post.setUser_profile_id(post.getUser().getProfile_photo_id());
                            post.setFollowStatus(post.getUser().getFollowStatus());
                            // The post row is written before its attachment, tag, parent and
                            // category rows. Rows are keyed by auto_id, so an older copy of this
                            // post is removed first rather than kept beside it.
                            database.postDao().deleteByID(post.getId());
                            database.postDao().insert(post);
                            if(post.getAttachments().size()>0){
                                database.attachmentDao().insertAll(post.getAttachments());
                            }

                            if(post.getTags().size()>0){
                                List<PostTag> postTagList = new ArrayList<>();
                                for (int j = 0; j < post.getTags().size(); j++){
                                    PostTag postTag = new PostTag();
                                    postTag.setPostID(post.getId());
                                    postTag.setTagID(post.getTags().get(j).getId());
                                    postTag.setTag_slug(post.getTags().get(j).getSlug());
                                    postTag.setTag_title(post.getTags().get(j).getTitle());
                                    postTag.setTag_description(post.getTags().get(j).getDescription());
                                    postTagList.add(postTag);
                                }
                                database.postTagDao().insertAll(postTagList);
                            }

                            if(post.getParent().size()>0){
                                // Only the first parent is stored, linked to this post through
                                // shareId; getPostList stores every parent.
                                ParentPost parentPost = post.getParent().get(0);
                                parentPost.setShareId(post.getId());
                                database.parentPostDao().insert(parentPost);
                            }

                            if(post.getCategories().size()>0) {
                                List<PostCategory> postCategoryList = new ArrayList<>();
                                for (int j = 0; j < post.getCategories().size(); j++) {
                                    // Unlike the rows built in getPostList, these category rows
                                    // get no post_count.
                                    PostCategory postCategory = new PostCategory();
                                    postCategory.setPostID(post.getId());
                                    postCategory.setCategoryID(post.getCategories().get(j).getId());
                                    postCategory.setCategory_slug(post.getCategories().get(j).getSlug());
                                    postCategory.setCategory_title(post.getCategories().get(j).getTitle());
                                    postCategory.setCategory_description(post.getCategories().get(j).getDescription());
                                    postCategoryList.add(postCategory);
                                }
                                database.postCategoryDao().insertAll(postCategoryList);
                            }
                        }
                        return post;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Post>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Post post) {
                        // Success sets nothing here; only a post with id 0 leads to errorData.
                        if(post == null || post.getId() == 0){
                            errorData.setValue(new PostError(PostPresenter.POST_DETAIL_ERROR_CODE, "POST_DETAIL_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        errorData.setValue(new PostError(PostPresenter.POST_DETAIL_ERROR_CODE, "POST_DETAIL_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Loads the next feed page for a type and category into the tables. For example, after
     * resetPager page is 0, so this call raises it to 1 and requests page 1, and the next call
     * requests page 2.
     */
    public void getPostList(long userId, String type, long categoryId, MutableLiveData<PostError> errorData){
        page++;
        // requestedPage and clear capture the state at call time, because page and reload can
        // change, for example through resetPager, before the response arrives on another thread.
        final int requestedPage = page;
        final boolean clear = reload;
        apiService.getPostList(userId,type,categoryId,page)
                .subscribeOn(Schedulers.io())
                .map(new Function<PostList, PostList>() {
                    @Override
                    public PostList apply(PostList postList) {
                        // An empty page writes nothing and leaves the old cache and the reload
                        // flag as they are.
                        if(postList.getData().size()>0){
                            // Clearing needs both flags. A request sent before the reset has clear
                            // false and cannot wipe the new list. Once one response has lowered
                            // reload, later responses do not clear again. Tags and categories are
                            // wiped along with the posts.
                            if(clear && reload){
                                database.attachmentDao().deleteAll();
                                database.postDao().deleteAll();
                                database.postTagDao().deleteAll();
                                database.postCategoryDao().deleteAll();
                                database.categoryDao().deleteAll();
                                database.tagDao().deleteAll();
                                database.parentPostDao().deleteAll();
                                reload = false;
                            }
                            List<Post> postList1 = new ArrayList<>();
                            // Attachments, tags, categories and the user go to their own tables.
                            // Join rows tie each tag and category to the post id.
                            for (int i = 0; i < postList.getData().size(); i++) {
                                database.attachmentDao().insertAll(postList.getData().get(i).getAttachments());
                                database.tagDao().insertAll(postList.getData().get(i).getTags());
                                database.categoryDao().insertAll(postList.getData().get(i).getCategories());
                                database.userDao().insert(postList.getData().get(i).getUser());
                                for (Tag tag : postList.getData().get(i).getTags()) {
                                    PostTag postTag = new PostTag();
                                    postTag.setPostID(postList.getData().get(i).getId());
                                    postTag.setTagID(tag.getId());
                                    postTag.setTag_slug(tag.getSlug());
                                    postTag.setTag_title(tag.getTitle());
                                    postTag.setTag_description(tag.getDescription());
                                    database.postTagDao().insert(postTag);
                                }
                                for (Category category : postList.getData().get(i).getCategories()) {
                                    PostCategory postCategory = new PostCategory();
                                    postCategory.setPostID(postList.getData().get(i).getId());
                                    postCategory.setCategoryID(category.getId());
                                    postCategory.setCategory_slug(category.getSlug());
                                    postCategory.setCategory_title(category.getTitle());
                                    postCategory.setCategory_description(category.getDescription());
                                    postCategory.setPost_count(category.getPost_count());
                                    database.postCategoryDao().insert(postCategory);
                                }
                                for (ParentPost parent : postList.getData().get(i).getParent()) {
                                    parent.setShareId(postList.getData().get(i).getId());
                                    database.parentPostDao().insert(parent);
                                }

                                // The response's own Post object is flattened with its user's
                                // fields, then collected for a single batch insert after the loop.
                                Post post = postList.getData().get(i);
                                post.setUserID(postList.getData().get(i).getUser().getId());
                                post.setUsername(postList.getData().get(i).getUser().getUsername());
                                post.setUser_displayName(postList.getData().get(i).getUser().getDisplay_name());
                                post.setUser_profile(postList.getData().get(i).getUser().getProfile());
                                post.setUser_profile_id(postList.getData().get(i).getUser().getProfile_photo_id());
                                post.setFollowStatus(postList.getData().get(i).getUser().getFollowStatus());
                                postList1.add(post);
                            }
                            database.postDao().insertAll(postList1);
                        }
                        return  postList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostList postList) {
                        // A successful request with no posts is still reported as an error, and
                        // page stays advanced. If page 3 comes back empty, the next call asks for
                        // page 4.
                        if(postList.getData().size()<=0){
                            errorData.setValue(new PostError(PostPresenter.POST_LIST_ERROR_CODE, PostPresenter.POST_LIST_ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls back only if nothing changed page since this request. A failed
                        // request for page 2 with page still at 2 sets page to 1, so the next call
                        // retries page 2. If resetPager has set page to 0 meanwhile, page is left
                        // alone.
                        if (page == requestedPage) {
                            page--;
                        }
                        errorData.setValue(new PostError(PostPresenter.POST_LIST_ERROR_CODE, PostPresenter.POST_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Pages the liked-person list into its table with likedPage, using the same rollback rule as
     * getPostList. likedReload is read when the response arrives, not captured at call time.
     */
    public void getlikedPersonList(long userId, long postId, MutableLiveData<PostError> errorData){
        likedPage++;
        final int requestedPage = likedPage;
        apiService.getLikedPersonList(userId,postId,likedPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<LikedPersonDataSet, LikedPersonDataSet>() {
                    @Override
                    public LikedPersonDataSet apply(LikedPersonDataSet likedPersonDataSet) throws Exception {
                        if(likedPersonDataSet!=null){
                            if(likedPersonDataSet.getData().size()>0){
                                // Because the flag is not captured, a non-empty response to a
                                // request sent before resetPagerLikedPersonList can clear the
                                // table and lower the flag.
                                if(likedReload){
                                    database.likedPersonDao().deleteAll();
                                    likedReload = false;
                                }
                                database.likedPersonDao().insertAll(likedPersonDataSet.getData());
                            }
                        }
                        return likedPersonDataSet;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikedPersonDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikedPersonDataSet likedPersonDataSet) {
                        if(likedPersonDataSet.getData().size()<=0){
                            errorData.setValue(new PostError(PostPresenter.LIKED_PERSON_LIST_ERROR_CODE, "LIKED_PERSON_POST_LIST_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same rollback rule as getPostList: likedPage goes back only if it still
                        // equals the page this request used.
                        if (likedPage == requestedPage) {
                            likedPage--;
                        }
                        errorData.setValue(new PostError(PostPresenter.LIKED_PERSON_LIST_ERROR_CODE, "LIKED_PERSON_POST_LIST_ERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hides a post or a comment for this user and updates the cache on success. A false state and
     * a failure both produce PostError(403, POST_HIDE_ERROR).
     */
    public void hideContent(long userId, long postId, long commentId, int commentCount,String type, MutableLiveData<Result> result, MutableLiveData<PostError> errorData){
        long id = commentId;
        // Only "post", in any case, sends postId; "comment" and any other type send commentId.
        if(type.equalsIgnoreCase("post")){
            id= postId;
        }
        apiService.hideContent(userId,id,type)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result mResult) throws Exception {
                        // Any type other than post or comment changes nothing locally, even on
                        // success.
                        if(mResult.isState()){
                            if(type.equalsIgnoreCase("post")){
                                database.postDao().deleteByID(postId);
                                database.profilePostDao().deleteProfilePostById(postId);
                                database.likedPostDao().deleteLikedPostById(postId);
                                database.saveDao().deleteByPostID(postId);
                            } else if(type.equalsIgnoreCase("comment")){
                                // The new count comes from the caller's commentCount, not from the
                                // table: 5 becomes 4 in the post, profile and liked tables.
                                database.postDao().updateCommentCount(commentCount-1,postId);
                                database.profilePostDao().updateCommentCount(commentCount-1,postId);
                                database.likedPostDao().updateCommentCount(commentCount-1,postId);
                                database.commentDao().deleteBydId(commentId);
                            }
                        }
                        return mResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result mResult) {
                        if(!mResult.isState()){
                            errorData.setValue(new PostError(403,PostPresenter.POST_HIDE_ERROR));
                            return;
                        }
                        result.setValue(mResult);

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(403,PostPresenter.POST_HIDE_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pages comments for a post into the comment table. It uses commentPage and commentreload with
     * the same capture-and-check scheme as getPostList, so observers read comments from the table.
     */
    public void loadCommentList(long userId, long postId,MutableLiveData<ArrayList<CommentData>> commentLiveData, MutableLiveData<PostError> errorData){
        commentPage++;
        final int requestedPage = commentPage;
        // Captured so a request sent before resetCommentPager cannot clear the comments loaded
        // after it.
        final boolean clear = commentreload;
        apiService.getCommentList(userId,postId,commentPage)
                .subscribeOn(Schedulers.io())
                .map(new Function<CommentDataSet, CommentDataSet>() {
                    @Override
                    public CommentDataSet apply(CommentDataSet commentDataSet) throws Exception {
                        if(commentDataSet != null && commentDataSet.getData().size()>0){
                            // The first non-empty response after a reset clears the table and
                            // lowers the flag, so later pages append to it.
                            if(clear && commentreload){
                                database.commentDao().deleteAll();
                                commentreload = false;
                            }
                            database.commentDao().insertAll(commentDataSet.getData());
                        }
                        return commentDataSet;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentDataSet commentDataSet) {
                        if(commentDataSet!=null){
                            if(commentDataSet.getData().size()>0){
                                return;
                            }

                        }
                        // Reached for a null set or an empty page; commentPage stays advanced, so
                        // the next call asks for the following page.
                        errorData.setValue(new PostError(404, PostPresenter.POST_COMMENT_LIST_ERROR));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back only if no reset or later call changed commentPage since this
                        // request.
                        if (commentPage == requestedPage) {
                            commentPage--;
                        }
                        errorData.setValue(new PostError(404, PostPresenter.POST_COMMENT_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one Category and, if its id is positive, swaps in a post-category row holding it.
     * Nothing is reported to any LiveData. When unfollowPerson calls this, the categoryId argument
     * is the person's id.
     */
    public void loadRandomPerson(long userId, long categoryId){
        apiService.loadRandomPerson(userId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Category, Category>() {
                    @Override
                    public Category apply(Category category) throws Exception {
                        if(category!=null){
                            if(category.getId()>0){
                                // The delete goes through postCategoryDao().deleteById with the
                                // categoryId argument, before the new row is written.
                                database.postCategoryDao().deleteById(categoryId);
                                PostCategory postCategory = new PostCategory();
                                // The post id is fixed at 1, so every row written here carries
                                // that same post id.
                                postCategory.setPostID(1L);
                                postCategory.setCategoryID(category.getId());
                                postCategory.setCategory_slug(category.getSlug());
                                postCategory.setCategory_title(category.getTitle());
                                postCategory.setCategory_description(category.getDescription());
                                postCategory.setPost_count(category.getPost_count());
                                database.postCategoryDao().insert(postCategory);
                            }
                        }
                        return category;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Category>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Category category) {
                        if(category!=null && category.getId()>0){

                        }
                    }

                    // A failure is dropped silently and leaves the table as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Run this before reloading comments from the top. The next loadCommentList then asks for page
     * 1, and its first non-empty response clears the comment table.
     */
    public void resetCommentPager(){
        commentPage =0;
        commentreload = true;
        org = null;
    }
    /**
     * An in-flight getPostList started before this call neither clears the table, since its clear
     * is false, nor rolls page back, since page no longer equals its requestedPage.
     */
    public void resetPager(){
        reload = true;
        page = 0;
    }

    /**
     * In-flight liked requests roll likedPage back only if it still equals their page, but any
     * non-empty one can still consume likedReload.
     */
    public void resetPagerLikedPersonList(){
        likedReload = true;
        likedPage = 0;
    }
    /**
     * Toggles a follow on the server. Only the returned msg_desc sets the local state, which is
     * written by personId to seven tables. A false state and a failure both produce PostError(403,
     * PERSON_UNFOLLOW_ERROR).
     */
    public void unfollowPerson(boolean reloadPerson, long userId, long personId, MutableLiveData<Result> result, MutableLiveData<PostError> errorData){
        apiService.unfollowPerson(userId,personId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result mResult) throws Exception {
                        if(mResult.isState()){
                            // "unfollow", in any case, writes follow status 0, and any other
                            // message writes 1. getMsg_desc must be non-null when state is true,
                            // or the map throws and onError reports the error.
                            if(mResult.getMsg_desc().equalsIgnoreCase("unfollow")){
                                database.postDao().changeFollowStatus(0,personId);
                                database.profilePostDao().changeFollowStatus(0,personId);
                                database.likedPostDao().changeFollowStatus(0,personId);
                                database.commentDao().changeFollowStatus(0,personId);
                                database.topicPostDao().changeFollowStatus(0,personId);
                                database.friendListDao().changeFollowStatus(0,personId);
                                database.findFriendDao().changeFollowStatus(0,personId);
                            } else {
                                database.postDao().changeFollowStatus(1,personId);
                                database.profilePostDao().changeFollowStatus(1,personId);
                                database.likedPostDao().changeFollowStatus(1,personId);
                                database.commentDao().changeFollowStatus(1,personId);
                                database.topicPostDao().changeFollowStatus(1,personId);
                                database.friendListDao().changeFollowStatus(1,personId);
                                database.findFriendDao().changeFollowStatus(1,personId);
                            }
                        }
                        return mResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result mResult) {
                        if(!mResult.isState()){
                            errorData.setValue(new PostError(403, PostPresenter.PERSON_UNFOLLOW_ERROR));
                            return;
                        }
                        result.setValue(mResult);
                        // Runs after result is set and only on success, passing personId as
                        // loadRandomPerson's categoryId.
                        if(reloadPerson){
                            loadRandomPerson(userId,personId);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(403, PostPresenter.PERSON_UNFOLLOW_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves a photo caption on the server, then on the attachment row. result gets the Result only
     * when state is true; otherwise, as on failure, errorData gets PostError(404,
     * "PHOTOTEXTCHANGEERROR").
     */
    public void updatePhotoText(long attachmentId, String text, MutableLiveData<Result> result, MutableLiveData<PostError> errorData){
        apiService.updatePhotoText(attachmentId,text)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result mResult) throws Exception {
                        // The local caption changes only after the server accepts it, so a
                        // rejected edit leaves the cached text unchanged.
                        if(mResult!=null && mResult.isState()){
                            database.attachmentDao().updateTextByid(attachmentId,text);
                        }
                        return mResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result value) {
                        if(value!=null && value.isState()){
                            result.setValue(value);
                            return;
                        }
                        errorData.setValue(new PostError(404, "PHOTOTEXTCHANGEERROR"));

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(404, "PHOTOTEXTCHANGEERROR"));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
