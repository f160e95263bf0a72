/*
 * Hosts one chat message row inside the post_list container. Each bindData call clears the
 * container, inflates a ChatHistoryItemView and hands it the item plus the long-click listener
 * received from the adapter; bind does nothing, so only bindData fills the row.
 */
package com.alvivan.kan.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.chat.view.ChatHistoryItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.chat.ChatHistory;

public class ChatHistoryViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.post_list)
    public LinearLayout postList;

    public ChatHistoryItemView.chatLongClickListener chatLongClickListener;

    public ChatHistoryViewHolder(View itemView, ChatHistoryItemView.chatLongClickListener chatLongClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.chatLongClickListener = chatLongClickListener;
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T t, int position) {
        // Items that aren't ChatHistory leave the container as it was, including views from an
        // earlier bind.
        if (t instanceof ChatHistory) {
            postList.removeAllViews();
            ChatHistory obj = (ChatHistory) t;

            // Inflated without attaching, so postList's layout params apply before addView.
            ChatHistoryItemView historyItemView = (ChatHistoryItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.chat_message_ui_view, postList, false);
            historyItemView.bind(obj, chatLongClickListener);
            postList.addView(historyItemView);

        }
    }

}
