/*
 * Shows one support inbox entry per list row by placing a freshly inflated SupportInboxView inside
 * the bound postList container. bindData clears the container, inflates the entry view, passes it
 * the SupportData and reply callback, then adds it. Items that are not SupportData leave the
 * container as it was. The generic bind override does nothing, so callers must use bindData.
 */
package com.alvivan.kan.support.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.support.view.SupportInboxView;

public class SupportInboxItemViewHolder<T> extends BaseViewHolder<T> {
    @BindView(R.id.post_list)
    public LinearLayout postList;

    public SupportInboxItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(T item) {

    }

    public void bindData(T item, SupportInboxView.InboxReplyInterface inboxReplyInterface) {
        if (item instanceof SupportData) {
            // Clearing first stops a recycled holder from showing the previous entry's view beside
            // the new one.
            postList.removeAllViews();
            SupportData supportData = (SupportData) item;

            // Passing false gives the view postList's layout params but leaves adding it to the
            // explicit addView below.
            SupportInboxView supportInboxView = (SupportInboxView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.support_inbox_item_view_design, postList, false);
            supportInboxView.bind(supportData,inboxReplyInterface);
            postList.addView(supportInboxView);
        }
    }
}
