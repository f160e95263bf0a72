/*
 * Provides a LinearLayoutManager for RecyclerView whose only change is reporting no support for
 * predictive item animations. Each constructor passes its arguments straight to the matching
 * LinearLayoutManager constructor.
 */
package com.alvivan.kan.general.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

public class WpaLinearLayoutManager extends LinearLayoutManager {

    /**
     * With false, RecyclerView skips the pre-layout pass it uses to animate items that slide in
     * from or out past the visible edge.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public WpaLinearLayoutManager(Context context) {
        super(context);
    }

    public WpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WpaLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
