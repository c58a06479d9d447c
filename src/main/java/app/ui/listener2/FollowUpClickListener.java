/*
 * Butter Knife debounced click listener that passes each accepted click to the follow-up
 * fragment's onClick, so taps close together act once; the view binding argument is not kept.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment_ViewBinding;

public class FollowUpClickListener extends DebouncingOnClickListener {
    public final FollowUpFragment fragment;
    
    public FollowUpClickListener(FollowUpFragment_ViewBinding viewBinding, FollowUpFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
