/*
 * Connects the views of the profile activity's layout to fields on a ProfileActivity and routes
 * six of those views' clicks to its handler methods. The constructor finds each view by id under a
 * root view, checks its type, and assigns it to the activity. For each clickable view it also
 * keeps the untyped view in a field of its own and attaches a listener. unbind() later nulls the
 * activity's fields, detaches those listeners and clears the cached views, and it throws if called
 * a second time.
 */
package com.alvivan.kan.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity and doubles as the "still bound" flag; unbind() sets it to null, so a
   * second unbind() call fails.
   */
  public ProfileActivity target;

  /**
   * Cached separately from target.postAction so unbind() can still reach the view after it has
   * nulled the activity's fields.
   */
  public View postActionView;

  public View coverView;

  public View profilePicView;

  public View followView;

  public View followerView;

  public View followingView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused for every view that is both a field and a click source, because the same untyped
    // reference feeds the cast, the cached field and the listener.
    View view;
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    // The lookup and the cast are two calls here because the uncast view is needed again for the
    // listener. The description string only names the field and method for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.post_action, "field 'postAction' and method 'onPostActionClick'");
    target.postAction = Utils.castView(view, R.id.post_action, "field 'postAction'", MaterialButton.class);
    postActionView = view;
    // The debouncing listener suppresses a burst of rapid taps, so onPostActionClick is not run
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostActionClick();
      }
    });
    // Views with no click handler are found and cast in one call and get no cached View field, so
    // unbind() only nulls them.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'OnCoverPhotoClick'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCoverPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_pic, "field 'profilePic' and method 'OnProfilePhotoClick'");
    target.profilePic = Utils.castView(view, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnProfilePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onFollowClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", MaterialButton.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClick();
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.biography = Utils.findRequiredViewAsType(source, R.id.biography, "field 'biography'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", CircleImageView.class);
    target.follower_layout = Utils.findRequiredViewAsType(source, R.id.follower_layout, "field 'follower_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.follower, "field 'followerLbl' and method 'onFollowerClick'");
    target.followerLbl = Utils.castView(view, R.id.follower, "field 'followerLbl'", TextView.class);
    followerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.following, "field 'followingLbl' and method 'onFollowingClick'");
    target.followingLbl = Utils.castView(view, R.id.following, "field 'followingLbl'", TextView.class);
    followingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The guard turns a double unbind into a clear IllegalStateException instead of silently
    // clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.postAction = null;
    target.view_pager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.cover = null;
    target.profilePic = null;
    target.follow = null;
    target.city = null;
    target.work = null;
    target.biography = null;
    target.username = null;
    target.gender = null;
    target.blue_mark_icon = null;
    target.follower_layout = null;
    target.followerLbl = null;
    target.followingLbl = null;

    // Listeners are removed through the cached views because the activity fields were nulled
    // above; dropping them releases the anonymous listeners that hold the activity.
    postActionView.setOnClickListener(null);
    postActionView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    followView.setOnClickListener(null);
    followView = null;
    followerView.setOnClickListener(null);
    followerView = null;
    followingView.setOnClickListener(null);
    followingView = null;
  }
}
