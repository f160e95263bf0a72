/*
 * Shows one photo attachment in a recycler row and reports taps by list position. bindData acts
 * only on Attachments items. It cancels any pending image load on the recycled ImageView and
 * starts loading the photo by the attachment id through FileUtils. It then sets a click listener
 * that passes the bound position to PhotoClickListener.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.postdetail.listener.PhotoClickListener;

public class PhotoListViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.post_txt)
    public TextView post_txt;

    public PhotoListViewHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T item, int position, PhotoClickListener listener){
        if(item instanceof Attachments){
            Attachments attachments = (Attachments) item;

            // Clearing the previous request first stops an earlier, slower load from landing in
            // this recycled view after the new image.
            Glide.with(itemView.getContext()).clear(image);

            FileUtils.loadPhotoListImageById(image,"" + attachments.getId(),itemView.getContext());

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotoClick(position);
                }
            });

        }
    }
}
