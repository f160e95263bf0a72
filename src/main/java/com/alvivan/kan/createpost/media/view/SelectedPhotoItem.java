/*
 * Row view for one selected photo. Once inflation finishes, ButterKnife fills the image and
 * delete-button fields. bind then shows the photo's bitmap and wires the button so that a click
 * reports a delete to the given listener.
 */
package com.alvivan.kan.createpost.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.MediaInterface;
import com.alvivan.kan.createpost.media.entity.MyPhoto;

public class SelectedPhotoItem extends RelativeLayout {

    @BindView(R.id.select_pic) public ImageView selectedPhoto;

    @BindView(R.id.delete_pic) public MaterialButton deletePic;

    public SelectedPhotoItem(Context context) {
        super(context);
    }

    public SelectedPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedPhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after inflation, so the fields are bound here. Calling bind
        // before this point would hit null fields.
        ButterKnife.bind(this, this);
    }

    public void bind(final MyPhoto photo, final int position, final MediaInterface listener) {
        selectedPhoto.setImageBitmap(photo.getImgBitmap());
        deletePic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every delete from this view passes status 0. The position is the one captured
                // when bind ran, so it is not looked up again at click time.
                listener.onDeletePic(photo, position, 0);
            }
        });
    }
}
