/*
 * Renders one popular post as a card. After inflation, ButterKnife fills the annotated view
 * fields, and bind then pushes a PopularPost into them. The post's image URL chooses between a
 * text-only layout and a photo layout with an optional caption. The date is formatted, and for any
 * session language other than "en" its month names and digits are converted before display.
 * Counts, the verification tick, the avatar and the name are filled in, and a tap on the card
 * opens the post detail for a logged-in session or an alert screen otherwise. bind must run after
 * onFinishInflate, because it writes to the bound fields.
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
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.postdetail.PostDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class PopularPostItemView extends LinearLayout {
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.news_photo)
    public ImageView news_photo;
    @BindView(R.id.text_only_content)
    public TextView text_only_content;
    @BindView(R.id.user_layout)
    public LinearLayout user_layout;
    @BindView(R.id.profile)
    public CircleImageView profile;
    @BindView(R.id.user_display_name)
    public TextView user_display_name;
    @BindView(R.id.text_content)
    public TextView text_content;
    @BindView(R.id.social_section)
    public LinearLayout social_section;
    @BindView(R.id.like)
    public ImageView like;
    @BindView(R.id.comment)
    public ImageView comment;
    @BindView(R.id.share)
    public ImageView share;
    @BindView(R.id.like_count)
    public TextView like_count;
    @BindView(R.id.comment_count)
    public TextView comment_count;
    @BindView(R.id.share_count)
    public TextView share_count;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;
    @BindView(R.id.photo_card)
    public CardView photo_card;
    /**
     * Kept from whichever constructor ran. bind and the click listener use it for session lookups,
     * image loading, string resources and opening screens.
     */
    public Context context;
    public PopularPostItemView(Context context) {
        super(context);
        this.context = context;
    }

    public PopularPostItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PopularPostItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looks up every @BindView ID inside this view itself. Before this runs the fields are
        // null, so bind would fail if called earlier.
        ButterKnife.bind(this,this);
    }

    public  void bind(PopularPost post){
        // Comparing with "" matches only an empty URL, which selects text-only mode. Each branch
        // sets all four visibilities, so nothing left by an earlier bind call survives. A null URL
        // would throw here.
        if(post.getImage_url().equalsIgnoreCase("")){
            news_photo.setVisibility(GONE);
            photo_card.setVisibility(GONE);
            text_content.setVisibility(GONE);
            text_only_content.setVisibility(VISIBLE);
            FontUtils.getObj(). setEmbed(post.getPost_content(),text_only_content,context);
        }else{
            news_photo.setVisibility(VISIBLE);
            photo_card.setVisibility(VISIBLE);
            text_content.setVisibility(VISIBLE);
            text_only_content.setVisibility(GONE);
            // The photo is loaded by its ID, not by the URL tested above, and the ID becomes a
            // string by concatenation (42 gives "42").
            FileUtils.loadPhotoById(news_photo,""+post.getImage_id(),context);
            // This overrides the VISIBLE set just above, so a photo post with empty content shows
            // no empty caption.
            if(post.getPost_content().equalsIgnoreCase("")){
                text_content.setVisibility(GONE);
            }else{
                FontUtils.getObj(). setEmbed(post.getPost_content(),text_content,context);
            }

        }


        // "en" shows the formatted date unchanged. Any other language runs it through month
        // conversion, then digit conversion, then setEmbed.
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            date.setText(FileUtils.changeOnlyDatePost(post.getPost_date()));
        } else {
            FontUtils.getObj().setEmbed(
                    FontConverter.convertUniNumber(
                            FontConverter.convertUniMonths(
                                    FileUtils.changeOnlyDatePost(post.getPost_date()))
                    ),
                    date,
                    context);
        }

        // Only a verify_status of exactly 1 shows the tick. Every other value hides it, so a tick
        // from an earlier bind call does not remain.
        if(post.getVerify_status() == 1){
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        }else{
            blue_mark_icon.setVisibility(GONE);
        }
        FileUtils.loadUserPhotoById(profile,post.getProfile_photo_id(),context);

        // An empty user name falls back to the unknown_user string resource.
        FontUtils.getObj(). setEmbed(post.getUser_name().isEmpty()? context.getString(R.string.unknown_user):post.getUser_name(),user_display_name,context);

        like.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.favorite_24,getContext()));
        comment.setImageResource(R.drawable.comment_ndm);
        share.setImageResource(R.drawable.reshare_ndm);

        // The "" prefix turns each count into a string. If a count is an int, passing it directly
        // would pick the setText(int) overload, which treats the number as a string resource ID.
        like_count.setText(""+ post.getLike_count());
        share_count.setText(""+post.getShare_count());
        comment_count.setText(""+post.getComment_count());

        // The login check runs at click time, not bind time, so it sees the session as it is when
        // the user taps. Both outcomes pass "search" as the origin tag.
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.getObjectInstance(context).checkLogin()) {
                    PostDetail.open(context, post.getPost_id(), true, post.getPost_content(), "search");
                } else {
                    AlertActivity.open(context, "search");
                }
            }
        });
    }
}
