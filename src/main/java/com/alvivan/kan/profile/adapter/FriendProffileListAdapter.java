/*
 * Turns a list of entries into RecyclerView rows, where each non-null entry becomes a
 * friend-profile row and each null entry becomes a loading row. getItemViewType picks the type
 * from whether the entry is null, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder hands the entry and the follow listener only to friend-profile holders, so
 * loading rows receive no data.
 */
package com.alvivan.kan.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.profile.holder.FriendProfileViewHolder;
import com.alvivan.kan.profile.view.FriendProfileView;

public class FriendProffileListAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;

    /**
     * Passed to every friend-profile holder on each bind, not stored in the holders.
     */
    public FriendProfileView.FollowClickListener followClickListener;

    public FriendProffileListAdapter(Context c, FriendProfileView.FollowClickListener followClickListener) {
        super(c);
        inflater = LayoutInflater.from(c);
        this.followClickListener = followClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the loading marker; for example, entries [a, b, null] give types 1, 1 and 0.
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        if (holder instanceof FriendProfileViewHolder)
            ((FriendProfileViewHolder) holder).bindData(items.get(position), followClickListener);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.friend_profile_view_holder, parent, false);
            return (T) new FriendProfileViewHolder<>(view);
        } else {
            // Loading rows inflate from the parent's context instead of the stored inflater.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder<>(view);
        }
    }
}
