/*
 * Shows the people section of a general search result: a labelled header, a vertical list of the
 * result's items and a see-all button. Inflation has to finish before bind, because
 * onFinishInflate is where the fields get their views. bind fills the list through a fresh adapter
 * and makes the button report the result's type to SearchMoreListener.
 */
package com.alvivan.kan.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.search.adapter.GeneralSearchAdapter;
import com.alvivan.kan.search.listeners.SearchMoreListener;

public class GeneralSearchProfileList extends LinearLayout {

    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.profile_list)
    public RecyclerView profile_list;
    /**
     * The button is stored in a field named search_post even though its id is search_profile.
     */
    @BindView(R.id.search_profile)
    public MaterialButton search_post;
    @BindView(R.id.holder_layout)
    public LinearLayout holder_layout;


    public LinearLayoutManager layoutManager;
    /**
     * Kept from whichever constructor ran; bind uses it for strings, fonts and the layout manager.
     */
    public Context context;

    public GeneralSearchProfileList(Context context) {
        super(context);
        this.context = context;
    }

    public GeneralSearchProfileList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GeneralSearchProfileList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, the fields are null, and bind would fail on them.
        ButterKnife.bind(this,this);
    }
    public void bind(SearchResult searchResult, SearchMoreListener listener){
        FontUtils.getObj().setEmbed(context.getString(R.string.person),type,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.see_all),search_post,context);

        // Each bind builds a new adapter and layout manager, so binding the view again replaces
        // the previous items instead of adding to them.
        BaseRecyclerAdapter generalSearchProfileAdapter =
                new GeneralSearchAdapter<>(getContext());
        profile_list.setAdapter(generalSearchProfileAdapter);
        generalSearchProfileAdapter.setNewData(searchResult.getSearch());
        layoutManager = new LinearLayoutManager(context);
        profile_list.setLayoutManager(layoutManager);
        search_post.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener that bind set last receives the type of the result bound with it.
                listener.searchMore(searchResult.getType());
            }
        });
    }
}
