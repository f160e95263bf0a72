/*
 * Footer row of the policy list that shows an image and a name, and hides its inner layout
 * whenever there is no network.
 */
package com.alvivan.kan.privacypolicy.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilHttp;

public class NdmCopyrightViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.ndm)
    public ImageView ndm;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.holder)
    public LinearLayout holder;

    public NdmCopyrightViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The generic bind is left empty; the adapter calls bindData instead.
     */
    @Override
    public void bind(T t) {}

    public void bindData() {
        // Network state is checked again each time the row is bound, so the footer can appear or
        // vanish when the row is rebound after connectivity changes.
        holder.setVisibility(UtilHttp.isNetwork(itemView.getContext()) ? View.VISIBLE : View.GONE);
        ndm.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm, itemView.getContext()));
        FontUtils.getObj().setEmbed("Sample Studio", name, itemView.getContext());
    }
}
