/*
 * Shows a heart icon and a like count for one post and sends like actions for it. bind stores the
 * post's details, current like status and count, then updates the icon and count. A later tap on
 * butLike reads those stored values, so bind must run first. A logged-in user's tap builds a
 * LikeData from the session user plus the stored post fields and passes it to
 * GeneralModel.likePost with status, count and listener. Other users are sent to AlertActivity.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.model.GeneralModel;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;

public class LikeView extends LinearLayout {

    @BindView(R.id.like_count)
    TextView textLike;
    @BindView(R.id.butLike)
    LinearLayout butlike;
    @BindView(R.id.love_img)
    ImageView imgLike;

    private LikeActionListener listener;
    private Context context;
    private String post_desc;
    private long postId;
    private String post_type;
    private long postOwnerId;
    private String  postOwnerName;
    private long count;
    /**
     * Like state last given to bind, where 1 means liked; count holds the like total from the same
     * call.
     */
    private int status;

    public LikeView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.like_view, this);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.like_view, this);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.like_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }


    public void bind(int like_status,long pCount,long post_id,String post_description,String post_type, long post_owner_id,String  post_owner_name) {
        this.post_desc = post_description;
        this.postId = post_id;
        this.post_type = post_type;
        this.postOwnerId = post_owner_id;
        this.postOwnerName = post_owner_name;
        this.status = like_status;
        this.count = pCount;

        // Only status 1 shows the filled heart; any other value shows the outline.
        if (like_status == 1) {
            imgLike.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.favorite_24, getContext()));
        } else {
            imgLike.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.favorite_border_24, getContext()));
        }

        // The count becomes text by string concatenation and is hidden when it is 0 or below. For
        // example, 3 shows "3" and 0 hides the label.
        textLike.setText(pCount + "");
        textLike.setVisibility(pCount > 0 ? VISIBLE : GONE);
    }

    private void gotoRegisterOption() {
        Intent intent = new Intent(getContext(), AlertActivity.class);
        // NEW_TASK is required because getContext() may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * This method does not change the icon or count itself. It passes the status and count from
     * the last bind to GeneralModel.likePost along with the listener.
     */
    @OnClick(R.id.butLike)
    void onButLikeClick() {
        if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
            LikeData data = new LikeData();
            data.setActorId(SessionManager.getObjectInstance(context).getUserDetails().getId());
            data.setActorName(SessionManager.getObjectInstance(context).getUserDetails().getDisplay_name());
            data.setActorProfile(SessionManager.getObjectInstance(context).getUserDetails().getProfile());
            data.setPost_desc(post_desc);
            data.setPostId(postId);
            data.setPost_type(post_type);
            data.setPostOwnerId(postOwnerId);
            data.setPostOwnerName(postOwnerName);

            GeneralModel.getInstance(context).likePost(data,status,count,listener);
        } else {
            AlertActivity.open(getContext(), "like");
        }
    }

    public void setListener(LikeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Carries a post id and owner id. LikeView hands it to GeneralModel.likePost rather than
     * calling it itself.
     */
    public interface LikeActionListener {
        void onLikeClick(long postId, long ownerId);
    }

}
