/*
 * Shows a RecyclerView of user summary rows in which a null entry in items marks a loading row.
 * getItemViewType turns each position into VIEW_ITEM or VIEW_PROG, and onCreateViewHolder inflates
 * the user row or the loading layout to match. onBindViewHolder passes the item at that position
 * to user row holders, while loading rows are not bound. Holders are returned to the caller's T
 * through unchecked casts.
 */
package com.alvivan.kan.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.holder.UsersListItemViewHolder;
import com.alvivan.kan.dashboard.view.UserSummeriazedItemView;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;

public class UsersListAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;
    /**
     * Handed to each UsersListItemViewHolder when it is created rather than on each bind, so
     * reassigning it reaches only holders created later.
     */
    public UserSummeriazedItemView.UserSummarizeListener userSummarizeListener;

    public UsersListAdapter(Context context, UserSummeriazedItemView.UserSummarizeListener userSummarizeListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.userSummarizeListener = userSummarizeListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null )
        {
            return VIEW_ITEM;
        }
        else
        {
            return VIEW_PROG;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if(holder instanceof UsersListItemViewHolder){
            UsersListItemViewHolder itemViewHolder = (UsersListItemViewHolder)holder;
            // Positions with a null entry are given a LoadingViewHolder in onCreateViewHolder, so
            // this branch binds only non-null items.
            itemViewHolder.bindData(items.get(position));
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType ==  VIEW_ITEM){
            View view = inflater.inflate(R.layout.users_list_item_holder,parent,false);
            UsersListItemViewHolder usersListItemViewHolder = new UsersListItemViewHolder<W>(view,userSummarizeListener);
            return (T) usersListItemViewHolder;
        }else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder<W>(view);
            return (T) loadingViewHolder;
        }
    }
}
