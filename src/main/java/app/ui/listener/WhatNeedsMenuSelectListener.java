/*
 * On a first-level menu selection, stores the selected industry areas in the activity and then
 * hands the same list to the activity's tab adapter through setData.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.adapter.FirstMenuAdapter;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsSelectActivity;

import java.util.List;

public class WhatNeedsMenuSelectListener implements FirstMenuAdapter.OnMenuSelectListener {
    public final WhatNeedsSelectActivity activity;

    public WhatNeedsMenuSelectListener(WhatNeedsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(List<MenuBean.IndustryAreaListBean> selectMenu) {
        activity.mSelectMenu = selectMenu;
        activity.mTabAdapter.setData(selectMenu);
    }
}
