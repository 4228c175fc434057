/*
 * Stand-in for the swipe-to-reply sample's MessageSwipeController (no artifact): lets a message row
 * be dragged right up to 100dp; released past 60dp it springs back and asks the actions to show
 * the reply UI for its position.
 */
package com.shain.messenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MessageSwipeController extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private final SwipeControllerActions actions;
    private final float maxSwipe;
    private final float replyThreshold;
    private boolean swipeBack;

    public MessageSwipeController(Context context, RecyclerView.Adapter<?> adapter, SwipeControllerActions actions) {
        this.adapter = adapter;
        this.actions = actions;
        float density = context.getResources().getDisplayMetrics().density;
        this.maxSwipe = 100 * density;
        this.replyThreshold = 60 * density;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return 0;
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (swipeBack) {
            swipeBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) watchRelease(recyclerView, viewHolder);
        super.onChildDraw(c, recyclerView, viewHolder, Math.min(dX, maxSwipe), dY, actionState, isCurrentlyActive);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void watchRelease(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            swipeBack = action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP;
            if (swipeBack) {
                recyclerView.setOnTouchListener(null);
                int position = viewHolder.getAdapterPosition();
                if (viewHolder.itemView.getTranslationX() >= replyThreshold && position != RecyclerView.NO_POSITION) {
                    actions.showReplyUI(position);
                }
            }
            return false;
        });
    }
}
