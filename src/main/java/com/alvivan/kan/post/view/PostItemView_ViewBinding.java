/*
 * Connects a PostItemView to the views of its post card by id and stores each one in a field of
 * the target. Taps on the text, the news photo, the more-photo button and the card are routed to
 * the target's handler methods. The constructor must run once the target's children exist, and any
 * missing id makes construction throw. unbind reverses this: it nulls the target's fields, then
 * detaches the four click listeners through references this class keeps, and a second unbind
 * throws.
 */
package com.alvivan.kan.post.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.view.CommentView;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.general.view.ShareView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostItemView_ViewBinding implements Unbinder {
    public PostItemView target;

    /**
     * The four views that get click listeners are held here as well as in the target, because
     * unbind nulls the target's fields before it detaches the listeners.
     */
    public View textContentView;

    public View newsPhotoView;

    public View morePhotoView;

    public View cardView;

    /**
     * Uses the target as the source, so the ids are searched among the target's own descendants.
     */
    @UiThread
    public PostItemView_ViewBinding(PostItemView target) {
        this(target, target);
    }

    @UiThread
    public PostItemView_ViewBinding(final PostItemView target, View source) {
        this.target = target;

        // Each lookup of this kind throws if the id is absent or the view is of another type, and
        // the quoted field name appears in the message.
        target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
        // The field profleImage is bound to the user_photo id; field names and ids differ in
        // several places here, so match them by the id.
        target.profleImage = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'profleImage'", CircleImageView.class);
        target.userDisplayName = Utils.findRequiredViewAsType(source, R.id.user_display_name, "field 'userDisplayName'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", MaterialButton.class);
        // Views with a click handler are first found as plain Views and cast afterwards, so one
        // reference serves the field, the listener and the saved copy. The description names both
        // the field and the method, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.text_content, "field 'textContent' and method 'onTextClick'");
        target.textContent = Utils.castView(view, R.id.text_content, "field 'textContent'", TextView.class);
        textContentView = view;
        // DebouncingOnClickListener passes one click and ignores further clicks until the main
        // thread has run its re-enable step, so a fast double tap calls onTextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick();
            }
        });
        // The local view is reused for each clickable lookup; each value is copied into its saved
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.news_photo, "field 'newsPhoto' and method 'onNewsPhotoClick'");
        target.newsPhoto = Utils.castView(view, R.id.news_photo, "field 'newsPhoto'", ImageView.class);
        newsPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsPhotoClick();
            }
        });
        // more_photo is cast to MaterialButton, so the layout must use that type at this id or the
        // cast throws.
        view = Utils.findRequiredView(source, R.id.more_photo, "field 'more_photo' and method 'onMorePhotoClick'");
        target.more_photo = Utils.castView(view, R.id.more_photo, "field 'more_photo'", MaterialButton.class);
        morePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMorePhotoClick();
            }
        });
        target.photo_layout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photo_layout'", RelativeLayout.class);
        target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
        target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", LikeView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
        target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
        // A tap on the card itself goes to onItemClick, while taps that land on the text, photo or
        // button inside it go to their own listeners.
        view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onItemClick'");
        target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
        // The views from here down get no listener, so unbind only nulls their fields.
        target.mess_card = Utils.findRequiredViewAsType(source, R.id.mess_card, "field 'mess_card'", LinearLayout.class);
        target.messi_profile = Utils.findRequiredViewAsType(source, R.id.messi_profile, "field 'messi_profile'", CircleImageView.class);
        target.messi_name = Utils.findRequiredViewAsType(source, R.id.messi_name, "field 'messi_name'", TextView.class);
        target.messi_username = Utils.findRequiredViewAsType(source, R.id.messi_user_name, "field 'messi_username'", TextView.class);
        target.messi_text = Utils.findRequiredViewAsType(source, R.id.messi_text, "field 'messi_text'", TextView.class);
        target.messi_photo = Utils.findRequiredViewAsType(source, R.id.messi_photo, "field 'messi_photo'", ImageView.class);
        target.no_post_card = Utils.findRequiredViewAsType(source, R.id.no_post_card, "field 'no_post_card'", LinearLayout.class);
        target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
        target.no_post_desc = Utils.findRequiredViewAsType(source, R.id.no_post_desc, "field 'no_post_desc'", TextView.class);
        target.no_post_title = Utils.findRequiredViewAsType(source, R.id.no_post_title, "field 'no_post_title'", TextView.class);
        target.photo_holder = Utils.findRequiredViewAsType(source, R.id.photo_holder, "field 'photo_holder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostItemView target = this.target;
        // A second call throws, since the first sets target to null before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blue_mark_icon = null;
        target.profleImage = null;
        target.userDisplayName = null;
        target.userName = null;
        target.more = null;
        target.textContent = null;
        target.newsPhoto = null;
        target.more_photo = null;
        target.photo_layout = null;
        target.postTime = null;
        target.postDate = null;
        target.likeView = null;
        target.commentView = null;
        target.shareView = null;
        target.item_layout = null;
        target.card = null;
        target.mess_card = null;
        target.messi_profile = null;
        target.messi_name = null;
        target.messi_username = null;
        target.messi_text = null;
        target.messi_photo = null;
        target.no_post_card = null;
        target.lock = null;
        target.no_post_desc = null;
        target.no_post_title = null;
        target.photo_holder = null;

        // Listeners are removed through the saved references, so the views no longer hold handlers
        // that call into the released target.
        textContentView.setOnClickListener(null);
        textContentView = null;
        newsPhotoView.setOnClickListener(null);
        newsPhotoView = null;
        morePhotoView.setOnClickListener(null);
        morePhotoView = null;
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
