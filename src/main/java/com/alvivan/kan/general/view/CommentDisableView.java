/*
 * Shows a placeholder row saying that comments are turned off. Each constructor inflates
 * comment_disable_view into this layout, and onFinishInflate binds the title, description and lock
 * views. show() then fills them with the fixed strings and the lock icon. Binding must have
 * happened before show() is called, because show() writes to the bound fields.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;

public class CommentDisableView extends LinearLayout {

    /**
     * Kept from the constructor; show() uses it to read the two strings and pass them to
     * FontUtils.
     */
    public Context context;

    public CommentDisableView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.comment_disable_view, this);
    }

    public CommentDisableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.comment_disable_view, this);
    }

    public CommentDisableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.comment_disable_view, this);
    }

    @BindView(R.id.no_post_desc)
    public TextView no_post_desc;
    @BindView(R.id.lock)
    public ImageView lock;
    @BindView(R.id.no_post_title)
    public TextView no_post_title;


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds after super.onFinishInflate so the three @BindView fields refer to the inflated
        // children; until this runs they are null.
        ButterKnife.bind(this);
    }

    public void show(){
        FontUtils.getObj().setEmbed(context.getString(R.string.comment_disable_title),no_post_title,context);
        FontUtils.getObj().setEmbed(context.getString(R.string.comment_disable_desc),no_post_desc,context);
        lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp,getContext()));
    }
}
