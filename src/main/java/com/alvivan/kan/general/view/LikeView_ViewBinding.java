/*
 * Binds LikeView's three fields to views found by id under a source view and routes clicks on
 * butLike to onButLikeClick through a DebouncingOnClickListener. The butLike view is kept in
 * view7f080073 so unbind can remove its listener after nulling the fields. A second unbind throws
 * IllegalStateException.
 */
package com.alvivan.kan.general.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

public class LikeView_ViewBinding implements Unbinder {
    private LikeView target;

    private View view7f080073;

    @UiThread
    public LikeView_ViewBinding(LikeView target) {
        this(target, target);
    }

    @UiThread
    public LikeView_ViewBinding(final LikeView target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first so the same reference gets the listener and is stored,
        // then cast to LinearLayout for butlike.
        view = Utils.findRequiredView(source, R.id.butLike, "field 'butlike' and method 'onButLikeClick'");
        target.butlike = Utils.castView(view, R.id.butLike, "field 'butlike'", LinearLayout.class);
        view7f080073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButLikeClick();
            }
        });
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.love_img, "field 'imgLike'", ImageView.class);
        target.textLike = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'textLike'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.butlike = null;
        target.imgLike = null;
        target.textLike = null;

        view7f080073.setOnClickListener(null);
        view7f080073 = null;
    }
}
