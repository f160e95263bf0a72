/*
 * Shows one liked-person entry inside a list container of a recycler row. The constructor binds
 * the container through ButterKnife. When bindData gets a LikedPersonData, it clears the container
 * and adds one freshly inflated item view wired to the follow listener. Items of any other type
 * leave the row untouched.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.postdetail.listener.FollowPersonListener;
import com.alvivan.kan.postdetail.view.LikedPersonItemView;

public class LikePersonVH<T> extends BaseViewHolder<T> {

    @BindView(R.id.liked_person_list_holder)
    public LinearLayout list;

    public LikePersonVH(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T item, FollowPersonListener followPersonListener) {
        if (item instanceof LikedPersonData) {
            // Clearing first stops a recycled row from piling up entries from earlier binds, so
            // the container holds exactly one item view afterwards.
            list.removeAllViews();

            LikedPersonData data = (LikedPersonData) item;

            LikedPersonItemView mLikedPersonView =
                    (LikedPersonItemView) LayoutInflater.from(
                            itemView.getContext()).inflate(R.layout.liked_person_item_view, list, false);

            mLikedPersonView.bind(data, followPersonListener);
            list.addView(mLikedPersonView);

        }
    }
}
