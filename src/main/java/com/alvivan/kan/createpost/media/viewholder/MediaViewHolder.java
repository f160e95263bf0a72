/*
 * Holder for one list row whose LinearLayout container gets a single freshly inflated
 * SelectedPhotoItem on each bind. It forwards the media listener it was built with, so delete
 * clicks in the inner view go to that listener. MediaAdapter drives it through the two-argument
 * bind.
 */
package com.alvivan.kan.createpost.media.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.MediaInterface;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.createpost.media.view.SelectedPhotoItem;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;

public class MediaViewHolder<T> extends BaseViewHolder<T> {

    public MediaInterface mediaListener;
    @BindView(R.id.photos_list)
    public LinearLayout photoList;

    public MediaViewHolder(@androidx.annotation.NonNull View itemView, Context context, MediaInterface listener) {
        super(itemView);
        this.mediaListener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T obj) {

    }

    public void bind(T obj, final int position) {
        // Items that are not MyPhoto leave the container showing whatever it held before.
        if (obj instanceof MyPhoto) {
            final MyPhoto photoList_item = (MyPhoto) obj;
            // Rows are recycled, so the previous item's view is removed first. Without this, each
            // rebind would stack another photo in the same row.
            photoList.removeAllViews();

            // Inflated with the container as parent but not attached, so it gets LinearLayout
            // layout params before addView adds it once.
            SelectedPhotoItem myPhoto = (SelectedPhotoItem) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.photo_upload_item, photoList, false);
            myPhoto.bind(photoList_item, position, mediaListener);
            photoList.addView(myPhoto);
        }
    }
}
