/*
 * Applies a choice from the customer creation-type picker to the my-customers list. It shows the
 * chosen name, stores its value as the filter and reloads.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

public class MyCustomersCreateTypeListener implements OnOptionsSelectListener {

    public final MyCustomersFragment fragment;

    public MyCustomersCreateTypeListener(MyCustomersFragment myCustomersFragment) {
        fragment = myCustomersFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        // Only the first picker column matters, used as an index into mCreateTypes, and the other
        // two indices are ignored.
        MyCustomerFilterBean.CreateTypeBean item = fragment.mCreateTypes.get(options1);
        fragment.mTvSearchType.setText(item.getName());
        // The stored value, not the shown name, is what the next list load filters on.
        fragment.mCreateType = item.getValue();
        // The list reloads right away with the new creation type.
        fragment.getListData(true, false);
    }
}
