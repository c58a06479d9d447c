/*
 * Takes the industry choices from a first-level menu, stores that list on the popup as
 * selectedIndustryAreas, and passes it to the industry tag adapter for display.
 */
package app.ui.dialog2;

import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.List;

public class IndustrySelectListener implements FirstMenuAdapter.OnMenuSelectListener {
    public final PotentialCustomerFilterPopup host;

    public IndustrySelectListener(PotentialCustomerFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> selectedLists) {
        // The host keeps the list reference it was given rather than a copy made here.
        host.selectedIndustryAreas = selectedLists;
        host.industryTagAdapter.updateData(selectedLists);
    }
}
