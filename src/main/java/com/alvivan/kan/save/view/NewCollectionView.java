/*
 * Button that starts creating a new collection. bind sets its label and routes clicks to the given
 * listener; the button field is only filled after inflation, so bind must come after
 * onFinishInflate.
 */
package com.alvivan.kan.save.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.save.listener.CreateNewCollectionInterface;

public class NewCollectionView extends LinearLayout {

    public CreateNewCollectionInterface createListener;

    @BindView(R.id.new_collection)
    public MaterialButton new_collection;


    public NewCollectionView(Context context) {
        super(context);
    }

    public NewCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final CreateNewCollectionInterface listener) {

        // Label goes through FontUtils like every other text in these views.
        FontUtils.getObj().setEmbed(getContext().getString(R.string.new_collection), new_collection, getContext());

        // Stored in a field and read at click time, so a later bind swaps the listener; it must
        // not be null or the click throws.
        this.createListener = listener;

        new_collection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createListener.onCreateCollection();
            }
        });

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills new_collection from this view's children.
        ButterKnife.bind(this, this);
    }
}
