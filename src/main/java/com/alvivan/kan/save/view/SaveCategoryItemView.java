/*
 * Shows one collection as a selectable row with a radio button, in a list where at most one
 * collection is marked. bind draws the name, the cover or first letter, and checks the radio when
 * the row's id equals the selected id passed in. A tap on the row or the radio reports the new
 * selection through RadioCategoryListener and, when selecting, passes the collection name to
 * SaveCollectionListener. The selected id is fixed at bind time, so the list has to bind the rows
 * again to show a changed selection.
 */
package com.alvivan.kan.save.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.save.listener.SaveCollectionListener;

public class SaveCategoryItemView extends LinearLayout {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.radio)
    public RadioButton radio;
    @BindView(R.id.text_photo)
    public TextView text_photo;
    @BindView(R.id.item)
    public RelativeLayout item;

    /**
     * Receives the newly selected collection id, or 0 when the tapped row is deselected.
     */
    public interface RadioCategoryListener {
        void refreshItem(long selectedID);
    }

    public SaveCategoryItemView(Context context) {
        super(context);
    }

    public SaveCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaveCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs a non-null cover string and a name of at least one character.
     */
    public void bind(final SaveTitle saveTitle, final long selectedID, final SaveCollectionListener collectionListener, final RadioCategoryListener radioListener) {

        FontUtils.getObj().setEmbed(saveTitle.getName(), title, getContext());

        // A collection without a cover shows its first letter, one with a cover the image.
        if (saveTitle.getCoverImage().equalsIgnoreCase("")) {
            FontUtils.getObj().setEmbed(saveTitle.getName().substring(0, 1), text_photo, getContext());
            text_photo.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        } else {
            text_photo.setVisibility(View.GONE);
            FileUtils.loadImage(image, saveTitle.getCoverImage(), getContext());
            image.setVisibility(View.VISIBLE);
        }

        // Example: with selectedID 5, the row with id 5 is checked and every other row is
        // unchecked.
        radio.setChecked(selectedID == saveTitle.getId());

        // Decides using the bind-time selectedID. With selectedID 5, tapping row 5 unchecks it and
        // reports 0 without calling onSaveCollection; tapping row 7 checks it, reports 7 and
        // passes row 7's name on. Until rows are bound again, repeated taps take the same branch.
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedID == saveTitle.getId()) {
                    radio.setChecked(false);
                    radioListener.refreshItem(0);
                } else {
                    radio.setChecked(true);
                    radioListener.refreshItem(saveTitle.getId());
                    collectionListener.onSaveCollection(saveTitle.getName());
                }

            }
        });

        // Same logic as the row, so tapping the button itself gives the same toggle instead of the
        // radio's own check handling.
        radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedID == saveTitle.getId()) {
                    radio.setChecked(false);
                    radioListener.refreshItem(0);
                } else {
                    radio.setChecked(true);
                    radioListener.refreshItem(saveTitle.getId());
                    collectionListener.onSaveCollection(saveTitle.getName());
                }
            }
        });

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the annotated fields from this view's children.
        ButterKnife.bind(this, this);
    }
}
