/*
 * Connects the eight views of a post-type search item to their fields by ID and clears them on
 * unbind. Each lookup fails with an exception if the view is missing or has the wrong type. After
 * unbind, target is null and a second call throws IllegalStateException.
 */
package com.alvivan.kan.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchPostItemView_ViewBinding implements Unbinder {
  public SearchPostItemView target;

  @UiThread
  public SearchPostItemView_ViewBinding(SearchPostItemView target) {
    // Searches for the views inside the target view itself.
    this(target, target);
  }

  @UiThread
  public SearchPostItemView_ViewBinding(SearchPostItemView target, View source) {
    this.target = target;

    // The ID is card while the field is item. The message string names the field, so an error
    // reports 'item'.
    target.item = Utils.findRequiredViewAsType(source, R.id.card, "field 'item'", CardView.class);
    target.text_card = Utils.findRequiredViewAsType(source, R.id.text_card, "field 'text_card'", RelativeLayout.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.photo_card = Utils.findRequiredViewAsType(source, R.id.photo_card, "field 'photo_card'", CardView.class);
    target.search_photo = Utils.findRequiredViewAsType(source, R.id.search_photo, "field 'search_photo'", ImageView.class);
    target.blue_mark_icon = Utils.findRequiredViewAsType(source, R.id.blue_mark_icon, "field 'blue_mark_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostItemView target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled, so the target keeps no references to its views.
    target.item = null;
    target.text_card = null;
    target.profile = null;
    target.name = null;
    target.search_text = null;
    target.photo_card = null;
    target.search_photo = null;
    target.blue_mark_icon = null;
  }
}
