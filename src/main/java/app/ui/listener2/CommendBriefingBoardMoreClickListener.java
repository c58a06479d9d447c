/*
 * Hands a tap that the debouncing base accepts to CommendFragment.onClick, where the fragment's
 * handler decides the result.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CommendBriefingBoardMoreClickListener extends DebouncingOnClickListener {
    public CommendBriefingBoardMoreClickListener(CommendFragment_ViewBinding binding, CommendFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Declared after the constructor but still assigned once there; it is final.
     */
    public final CommendFragment fragment;
    /**
     * The tapped view is passed on unchanged so the fragment can branch on it.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
