/*
 * Connects TimeLineTopicViewHolder's list field to the row view with id list, and unbind releases
 * that reference once.
 */
package com.alvivan.kan.topic.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TimeLineTopicViewHolder_ViewBinding implements Unbinder {
    public TimeLineTopicViewHolder target;

    @UiThread
    public TimeLineTopicViewHolder_ViewBinding(TimeLineTopicViewHolder target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or it is not a LinearLayout. The quoted
        // string names the field in that error.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLineTopicViewHolder target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
