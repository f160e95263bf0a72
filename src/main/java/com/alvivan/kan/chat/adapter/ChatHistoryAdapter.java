/*
 * Feeds a RecyclerView with chat history entries from the base adapter's items list. A position
 * holding null becomes a loading row and any other position a ChatHistoryViewHolder, which gets
 * the long-click listener passed to the constructor and binds the item itself. Holders are
 * returned through unchecked casts to T, so T must be a type both holder classes fit.
 */
package com.alvivan.kan.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.chat.holder.ChatHistoryViewHolder;
import com.alvivan.kan.chat.view.ChatHistoryItemView;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.view.LoadingViewHolder;

public class ChatHistoryAdapter<T extends BaseViewHolder, W> extends BaseRecyclerAdapter<T, W> {
    public final int VIEW_PROG = 0;
    public final int VIEW_ITEM = 1;

    public ChatHistoryItemView.chatLongClickListener chatLongClickListener;

    public ChatHistoryAdapter(Context context, ChatHistoryItemView.chatLongClickListener chatLongClickListener) {
        super((context));
        inflater = LayoutInflater.from(context);
        this.chatLongClickListener = chatLongClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in items marks a loading row; any non-null entry, whatever its type, gets
        // the chat layout.
        return ((items.get(position) != null) ? VIEW_ITEM : VIEW_PROG);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Loading rows get no binding at this position.
        if (holder instanceof ChatHistoryViewHolder) {
            ((ChatHistoryViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM) {
            View itemView = inflater.inflate(R.layout.chat_history_view_holder, parent, false);
            return (T) new ChatHistoryViewHolder(itemView, chatLongClickListener);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_view_layout, parent, false);
            return (T) new LoadingViewHolder(itemView);
        }


    }


}
