package com.renvelin.android.logbook.adapters.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import com.renvelin.android.logbook.views.LogbookItemViewHolder;

/**
 * Swipe handling for logbook rows. Each swipe is forwarded to the SwipeListener, and swipes can be
 * switched off at runtime.
 */
public class LogbookSwipeCallback extends f_2.i_2 {


    private boolean swipeEnabled;
    private final SwipeListener listener;


    /**
     * dragDirs and swipeDirs go to the superclass. swipeEnabled can still turn all movement off
     * afterwards.
     */
    public LogbookSwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener, boolean swipeEnabled) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean z(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        // Every move request is accepted.
        return true;
    }

    @Override
    public void B(RecyclerView.d0 viewHolder, int actionState) {
        // Only LogbookItemViewHolder rows get this view handling. Header and divider holders are
        // left alone.
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            f_2.f_3.i().b(foregroundView);
        }
    }

    @Override
    public void C(RecyclerView.d0 viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.j());
    }



    @Override
    public int E(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // No movement flags while swiping is disabled
        if (!swipeEnabled)
            return 0;
        // Reached only while swiping is enabled, so the directions from the constructor apply.
        return super.E(recyclerView, viewHolder);
    }

    /**
     * Read on every flags request, so a change applies to the next gesture without rebuilding the
     * callback.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }



    @Override
    public void c(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // Same type guard as in the other view callbacks, so non-item rows are skipped.
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            f_2.f_3.i().a(foregroundView);
        }
    }

    @Override
    public int d(int flags, int layoutDirection) {
        return super.d(flags, layoutDirection);
    }


    @Override
    public void v(Canvas c, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            f_2.f_3.i().d(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void w(Canvas c, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null && viewHolder instanceof LogbookItemViewHolder) {
            View foregroundView = ((LogbookItemViewHolder) viewHolder).itemView;
            f_2.f_3.i().c(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface SwipeListener {

        void onSwiped(RecyclerView.d0 viewHolder, int direction, int position);
    }
}
