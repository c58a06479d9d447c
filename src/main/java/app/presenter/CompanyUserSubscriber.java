package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CompanyUserBean;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class CompanyUserSubscriber extends DialogSubscriber<List<CompanyUserBean>> {

    public final AddMemberPresenter presenter;

    public CompanyUserSubscriber(AddMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CompanyUserBean> companyUserBeen) {
        // The user list goes to the add-member screen only while it is not finishing.
        if (!AddMemberPresenter.getView(presenter).isFinishing()) {
            AddMemberPresenter.getView(presenter).setCompanyUser(companyUserBeen);
        }
    }
}
