/*
 * Shows one saved post as a card: description, type label, author name and an image, plus a more
 * button and a card tap. bind copies SaveObject fields into the views ButterKnife filled in
 * onFinishInflate and routes the two clicks to listeners passed in. A post without an image shows
 * its author's profile image instead.
 */
package com.alvivan.kan.save.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.post.listener.MoreActionInterface;

public class SaveItemView extends LinearLayout {

    @BindView(R.id.saved_image)
    public ImageView savedIMG;
    @BindView(R.id.author)
    public TextView author;
    @BindView(R.id.saved_title)
    public TextView savedTitle;
    @BindView(R.id.collection_name)
    public TextView collectionName;
    @BindView(R.id.more)
    public MaterialButton more;
    @BindView(R.id.card)
    public CardView card;


    /**
     * Used by the font and image helpers in bind.
     */
    public Context context;


    /**
     * Receives the post id and title when the card is tapped.
     */
    public interface SaveItemClickListener {
        void onSaveItemClick(long id, String title);
    }

    public SaveItemView(Context context) {
        super(context);
        this.context = context;
    }

    public SaveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SaveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The description goes into the title field and the type into the collection name field. The
     * image is loaded by image_id when the post has one; otherwise the profile image is fetched by
     * author_image_id.
     */
    public void bind(final SaveObject saveObject, final MoreActionInterface moreActionListener, final SaveItemClickListener saveItemClickListener) {

        FontUtils.getObj().setEmbed(saveObject.getDesc(), savedTitle, context);
        // Caps long descriptions at three lines.
        savedTitle.setMaxLines(3);
        FontUtils.getObj().setEmbed(saveObject.getType(), collectionName, context);
        FontUtils.getObj().setEmbed(saveObject.getAuthorName(), author, context);

        // without a post image, show the author's profile image
        if (UtilGeneral.isBlank(saveObject.getImage()))
            FileUtils.loadImage(savedIMG, "http://api.example:8080/v1/load_image/profile/" + saveObject.getAuthor_image_id(), context);
        else
            FileUtils.loadPhotoById(savedIMG, "" + saveObject.getImage_id(), context);

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the author and post ids are real values; the other arguments are fixed at
                // zero or an empty string.
                moreActionListener.onShowMoreDialog(saveObject.getAuthorID(), saveObject.getPostID(), 0, 0, "", 0);
            }
        });

        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title, not the description shown on the card.
                saveItemClickListener.onSaveItemClick(saveObject.getPostID(), saveObject.getTitle());
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }
}
