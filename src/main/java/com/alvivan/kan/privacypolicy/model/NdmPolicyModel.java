/*
 * Sends policy create, delete and load requests through the inherited apiService and hands each
 * outcome to LiveData objects supplied by the caller. Every request subscribes on the io scheduler
 * and delivers on the main thread, so the callbacks can call setValue directly. Successes go to
 * the result or list LiveData. Failures become a PostError with code 0 and an operation tag
 * (POLICY_CREATE_ERROR, DELETE_POLICY_ERROR or GETTING_POLICY_ERRORS) on the error LiveData. One
 * shared instance is reached through getObjInstance.
 */
package com.alvivan.kan.privacypolicy.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.general.entity.policy.PolicyDataSet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NdmPolicyModel extends NdmBaseModel {
    /**
     * Shared, lazily created instance; being public and static, it lives for the rest of the
     * process once set.
     */
    public static NdmPolicyModel objInstance;
    public NdmPolicyModel(Context context) {
        super(context);
    }
    /**
     * Creates the instance on the first call only; the Context from that first call is the one
     * kept, and contexts passed later are ignored.
     */
    public static NdmPolicyModel getObjInstance(Context context) {
        if (objInstance == null) {
            objInstance = new NdmPolicyModel(context);
        }
        return objInstance;
    }

    //This is for create Policy
    public void createPolicy(long userId,NdmPolicy ndmPolicy,MutableLiveData<Result> resultMutable,MutableLiveData<PostError> postErrorMutableLiveData) {
        apiService.createPolicy(userId,ndmPolicy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Result result) {
                        // A non-null result goes to resultMutable; otherwise the same tag as
                        // onError is posted, so observers see a single kind of create failure.
                        if (result!=null){
                            resultMutable.setValue(result);
                        }
                        else {
                            postErrorMutableLiveData.setValue(new PostError(0,"POLICY_CREATE_ERROR"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Error code 0 with the tag POLICY_CREATE_ERROR, the same string as the
                        // presenter's constant of that name.
                        postErrorMutableLiveData.setValue(new PostError(0,"POLICY_CREATE_ERROR"));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //This is for delete Policy
    public void deletePolicy(long userId,long policyId,MutableLiveData<Result> resultMutable,MutableLiveData<PostError> postErrorMutableLiveData) {
        apiService.deletePolicy(userId,policyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Result result) {
                        resultMutable.setValue(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The DELETE_POLICY_ERROR tag lets an error observer tell delete failures
                        // apart from create and load failures that arrive on the same LiveData.
                        postErrorMutableLiveData.setValue(new PostError(0,"DELETE_POLICY_ERROR"));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //This is for get Policy
    public void loadPolicy(long userId,MutableLiveData<ArrayList<PolicyData>>privacyPolicy,MutableLiveData<PostError> errorLiveData) {
        apiService.getPolicy(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PolicyDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(PolicyDataSet result) {
                        if (result!=null){
                          // An empty list counts as a failure, so observers of privacyPolicy only
                          // ever receive a non-empty list. For example, a response with zero items
                          // posts GETTING_POLICY_ERRORS, while one with three items posts the
                          // list.
                          if (result.getData().size()>0){
                              privacyPolicy.setValue(result.getData());
                          }
                          else {
                              errorLiveData.setValue(new PostError(0,"GETTING_POLICY_ERRORS"));
                          }
                        }
                        else {
                            errorLiveData.setValue(new PostError(0,"GETTING_POLICY_ERRORS"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        errorLiveData.setValue(new PostError(0,"GETTING_POLICY_ERRORS"));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
