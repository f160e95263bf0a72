/*
 * Shows a horizontal strip of suggested accounts. bind sets the title and show-all labels and
 * installs a new PeopleYouMayKnowAdapter that carries the given click listener. It also routes the
 * show-all button to the listener when signed in, or to AlertActivity otherwise. The @BindView
 * fields are filled in onFinishInflate, so bind must only be called on an inflated view.
 */
package com.alvivan.kan.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.post.adapter.PeopleYouMayKnowAdapter;

import java.util.List;

public class PeopleYouMayFollowList extends LinearLayout {

  public Context context;
  /**
   * Kept so the show-all click handler can call pyktoFindFriend; the same listener is handed to
   * the adapter.
   */
  public PeopleYouMayKnowItemView.pykClickListener pykClickListener;

  @BindView(R.id.title) public TextView title;
  @BindView(R.id.list) public RecyclerView list;
  @BindView(R.id.show_all) public MaterialButton show_all;

  public PeopleYouMayFollowList(Context context) {
    super(context);
    this.context = context;
  }

  public PeopleYouMayFollowList(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public PeopleYouMayFollowList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public void bind(List<PostCategory> categoryDataList,
      PeopleYouMayKnowItemView.pykClickListener pykClickListener) {
    this.pykClickListener = pykClickListener;
    FontUtils.getObj()
        .setEmbed(context.getString(R.string.people_you_may_know), title, context);

    FontUtils.getObj().setEmbed(context.getString(R.string.show_all), show_all, context);

    // A new adapter is built on every bind, so rebinding replaces both the adapter and its data.
    PeopleYouMayKnowAdapter pykAdapter =
        new PeopleYouMayKnowAdapter(
            context, pykClickListener);
    list.setAdapter(pykAdapter);

    // The data is set in a Runnable queued on the list, which runs on a later UI-thread pass,
    // after the horizontal layout manager below has been installed.
    list.post(new Runnable() {
      @Override public void run() {
        pykAdapter.setNewData(categoryDataList);
        list.setScrollContainer(true);
        list.computeVerticalScrollExtent();
      }
    });

    final LinearLayoutManager dailyLayoutManager = new LinearLayoutManager(context);
    dailyLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    list.setLayoutManager(dailyLayoutManager);

    show_all.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        // A failed login check sends the user to AlertActivity with the "following" reason instead
        // of calling the listener.
        if (SessionManager.getObjectInstance(context).checkLogin()) {

          pykClickListener.pyktoFindFriend();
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


}
