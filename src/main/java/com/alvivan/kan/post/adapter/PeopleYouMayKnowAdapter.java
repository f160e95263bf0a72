/*
 * Shows each item of the base adapter's list in its own row, with one card layout and one holder
 * type for every position. onCreateViewHolder always builds a PeopleYouMayKnowViewHolder that
 * carries the shared pykClickListener. onBindViewHolder hands the item at that position to the
 * holder's bind, which draws it only when it is a PostCategory.
 */
package com.alvivan.kan.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.post.holder.PeopleYouMayKnowViewHolder;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;

public class PeopleYouMayKnowAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    /**
     * Every holder this adapter creates gets this same listener, so all rows report clicks to one
     * place.
     */
    public PeopleYouMayKnowItemView.pykClickListener pykClickListener;

    public PeopleYouMayKnowAdapter(Context context, PeopleYouMayKnowItemView.pykClickListener pykClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.pykClickListener = pykClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if (holder instanceof PeopleYouMayKnowViewHolder) {
            PeopleYouMayKnowViewHolder list = (PeopleYouMayKnowViewHolder) holder;

            if (list != null) {
                list.bind(items.get(position));
            }

        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_you_may_know_view_holder, parent, false);
        return (T) new PeopleYouMayKnowViewHolder<>(v, pykClickListener);
    }
}
