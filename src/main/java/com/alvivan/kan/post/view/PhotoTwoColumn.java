/*
 * Shows the first two photo attachments of a post in two ImageViews, passing each attachment's id
 * to FileUtils.loadPhotoById, and opens the photo viewer at the tapped photo. ButterKnife fills
 * image1 and image2 in onFinishInflate, so bind must come after inflation. Each tap goes through
 * the static openPhotoViewer into a private check. That check opens PhotoViewer when the session
 * is logged in and AlertActivity otherwise.
 */
package com.alvivan.kan.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.photoviewer.PhotoViewer;

import java.util.List;

public class PhotoTwoColumn extends LinearLayout{
    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.image2)
    public ImageView image2;

    /**
     * Holds the same Context that was passed to the superclass; it is used to load images and to
     * start the viewer or the alert.
     */
    public Context context;


    public PhotoTwoColumn(Context context) {
        super(context);
        this.context = context;
    }

    public PhotoTwoColumn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PhotoTwoColumn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public static void openPhotoViewer(PhotoTwoColumn view, long articleId, long postId, int position) {
        view.checkLoginAndGoPhotoViewer(articleId, postId, position);
    }

    private void checkLoginAndGoPhotoViewer(long articleId, long postId, int position) {

        // Login is checked at tap time, not at bind time, so a later login takes effect on the
        // next tap.
        if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
            PhotoViewer.open(context, articleId, postId, position);


        } else {
            AlertActivity.open(context, "comment");
        }
    }

    /**
     * Needs at least two attachments, or get(1) throws IndexOutOfBoundsException, and further
     * entries are not shown. Click positions 0 and 1 match these list indexes.
     */
    public void bind(List<Attachments> attachmentsList, long articleId, long postId) {
        FileUtils.loadPhotoById(image1, attachmentsList.get(0).getId() + "", context);
        FileUtils.loadPhotoById(image2, attachmentsList.get(1).getId() + "", context);

        image1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(PhotoTwoColumn.this, articleId, postId, 0);
            }
        });


        image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(PhotoTwoColumn.this, articleId, postId, 1);
            }
        });
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, both image fields are null and bind would fail on them.
        ButterKnife.bind(this, this);
    }
}
