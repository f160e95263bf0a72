package com.alvivan.kan.privacypolicy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.privacypolicy.holder.NdmCopyrightViewHolder;
import com.alvivan.kan.privacypolicy.holder.NdmPolicyViewHolder;
import com.alvivan.kan.privacypolicy.listener.PolicyListener;

public class PolicyAdapter<T extends BaseViewHolder,W> extends BaseRecyclerAdapter<T,W> {

    public final int VIEW_ITEM = 0;
    public final int VIEW_OTHER = 1;
    public PolicyListener listener;

    public PolicyAdapter(Context context, PolicyListener listener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    private boolean isPositionFooter(int position) {
        return position == items.size() + 1;
    }

    @Override
    public int getItemCount() {
        // One more than the data size, for the footer; with no items the count is 1 and only the
        // footer shows.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Adding one before the footer test makes the last position the footer: with 3 items,
        // position 3 gives 3+1 == 3+1, so VIEW_OTHER, while positions 0 to 2 are VIEW_ITEM.
        return isPositionFooter(position+1) ? VIEW_OTHER: VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // items.get(position) is reached only for statement holders, which sit at positions below
        // items.size(), so the footer position never indexes past the list.
        if (holder instanceof NdmPolicyViewHolder) {
            ((NdmPolicyViewHolder) holder).bindData(items.get(position), listener);
        } else if (holder instanceof NdmCopyrightViewHolder) {
            ((NdmCopyrightViewHolder) holder).bindData();
        }
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM){
            View view  = inflater.inflate(R.layout.policy_item_view, parent, false);
            // The holder is cast unchecked to T, so T must be a type these holders actually are.
            return (T) new NdmPolicyViewHolder<W>(view);
        }else {
            View view  = inflater.inflate(R.layout.ndm_copyright_view, parent, false);
            return (T) new NdmCopyrightViewHolder<W>(view);
        }

    }
}
