/*
 * Applies the opportunity type chosen in a picker: it shows the type's name in the search bar,
 * stores its value on the fragment and reloads the list with the new type.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

public class SalesOpportunityTypeSelectListener implements OnOptionsSelectListener {
    public final SalesOpportunityFragment fragment;

    public SalesOpportunityTypeSelectListener(SalesOpportunityFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int position, int options1, int options2, View v) {
        // position indexes mOpportunityTypes, so that list must hold the same entries in the same
        // order as the picker's options; options1 and options2 are not used.
        SalesOpportunityFilterBean.CreateOpportunityTypeBean typeBean = (SalesOpportunityFilterBean.CreateOpportunityTypeBean) this.fragment.mOpportunityTypes.get(position);
        this.fragment.mTvSearchType.setText(typeBean.getName());
        this.fragment.mOpportunityType = typeBean.getValue();
        this.fragment.getListData(true, false);
    }
}
