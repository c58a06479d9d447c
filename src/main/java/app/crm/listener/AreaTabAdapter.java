/*
 * Shows the selected industry areas as name chips in a flow layout and keeps the menu tree shown
 * by a FirstMenuAdapter in step when a chip is removed. Each chip is a view_tag TextView inflated
 * from the application context. updateSelectList, setSelected and updateData all just call
 * updateAreas, which swaps the list and passes it to the base adapter.
 */
package app.crm.listener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog2.adapter.TagFlowAdapter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.FlowLayout;

import java.util.List;

public class AreaTabAdapter extends TagFlowAdapter {
    public List<MenuBean> menus;
    public FirstMenuAdapter firstMenuAdapter;
    public List<MenuBean.IndustryAreaListBean> areas;

    public AreaTabAdapter(List<MenuBean> menus, List<MenuBean.IndustryAreaListBean> areas, FirstMenuAdapter firstMenuAdapter) {
        super(areas);
        this.menus = menus;
        this.areas = areas;
        this.firstMenuAdapter = firstMenuAdapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        MenuBean.IndustryAreaListBean bean = (MenuBean.IndustryAreaListBean) t;
        TextView view = (TextView) LayoutInflater.from(MyApplication.mContext).inflate(R.layout.view_tag, parent, false);
        view.setText(bean.getName());
        return view;
    }

    public void updateAreas(List<MenuBean.IndustryAreaListBean> areas) {
        this.areas = areas;
        setData(this.areas);

    }

    public void updateSelectList(List<MenuBean.IndustryAreaListBean> areas) {
        updateAreas(areas);
    }

    public void setSelected(List<MenuBean.IndustryAreaListBean> areas) {
        updateAreas(areas);
    }

    public void updateData(List<MenuBean.IndustryAreaListBean> areas) {
        updateAreas(areas);
    }

    public void notifyTagsChanged() {
        notifyDataChanged();
    }

    /**
     * Removing a chip deselects its area in each menu that has a selection, recomputes that menu's
     * hasSelect from the areas still selected, refreshes the changed rows, then drops the chip.
     */
    @Override
    public void removeItem(int position, View parent) {
        for (int i = 0; i < menus.size(); i++) {
            MenuBean menuBean = menus.get(i);
            if (menuBean.isHasSelect()) {
                List<MenuBean.IndustryAreaListBean> industryAreaList = menuBean.getIndustryAreaList();
                boolean isHasSelect = false;
                for (int j = 0; j < industryAreaList.size(); j++) {
                    MenuBean.IndustryAreaListBean areaListBean = industryAreaList.get(j);
                    // Areas match by name, so an area with the same name in several menus is
                    // cleared in each of them.
                    if (TextUtils.equals(areaListBean.getName(), areas.get(position).getName())) {
                        areaListBean.setSelect(false);
                        firstMenuAdapter.updateSecondMenuItem(j);
                    } else {
                        if (areaListBean.isSelect()) {
                            isHasSelect = true;
                        }
                    }
                }
                // Example: with areas A (removed) and B (still selected) the menu keeps hasSelect
                // true; with only A selected it turns false.
                menuBean.setHasSelect(isHasSelect);
                firstMenuAdapter.notifyItemChanged(i);
            }
        }
        // Removal comes last because the loop reads areas.get(position) for the name to match.
        areas.remove(position);
        refresh();
    }
}
