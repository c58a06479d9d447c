/*
 * Fills the potential-customer filter popup from cached files, with no network call. Areas and
 * industries are read as MenuBean lists from "Area" and "Industries", which the area and industry
 * subscribers write. Filter options and extra filters are single objects from "FilterOption" and
 * "FilterMore".
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FilterMoreBean;
import com.calvilor.foxsaasapp.model.FilterOptionsBean;
import com.calvilor.foxsaasapp.model.MenuBean;

import app.ui.dialog2.PotentialCustomerFilterPopup;
import app.util.JsonFileUtils;

import java.util.List;

public class FilterPresenter extends BasePresenter {
    public PotentialCustomerFilterPopup view;

    public FilterPresenter(PotentialCustomerFilterPopup view) {

        this.view = view;
    }

    /**
     * 加载所有城市
     */
    public void loadAreas() {
        List allAreas = JsonFileUtils.loadList(MenuBean.class, "Area");
        view.setAreaMenus(allAreas);
    }

    public void loadFilterOptions() {
        FilterOptionsBean bean = JsonFileUtils.readObjectFile(JsonFileUtils.getFile(MyApplication.mContext, "FilterOption"),
                FilterOptionsBean.class);
        // When readObjectFile returns null, the popup is left as it was. The list loaders above
        // pass their result on without such a check.
        if (bean != null) {
            view.setFilterOptions(bean);
        }
    }

    public void loadIndustries() {
        List allIndustries = JsonFileUtils.loadList(MenuBean.class, "Industries");
        view.setIndustryMenus(allIndustries);
    }

    public void loadFilterMore() {
        FilterMoreBean bean = JsonFileUtils.readObjectFile(JsonFileUtils.getFile(MyApplication.mContext, "FilterMore"),
                FilterMoreBean.class);
        if (bean != null) {
            view.bindFilterMore(bean);
        }
    }

}
