/*
 * Shows a post's comment count and its comment button: bind formats the count for the session
 * language and dims the button for size_type 0. The child views come from comment_view and are
 * bound in onFinishInflate.
 */
package com.alvivan.kan.general.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;

public class CommentView extends LinearLayout {

    public Context context;

    public CommentView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.comment_view, this);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.comment_view, this);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.comment_view, this);
    }

    @BindView(R.id.butComment)
    public LinearLayout butComment;
    @BindView(R.id.comment_count)
    public TextView comment_count;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the children that the constructor's inflate added; bind must run after
        // this.
        ButterKnife.bind(this);
    }

    public interface CommentActionListener {
        public void onCommentClick(long comment_category, long post_id);

    }

    public void setListener(CommentActionListener listener) {
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the view start AlertActivity when getContext() is not an
     * Activity.
     */
    private void gotoRegisterOption() {
        Intent i = new Intent(getContext(), AlertActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(i);
    }

    public void bind(int size_type, long comment_count_size, long comment_category, String post_source, String post_category, long chat_live_mode, String post_publish_date) {
        // Uses equals, so only the exact string "en" gets the English format; any other value,
        // including "EN", gets the localized one.
        if (SessionManager.getObjectInstance(context).getLanguage().equals("en")) {
            // A zero or negative count shows no_comment. Otherwise the number comes first, e.g. 5
            // gives "5 " plus the comments string.
            FontUtils.getObj().setEmbed(comment_count_size <= 0 ? getContext().getString(R.string.no_comment) : comment_count_size + " " + getContext().getString(R.string.comments), comment_count, getContext());
        } else {
            // Here the comments string comes first, then the number converted by convertUniNumber,
            // then a fixed suffix.
            FontUtils.getObj().setEmbed(comment_count_size <= 0 ? getContext().getString(R.string.no_comment) : getContext().getString(R.string.comments) + " " + FontUtils.convertUniNumber(String.valueOf(comment_count_size)) + "ခု", comment_count, getContext());
        }


        // size_type 0 dims the button to 40% alpha; other size types show it at full opacity.
        if (size_type == 0) {
            butComment.setAlpha(0.4f);
        } else {
            butComment.setAlpha(1f);
        }

    }
}
