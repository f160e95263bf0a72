/*
 * Base view holder that binds ButterKnife fields to the item view and makes itself the item view's
 * click listener. It keeps detached in step with whether the view is attached to a window.
 * Subclasses fill the view in bind and can override the empty onClick.
 */
package com.alvivan.kan.general.base.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener{

    public boolean detached;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                detached = false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                detached = true;
            }
        });
    }

    public abstract void bind(final T t);

    @Override
    public void onClick(View view) {

    }
}
