/*
 * Takes the industry areas picked in the first-level menu and stores them as the customer filter
 * popup's selected areas. It also passes the same list to the popup's tag adapter, so the tags
 * shown match what is stored.
 */
package app.ui.dialog2;

import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.model.MenuBean;

import java.util.List;

public class FilterSelectListener implements FirstMenuAdapter.OnMenuSelectListener {
    
    public final CustomerFilterPopup owner;
    
    public FilterSelectListener(CustomerFilterPopup owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> selectedAreas) {
        CustomerFilterPopup.setSelectedAreas(owner, selectedAreas);
        CustomerFilterPopup.getTagAdapter(owner).setData(selectedAreas);
    }
    
}
