package com.priviro.masterexcel_advance;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*
     Gesture listener used by RecyclerItemClickListener.
     A single tap up is reported as handled so taps can be detected,
     and a long press is forwarded to the item listener.
     */

class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;
    final RecyclerView recyclerView;

    ItemGestureListener(RecyclerItemClickListener owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true marks the tap as handled, which is what lets RecyclerItemClickListener
        // fire onItemClick.
        return true;
    }

    @Override public void onLongPress(MotionEvent e) {

        View childView = this.recyclerView.findChildViewUnder(e.getX(), e.getY());

        // A long press is forwarded only when childView and the owner's listener are both
        // non-null. Otherwise it is ignored.
        if (childView != null && owner.listener != null) {
            owner.listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
        }


    }
}
