/*
 * Binds TopicItemViewHolder's list field to the view with id post_list, and unbind releases it
 * once.
 */
package com.alvivan.kan.topic.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TopicItemViewHolder_ViewBinding implements Unbinder {
    public TopicItemViewHolder target;

    @UiThread
    public TopicItemViewHolder_ViewBinding(TopicItemViewHolder target, View source) {
        this.target = target;

        // The field is named list but the id is post_list; the message quotes the field name when
        // the view is missing or not a LinearLayout.
        target.list = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'list'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicItemViewHolder target = this.target;
        // Unbinding twice throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
