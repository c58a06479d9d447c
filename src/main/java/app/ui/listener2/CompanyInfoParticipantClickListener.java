/*
 * Sends a tap through Butter Knife's debouncing base to CompanyInfoFragment.onClick, which decides
 * what that view does.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;
import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CompanyInfoParticipantClickListener extends DebouncingOnClickListener {
    public final CompanyInfoFragment fragment;

    public CompanyInfoParticipantClickListener(CompanyInfoFragment_ViewBinding companyInfoFragment_ViewBinding, CompanyInfoFragment companyInfoFragment) {
        this.fragment = companyInfoFragment;
    }

    /**
     * Only accepted taps arrive here; the fragment reference is final and set once by the
     * constructor.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
