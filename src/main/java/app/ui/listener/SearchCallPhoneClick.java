/*
 * Calls a contact's mobile number from a search result row, asking for the call-phone permission
 * first when it has not been granted.
 */
package app.ui.listener;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

import permissions.dispatcher.PermissionUtils;

public class SearchCallPhoneClick implements View.OnClickListener {
  public final SearchActivity.ContactsAdapter adapter;
  public final FindMyContactsBean.PageInfoBean.ListBean bean;

  public SearchCallPhoneClick(SearchActivity.ContactsAdapter adapter, FindMyContactsBean.PageInfoBean.ListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    SearchActivity activity = this.adapter.activity.mActivity;
    String mobile = this.bean.getMobile();
    // If the permission is already granted, the call goes straight through. Otherwise the activity
    // and number are stored in a static pending callback before the request with code 6, because
    // requestPermissions returns at once and the grant arrives later.
    if (PermissionUtils.hasSelfPermissions(activity, CallPhonePermissionHelper.CALL_PHONE_PERMISSIONS)) {
      activity.callPhone(mobile);
    } else {
      // keep the call pending until the permission result arrives
      CallPhonePermissionHelper.pendingCallback = new CallPhonePermissionHelper.CallPhonePermissionGrant(activity, mobile, null);
      ActivityCompat.requestPermissions(activity, CallPhonePermissionHelper.CALL_PHONE_PERMISSIONS, 6);
    }
  }
}
