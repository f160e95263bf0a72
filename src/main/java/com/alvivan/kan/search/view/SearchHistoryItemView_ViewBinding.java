/*
 * Connects the six views of a search-history item to their fields by ID and nulls them on unbind.
 * A missing or mistyped view throws during lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.alvivan.kan.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchHistoryItemView_ViewBinding implements Unbinder {
  public SearchHistoryItemView target;

  @UiThread
  public SearchHistoryItemView_ViewBinding(SearchHistoryItemView target) {
    // Searches inside the target itself, as ButterKnife.bind(this, this) does.
    this(target, target);
  }

  @UiThread
  public SearchHistoryItemView_ViewBinding(SearchHistoryItemView target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", CardView.class);
    // The field is named searchTitle while the ID is search_title. The message string gives the
    // field name.
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TextView.class);
    target.history_icon = Utils.findRequiredViewAsType(source, R.id.history_icon, "field 'history_icon'", ImageView.class);
    target.clear_history = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clear_history'", ImageView.class);
    target.search_photo = Utils.findRequiredViewAsType(source, R.id.search_photo, "field 'search_photo'", CircleImageView.class);
    target.clear_layout = Utils.findRequiredViewAsType(source, R.id.clear_layout, "field 'clear_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryItemView target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the target no longer refers to the views.
    target.item = null;
    target.searchTitle = null;
    target.history_icon = null;
    target.clear_history = null;
    target.search_photo = null;
    target.clear_layout = null;
  }
}
