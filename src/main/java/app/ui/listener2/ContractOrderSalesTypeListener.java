/*
 * Applies a choice from the sales-type picker to the contract-order list. It shows the chosen
 * name, stores its value as the filter and reloads the list.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

public class ContractOrderSalesTypeListener implements OnOptionsSelectListener {

    public final ContractOrderFragment fragment;

    public ContractOrderSalesTypeListener(ContractOrderFragment contractOrderFragment) {
        fragment = contractOrderFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        // Only the first picker column is used, as an index into the fragment's mCreateSalesTypes
        // list. The other two indices are ignored.
        ContractOrderFilterBean.CreateSalesTypeBean item = fragment.mCreateSalesTypes.get(options1);
        fragment.mTvSearchType.setText(item.getName());
        // The value, not the display name, becomes the filter passed to the next list load.
        fragment.mCreateSalesType = item.getValue();
        // Reloads immediately, so the list reflects the new sales type without any further action.
        fragment.getListData(true, false);
    }
}
