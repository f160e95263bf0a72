/*
 * Displays one profile-type search result from a MySearch: the verification tick, the name and the
 * avatar. The follow button is hidden on every bind. A tap on the card checks the network first,
 * then the login, and only then opens the profile screen. That screen receives the result's ID and
 * name and its text parsed as an integer. bindData uses fields bound in onFinishInflate.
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

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchProfileItemView extends LinearLayout {
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.profile)
    public CircleImageView profile;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.follow)
    public MaterialButton follow;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;

    public Context context;
    public SearchProfileItemView(Context context) {
        super(context);
        this.context = context ;
    }

    public SearchProfileItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
    }

    public SearchProfileItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
    }

    public void bindData(MySearch search) {
        // Only a verify_status of exactly 1 shows the tick. Any other value hides it.
        if(search.getVerify_status() == 1){
            blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }
        // The name is embedded as given, with no fallback for an empty value.
        FontUtils.getObj().setEmbed(search.getName(), name, context);
        // Hidden on every bind call, whatever the layout declares.
        follow.setVisibility(GONE);
        FileUtils.loadUserPhotoById(profile,search.getProfile_photo_id(),context);
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps show the connection_lost message and never reach the login check.
                if (UtilHttp.isNetwork(context)) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        // The text field must hold a decimal integer here, for example "3" gives
                        // 3. Otherwise Integer.parseInt throws NumberFormatException inside this
                        // click handler.
                        ProfileActivity.open(context, search.getId(), search.getName(), Integer.parseInt(search.getText()));
                    } else {
                        // Logged-out users get the alert screen with the "comment" tag.
                        AlertActivity.open(SearchProfileItemView.this.context, "comment");
                    }

                } else {
                    MessageUtil.showShortMsg(SearchProfileItemView.this.context.getString(R.string.connection_lost), SearchProfileItemView.this.context);
                }
            }
        });
    }
}
