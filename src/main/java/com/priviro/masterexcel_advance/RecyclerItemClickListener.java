/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Each intercepted
 * event goes to a GestureDetector driven by ItemGestureListener. A finished tap is reported here
 * as onItemClick, and a long press is reported by ItemGestureListener through the shared listener
 * field.
 */
package com.priviro.masterexcel_advance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*
    RecyclerItemClickListener class
    Listens for item clicks on a RecyclerView, similar to ListView's OnItemClickListener
     */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener  {

    OnItemClickListener listener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener    = listener;
        this.gestureDetector = new GestureDetector(context, new ItemGestureListener(this,recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        View childView = view.findChildViewUnder(event.getX(),event.getY());

        // Because of the short-circuit order, the detector sees an event only when a child is
        // under it and a listener exists; it returns true on a tap's up event because
        // onSingleTapUp returns true.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView v, MotionEvent e) {
        // not implemented
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // not implemented
    }
}
