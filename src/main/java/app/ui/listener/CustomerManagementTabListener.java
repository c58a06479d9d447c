package app.ui.listener;

import app.mvp.view.InformationView;

import c.j.a.a.b_2;

import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;

public class CustomerManagementTabListener implements b_2 {
    public final CustomerManagementActivity activity;

    public CustomerManagementTabListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter is rebound to the selected fragment before the pager moves, then the title is
     * restyled.
     */
    @Override
    public void b(int position) {
        // The cast fails unless the fragment at each tab index implements InformationView.
        activity.mPresenter.bindView((InformationView) activity.mFragments.get(position));
        activity.mViewpager.setCurrentItem(position);
        activity.changeTitleStyle(position);
    }

    @Override
    public void a(int position) {
    }
}
