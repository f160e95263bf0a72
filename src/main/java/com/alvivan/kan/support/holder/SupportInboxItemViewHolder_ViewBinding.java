/*
 * Finds the required post_list LinearLayout under the given source view and assigns it to the
 * holder's postList field. unbind releases that field and the stored target.
 */
package com.alvivan.kan.support.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class SupportInboxItemViewHolder_ViewBinding implements Unbinder {
    public SupportInboxItemViewHolder target;

    @UiThread
    public SupportInboxItemViewHolder_ViewBinding(SupportInboxItemViewHolder target, View source) {
        this.target = target;

        target.postList = Utils.findRequiredViewAsType(source, R.id.post_list, "field 'postList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportInboxItemViewHolder target = this.target;
        // Unbinding works only once: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postList = null;
    }
}
