/*
 * Contract for an object that hosts four fragment types: it exposes its Activity and receives each
 * fragment through one matching attach method per fragment class.
 */
package app.mvp.view;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

/**
 * Fragment的宿主应该实现的接口
 */
public interface FragmentHost {
    Activity getActivity();

    void attachInformation(InformationFragment fragment);

    void attachLinkman(LinkmanFragment fragment);

    void attachCompanyInfo(CompanyInfoFragment fragment);

    void attachFollowUp(FollowUpFragment fragment);
}
