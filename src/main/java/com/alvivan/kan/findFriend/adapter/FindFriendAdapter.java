/*
 * Adapts the find-friend list, choosing per position between a person row and a loading row
 * according to whether the item is null. Person rows are bound with their item and the follow
 * listener that the activity passes to the constructor. Loading rows get no data. The items list
 * and the inflater come from BaseRecyclerAdapter.
 */
package com.alvivan.kan.findFriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.findFriend.viewholder.FindFriendViewHolder;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.profile.view.FriendProfileView;

public class FindFriendAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T,W> {

    /**
     * The view type values are 1 for a person row and 0 for the null loading placeholder.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    public FriendProfileView.FollowClickListener followClickListener;

    public FindFriendAdapter(Context context, FriendProfileView.FollowClickListener followClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.followClickListener = followClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // a null item is the loading placeholder at the end of the list
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // The instanceof check leaves LoadingViewHolder rows unbound, so the null item is never
        // handed to bindData.
        if (holder instanceof FindFriendViewHolder) {
            ((FindFriendViewHolder) holder).bindData(items.get(position), followClickListener);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            //set the view
            View view = inflater.inflate(R.layout.find_friend_view_holder, parent, false);
            // This is an unchecked cast: T must accept both FindFriendViewHolder and
            // LoadingViewHolder, or it fails when the caller uses the holder.
            return (T) new FindFriendViewHolder(view);
        } else {
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
            // the parent still supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(view);
        }
    }
}
