/*
 * Opens the company screen for a tapped search result and passes the result's customer id under
 * the CUSTOMERID extra. The intent is built with the search activity's context and started through
 * the adapter's activity reference.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

public class SearchCompanyClick implements View.OnClickListener {
  public final SearchActivity.CompaniesAdapter adapter;
  public final FindMyCustomersBean.PageInfoBean.ListBean bean;

  public SearchCompanyClick(SearchActivity.CompaniesAdapter adapter, FindMyCustomersBean.PageInfoBean.ListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.adapter.activity.mActivity, CompanyActivity.class);
    // The receiving screen has to read this same CUSTOMERID key to find the customer.
    intent.putExtra("CUSTOMERID", this.bean.getCustomerId());
    this.adapter.activity.startActivity(intent);
  }
}
