/*
 * Renders one comment row. bind copies a CommentData into the bound views, choosing English or
 * localized date and time formatting from the session language, and hides the handle, text and
 * photo when their values are empty. It also wires the taps: the photo opens CommentPhotoViewer, a
 * long press on the card copies the text, the more button reports to onMoreListener, and avatar or
 * name taps go to ProfileClickInterface. The views come from feedback_item_view and are bound in
 * onFinishInflate, which must run before bind.
 */
package com.alvivan.kan.general.view;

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

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.photoviewer.CommentPhotoViewer;
import com.alvivan.kan.post.listener.ProfileClickInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class CommentFeedbackView extends LinearLayout {

    public Context context;

    public CommentFeedbackView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.feedback_item_view, this);
    }

    public CommentFeedbackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.feedback_item_view, this);
    }

    public CommentFeedbackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.feedback_item_view, this);
    }

    @BindView(R.id.profile)
    public CircleImageView profile;
    @BindView(R.id.cmt_time)
    public TextView cmt_time;
    @BindView(R.id.cmt_date)
    public TextView cmt_date;
    @BindView(R.id.user_display_name)
    public TextView user_display_name;
    @BindView(R.id.user_name)
    public TextView user_name;
    @BindView(R.id.comment_text)
    public TextView comment_text;
    @BindView(R.id.comment_pic)
    public ImageView comment_pic;
    @BindView(R.id.more)
    public MaterialButton more;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;
    @BindView(R.id.card)
    public CardView card;
    /**
     * Holds the last listener passed to bind; the more button's handler uses the bind parameter
     * captured at that call.
     */
    public onMoreListener listener;

    /**
     * getUser_name, getComment_desc and getComment_img are compared with equalsIgnoreCase, so each
     * must be non-null; getModified_time is null-checked only in the non-English branch.
     */
    public void bind(CommentData commentData, int position, onMoreListener listener, ProfileClickInterface pci) {
        this.listener = listener;

        FileUtils.loadUserPhotoById(profile, commentData.getUser_profile_id(), context);
        FontUtils.getObj().setEmbed(commentData.getUser_display_name(), user_display_name, context);
            FontUtils.getObj().setEmbed("@" + commentData.getUser_name(), user_name, context);
            // An empty user name hides the handle, although the text "@" is still written first.
            user_name.setVisibility(commentData.getUser_name().equalsIgnoreCase("") ? GONE : VISIBLE);
        // The tick is shown only for status 1; any other status hides it.
        if (commentData.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(View.VISIBLE);
        } else {
            blue_mark_icon.setVisibility(View.GONE);
        }
        // Any language other than "en" (case ignored) takes the localized path.
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            cmt_date.setText(FileUtils.changeOnlyDatePost(commentData.getModified_date()));
            cmt_time.setText(commentData.getModified_time());
        } else {
            // Myanmar
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(commentData.getModified_date()))), cmt_date, context);

            if (commentData.getModified_time() != null && !commentData.getModified_time().trim().equalsIgnoreCase("")) {
                // Expects a time and a marker, e.g. "10:30 AM" splits into ["10:30", "AM"] and
                // becomes convertUniNumber("10:30") + " " + convertAMPM("AM"). A blank time, or
                // one with any other number of parts, leaves cmt_time with whatever text it
                // already had.
                String spp[] = commentData.getModified_time().split(" ");
                if (spp.length == 2) {
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(spp[0]) + " " + FontUtils.convertAMPM(spp[1]), cmt_time, context);
                }

            }
        }
        // An empty description hides the text view; otherwise makeLink runs after setEmbed, so it
        // acts on the text just set.
        if (commentData.getComment_desc().equalsIgnoreCase("")) {
            comment_text.setVisibility(GONE);
        } else {
            comment_text.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(commentData.getComment_desc(), comment_text, context);
            FontUtils.getObj().makeLink(comment_text,context);
        }
        if (commentData.getComment_img().equalsIgnoreCase("")) {
            comment_pic.setVisibility(GONE);
        } else {
            comment_pic.setVisibility(VISIBLE);
            // The photo is loaded by the comment id; getComment_img only decides visibility.
            FileUtils.loadPhotoById(comment_pic, "" + commentData.getId(), context);
        }

        // Set even when the photo is hidden; a GONE view receives no taps.
        comment_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentPhotoViewer.open(context, commentData.getUser_id(), "" + commentData.getId());
            }
        });

        card.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(!UtilGeneral.isBlank(commentData.getComment_desc())) {
                    // When MDetect reports the device is not rendering Unicode, the text is
                    // converted with Rabbit.uni2zg before copying; otherwise it is copied as
                    // stored.
                    String uni = MDetect.INSTANCE.isUnicode() ? commentData.getComment_desc() : Rabbit.uni2zg(commentData.getComment_desc());
                    UtilGeneral.copyText(uni, "Comment", context);
                }
                // Returning true consumes the long press, even when the text was blank and nothing
                // was copied.
                return true;
            }
        });

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // image_path carries the comment id as a string when the comment has an image,
                // e.g. "42", and "" when getComment_img is blank.
                listener.commentShowMoreDialog(commentData.getUser_id(), commentData.getUser_display_name(), commentData.getId(), commentData.getComment_desc(), UtilGeneral.isBlank(commentData.getComment_img()) ? "" : commentData.getId() + "", commentData.getFollow_status());
            }
        });

        profile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and the display name trigger this same call with the same three
                // arguments.
                pci.onShowProfile(commentData.getUser_id(), commentData.getUser_display_name(), commentData.getFollow_status());
            }
        });

        user_display_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pci.onShowProfile(commentData.getUser_id(), commentData.getUser_display_name(), commentData.getFollow_status());
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must follow super.onFinishInflate. ButterKnife then finds
        // CommentFeedbackView_ViewBinding, which throws if any of the ten ids is missing from the
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Receives the arguments that the more button's click handler builds from CommentData.
     */
    public interface onMoreListener {
        public void commentShowMoreDialog(long userId, String username, long commentId, String comment, String image_path, int follow_status);
    }
}
