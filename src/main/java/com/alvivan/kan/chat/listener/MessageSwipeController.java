/*
 * Lets the user swipe RecyclerView rows to the left and reports the swiped row's item through a
 * callback, while drawing a share icon in the space the row leaves. setOnSwipeItemCallback and
 * attach both return the controller, so they can be chained after the constructor. onSwiped reads
 * the item from the adapter at the holder's position; the adapter's contents aren't changed here.
 */
package com.alvivan.kan.chat.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseRecyclerAdapter;

public class MessageSwipeController extends ItemTouchHelper.SimpleCallback {


    public Drawable icon;
    public Context context;
    public BaseRecyclerAdapter mAdapter;
    public OnSwipeItemCallback onSwipeItemCallback;

    public MessageSwipeController(BaseRecyclerAdapter adapter, Context context) {
        // No drag directions and only leftward swipes.
        super(0, ItemTouchHelper.LEFT);
        this.mAdapter = adapter;
        this.context = context;
        icon = ContextCompat.getDrawable(context, R.drawable.share_black);
    }

    public MessageSwipeController attach(RecyclerView recyclerView) {
        // Each call builds a new ItemTouchHelper around this callback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(MessageSwipeController.this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return MessageSwipeController.this;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAbsoluteAdapterPosition();
        // Without a callback the swipe still happens, but nothing is reported.
        if (onSwipeItemCallback != null) {
            onSwipeItemCallback.onSwipeItem(mAdapter.getItemAt(position));
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // The margin equals the vertical gap, so the icon sits as far from the right edge as from
        // top and bottom: a 120 px row with a 48 px icon gives 36, so the icon spans top+36 to
        // top+84.
        int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + icon.getIntrinsicHeight();
        // For dX >= 0 the bounds stay as they were last set.
        if (dX < 0) { // Swiping to the left
            int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        }
        icon.draw(c);
        icon.setVisible(false, true);
    }

    public MessageSwipeController setOnSwipeItemCallback(OnSwipeItemCallback swipeItemCallback) {
        this.onSwipeItemCallback = swipeItemCallback;
        return MessageSwipeController.this;
    }

    public interface OnSwipeItemCallback<T> {
        void onSwipeItem(T t);
    }


}
