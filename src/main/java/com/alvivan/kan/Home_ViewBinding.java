/*
 * Binds the Home activity's views to its fields, connects three click handlers, and undoes both in
 * unbind. The constructor looks up each view by id under a source view, which defaults to the
 * window's decor view, and assigns it to a field of target. For the three clickable views it also
 * keeps the View in this object, so unbind can remove its listener. unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.alvivan.kan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class Home_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  public Home target;

  /**
   * Held only so unbind can remove the click listener from the user photo view; searchView and
   * editProfileView do the same for their buttons.
   */
  public View userView;

  public View searchView;

  public View editProfileView;

  @UiThread
  public Home_ViewBinding(Home target) {
    // Searches the whole activity window, so every id below must exist in the layout Home has
    // already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent, and its message names the field and method.
    // castView then narrows the same view to the field's type.
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'OnUserPhotoClick'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", CircleImageView.class);
    userView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap calls OnUserPhotoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUserPhotoClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'search' and method 'goToSearch'");
    target.search = Utils.castView(view, R.id.search_button, "field 'search'", MaterialButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch();
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view_line, "field 'view'");
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'edit_profile' and method 'onEditProfileClick'");
    target.edit_profile = Utils.castView(view, R.id.edit_profile, "field 'edit_profile'", MaterialButton.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.user = null;
    target.titleText = null;
    target.search = null;
    target.view = null;
    target.navigationView = null;
    target.edit_profile = null;

    // The listeners capture target, so they are removed here before the views are dropped from
    // this object.
    userView.setOnClickListener(null);
    userView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
