/*
 * Binds TopicPostViewHolder's postList field to the post_list view in the row, and unbind releases
 * it. unbind may run only once per binding.
 */
package com.alvivan.kan.topic.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class TopicPostViewHolder_ViewBinding implements Unbinder {
    public TopicPostViewHolder target;

    @UiThread
    public TopicPostViewHolder_ViewBinding(TopicPostViewHolder target, View source) {
        this.target = target;

        // Throws with postList named in the message if the row has no post_list view or it is not
        // a LinearLayout.
        target.postList = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicPostViewHolder target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, bindData on the holder would hit a null container.
        target.postList = null;
    }
}
