/*
 * Displays one post-type search result: the author's avatar, name and verification tick, plus
 * optional text and an optional photo, all taken from a MySearch. The text and photo sections are
 * each shown only when their value is non-empty. A tap on the card checks the network first, then
 * the login. Offline, it shows a short connection_lost message. Logged out, it opens the alert
 * screen. Otherwise, it opens the post detail. bindData relies on the fields bound in
 * onFinishInflate.
 */
package com.alvivan.kan.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.postdetail.PostDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchPostItemView extends LinearLayout {
    public Context context;
    /**
     * This field is named item but is bound to R.id.card.
     */
    @BindView(R.id.card)
    public CardView item;
    @BindView(R.id.text_card)
    public RelativeLayout text_card;
    @BindView(R.id.profile)
    public CircleImageView profile;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.search_text)
    public TextView search_text;
    @BindView(R.id.photo_card)
    public CardView photo_card;
    @BindView(R.id.search_photo)
    public ImageView search_photo;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;
    public SearchPostItemView(Context context) {
        super(context);
        this.context = context;
    }

    public SearchPostItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchPostItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
    }

    public void bindData(MySearch search) {
        // A verify_status of exactly 1 shows the blue tick. Other values hide the icon.
        if(search.getVerify_status() == 1){
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }
        // An empty name falls back to the unknown_user string resource.
        FontUtils.getObj().setEmbed(search.getName().isEmpty()?context.getString(R.string.unknown_user):search.getName(), name, context);
        // setEmbed runs only for non-empty text. Otherwise the whole text_card is hidden, so no
        // empty block remains.
        if (!search.getText().equalsIgnoreCase("")) {
            FontUtils.getObj().setEmbed(search.getText(), search_text, context);
            text_card.setVisibility(VISIBLE);
        } else {
            text_card.setVisibility(GONE);
        }
        FileUtils.loadUserPhotoById(profile,search.getProfile_photo_id(),context);
        // Visibility depends on the image string, but the photo is loaded by image ID, turned into
        // a string (7 gives "7").
        if (!search.getImage().equalsIgnoreCase("")) {
            FileUtils.loadPhotoById(search_photo,""+search.getImage_id(),context);
            photo_card.setVisibility(VISIBLE);
        } else {
            photo_card.setVisibility(GONE);
        }

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps never reach the login check.
                if (UtilHttp.isNetwork(context)) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        // The search result's ID is passed as the post ID, together with its text
                        // and the "search" origin tag.
                        PostDetail.open(context, search.getId(), true, search.getText(), "search");
                    } else {
                        // Logged-out users get the alert screen with the "comment" tag.
                        AlertActivity.open(SearchPostItemView.this.context, "comment");
                    }

                } else {
                    MessageUtil.showShortMsg(SearchPostItemView.this.context.getString(R.string.connection_lost), SearchPostItemView.this.context);
                }
            }
        });
    }
}
