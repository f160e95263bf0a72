/*
 * Shows the first three photo attachments of a post in three ImageViews. Each attachment's id goes
 * to FileUtils.loadPhotoById, and each image can be tapped. ButterKnife fills the image fields in
 * onFinishInflate, so bind must run only after the layout has been inflated. A tap goes through
 * the static openPhotoViewer into checkLoginAndGoPhotoViewer. That method opens PhotoViewer at the
 * tapped index when the session is logged in, and otherwise opens AlertActivity.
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

public class PhotoThree extends LinearLayout {
    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.image3)
    public ImageView image3;

    /**
     * Holds the Context given to whichever constructor ran, which is the one passed to the
     * superclass. It is used to load images and to start the viewer or the alert.
     */
    public Context context;


    public PhotoThree(Context context) {
        super(context);
        this.context = context;
    }

    public PhotoThree(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PhotoThree(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Static entry point used by the click listeners; it only forwards to the instance's private
     * login check.
     */
    public static void openPhotoViewer(PhotoThree view, long articleId, long postId, int position) {
        view.checkLoginAndGoPhotoViewer(articleId, postId, position);
    }

    private void checkLoginAndGoPhotoViewer(long articleId, long postId, int position) {

        // The session is checked on every tap, so a user who logs in after the post was bound gets
        // the viewer without a rebind.
        if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
            PhotoViewer.open(context, articleId, postId, position);


        } else {
            AlertActivity.open(context, "comment");
        }
    }

    /**
     * Needs at least three attachments, because get(0) to get(2) throw IndexOutOfBoundsException
     * on a shorter list; any further entries are ignored. The position given to the viewer is the
     * list index, so a tap on image2 opens at 1.
     */
    public void bind(List<Attachments> attachmentsList, long articleId, long postId) {
        FileUtils.loadPhotoById(image1, attachmentsList.get(0).getId() + "", context);
        FileUtils.loadPhotoById(image2, attachmentsList.get(1).getId() + "", context);
        FileUtils.loadPhotoById(image3, attachmentsList.get(2).getId() + "", context);

        image1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(PhotoThree.this, articleId, postId, 0);
            }
        });


        image2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(PhotoThree.this, articleId, postId, 1);
            }
        });

        image3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoViewer(PhotoThree.this, articleId, postId, 2);
            }
        });
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds the image fields against this view's own children; until this runs they are null.
        ButterKnife.bind(this, this);
    }
}
