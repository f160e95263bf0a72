/*
 * A collapsible help entry showing a title and a statement. The arrow button toggles the statement
 * between visible and gone, and a long press on the row passes the bound HelpData to an edit
 * listener.
 */
package com.alvivan.kan.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.listener.HelpEditListener;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class HelpItemView extends LinearLayout {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.show)
    public ImageView show;
    @BindView(R.id.desc)
    public TextView desc;
    public Context context;
    /**
     * Starts false, which matches the statement being visible before any tap.
     */
    public boolean flag=false;
    public HelpItemView(Context context) {
        super(context);
        this.context=context;
    }

    public HelpItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HelpItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
    }

    public void bind(HelpData helpData, HelpEditListener listener){

        // bind leaves flag and desc visibility untouched, so a reused view keeps the collapsed or
        // expanded state it had for its previous data.
        show.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.arrow_down_black_24dp,context));
        FontUtils.getObj().setEmbed(helpData.getStatement(),desc,context);
        FontUtils.getObj().setEmbed(helpData.getTitle(),title,context);

        // flag is true while the description is hidden
        show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag){
                    flag=false;
                    desc.setVisibility(VISIBLE);
                }else{
                    flag=true;
                    desc.setVisibility(GONE);
                }
            }
        });

        // Returning true marks the long press as handled, so it is not passed on as a normal
        // click.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                listener.onEdit(helpData);
                return true;
            }
        });
    }
}
