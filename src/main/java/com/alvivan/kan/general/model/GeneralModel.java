/*
 * Singleton model that sends requests through the inherited apiService on the io scheduler and
 * hands results to callers through MutableLiveData on the Android main thread; fire-and-forget
 * calls drop the result. Likes follow their own path: an optimistic local update is written to
 * four post tables through the inherited database on the single scheduler, then overwritten with
 * the server's values or rolled back. The inbox list is paged, and page, reload, org and
 * inbox_reloads are shared between loadInboxList and resetInboxPager so that a reset discards
 * replies still in flight. Support messages go out as a multipart request with a JSON part and an
 * optional image.
 */
package com.alvivan.kan.general.model;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.like.LikeResponse;
import com.alvivan.kan.general.entity.myactivity.MyActivity;
import com.alvivan.kan.general.entity.recommend.RecommendData;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportDataSet;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.presenter.GeneralPreseneter;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.view.LikeView;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GeneralModel extends NdmBaseModel{

    /**
     * Shared instance kept in a static field and created lazily by getInstance.
     */
    public static GeneralModel objInstance;

    public Context context;

    /**
     * Set by resetInboxPager so the next accepted inbox page starts a new list instead of
     * appending to the old one; cleared once used.
     */
    public boolean reload = false;

    /**
     * Last inbox page requested; 0 means none yet, so the next request asks for page 1.
     */
    public int page = 0;
    /**
     * Reset generation counter. Each loadInboxList call captures it, and a reply whose captured
     * value no longer matches is ignored.
     */
    private int inbox_reloads = 0;

    /**
     * Working copy of the inbox list; after a page is merged it is the same list object as the
     * LiveData's value.
     */
    public ArrayList<SupportData> org = new ArrayList<>();

    /**
     * Static entry point used by likePost to roll back a like on the given instance.
     */
    public static void notifyLikeFailure(GeneralModel viewModel, long postId, int status, long likeCount, LikeView.LikeActionListener listener) {
        viewModel.changeLikeStatusFail(postId, status, likeCount, listener);
    }

    /**
     * Rollback: writes the status from before the click, with any nonzero value mapped to 1, and
     * the unchanged likeCount to all four post tables. This overwrites the optimistic values from
     * changeLikeStatusPre. The listener receives those same original values.
     */
    private void changeLikeStatusFail(long postId, int status, long likeCount, LikeView.LikeActionListener listener) {

        database.postDao().updateLike(status == 0 ? 0 : 1, likeCount, postId);

        database.profilePostDao().updateLike(status == 0 ? 0 : 1, likeCount, postId);

        database.likedPostDao().updateLike(status == 0 ? 0 : 1, likeCount, postId);

        database.topicPostDao().updateLike(status == 0 ? 0 : 1, likeCount, postId);

        if (listener != null) {
            listener.onLikeClick(status, likeCount);
        }
    }

    public static void notifyLikePending(GeneralModel viewModel, long postId, int status, long likeCount, LikeView.LikeActionListener listener) {
        viewModel.changeLikeStatusPre(postId, status, likeCount, listener);
    }

    /**
     * Optimistic update before the server answers. Status 0 means the post was not liked, so it
     * becomes liked with one more like; any other status un-likes it with one fewer. For example,
     * status 0 with likeCount 7 writes 1 and 8, and status 1 with 7 writes 0 and 6.
     */
    private void changeLikeStatusPre(long postId, int status, long likeCount, LikeView.LikeActionListener listener) {
        long likeCt;
        if (status == 0) {
            likeCt = likeCount + 1L;
            database.postDao().updateLike(1, likeCt, postId);
            database.profilePostDao().updateLike(1, likeCt, postId);
        } else {
            likeCt = likeCount - 1L;
            database.postDao().updateLike(0, likeCt, postId);
            database.profilePostDao().updateLike(0, likeCt, postId);
        }
        database.likedPostDao().updateLike(status == 0 ? 1 : 0, likeCt, postId);
        database.topicPostDao().updateLike(status == 0 ? 1L : 0L, likeCt, postId);
        // The listener receives the original status and likeCount, not the new values written
        // above.
        if (listener != null) {
            listener.onLikeClick(status, likeCount);
        }
    }

    /**
     * likeCount is an int on this path, unlike the long used by the pending and failure paths.
     */
    public static void notifyLikeSuccess(GeneralModel viewModel, long postId, int status, int likeCount, LikeView.LikeActionListener listener) {
        viewModel.changeLikeStatusSuccess(postId, status, likeCount, listener);
    }

    /**
     * Writes the server's status and count to the four tables as received, without mapping status
     * to 0 or 1.
     */
    private void changeLikeStatusSuccess(long postId, int status, int likeCount, LikeView.LikeActionListener listener) {

        // update status
        database.postDao().updateLike(status, likeCount, postId);

        database.profilePostDao().updateLike(status, likeCount, postId);

        database.likedPostDao().updateLike(status, likeCount, postId);

        database.topicPostDao().updateLike(status, likeCount, postId);

        if (listener != null) {
            listener.onLikeClick(status, likeCount);
        }
    }

    /**
     * Passes the context to the base class and also keeps it in the context field.
     */
    public GeneralModel(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static GeneralModel getInstance(Context context){
        if(objInstance == null){
            objInstance = new GeneralModel(context);
        }

        return objInstance;
    }

    public void likePost(LikeData likeData, int likeStatus, long totalLike, LikeView.LikeActionListener listener){

        // The pending update is queued on the single scheduler. The reply below is handled on the
        // same scheduler, after it.
        Completable.fromAction(() -> {
            // pre
            notifyLikePending(this, likeData.getPostId(), likeStatus, totalLike, listener);
        }).subscribeOn(Schedulers.single()).subscribe();

        // On state true, the server's status and like_count replace the optimistic values. On
        // false, the status and count from before the click are restored.
        apiService.likePost(likeData).subscribeOn(Schedulers.io()).observeOn(Schedulers.single()).map(likeResponse -> {
            if (likeResponse.isState()){
                notifyLikeSuccess(this, likeData.getPostId(), likeResponse.getStatus(), likeResponse.getLike_count(), listener);
            }else{
                notifyLikeFailure(this, likeData.getPostId(), likeStatus, totalLike, listener);
            }
            return likeResponse;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LikeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LikeResponse response) {
                response.isState();
            }

            // A network or mapping error reverts the optimistic like. The revert is queued on the
            // single scheduler like the other like writes, so the database work stays off the main
            // thread and runs after the pending update.
            @Override
            public void onError(Throwable e) {

                // go to failure
                Completable.fromAction(() -> notifyLikeFailure(GeneralModel.this, likeData.getPostId(), likeStatus, totalLike, listener)).subscribeOn(Schedulers.single()).subscribe();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fire-and-forget: the reply and any error are ignored.
     */
    public void saveActivity(MyActivity myActivity){
        apiService.saveActivityLog(myActivity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {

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
     * Reports the recommendation as seen; nothing is done with the reply or a failure.
     */
    public void seenRecommendation(long recommendationId){
        apiService.seenRecommend(recommendationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {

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
     * Publishes the recommendation only when its id is positive. A null reply, an id of 0 or less,
     * or a failed call all post the same PostError with code 0.
     */
    public void getRecommendation(long userId, MutableLiveData<RecommendData> recommendationLiveData, MutableLiveData<PostError> errorLiveData) {
        apiService.getRecommendation(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecommendData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendData recommendData) {
                if (recommendData != null){
                    if (recommendData.getId() > 0L){
                        recommendationLiveData.setValue(recommendData);
                    }else{
                        errorLiveData.setValue(new PostError(0, "GETTINGRECOMMENDATIONERROR"));
                    }
                }else{
                    errorLiveData.setValue(new PostError(0, "GETTINGRECOMMENDATIONERROR"));
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(new PostError(0, "GETTINGRECOMMENDATIONERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Records the given time on the server; the outcome is not reported to any caller.
     */
    public void saveLastUsedDate(long currentTime){
        apiService.recordLastUsedDate(currentTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {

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
     * Requests the next inbox page and appends its items to the list already in inboxListLiveData.
     * An empty page or a null reply posts a 404 PostError and leaves the page counter advanced, so
     * the next call asks for the page after it.
     */
    public void loadInboxList(MutableLiveData<ArrayList<SupportData>> inboxListLiveData, MutableLiveData<PostError> errorLiveData) {
        // Incremented before the call, so after a reset the first request is for page 1. A failed
        // request gives its page back.
        page = page + 1;
        // Captured so that onError can tell whether a later request has already moved page on.
        final int requestedPage = page;
        // Captured reset generation; if resetInboxPager runs before the reply arrives, the values
        // no longer match and the reply is dropped.
        final int at = inbox_reloads;
        apiService.getSupportList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SupportDataSet>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SupportDataSet supportDataSet) {
                // Drops a reply from before the latest reset, so stale pages are not mixed into
                // the new list.
                if (at != inbox_reloads) {
                    return;
                }
                if (supportDataSet != null){
                    if (supportDataSet.getData().size() > 0){
                        org = inboxListLiveData.getValue();
                        // After a reset, the current LiveData value is ignored and replaced with a
                        // fresh list, so the first page appears on its own.
                        if (reload){
                            org = new ArrayList<>();
                            reload = false;
                        }
                        // The LiveData may have no value yet on the first load.
                        if (org == null) {
                            org = new ArrayList<>();
                        }
                        for (int j = 0; j < supportDataSet.getData().size(); j++) {
                            org.add(supportDataSet.getData().get(j));
                        }
                        inboxListLiveData.setValue(org);
                    }else{
                        errorLiveData.setValue(new PostError(404, "FETCHINGINBOXLISTERROR"));
                    }
                }else{
                    errorLiveData.setValue(new PostError(404, "FETCHINGINBOXLISTERROR"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Gives the page back only if no reset happened and no newer request has advanced
                // page. For example, if a page-2 request fails while page is still 2, page becomes
                // 1 and the next call retries page 2. If a page-3 request was already sent, page
                // is 3 and stays.
                if (at == inbox_reloads && page == requestedPage) {
                    page--;
                }
                errorLiveData.setValue(new PostError(404, "FETCHINGINBOXLISTERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Makes the next loadInboxList request page 1 and replace the list, and bumps inbox_reloads so
     * replies still in flight are ignored.
     */
    public void resetInboxPager(){
        reload = true;
        page = 0;
        org = null;
        inbox_reloads++;
    }

    /**
     * The photo is optional: without one, body stays null and only the JSON form of supportObj is
     * sent. A false state, a null reply or a failed call each post a PostError with code 0.
     */
    public void sendSupport(SupportObj supportObj, MyPhoto myPhoto, MutableLiveData<Result> resultLiveData, MutableLiveData<PostError> errorLiveData) {
        MultipartBody.Part body = null;
        if (myPhoto != null)
            body = prepareFilePart(myPhoto.getUri());


        RequestBody supportObjReq = createPartFromString(new Gson().toJson(supportObj));

        apiService.sendSupport(supportObjReq, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result sendSupportResponse) {
                if (sendSupportResponse != null){
                    if (sendSupportResponse.isState()){
                        resultLiveData.setValue(sendSupportResponse);
                    }else{
                        errorLiveData.setValue(new PostError(0, "SENDINGSUPPORTFILEERROR"));
                    }
                }else{
                    errorLiveData.setValue(new PostError(0, "SENDINGSUPPORTFILEERROR"));
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(new PostError(0, "SENDINGSUPPORTFILEERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts any non-null reply, whatever its state. Errors are ignored, so the LiveData keeps its
     * previous value.
     */
    public void checkSupportStatus(String orderId, MutableLiveData<Result> supportStatusLiveData) {
        apiService.checkSupportStatus(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {
                if (result != null){
                   supportStatusLiveData.setValue(result);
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
     * Sends the reply through the closeSupport endpoint. Only a reply with state true reaches
     * resultLiveData; anything else posts GeneralPreseneter.REPLYINGiNBOXeRROR.
     */
    public void replyInbox(String message, SupportData supportData, MutableLiveData<PostError> errorLiveData, MutableLiveData<Result> resultLiveData) {
        apiService.closeSupport(message, supportData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {
                if (result != null){
                    if (result.isState()){
                        resultLiveData.setValue(result);
                    }else{
                        errorLiveData.setValue(new PostError(0, GeneralPreseneter.REPLYINGiNBOXeRROR));
                    }
                }else{
                    errorLiveData.setValue(new PostError(0, GeneralPreseneter.REPLYINGiNBOXeRROR));
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.setValue(new PostError(0, GeneralPreseneter.REPLYINGiNBOXeRROR));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the token for the user and ignores the outcome.
     */
    public void refreshFCM(long userId, String token){
        apiService.refreshFCM(userId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result result) {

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
     * Uses the Uri's path directly as a file path. The part is named "image", and its file name is
     * passed through FileUtils.toHumanReadableAscii.
     */
    private MultipartBody.Part prepareFilePart(Uri fileUri) {

        File file = new File(fileUri.getPath());

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("image", FileUtils.toHumanReadableAscii(file.getName()), requestFile);
    }

    /**
     * Wraps text as a UTF-8 plain-text part; sendSupport uses it for the Gson JSON of the support
     * object.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"),descriptionString);
    }
}
