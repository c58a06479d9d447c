/*
 * Scrolls the contract order form's mSvContent all the way down when run; fullScroll with
 * FOCUS_DOWN jumps to the bottom edge.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

public class ScrollToBottomTask implements Runnable {
    public final AddEditContractOrderFragment fragment;

    public ScrollToBottomTask(AddEditContractOrderFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void run() {
        this.fragment.mSvContent.fullScroll(View.FOCUS_DOWN);
    }
}
