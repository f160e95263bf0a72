/*
 * Holds a loading placeholder row: it binds with ButterKnife, reads nothing from the item in bind,
 * and leaves clicks to BaseViewHolder.
 */
package com.alvivan.kan.general.view;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.alvivan.kan.general.base.adapters.BaseViewHolder;

public class LoadingViewHolder<T> extends BaseViewHolder<T> {

    public LoadingViewHolder( @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
