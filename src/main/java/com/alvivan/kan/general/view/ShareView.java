/*
 * Shows a share icon and a share count for a post. Once the layout is inflated and ButterKnife has
 * filled the fields, bind sets only the count text and the icon. Its post id, description, type
 * and owner arguments are accepted but not kept.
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

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;

public class ShareView extends LinearLayout {

    @BindView(R.id.share_count)
    TextView textShare;
    @BindView(R.id.butShare)
    LinearLayout butShare;
    @BindView(R.id.share_img)
    ImageView imgShare;

    public ShareView(Context context) {
        super(context);
        inflate(context, R.layout.share_view, this);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.share_view, this);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.share_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }


    /**
     * The count is hidden only when it is exactly 0; for example, 5 shows "5". status 0 selects
     * the black icon, and any other value selects the blue one.
     */
    public void bind(int status,long pCount, long post_id, String post_description,String post_type, long post_owner_id,String  post_owner_name) {
        textShare.setText(pCount + "");
        textShare.setVisibility(pCount != 0 ? VISIBLE : GONE);

        if (status == 0) {
            imgShare.setImageResource(R.drawable.share_black);
        } else {
            imgShare.setImageResource(R.drawable.share_blue);
        }
    }

    /**
     * NEW_TASK lets AlertActivity start from a context that may not be an Activity.
     */
    private void gotoRegisterOption() {
        Intent intent = new Intent(getContext(), AlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void setShareListener(ShareActionListener listener) {

    }

    public interface ShareActionListener {
        void onShareClick(long postId, long ownerId);
    }

}
