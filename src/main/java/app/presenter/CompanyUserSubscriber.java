/*
 * Passes the company user list for the add-member screen to AddMemberActivity.setCompanyUser,
 * through AddMemberPresenter.getView, unless that activity is finishing.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.FindCompanyUserBean;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class CompanyUserSubscriber extends DialogSubscriber<List<FindCompanyUserBean>> {

    public final AddMemberPresenter presenter;

    public CompanyUserSubscriber(AddMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FindCompanyUserBean> companyUserBeen) {
        // Skipping a finishing activity avoids touching views that are being torn down.
        if (!AddMemberPresenter.getView(presenter).isFinishing()) {
            AddMemberPresenter.getView(presenter).setCompanyUser(companyUserBeen);
        }
    }
}
