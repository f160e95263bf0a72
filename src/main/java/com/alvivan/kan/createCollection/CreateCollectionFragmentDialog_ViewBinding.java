/*
 * Connects a CreateCollectionFragmentDialog to the views of its inflated layout and undoes that in
 * unbind. The constructor finds the cancel and create buttons, stores them in the dialog and
 * attaches click listeners that call onCancelClick and onCreateClick. It then binds the text field
 * and the two labels. unbind may run once: it drops the target, nulls the five fields and detaches
 * both listeners through the views saved here.
 */
package com.alvivan.kan.createCollection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;

public class CreateCollectionFragmentDialog_ViewBinding implements Unbinder {
    public CreateCollectionFragmentDialog target;

    public View cancelView;

    public View createView;

    /**
     * Only this form exists because the dialog is not a View, so source is the root that
     * onCreateView inflates and passes to ButterKnife.bind.
     */
    @UiThread
    public CreateCollectionFragmentDialog_ViewBinding(CreateCollectionFragmentDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw, and the quoted text
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", MaterialButton.class);
        cancelView = view;
        // The debouncing listener ignores a burst of rapid taps after the first, so a quick double
        // tap on cancel dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
        target.create = Utils.castView(view, R.id.create, "field 'create'", MaterialButton.class);
        createView = view;
        // Same debouncing applies to create, which keeps a fast double tap from sending two
        // savePost requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateClick();
            }
        });
        target.collection_text_field = Utils.findRequiredViewAsType(source, R.id.collection_text_field, "field 'collection_text_field'", TextInputEditText.class);
        target.create_collection = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'create_collection'", TextView.class);
        target.type_collection = Utils.findRequiredViewAsType(source, R.id.type_collection, "field 'type_collection'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCollectionFragmentDialog target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.create = null;
        target.collection_text_field = null;
        target.create_collection = null;
        target.type_collection = null;

        // The listeners are removed through the saved views because target.cancel and
        // target.create were already nulled above.
        cancelView.setOnClickListener(null);
        cancelView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
