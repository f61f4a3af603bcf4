/*
 * Lets logbook rows be swiped and forwards each finished swipe, with its adapter position, to a
 * SwipeListener. setSwipeEnabled can turn swiping off at runtime. When it is off, getSwipeDirs
 * reports no directions. Selection, clearing and both draw hooks apply ItemTouchHelper's default
 * UI to the whole itemView, but only for LogbookItemViewHolder. Header and empty rows therefore
 * get no swipe drawing from this callback.
 */
package com.renvelin.android.logbook.adapters.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.renvelin.android.logbook.views.LogbookItemViewHolder;

public class LogbookSwipeCallback extends ItemTouchHelper.SimpleCallback {


    /**
     * Read in getSwipeDirs, so a change takes effect for gestures that start after it.
     */
    private boolean swipeEnabled;
    private final SwipeListener listener;


    public LogbookSwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener, boolean swipeEnabled) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every drag as accepted, but nothing moves in the list here; this only matters
        // when dragDirs is non-zero.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is
        // pending; the listener receives that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }



    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No movement flags while swiping is disabled
        if (!swipeEnabled)
            return 0;
        // The parent returns the swipeDirs given to the constructor.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }



    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            // dX is the horizontal swipe offset; the default UI translates the row view by it.
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Receives the swiped holder, the swipe direction flag and the adapter position read when the
     * swipe finished.
     */
    public interface SwipeListener {

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
