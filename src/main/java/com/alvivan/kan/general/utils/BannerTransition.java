/*
 * Combines a bounds change with a slide in from the top edge, both running at once, for views that
 * move and enter from the top.
 */
package com.alvivan.kan.general.utils;

import android.view.Gravity;

import androidx.transition.ChangeBounds;
import androidx.transition.Slide;
import androidx.transition.TransitionSet;

public class BannerTransition extends TransitionSet {
    public BannerTransition() {
        init();
    }

    private void init() {
        // Both transitions start together instead of one after the other.
        setOrdering(ORDERING_TOGETHER);
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.TOP);
        addTransition(new ChangeBounds()).addTransition(slideTransition);
    }
}
