/*
 * Runs a folding text view's state change once, later: it flips the linked remark item's state and
 * redraws that item's adapter. It does nothing when the view has no state listener.
 */
package app.ui.dialog2;

import app.ui.listener.FolderRemarkCallback;

import com.calvilor.foxsaasapp.ui.view.FolderTextView;

public class FolderTextRunnable implements Runnable {
    
    public final FolderTextView view;
    public final int state;
    
    public FolderTextRunnable(FolderTextView view, int state) {
        this.view = view;
        this.state = state;
    }
    
    @Override
    public void run() {
        if (view.stateListener != null) {
            FolderTextView.OnStateChangeListener listener = view.stateListener;
            int newState = state;
            // The listener is cast to FolderRemarkCallback, so any other listener type throws
            // ClassCastException here.
            FolderRemarkCallback callback = (FolderRemarkCallback) listener;
            // A state of 1 becomes 2, and any other value, 2 included, becomes 1.
            callback.bean.state = newState == 1 ? 2 : 1;
            callback.adapter.notifyDataSetChanged();
        }
    }
}
