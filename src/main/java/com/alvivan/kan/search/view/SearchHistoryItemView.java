/*
 * Shows one search-history entry with a clock icon, a close icon, the title and an optional
 * picture, and hands user actions to a SearchListener. A tap on the card asks the listener to
 * search the title again. A tap on the clear area asks it to delete the entry by ID. bind uses
 * fields bound in onFinishInflate, so it must come after inflation.
 */
package com.alvivan.kan.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.search.listeners.SearchListener;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class SearchHistoryItemView extends LinearLayout {
    @BindView(R.id.item)
    public CardView item;
    @BindView(R.id.search_title)
    public TextView searchTitle;
    @BindView(R.id.history_icon)
    public ImageView history_icon;
    @BindView(R.id.clear_history)
    public ImageView clear_history;
    @BindView(R.id.search_photo)
    public CircleImageView search_photo;
    @BindView(R.id.clear_layout)
    public LinearLayout clear_layout;
    public Context context;

    public SearchHistoryItemView(Context context) {
        super(context);
        this.context = context;
    }

    public SearchHistoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchHistoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public void bind(SearchHistory history, SearchListener listener) {

        // Both icons go through the vector helper on every bind rather than coming from the
        // layout.
        history_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_access_time_black_24dp, context));
        clear_history.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_close_black_24dp, context));

        FontUtils.getObj().setEmbed(history.getTitle(),searchTitle,context);

        // A non-empty image value shows and loads the picture. An empty one hides it, so a picture
        // from an earlier bind call is not left visible.
        if (!history.getImage().equalsIgnoreCase("")) {
            search_photo.setVisibility(VISIBLE);
            FileUtils.loadPicture(search_photo, history.getImage(), context);
        } else {
            search_photo.setVisibility(GONE);
        }

        item.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title is read at click time from the captured entry. If MDetect reports
                // Unicode, it is passed unchanged; otherwise it is converted with Rabbit.uni2zg
                // first.
                listener.searchText(MDetect.INSTANCE.isUnicode() ? history.getTitle() : Rabbit.uni2zg(history.getTitle()));

            }
        });

        // The delete tap is attached to clear_layout, not to the clear_history image. Removing the
        // entry is left to the listener, which receives only the ID.
        clear_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteSearchHistory(history.getId());
            }
        });

    }
}
