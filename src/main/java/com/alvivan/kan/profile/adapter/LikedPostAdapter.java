/*
 * Feeds liked posts to a RecyclerView, showing each non-null entry as a post row and each null
 * entry as a loading row. The three listeners given to the constructor are kept for the adapter's
 * life. The more-action and profile-click listeners go into each post holder once, when it is
 * created. The reply listener is passed again on every bind together with the row position.
 * updatePost asks RecyclerView to redraw a single row.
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
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.profile.holder.LikedPostViewHolder;

public class LikedPostAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;

    public MoreActionInterface moreActionInterface;
    public ProfileClickInterface profileClickInterface;

    public PostItemView.onShowReplyView onShowReplyView;

    public LikedPostAdapter(Context context,
                            MoreActionInterface moreActionInterface,
                            ProfileClickInterface profileClickInterface,
                            PostItemView.onShowReplyView onShowReplyView) {
        super(context);
        inflater = LayoutInflater.from(context);

        this.moreActionInterface = moreActionInterface;
        this.profileClickInterface = profileClickInterface;

        this.onShowReplyView = onShowReplyView;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row and gets type 0; any real entry gets 1.
        return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Loading holders fail this check and are left without any binding.
        if (holder instanceof LikedPostViewHolder){
            ((LikedPostViewHolder) holder).bindData(items.get(position), position, onShowReplyView);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.liked_posts_layout_holder, parent, false);
            // The holder keeps these two listeners for as long as it is recycled, so changing the
            // adapter's fields afterwards does not reach holders already created.
            return (T) new LikedPostViewHolder(view, moreActionInterface, profileClickInterface);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder<>(view);
        }
    }

    public void updatePost(int index, ProfilePostOffline profilePostOffline) {
        // Only the row at index is marked changed; the post object is handed to RecyclerView as a
        // payload and is not written into items.
        notifyItemChanged(index, profilePostOffline);
    }
}
