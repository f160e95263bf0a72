/*
 * Sends post and comment requests through apiService on an IO thread, copies the server's answer
 * into the local database on that same thread, then reports on the main thread through
 * MutableLiveData and EventBus. Each request is built from a Gson JSON text part plus optional
 * multipart file parts. Each response passes through a map step that does the database writes
 * before the Observer sees it. Any failure along that chain becomes a fixed 403 PostError. getObj
 * keeps one shared instance in a static field.
 */
package com.alvivan.kan.createpost.model;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CreatePostModel extends NdmBaseModel {
    public static CreatePostModel createPostModel;

    public CreatePostModel(Context context) {
        super(context);
    }

    /**
     * The first call builds the instance with its Context. Later calls return that instance and
     * ignore the Context they pass.
     */
    public static CreatePostModel getObj(Context context) {
        if (createPostModel == null) {
            createPostModel = new CreatePostModel(context);
        }
        return createPostModel;
    }

    /**
     * Treats the Uri's path as a local file path. OkHttp reads that file when the request body is
     * written, not here.
     */
    private MultipartBody.Part prepareFilePart(Uri fileUri) {
        // create RequestBody

        File file = new File(fileUri.getPath());

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Every file part uses the field name "image", so several photos are sent as repeated
        // fields of that name. The file name is passed through FileUtils.toHumanReadableAscii
        // first.
        return MultipartBody.Part.createFormData("image", FileUtils.toHumanReadableAscii(file.getName()), requestFile);
    }

    /**
     * Wraps text, here a Gson JSON string, as a UTF-8 plain-text part.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), descriptionString);
    }

    /**
     * post.getId() decides the database path: 0 stores a new post, any other value replaces the
     * stored data for that id. On success a PostOffline goes to liveData, and a "post_created"
     * event and a PostCreateSuccess with it are posted. Failures set error with 403 and "uploaderror".
     */
    public void createPost(final PostByUser post, ArrayList<MyPhoto> uris, final MutableLiveData<PostOffline> liveData, final MutableLiveData<PostError> error) {
        // Holds post.getId(), which selects the insert or the update path inside map. It is final
        // so the anonymous Function can read it.
        final long userId = post.getId();

        List<MultipartBody.Part> media = new ArrayList<>();

        // Take photos
        if (uris != null) {
            // Photos without a Uri are skipped, and a null list is allowed. In both cases the
            // request may carry no file parts at all.
            for (int i = 0; i < uris.size(); i++) {
                if (uris.get(i).getUri() != null) {
                    media.add(prepareFilePart(uris.get(i).getUri()));
                }
            }
        }

        // The whole PostByUser is sent as one JSON text part next to the file parts.
        RequestBody postbody = createPartFromString(new Gson().toJson(post));

        // The request and all database work in map run on the IO scheduler. Only the Observer runs
        // on the main thread, which LiveData.setValue requires.
        apiService.createPost(postbody, media)
                .subscribeOn(Schedulers.io())
                .map(new Function<Post, Post>() {
                    @Override
                    public Post apply(Post data) throws Exception {
                        // A response with id 0 or less is passed on without storing anything.
                        // onNext then decides the outcome from its error code.
                        if (data.getId() > 0) {
                            // New post: attachments, tags and categories are inserted first. Then
                            // one PostTag and one PostCategory link row is written per tag and
                            // category, then the first parent if any, and the post row last.
                            if (userId == 0) {
                                database.attachmentDao().insertAll(data.getAttachments());
                                database.tagDao().insertAll(data.getTags());
                                database.categoryDao().insertAll(data.getCategories());

                                for (Tag tag : data.getTags()) {
                                    PostTag postTag = new PostTag();
                                    postTag.setPostID(data.getId());
                                    postTag.setTagID(tag.getId());
                                    postTag.setTag_slug(tag.getSlug());
                                    postTag.setTag_title(tag.getTitle());
                                    postTag.setTag_description(tag.getDescription());

                                    database.postTagDao().insert(postTag);
                                }

                                for (Category category : data.getCategories()) {
                                    PostCategory postCategory = new PostCategory();
                                    postCategory.setPostID(data.getId());
                                    postCategory.setCategoryID(category.getId());
                                    postCategory.setCategory_slug(category.getSlug());
                                    postCategory.setCategory_title(category.getTitle());
                                    postCategory.setCategory_description(category.getDescription());

                                    database.postCategoryDao().insert(postCategory);
                                }

                                // Only the first parent is stored. It is stored as a new copy
                                // whose shareId is the new post's id, which links the shared post
                                // to this one.
                                if (data.getParent().size() > 0) {
                                    ParentPost prePara = data.getParent().get(0);
                                    ParentPost set_parent = new ParentPost();
                                    set_parent.setId(prePara.getId());
                                    set_parent.setCreated_date(prePara.getCreated_date());
                                    set_parent.setCreated_time(prePara.getCreated_time());
                                    set_parent.setPost_title(prePara.getPost_title());
                                    set_parent.setPost_content(prePara.getPost_content());
                                    set_parent.setUsername(prePara.getUsername());
                                    set_parent.setUser_displayName(prePara.getUser_displayName());
                                    set_parent.setUser_profile(prePara.getUser_profile());
                                    set_parent.setPhoto_path(prePara.getPhoto_path());
                                    set_parent.setShareId(data.getId());
                                    set_parent.setPhoto_id(prePara.getPhoto_id());
                                    set_parent.setProfile_photo_id(prePara.getProfile_photo_id());
                                    database.parentPostDao().insert(set_parent);
                                }

                                // Copies the nested user's fields into the post's own columns
                                // before the insert. getUser must be non-null here; otherwise map
                                // throws and onError reports "uploaderror".
                                data.setUserID(data.getUser().getId());
                                data.setUsername(data.getUser().getUsername());
                                data.setUser_displayName(data.getUser().getDisplay_name());
                                data.setUser_profile(data.getUser().getProfile());
                                data.setUser_profile_id(data.getUser_profile_id());
                                data.setFollowStatus(data.getUser().getFollowStatus());

                                database.postDao().insert(data);

                            } else {
                                // Edit path: the old attachments and tag and category links for
                                // this id are deleted first, so re-inserting the server's lists
                                // leaves no stale links. Parent rows and the user columns are not
                                // touched on this path.
                                database.attachmentDao().deleteAttachmentByPostID(userId);
                                database.postCategoryDao().deleteByPostID(userId);
                                database.postTagDao().deleteByPostID(userId);

                                database.attachmentDao().insertAll(data.getAttachments());
                                database.tagDao().insertAll(data.getTags());
                                database.categoryDao().insertAll(data.getCategories());

                                for (Tag tag : data.getTags()) {
                                    PostTag postTag = new PostTag();
                                    postTag.setPostID(data.getId());
                                    postTag.setTagID(tag.getId());
                                    postTag.setTag_slug(tag.getSlug());
                                    postTag.setTag_title(tag.getTitle());
                                    postTag.setTag_description(tag.getDescription());

                                    database.postTagDao().insert(postTag);
                                }

                                for (Category category : data.getCategories()) {
                                    PostCategory postCategory = new PostCategory();
                                    postCategory.setPostID(data.getId());
                                    postCategory.setCategoryID(category.getId());
                                    postCategory.setCategory_slug(category.getSlug());
                                    postCategory.setCategory_title(category.getTitle());
                                    postCategory.setCategory_description(category.getDescription());

                                    database.postCategoryDao().insert(postCategory);
                                }

                                // Only the title and content of the stored post change. Every
                                // other stored column keeps its value.
                                database.postDao().updatePost(data.getPost_title(), data.getPost_content(), data.getId());
                            }
                        }
                        // The Post is passed on to onNext whether or not anything was stored.
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Post>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Post data) {
                        if (data != null) {
                            PostOffline postOffline = new PostOffline();
                            // getError must be non-null. A nonzero error code sets error with
                            // 403 and "uploaderror".
                            if (data.getError().getError_code() == 0) {
                                data.setUserID(data.getUser().getId());
                                data.setUsername(data.getUser().getUsername());
                                data.setUser_displayName(data.getUser().getDisplay_name());
                                data.setUser_profile(data.getUser().getProfile());
                                data.setFollowStatus(data.getUser().getFollowStatus());

                                postOffline.setPost(data);

                                // map stored a separate copy of the parent, so the response's own
                                // first parent also gets the shareId. This keeps the PostOffline
                                // in line with the stored row.
                                List<ParentPost> parent = data.getParent();
                                if (parent.size() > 0) {
                                    ParentPost set_parent = parent.get(0);
                                    set_parent.setShareId(data.getId());
                                }
                                postOffline.setParents(parent);
                                postOffline.setAttachments(data.getAttachments());

                                // setValue runs before either event is posted, so liveData already
                                // holds the new PostOffline when EventBus subscribers are called.
                                liveData.setValue(postOffline);
                                EventBus.getDefault().post(new NDMEvent.SuccessEvent("post_created"));
                                EventBus.getDefault().post(new NDMEvent.PostCreateSuccess(postOffline));
                            } else {
                                error.setValue(new PostError(403, "uploaderror"));
                            }
                        } else {
                            error.setValue(new PostError(403, "uploaderror"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, parsing and database failures from map all end up here. They
                        // all become the same 403 "uploaderror", so the real cause shows only in
                        // the printed stack trace.
                        e.printStackTrace();
                        error.setValue(new PostError(403, "uploaderror"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to delete a comment. When the returned state is true, map writes the new
     * comment count into four post tables for postId and then deletes the comment row locally. A
     * false state or any failure sets error to 403 "COMMENT_DELETE_ERROR". Success sets no
     * LiveData, so callers hear only about errors.
     */
    public void deleteComment(long userId, final long postId, final long commentId, final MutableLiveData<PostError> error) {
        apiService.deleteComment(userId, postId, commentId)
                .subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result data) throws Exception {
                        if (data.isState()) {
                            // msg_desc carries the new count as text. For example, "4" sets the
                            // count to 4 in the post, profile, liked and topic tables. Text that
                            // is not a number makes Integer.valueOf throw before any update runs,
                            // and that failure reaches onError.
                            database.postDao().updateCommentCount(Integer.valueOf(data.getMsg_desc()), postId);
                            database.profilePostDao().updateCommentCount(Integer.valueOf(data.getMsg_desc()), postId);
                            database.likedPostDao().updateCommentCount(Integer.valueOf(data.getMsg_desc()), postId);
                            database.topicPostDao().updateCommentCount(Integer.valueOf(data.getMsg_desc()), postId);
                            // The comment row is removed only after all four counts are updated.
                            database.commentDao().deleteBydId(commentId);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Result data) {
                        if (!data.isState()) {
                            error.setValue(new PostError(403, "COMMENT_DELETE_ERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.setValue(new PostError(403, "COMMENT_DELETE_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads a comment with an optional single-file attachment. When the server returns a nonzero
     * id, map writes the returned status as the post's comment count in four post tables and
     * updates that comment's text locally. The response goes to liveData whether or not anything
     * was stored, and any failure sets error to 403 "COMMENTSAVEERROR".
     */
    public void saveComment(final CommentObj comment, MyPhoto commentAtthmt, final MutableLiveData<CommentData> liveData, final MutableLiveData<PostError> error) {
        MultipartBody.Part media = null;
        if (commentAtthmt != null) {
            // A non-null attachment must carry a Uri, because prepareFilePart reads its path.
            // Without an attachment, media stays null.
            media = prepareFilePart(commentAtthmt.getUri());
        }
        RequestBody commentObj = createPartFromString(new Gson().toJson(comment));

        apiService.saveComment(commentObj, media)
                .subscribeOn(Schedulers.io())
                .map(new Function<CommentData, CommentData>() {
                    @Override
                    public CommentData apply(CommentData data) throws Exception {
                        if (data.getId() != 0) {
                            // The response's status field is used as the new comment count. For
                            // example, status 5 sets the count to 5 for comment.getPost_id() in
                            // the post, profile, liked and topic tables.
                            database.postDao().updateCommentCount(data.getStatus(), comment.getPost_id());
                            database.profilePostDao().updateCommentCount(data.getStatus(), comment.getPost_id());
                            database.likedPostDao().updateCommentCount(data.getStatus(), comment.getPost_id());
                            database.topicPostDao().updateCommentCount(data.getStatus(), comment.getPost_id());
                            // Changes only the text of a stored comment with this id. This method
                            // inserts no new comment row.
                            database.commentDao().updateCommentText(data.getComment_desc(), data.getId());
                        }

                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentData data) {
                        // A non-null response is delivered even when its id is 0 and nothing was
                        // stored.
                        if (data != null) {
                            liveData.setValue(data);
                        } else {
                            error.setValue(new PostError(403, "COMMENTSAVEERROR"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        error.setValue(new PostError(403, "COMMENTSAVEERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
