/*
 * Shows a list of people that can end in a loading row. A null entry in items gets a
 * LoadingViewHolder, and every other entry gets a LikePersonVH row bound with the follow listener.
 * getItemViewType picks the type from whether the entry is null, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder binds only the person rows.
 */
package com.alvivan.kan.postdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.postdetail.holder.LikePersonVH;
import com.alvivan.kan.postdetail.listener.FollowPersonListener;

public class LikedPersonAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {

    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;

    public FollowPersonListener followPersonListener;


    public LikedPersonAdapter(Context context, FollowPersonListener listener) {
        super(context);
        inflater = LayoutInflater.from(context);
        followPersonListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row; for example, items [a, b, null] give the types
        // 1, 1, 0.
        if(items.get(position) != null){
            return VIEW_ITEM;
        }return VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Loading holders show no data, so only LikePersonVH rows are bound.
        if(holder instanceof LikePersonVH){
            LikePersonVH vh_item = (LikePersonVH) holder;
            vh_item.bindData(items.get(position), followPersonListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == VIEW_ITEM){
            View v = inflater.inflate(R.layout.liked_person_list_holder, parent,false);
            return (T) new LikePersonVH(v);
        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T)new LoadingViewHolder(v);
        }
    }

}
