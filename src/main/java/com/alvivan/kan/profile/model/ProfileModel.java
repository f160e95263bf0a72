/*
 * Loads and changes profile-screen data through the API and mirrors it into the local database.
 * Each public method runs its call on the io scheduler and does any database writing in a map step
 * on that same background thread. It then switches to the main thread to post a result or a
 * PostError to the caller's MutableLiveData. Four paged lists (profile posts, photo library, liked
 * posts, friends) each keep a page counter and a reload flag: a reset method zeroes the counter
 * and raises the flag, each load raises the counter before asking for that page, and a failed page
 * gives its number back. The first page to arrive after a reset deletes the list's cached rows
 * before inserting; for the three post and photo lists it must also be non-empty. Profile edits
 * and uploads write the returned name or photo into four cached post tables so rows already stored
 * show the new values.
 */
package com.alvivan.kan.profile.model;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.account.AccountCreateStepObj;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.likepost.LikedPost;
import com.alvivan.kan.general.entity.likepost.LikedPostList;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.profilepost.ProfilePost;
import com.alvivan.kan.general.entity.profilepost.ProfilePostList;
import com.alvivan.kan.general.entity.taxonomy.AttachmentList;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.entity.user.FriendProfileEntityDataSet;
import com.alvivan.kan.general.entity.user.ProfileUpload;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.profile.presenter.ProfilePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Usually shared through getObjInstance, so its public pager fields carry one paging position for
 * all callers; the background map steps also write the reload flags.
 */
public class ProfileModel extends NdmBaseModel {
    /**
     * Kept beside the copy handed to the base constructor; in the shared instance it is whichever
     * context the first getObjInstance call supplied.
     */
    public Context context;
    /**
     * Set lazily by getObjInstance and never cleared in this class.
     */
    public static ProfileModel objInstance;
    /**
     * Raised by resetPager and lowered by the first non-empty profile post page, which deletes the
     * cached rows; while false, pages append.
     */
    public boolean reload = false;
    /**
     * Last requested profile post page; 0 means none yet, so the first call asks for page 1.
     */
    public int page = 0;

    /**
     * Same role as reload, for loadPhotoLirbrary; raised by resetPhotoLibraryPager.
     */
    public boolean photoReload = false;
    public int photoPage = 0;

    /**
     * Same role as reload, for getLikedPostList; raised by resetLikePostsPager.
     */
    public boolean likePostsReload = false;
    public int likePage = 0;

    /**
     * Same role as reload, for loadFriendList; here the clear happens even on an empty page.
     */
    public boolean friReload = false;
    public int friPage = 0;

    /**
     * Public as well, so a caller can skip the shared instance and get a model with its own pager
     * state.
     */
    public ProfileModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the part sent as form field "image". The file is opened from the Uri's path component
     * as-is, without going through a content resolver. Its body is typed multipart/form-data, and
     * its filename goes through FileUtils.toHumanReadableAscii.
     */
    private MultipartBody.Part prepareFilePart(Uri fileUri) {
        File file = new File(fileUri.getPath());

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", FileUtils.toHumanReadableAscii(file.getName()), requestFile);
        return body;
    }

    /**
     * Wraps a string as a UTF-8 text/plain part; both upload methods send the Gson JSON of their
     * request object this way.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MediaType.parse("text/plain; charset=utf-8"), descriptionString);
    }


    // Singleton
    public static ProfileModel getObjInstance(Context context) {
        // The first call's context wins; later calls return the same instance and ignore their
        // argument.
        if (objInstance == null)
            objInstance = new ProfileModel(context);
        return objInstance;
    }

    /**
     * Bans bannedId through the API and touches no local data. Success needs a non-null result
     * whose state is true. A false state, a null result or any error all post the same 404
     * USER_BAN_ERROR to errorData.
     */
    public void bannUser(long bannedId, final MutableLiveData<Result> data,
                         final MutableLiveData<PostError> errorData) {
        apiService.banUsers(bannedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if (result != null) {
                            if (result.isState()) {
                                data.setValue(result);
                            } else {
                                errorData.setValue(new PostError(404, "USER_BAN_ERROR"));
                            }
                        } else {
                            errorData.setValue(new PostError(404, "USER_BAN_ERROR"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(404, "USER_BAN_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Fetches one page of posts and caches them with their attachments, tags, categories, author
     * and parent posts; type goes to the API unchanged. Nothing is returned: data hears only about
     * an empty page or a failure.
     */
    public void getProfilePostList(long userId, String type, final long createrId, final MutableLiveData<PostError> data) {
        // The counter is raised before the call, so an empty response still moves the next call on
        // to the following page; a failed one gives its page back.
        page++;
        // clear is captured now, and reload is read again in map; both must hold. So a page
        // requested before a reset cannot wipe the cache, and when two pages requested after a
        // reset both come back, only the first non-empty one deletes.
        final boolean clear = reload;
        // Remembered so that onError rolls back only if no reset or later call has moved page
        // since.
        final int requestedPage = page;

        apiService.getProfilePostList(userId, type, createrId, page)
                .subscribeOn(Schedulers.io())
                .map(le -> {

                    // An empty page skips all database work, so an empty first page after a reset
                    // leaves the old rows and a raised reload flag in place.
                    if (le.getData().size() > 0) {
                        // Example: resetPager sets page 0 and reload true, the next call asks for
                        // page 1 with clear true, 10 posts arrive, the old rows are deleted and
                        // reload drops; the call for page 2 then captures clear false and only
                        // appends.
                        if (clear && reload) {
                            // The posts are those of the profile's user (createrId). Attachments
                            // are cleared only on one's own profile, where this also clears what
                            // loadPhotoLirbrary cached; on another's, their photos tab and the
                            // viewer's attachments are left be.
                            if (userId == createrId) {
                                database.attachmentDao().deletebyUserId(userId);
                            }
                            database.profilePostDao().deleteByUserID(createrId);
                            reload = false;
                        }

                        List<ProfilePost> posts = new ArrayList<>();

                        // Each post's related rows are written inside the loop; the posts
                        // themselves go in one insertAll after it.
                        for (int i = 0; i < le.getData().size(); i++) {
                            // insert attachemtns
                            database.attachmentDao().insertAll(le.getData().get(i).getAttachments());
                            // insert tags
                            database.tagDao().insertAll(le.getData().get(i).getTags());
                            // insert categories
                            database.categoryDao().insertAll(le.getData().get(i).getCategories());
                            // insert user
                            database.userDao().insert(le.getData().get(i).getUser());

                            // POST TAG logic
                            for (Tag t : le.getData().get(i).getTags()) {
                                // Join row holding the post id plus a copy of the tag's slug,
                                // title and description, so those fields are stored per post as
                                // well as in the tag table.
                                PostTag pt = new PostTag();
                                pt.setPostID(le.getData().get(i).getId());
                                pt.setTagID(t.getId());
                                pt.setTag_slug(t.getSlug());
                                pt.setTag_title(t.getTitle());
                                pt.setTag_description(t.getDescription());
                                database.postTagDao().insert(pt);
                            }

                            // POST CATEGORY logic
                            for (Category c : le.getData().get(i).getCategories()) {
                                // Join row for categories, built the same way as the tag rows
                                // above.
                                PostCategory pc = new PostCategory();
                                pc.setPostID(le.getData().get(i).getId());
                                pc.setCategoryID(c.getId());
                                pc.setCategory_slug(c.getSlug());
                                pc.setCategory_title(c.getTitle());
                                pc.setCategory_description(c.getDescription());
                                database.postCategoryDao().insert(pc);
                            }


                            // POST PARENT logic
                            for (ParentPost pp: le.getData().get(i).getParent()) {
                                // A parent post is keyed to the post that shares it by setting
                                // shareId to that post's id.
                                pp.setShareId(le.getData().get(i).getId());
                                database.parentPostDao().insert(pp);
                            }

                            // post is the response object itself, so these setters also change the
                            // list that map returns to onNext.
                            ProfilePost post = le.getData().get(i);

                            // Author fields are copied flat onto the post row from the nested
                            // user. A post whose getUser() is null throws here, and that sends the
                            // whole page to onError.
                            post.setUserID(le.getData().get(i).getUser().getId());
                            post.setUsername(le.getData().get(i).getUser().getUsername());
                            post.setUser_displayName(le.getData().get(i).getUser().getDisplay_name());
                            post.setUser_profile(le.getData().get(i).getUser().getProfile());
                            post.setUser_profile_id(le.getData().get(i).getUser().getProfile_photo_id());
                            post.setFollowStatus(le.getData().get(i).getUser().getFollowStatus());

                            posts.add(post);

                        }

                        database.profilePostDao().insertAll(posts);
                    }

                    return le;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfilePostList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProfilePostList result) {
                        // A non-empty page posts nothing; its only effect is in the database.
                        if (result.getData().size() <= 0) {
                            data.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_POST_LIST_ERROR));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Example: page was 2, and this call raised it to 3. If it still reads 3,
                        // it drops back to 2 so the next call retries page 3. A reset to 0 or a
                        // later call that raised it to 4 is left alone.
                        if (page == requestedPage) {
                            page--;
                        }
                        data.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_POST_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Call before getProfilePostList to start again at page 1; the old rows stay until the first
     * non-empty page arrives.
     */
    public void resetPager() {
        reload = true;
        page = 0;
    }


    /**
     * Sends the edited user. On a non-null reply, the display name is changed in the post, profile
     * post, liked post and parent post tables, keyed by the id the server returned. The reply
     * reaches data only if its id is above 0. A null reply, an id of 0 or less, or an error all
     * post PROFILE_UPDATE_ERROR.
     */
    public void updateUserProfile(User user, final MutableLiveData<User> data, final MutableLiveData<PostError> errorData) {
        apiService.updateUserData(user).subscribeOn(Schedulers.io())
                .map(user1 -> {
                    if (user1 != null) {
                        database.postDao().updateUserName(user1.getDisplay_name(), user1.getId());
                        database.profilePostDao().updateUserName(user1.getDisplay_name(), user1.getId());
                        database.likedPostDao().updateUserName(user1.getDisplay_name(), user1.getId());
                        database.parentPostDao().updateUserName(user1.getDisplay_name(), user1.getId());
                    }
                    return user1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (user != null) {
                            if (user.getId() > 0) {
                                data.setValue(user);
                            } else {
                                errorData.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_UPDATE_ERROR));
                            }
                        } else {
                            errorData.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_UPDATE_ERROR));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_UPDATE_ERROR));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches userId's details with myUserId passed along, and hands them straight to userData
     * without caching. A null reply or a failure posts PROFILE_UPDATE_ERROR, the same error the
     * profile update uses.
     */
    public void loadUserDetail(long myUserId, long userId, final MutableLiveData<User> userData, final MutableLiveData<PostError> errorData) {
        apiService.getUser(myUserId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(User user) {
                        if (user != null) {
                            userData.setValue(user);
                        } else {
                            errorData.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_UPDATE_ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, ProfilePresenter.PROFILE_UPDATE_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the account step as a JSON text part plus an image part. With a null uri, body stays
     * null, so no file is read and only the JSON part is built here.
     */
    public void saveAccountStep(AccountCreateStepObj accountCreateStep, Uri uri, final MutableLiveData<User> data, final MutableLiveData<PostError> errorData) {
        MultipartBody.Part body = null;
        if (uri != null)
            body = prepareFilePart(uri);

        RequestBody obj =
                createPartFromString(new Gson().toJson(accountCreateStep));

        apiService.saveAccountStep(obj, body)
                .subscribeOn(Schedulers.io())
                .map(user1 -> {

                    // Cached rows are matched by the user id from the request, not the returned
                    // one. They are changed only when the reply's id is above 0, the same test
                    // onNext applies.
                    if (user1 != null && user1.getId() > 0) {
                        database.postDao().updateUserProfile(user1.getProfile(), user1.getProfile_photo_id(), accountCreateStep.getUserId());
                        database.profilePostDao().updateUserProfile(user1.getProfile(), user1.getProfile_photo_id(), accountCreateStep.getUserId());
                        database.likedPostDao().updateUserProfile(user1.getProfile(), user1.getProfile_photo_id(), accountCreateStep.getUserId());
                        database.parentPostDao().updateUserProfile(user1.getProfile(), user1.getProfile_photo_id(), accountCreateStep.getUserId());
                    }
                    return user1;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(User user) {
                if (user != null && user.getId() > 0) {
                    data.setValue(user);
                } else {
                    // One 403 PROFILE_UPLOAD_ERROR covers a null reply, an id of 0 or less, and,
                    // in onError, any failure.
                    errorData.setValue(new PostError(403, "PROFILE_UPLOAD_ERROR"));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = "onError:" + e.getMessage();
                errorData.setValue(new PostError(403, "PROFILE_UPLOAD_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as saveAccountStep, with a ProfileUpload as the JSON part. The four cached post
     * tables get the reply's profile value and photo id for profile.getUserId().
     */
    public void uploadProfile(ProfileUpload profile, Uri uri, final MutableLiveData<User> data, final MutableLiveData<PostError> errorData) {
        // create part for file

        MultipartBody.Part body = null;
        if (uri != null)
            body = prepareFilePart(uri);

        // create a JSON part of the data to pass along
        RequestBody obj =
                createPartFromString(new Gson().toJson(profile));

        apiService.profileUpload(obj, body)
                .subscribeOn(Schedulers.io())
                .map(user -> {

                    if (user != null && user.getId() > 0) {
                        database.postDao().updateUserProfile(user.getProfile(), user.getProfile_photo_id(), profile.getUserId());
                        database.profilePostDao().updateUserProfile(user.getProfile(), user.getProfile_photo_id(), profile.getUserId());
                        database.likedPostDao().updateUserProfile(user.getProfile(), user.getProfile_photo_id(), profile.getUserId());
                        database.parentPostDao().updateUserProfile(user.getProfile(), user.getProfile_photo_id(), profile.getUserId());
                    }
                    return user;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(User user) {
                if (user != null && user.getId() > 0) {
                    data.setValue(user);
                } else {
                    errorData.setValue(new PostError(403, "PROFILE_UPLOAD_ERROR"));
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String error = "onError:" + e.getMessage();
                errorData.setValue(new PostError(403, "PROFILE_UPLOAD_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // photo library ///////////////////////////////
    public void resetPhotoLibraryPager() {

        // The next loadPhotoLirbrary asks for page 1, and its first non-empty page replaces the
        // cached attachments.
        photoPage = 0;
        photoReload = true;
    }

    /**
     * Pages user_id's attachments into the attachment table. A reload here runs the same
     * deletebyUserId(user_id) that a profile post reload runs on one's own profile, so either
     * list's reload also clears what the other stored.
     */
    public void loadPhotoLirbrary(long user_id, final MutableLiveData<PostError> data) {
        photoPage++;
        final boolean clear = photoReload;
        final int requestedPage = photoPage;

        apiService.getPhotoLibrary(user_id, photoPage)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    if (list != null) {
                        if (list.getData().size() > 0) {
                            // Same guard as getProfilePostList: the clear flag captured at call
                            // time and the live photoReload must both be set, and only a non-empty
                            // page gets this far.
                            if (clear && photoReload) {
                                database.attachmentDao().deletebyUserId(user_id);
                                photoReload = false;
                            }

                            database.attachmentDao().insertAll(list.getData());
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttachmentList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AttachmentList result) {
                        // A non-empty page posts nothing here; the rows are only written to the
                        // database.
                        if (result.getData().size() <= 0) {
                            data.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, "PROFILE_PHOTO_LIST_ERROR"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Gives the page number back only if no reset or later call has changed
                        // photoPage since this request.
                        if (photoPage == requestedPage) {
                            photoPage--;
                        }
                        data.setValue(new PostError(ProfilePresenter.PPROFILE_POST_LIST_ERROR_CODE, "PROFILE_PHOTO_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // LIkedPost Section ///////////////////////

    public void resetLikePostsPager() {
        // The next getLikedPostList asks for page 1, and its first non-empty page replaces the
        // cached likes for that createrId.
        likePostsReload = true;
        likePage = 0;
    }

    /**
     * Caches pages the way getProfilePostList does, but the posts go to the liked-post table. A
     * reload deletes only the rows stored under this createrId, and attachments are never deleted
     * here.
     */
    public void getLikedPostList(long userId, String type, final long createrId, final MutableLiveData<PostError> data) {
        likePage++;
        final boolean clear = likePostsReload;
        final int requestedPage = likePage;

        apiService.getLikedPostList(userId, type, createrId, likePage)
                .subscribeOn(Schedulers.io())
                .map(le -> {

                    if (le.getData().size() > 0) {
                        // Captured clear and live likePostsReload must both hold, so only the
                        // first non-empty page after a reset deletes.
                        if (clear && likePostsReload) {
                            database.likedPostDao().deleteByLikedUserID(createrId);
                            likePostsReload = false;
                        }

                        List<LikedPost> posts = new ArrayList<>();

                        for (int i = 0; i < le.getData().size(); i++) {
                            // insert attachemtns
                            database.attachmentDao().insertAll(le.getData().get(i).getAttachments());
                            // insert tags
                            database.tagDao().insertAll(le.getData().get(i).getTags());
                            // insert categories
                            database.categoryDao().insertAll(le.getData().get(i).getCategories());
                            // insert user
                            database.userDao().insert(le.getData().get(i).getUser());

                            // POST TAG logic
                            for (Tag t : le.getData().get(i).getTags()) {
                                PostTag pt = new PostTag();
                                pt.setPostID(le.getData().get(i).getId());
                                pt.setTagID(t.getId());
                                pt.setTag_slug(t.getSlug());
                                pt.setTag_title(t.getTitle());
                                pt.setTag_description(t.getDescription());
                                database.postTagDao().insert(pt);
                            }

                            // POST CATEGORY logic
                            for (Category c : le.getData().get(i).getCategories()) {
                                PostCategory pc = new PostCategory();
                                pc.setPostID(le.getData().get(i).getId());
                                pc.setCategoryID(c.getId());
                                pc.setCategory_slug(c.getSlug());
                                pc.setCategory_title(c.getTitle());
                                pc.setCategory_description(c.getDescription());
                                database.postCategoryDao().insert(pc);
                            }


                            // POST PARENT logic
                            for (ParentPost pp: le.getData().get(i).getParent()) {
                                pp.setShareId(le.getData().get(i).getId());
                                database.parentPostDao().insert(pp);
                            }

                            LikedPost post = le.getData().get(i);

                            post.setUserID(le.getData().get(i).getUser().getId());
                            post.setUsername(le.getData().get(i).getUser().getUsername());
                            post.setUser_displayName(le.getData().get(i).getUser().getDisplay_name());
                            post.setUser_profile(le.getData().get(i).getUser().getProfile());
                            post.setUser_profile_id(le.getData().get(i).getUser().getProfile_photo_id());
                            post.setFollowStatus(le.getData().get(i).getUser().getFollowStatus());
                            // createrId is stored on every row here and is also the key passed to
                            // deleteByLikedUserID on reload, which keeps different users' liked
                            // lists apart in one table.
                            post.setLikedPersonId(createrId);


                            posts.add(post);

                        }

                        database.likedPostDao().insertAll(posts);
                    }

                    return le;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikedPostList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikedPostList likedPostList) {
                        if (likedPostList.getData().size() <= 0) {
                            // This list reports with code 0, where the profile post list uses
                            // PPROFILE_POST_LIST_ERROR_CODE.
                            data.setValue(new PostError(0, ProfilePresenter.LIKED_POST_LIST_ERROR));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls likePage back only if no reset or later call has moved it since
                        // this request.
                        if (likePage == requestedPage) {
                            likePage--;
                        }
                        data.setValue(new PostError(0, ProfilePresenter.LIKED_POST_LIST_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // Friend Methods /////////////////////////////////////////
    public void resetFriendListPager() {
        // The next loadFriendList asks for page 1 and clears the cached friend rows before
        // inserting.
        friReload = true;
        friPage = 0;
    }

    /**
     * Pages the friend list of userId as seen by currentUserId, with type passed to the API
     * unchanged. On reload the table is cleared with deleteAll rather than by user, so every
     * cached friend row goes, whoever's list it came from.
     */
    public void loadFriendList(long userId, long currentUserId, String type, final MutableLiveData<PostError> errorData) {
        friPage++;
        final boolean clear = friReload;
        final int requestedPage = friPage;
        apiService.getFriendList(userId, currentUserId, type, friPage)
                .subscribeOn(Schedulers.io())
                .map(friendProfileEntityDataSet -> {
                    // Unlike the post lists, there is no size check first: the first page after a
                    // reset clears the table even when it is empty, and the insert then runs on
                    // whatever list came back.
                    if (clear && friReload) {
                        database.friendListDao().deleteAll();
                        friReload = false;
                    }
                    database.friendListDao().insertAll(friendProfileEntityDataSet.getData());
                    return friendProfileEntityDataSet;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendProfileEntityDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendProfileEntityDataSet friendProfileEntityDataSet) {
                        // A non-empty page posts nothing; callers learn of new friends only
                        // through the database.
                        if (friendProfileEntityDataSet.getData().size() <= 0) {
                            errorData.setValue(new PostError(0, "FRIEND_LIST_ERROR"));
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls friPage back only if no reset or later call has changed it since
                        // this request.
                        if (friPage == requestedPage) {
                            friPage--;
                        }
                        errorData.setValue(new PostError(0, "FRIEND_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends userId and userToken to the API and clears no local data here. Success needs a
     * non-null result whose state is true; anything else, including an error, posts 404
     * LOGOUT_ERROR.
     */
    public void logoutUser(long userId, String userToken, final MutableLiveData<Result> data,
                           final MutableLiveData<PostError> errorData) {
        apiService.logoutUser(userId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result result) {
                        if (result != null) {
                            if (result.isState()) {
                                data.setValue(result);
                            } else {
                                errorData.setValue(new PostError(404, ProfilePresenter.LOGOUT_ERROR));
                            }
                        } else {
                            errorData.setValue(new PostError(404, ProfilePresenter.LOGOUT_ERROR));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorData.setValue(new PostError(404, ProfilePresenter.LOGOUT_ERROR));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
