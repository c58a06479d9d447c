/*
 * Gesture callbacks for a RecyclerView: a single tap is only claimed, while a long press is turned
 * into the child view under the finger and reported with its adapter position to the
 * RecyclerItemClickListener's mListener.
 */
package app.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;

/**
 * RecyclerView每个item处理单击和长按
 */
public class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerItemClickListener listener;
    public final RecyclerView recyclerView;

    public ItemGestureListener(RecyclerItemClickListener listener, RecyclerView rv) {
        this.listener = listener;
        recyclerView = rv;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent report a completed tap as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A press on empty space (no child under the point) or an unset listener is ignored.
        if (child != null && listener.mListener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) for a child not bound to an
            // adapter item; it is passed on as is.
            listener.mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
