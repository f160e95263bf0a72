/*
 * Forwards a comment item to the CommentFeedbackView inside a recycler row, along with its
 * position and the more-action and profile-click listeners. The four-argument bind does nothing
 * when the item is not a CommentData, so the view keeps whatever it showed before.
 */
package com.alvivan.kan.postdetail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.view.CommentFeedbackView;
import com.alvivan.kan.post.listener.ProfileClickInterface;

public class PostCommentVH<T> extends BaseViewHolder<T> {

    @BindView(R.id.feedback_view)
    public CommentFeedbackView commentItemView;

    public PostCommentVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(T item) {

    }

    public void bind(T item, int position, CommentFeedbackView.onMoreListener moreListener, ProfileClickInterface listener) {
        if (item instanceof CommentData)
            commentItemView.bind((CommentData) item, position,
                    moreListener, listener);

    }
}
