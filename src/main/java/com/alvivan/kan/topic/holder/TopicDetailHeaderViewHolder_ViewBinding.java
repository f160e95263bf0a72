/*
 * Looks up the four header views of TopicDetailHeaderViewHolder by id in the source view and
 * stores them on the holder. Each lookup checks both that the view is present and that it has the
 * expected type. unbind clears all four fields so the holder no longer references the views.
 */
package com.alvivan.kan.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailHeaderViewHolder_ViewBinding implements Unbinder {
    public TopicDetailHeaderViewHolder target;

    @UiThread
    public TopicDetailHeaderViewHolder_ViewBinding(TopicDetailHeaderViewHolder target, View source) {
        this.target = target;

        // image must be a CircleImageView; a missing or differently typed view throws with the
        // field named in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", MaterialButton.class);
        target.follower_count = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'follower_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailHeaderViewHolder target = this.target;
        // target is set to null before the fields, so a repeated unbind reaches this throw instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, a later bindData on the holder would fail on a null view.
        target.image = null;
        target.title = null;
        target.follow = null;
        target.follower_count = null;
    }
}
