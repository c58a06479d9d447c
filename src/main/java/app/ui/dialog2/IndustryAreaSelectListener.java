/*
 * Takes the industry-area choices from a first-level menu, stores that list on the popup as
 * selectedAreas, and passes it to the area tag adapter for display.
 */
package app.ui.dialog2;

import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.List;

public class IndustryAreaSelectListener implements FirstMenuAdapter.OnMenuSelectListener {
    public final PotentialCustomerFilterPopup host;

    public IndustryAreaSelectListener(PotentialCustomerFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> selectedLists) {
        // The host keeps the list reference it was given rather than a copy made here.
        host.selectedAreas = selectedLists;
        host.areaTagAdapter.updateData(selectedLists);
    }
}
