/*
 * Adapts the support inbox list for a RecyclerView, with a null entry standing for the loading
 * footer. The view type depends on whether the item is null. Creation then inflates either an
 * inbox row or a loading row, and binding passes non-null items and the reply callback to the row
 * holder.
 */
package com.alvivan.kan.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;
import com.alvivan.kan.support.holder.SupportInboxItemViewHolder;
import com.alvivan.kan.support.view.SupportInboxView;

public class SupportInboxItemAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T, W> {
  public final int VIEW_ITEM = 1;
  public final int VIEW_PROG = 0;

  public SupportInboxView.InboxReplyInterface inboxReplyInterface;
  public SupportInboxItemAdapter(Context context, SupportInboxView.InboxReplyInterface inboxReplyInterface) {
    super(context);
    inflater = LayoutInflater.from(context);
    this.inboxReplyInterface = inboxReplyInterface;
  }

  @Override
  public int getItemViewType(int position) {
    // For example, items [a, b, null] give types 1, 1 and 0, so only the last position shows the
    // loader.
    return items.get(position) != null ? VIEW_ITEM : VIEW_PROG;
  }


  @Override
  public void onBindViewHolder(@NonNull T holder, int position) {
    // Loading holders are not bound; their inflated layout is shown as it is.
    if (holder instanceof SupportInboxItemViewHolder) {
      ((SupportInboxItemViewHolder)holder).bindData(items.get(position), inboxReplyInterface);
    }
  }

  @NonNull
  @Override
  public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    T vh = null;
    // Any view type other than VIEW_ITEM falls through to the loading layout.
    if (viewType == VIEW_ITEM) {
      View view = inflater.inflate(R.layout.support_inbox_item_view_holder, parent, false);
      vh = (T) new SupportInboxItemViewHolder(view);
    } else {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
      vh = (T) new LoadingViewHolder(v);
    }
    return vh;
  }
}
