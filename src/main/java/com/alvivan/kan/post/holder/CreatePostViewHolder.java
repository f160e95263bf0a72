/*
 * Draws the fixed create-post card at the top of the timeline and reports taps on it. The adapter
 * calls bindData with no item, which sets the prompt text and the camera icon. It also puts a
 * click listener on the card that calls the stored HomePostCreateListener. The generic bind does
 * nothing.
 */
package com.alvivan.kan.post.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.post.listener.HomePostCreateListener;

public class CreatePostViewHolder<T>  extends BaseViewHolder<T> {

    public Context context;

    public HomePostCreateListener listener;

    @BindView(R.id.image) public ImageView image;
    @BindView(R.id.text) public TextView text;
    @BindView(R.id.card) public CardView card;

    public CreatePostViewHolder(View itemView, HomePostCreateListener listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        ButterKnife.bind(this,itemView);
    }


    public void bindData(){
        FontUtils.getObj().setEmbed(itemView.getContext().getResources().getString(R.string.what_news),text,context);

        image.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_camera_alt_black_24dp,context));

        // This runs on every bind and replaces the card's earlier listener rather than adding a
        // second one.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCreateClick();
            }
        });

    }


    @Override
    public void bind(T t) {

    }
}
