/*
 * Shows one photo attachment: bindData loads the image by the attachment's id and sets a tap
 * handler that opens the photo viewer for the attachment's user at this row's position. Entries
 * that are not Attachments, null included, bind nothing.
 */
package com.alvivan.kan.profile.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.photoviewer.PhotoViewer;

public class PhotoLibraryVH<T> extends BaseViewHolder<T> {
    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.item)
    public RelativeLayout item;

    public PhotoLibraryVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T item, int position) {
        if (item instanceof Attachments ) {
            Attachments attachments = (Attachments) item;
            FileUtils.loadPhotoById(image, ""+attachments.getId(), itemView.getContext());

            // A new listener replaces the old one on each bind, so a recycled holder opens the
            // viewer for its current attachment and position, not a previous one.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the row's adapter position at bind time; it is
                    // captured in the listener and is not refreshed if rows later shift.
                    PhotoViewer.open(itemView.getContext(), attachments.getUser_id(), 0L,
                            position);
                }
            });
        }
    }
}
