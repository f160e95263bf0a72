/*
 * Renders one suggestion card from a PostCategory. bind shows the title as the name and the slug
 * as a second line that is hidden when blank. It loads a profile image with Glide, using a person
 * placeholder for loading and errors, and toggles a blue mark. The follow button, the card and the
 * close icon each check the session first. They call pykClickListener when signed in and otherwise
 * open AlertActivity with the "following" reason. Fields are filled in onFinishInflate, so bind
 * needs an inflated view.
 */
package com.alvivan.kan.post.view;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.UtilGeneral;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleYouMayKnowItemView extends LinearLayout {

  public Context context;
  /**
   * Replaced on every bind; the click handlers call the listener passed to bind, captured as a
   * parameter, not this field.
   */
  public pykClickListener pykClickListener;

  @BindView(R.id.card) public CardView card;
  @BindView(R.id.user_profile) public CircleImageView user_profile;
  @BindView(R.id.blue_mark_icon) public CircleImageView blue_mark_icon;
  @BindView(R.id.close) public ImageView close;
  @BindView(R.id.name) public TextView name;
  @BindView(R.id.user_name) public TextView user_name;
  @BindView(R.id.follow) public MaterialButton follow;

  public PeopleYouMayKnowItemView(Context context) {
    super(context);
    this.context = context;
  }

  public PeopleYouMayKnowItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public PeopleYouMayKnowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public void bind(PostCategory category,
      pykClickListener pykClickListener) {
    this.pykClickListener = pykClickListener;

    // Vector drawables are loaded through FileUtils so the close icon also shows on pre-Lollipop
    // devices.
    close.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_close__grey,context));

    FontUtils.getObj().setEmbed(category.getCategory_title(), name, context);

    FontUtils.getObj().setEmbed(category.getCategory_slug(), user_name, context);
    // A blank slug collapses the line with GONE, so it takes no space.
    user_name.setVisibility(UtilGeneral.isBlank(category.getCategory_slug()) ? GONE : VISIBLE);

    // The category description holds the profile image name
    Glide.with(getContext())
        .load("http://cloud.app-backend.example:8080/v1/load_image/profile/" + category.getCategory_description())
        .apply(
            new RequestOptions().placeholder(FileUtils.setVectorForPreLollipop(R.drawable.ndm_person,context))
                .error(FileUtils.setVectorForPreLollipop(R.drawable.ndm_person,context))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(user_profile);

    FontUtils.getObj().setEmbed(context.getString(R.string.follow), follow, context);


    // The blue mark is shown only when post_count is exactly 1, and hidden otherwise.
    if (category.getPost_count() == 1) {
      blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon,getContext()));
      blue_mark_icon.setVisibility(VISIBLE);
    } else {
      blue_mark_icon.setVisibility(GONE);
    }

    // Each handler captures the category from this bind call, so a rebind with another category
    // replaces all three handlers.
    follow.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        if (SessionManager.getObjectInstance(context).checkLogin()) {

          pykClickListener.pykFollow(category.getCategoryID());
        } else {

          AlertActivity.open(context, "following");
        }
      }
    });

    card.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (SessionManager.getObjectInstance(context).checkLogin()) {

          // The category id is passed as the userId parameter, the title as cat_slug, and the
          // position is always 0.
          pykClickListener.pykProfile(category.getCategoryID(), category.getCategory_title(),0);
        } else {

          AlertActivity.open(context, "following");
        }
      }
    });

    close.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (SessionManager.getObjectInstance(context).checkLogin()) {

          // The close icon skips this suggestion by category id; removing the card is left to the
          // listener.
          pykClickListener.pykSkip(category.getCategoryID());
        } else {

          AlertActivity.open(context, "following");
        }
      }
    });
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this, this);
  }

  /**
   * Callbacks the host implements. Profile, skip and follow come from a single card, and
   * pyktoFindFriend comes from the show-all button of PeopleYouMayFollowList.
   */
  public interface pykClickListener {
    void pykProfile(long userId, String cat_slug, int adapter_position);

    void pykSkip(long cat_id);

    void pykFollow(long cat_id);

    void pyktoFindFriend();
  }
}
