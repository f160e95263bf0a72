/*
 * Shows a post's first four photos in four image views, each opening the photo viewer at its own
 * index. bind loads each image by its attachment id and wires the clicks. A click goes through the
 * static openPhotoViewer to a login check: signed-in users reach PhotoViewer and others get
 * AlertActivity with the "comment" reason. The image fields are filled in onFinishInflate, so bind
 * needs an inflated view.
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

public class PhotoFour extends LinearLayout {

  public Context context;
  @BindView(R.id.image1) public ImageView image1;
  @BindView(R.id.image2) public ImageView image2;
  @BindView(R.id.image3) public ImageView image3;
  @BindView(R.id.image4) public ImageView image4;

  public PhotoFour(Context context) {
    super(context);
    this.context = context;
  }

  public PhotoFour(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public PhotoFour(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * Static entry used by the click handlers, which pass PhotoFour.this.
   */
  public static void openPhotoViewer(PhotoFour photoFour, long postId, long userId, int position) {
    photoFour.checkLoginAndGoPhotoViewer(postId, userId, position);
  }

  /**
   * Uses getContext() for the session check but the stored context field to start either screen.
   */
  private void checkLoginAndGoPhotoViewer(long postId, long userId, int position) {
    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
      PhotoViewer.open(context, postId, userId, position);
    } else {
      AlertActivity.open(context, "comment");
    }
  }

  /**
   * attachments must hold at least four entries, since List.get on indexes 0 to 3 throws
   * IndexOutOfBoundsException otherwise; entries beyond the fourth are ignored. Each id is turned
   * into a String by concatenation, e.g. id 55 becomes "55".
   */
  public void bind(List<Attachments> attachments, long postId, long userId) {
    FileUtils.loadPhotoById(image1, attachments.get(0).getId() + "", context);
    FileUtils.loadPhotoById(image2, attachments.get(1).getId() + "", context);
    FileUtils.loadPhotoById(image3, attachments.get(2).getId() + "", context);
    FileUtils.loadPhotoById(image4, attachments.get(3).getId() + "", context);
    image1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The index passed matches the image's place in the list, 0 for image1 through 3 for
        // image4, so the viewer opens on the tapped photo.
        openPhotoViewer(PhotoFour.this, postId, userId, 0);
      }
    });

    image2.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openPhotoViewer(PhotoFour.this, postId, userId, 1);
      }
    });

    image3.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openPhotoViewer(PhotoFour.this, postId, userId, 2);
      }
    });

    image4.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openPhotoViewer(PhotoFour.this, postId, userId, 3);
      }
    });
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this, this);
  }
}
