/*
 * Passes screen requests for recommendations, support messages and the support inbox to the
 * GeneralModel singleton. The model delivers results by posting into this presenter's LiveData
 * holders, and failures into the inherited errorLiveData. initPresenter must run first, because it
 * stores the context and creates the holders that every other method passes on.
 * resultMutableLiveData is shared, so checkSupportStatus, sendSupport and replyInbox all report
 * through getSupportSendResult.
 */
package com.alvivan.kan.general.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.presenter.BasePresenter;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.recommend.RecommendData;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.utils.FileUtils;

import java.util.ArrayList;

public class GeneralPreseneter extends BasePresenter {
    public Context context;

    public MutableLiveData<RecommendData>recommendDataMutableLiveData;
    public MutableLiveData<Result>resultMutableLiveData;
    public MutableLiveData<ArrayList<SupportData>>supportLD;
    public static String REPLYINGiNBOXeRROR="REPLYINGiNBOXeRROR";

    public static final String SENDINGSUPPORTFILEERROR = "SENDINGSUPPORTFILEERROR";
    public static final String FETCHINGINBOXLISTERROR = "FETCHINGINBOXLISTERROR";
    public static final String GETTINGRECOMMENDATIONERROR = "GETTINGRECOMMENDATIONERROR";

    /**
     * Each call creates fresh holders, so observers attached before a repeat call stay on the old
     * holders and miss later results.
     */
    @Override
    public void initPresenter(Context context) {
        super.initPresenter(context);
        this.context = context;
        recommendDataMutableLiveData = new MutableLiveData<>();
        resultMutableLiveData = new MutableLiveData<>();
        supportLD = new MutableLiveData<>();

    }
    public void checkSupportStatus(String msgID){
        GeneralModel.getInstance(context).checkSupportStatus(msgID,resultMutableLiveData);
    }
    public void loadRecommendation(long userId){
        GeneralModel.getInstance(context).getRecommendation(userId,recommendDataMutableLiveData,errorLiveData);
    }

    public void seenRecommendation(long recommendationId){
        GeneralModel.getInstance(context).seenRecommendation(recommendationId);
    }
    public void saveLastUsedDate(long lastUsedDate){
        GeneralModel.getInstance(context).saveLastUsedDate(lastUsedDate);
    }
    /**
     * The passed context, not the stored field, is used for both the file step and the model
     * lookup. A null photo skips the conversion and reaches the model as null. Otherwise FileUtils
     * turns its bitmap into a Uri, which is set on the photo before sending.
     */
    public void sendSupport(Context context,SupportObj data,MyPhoto myPhoto){
        if(myPhoto!=null) {
            myPhoto.setUri(FileUtils.getInstance().getImageUriData(context, myPhoto.getImgBitmap()));
        }
        GeneralModel.getInstance(context).sendSupport(data,myPhoto,resultMutableLiveData,errorLiveData);
    }

    /**
     * Returned as LiveData so observers can read values but not post them.
     */
    public LiveData<RecommendData> getRecommendationData(){
        return recommendDataMutableLiveData;
    }
    public LiveData<Result>getSupportSendResult(){
        return resultMutableLiveData;
    }

    public LiveData<ArrayList<SupportData>>getSupportInboxLis(){
        return supportLD;
    }

    public void loadInboxList (){
        GeneralModel.getInstance(context).loadInboxList(supportLD,errorLiveData);
    }
    public void replyInbox (String text,SupportData supportData){
        GeneralModel.getInstance(context).replyInbox(text,supportData,errorLiveData,resultMutableLiveData);
    }
    /**
     * Only asks the model to reset its inbox paging and loads nothing itself.
     */
    public void supportInboxListPager (){
        GeneralModel.getInstance(context).resetInboxPager();
    }
}
