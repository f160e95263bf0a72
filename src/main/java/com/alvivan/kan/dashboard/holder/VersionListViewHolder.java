/*
 * Shows one version entry inside a list row. The constructor binds the list container and keeps a
 * VersionEditLIstener. bind clears the container, inflates a new VersionItemView, fills it from a
 * VersionData with that listener, and adds it. Any other item type leaves the row's content
 * unchanged.
 */
package com.alvivan.kan.dashboard.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.VersionEditLIstener;
import com.alvivan.kan.dashboard.view.VersionItemView;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.version.VersionData;

public class VersionListViewHolder<T> extends BaseViewHolder<T> {


    @BindView(R.id.list)
    public LinearLayout list;


    /**
     * Handed unchanged to each VersionItemView that bind creates.
     */
    public VersionEditLIstener versionEditLIstener;

    public VersionListViewHolder(@NonNull View itemView, VersionEditLIstener versionEditLIstener) {
        super(itemView);
        // Fills list before bind can run; without it list stays null.
        ButterKnife.bind(this, itemView);
        this.versionEditLIstener = versionEditLIstener;
    }

    @Override
    public void bind(T item) {
        if (item instanceof VersionData){
            VersionData versionData = (VersionData)item;
            // Clearing keeps the reused row at a single version view instead of adding to old
            // ones.
            list.removeAllViews();
            // Inflated against list only for its layout params; the addView call below attaches
            // it.
            VersionItemView versionItemView =(VersionItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.version_list_item_view_design,list,false);
            versionItemView.bind(versionData,versionEditLIstener);
            list.addView(versionItemView);
        }
    }
}
