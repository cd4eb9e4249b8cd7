/*
 * Turns single taps on RecyclerView rows into item click callbacks. A gesture detector sees every
 * touch event offered for interception, and the row under the finger is reported with its adapter
 * position once the detector recognises a completed single tap.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Recycler_Listener implements RecyclerView.OnItemTouchListener {

    private Context context;
    private OnItemClickListener itemClickListener;
    GestureDetector gestureDetector;

    public Recycler_Listener(Context context, final OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the up event of
                // a tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }
        });
    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if(childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)){
            // The adapter position can be RecyclerView.NO_POSITION for a row that is being removed
            // or not yet laid out. Returning true afterwards intercepts the touch so the row does
            // not also handle it.
            itemClickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }


    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
