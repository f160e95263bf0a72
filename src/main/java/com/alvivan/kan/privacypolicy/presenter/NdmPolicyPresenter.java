/*
 * Presenter that owns the LiveData for policy screens and forwards create, delete and load calls
 * to the shared NdmPolicyModel. Results land in result or privacyPolicy, and failures land in the
 * inherited errorLiveData, tagged with one of the three constants.
 */
package com.alvivan.kan.privacypolicy.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.privacypolicy.model.NdmPolicyModel;

import java.util.ArrayList;

public class NdmPolicyPresenter extends BasePresenter {
    public MutableLiveData<ArrayList<PolicyData>> privacyPolicy;
    public static final String DELETE_POLICY_ERROR = "DELETE_POLICY_ERROR";
    public static final String POLICY_CREATE_ERROR = "POLICY_CREATE_ERROR";
    public static final String GETTING_POLICY_ERRORS = "GETTING_POLICY_ERRORS";
    public MutableLiveData<Result> result;
    public Context context;

    /**
     * Must run before any other call: it stores the context passed to the model and creates both
     * LiveData objects, which are null until then.
     */
    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        this.context = context;
        privacyPolicy = new MutableLiveData<>();
        result = new MutableLiveData<>();
    }

    /**
     * Create and delete both write into result, so its observer cannot tell which operation a
     * value came from.
     */
    public void createPolicy(long userId,NdmPolicy ndmPolicy) {
        NdmPolicyModel.getObjInstance(context).createPolicy(userId,ndmPolicy,result,errorLiveData);
    }
    public void deletePolicy(long userId,long policyId){
        NdmPolicyModel.getObjInstance(context).deletePolicy(userId,policyId,result,errorLiveData);
    }
    public void loadPolicy(long userId){
        NdmPolicyModel.getObjInstance(context).loadPolicy(userId,privacyPolicy,errorLiveData);
    }

    /**
     * Read-only view of privacyPolicy; it only ever receives non-empty lists, because an empty
     * load is reported on errorLiveData instead.
     */
    public LiveData<ArrayList<PolicyData>> getPrivacyPolicy() {
        return privacyPolicy;
    }
    public LiveData<Result> getResult() {
        return result;
    }
}
