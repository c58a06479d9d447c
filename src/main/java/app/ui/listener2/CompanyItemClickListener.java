/*
 * Opens the company screen for one row of the companies list: on click it records the row's
 * position on the fragment and starts CompanyActivity for a result, passing the row's customer id.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment;
import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment.CompaniesAdapter;

public class CompanyItemClickListener implements View.OnClickListener {
    public final FindMyCustomersBean.PageInfoBean.ListBean customer;
    public final CompaniesAdapter listener;
    /**
     * Adapter position of the row this listener was made for, copied into the fragment's mPosition
     * on click.
     */
    public final int position;

    public CompanyItemClickListener(CompaniesAdapter listener2, int position2, FindMyCustomersBean.PageInfoBean.ListBean customer2) {
        this.listener = listener2;
        this.position = position2;
        this.customer = customer2;
    }

    @Override
    public void onClick(View v) {
        // Stored before launching, so the position is already on the fragment when the result for
        // request code 0 comes back.
        this.listener.fragment.mPosition = this.position;
        Intent intent = new Intent(CompaniesFragment.mPresenter.activity, CompanyActivity.class);
        intent.putExtra("CUSTOMERID", this.customer.getCustomerId());
        this.listener.fragment.startActivityForResult(intent, 0);
    }
}
