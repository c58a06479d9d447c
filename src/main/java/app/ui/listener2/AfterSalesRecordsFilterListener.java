/*
 * Applies a service-type filter to the after-sales records list. The picked index selects an entry
 * from the fragment's service types; that entry's name labels the filter field, and its value
 * becomes the active filter before the list reloads.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

public class AfterSalesRecordsFilterListener implements OnOptionsSelectListener {
    public final AfterSalesRecordsFragment fragment;

    public AfterSalesRecordsFilterListener(AfterSalesRecordsFragment afterSalesRecordsFragment) {
        this.fragment = afterSalesRecordsFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        AfterSalesRecordsFilterBean.CreateServiceTypeBean bean = (AfterSalesRecordsFilterBean.CreateServiceTypeBean) this.fragment.mCreateServiceTypes.get(options1);
        this.fragment.mTvSearchType.setText(bean.getName());
        this.fragment.mCreateServiceType = bean.getValue();
        // The value is stored before this call, so the reload requests data for the newly chosen
        // type.
        this.fragment.getListData(true, false);
    }
}
