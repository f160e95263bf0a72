/*
 * Shows one PostCategory as a single PeopleYouMayKnowItemView inside the list layout, passing on
 * the click listener given at construction. Items of any other type are ignored, and the previous
 * content stays in place.
 */
package com.alvivan.kan.post.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;

public class PeopleYouMayKnowViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.list)
    public LinearLayout list;

    public PeopleYouMayKnowItemView.pykClickListener pykClickListener;

    public PeopleYouMayKnowViewHolder(@NonNull View itemView, PeopleYouMayKnowItemView.pykClickListener pykClickListener) {
        super(itemView);

        ButterKnife.bind(this,itemView);

        this.pykClickListener = pykClickListener;
    }

    @Override
    public void bind(T item) {
        if (item instanceof PostCategory){
            PostCategory postCategory = (PostCategory)item;

            // Holders are recycled, so the old child is removed first; without this, each rebind
            // would add one more item view.
            list.removeAllViews();

            // Inflated with attachToRoot false, so the view takes the list's layout params and is
            // attached only once, by addView below.
            PeopleYouMayKnowItemView itemView1 = (PeopleYouMayKnowItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.people_you_may_know_item_view, list,false);
            itemView1.bind(postCategory,pykClickListener);

            list.addView(itemView1);

        }
    }
}
