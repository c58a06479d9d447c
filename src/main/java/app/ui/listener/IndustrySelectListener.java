/*
 * Handles a two-level industry picker choice on the add-customer form. It stores the industry name
 * and, when one exists, the sub-item name in the activity, and shows both joined in the industry
 * text view.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class IndustrySelectListener implements OnOptionsSelectListener {
    public final AddMyCustomerActivity activity;
    public final List industryOptions;
    /**
     * Indexed in step with industryOptions: entry i is the list of sub-items for industry i, and
     * it may be empty.
     */
    public final ArrayList areaOptions;

    public IndustrySelectListener(AddMyCustomerActivity addCustomerActivity, List list, ArrayList arrayList) {
        this.activity = addCustomerActivity;
        this.industryOptions = list;
        this.areaOptions = arrayList;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String result = this.activity.mIndustryName = ((MenuBean) industryOptions.get(i)).getName();
        List childList = (List) areaOptions.get(i);
        // An industry with no sub-items leaves mIndustryDetails untouched and shows just "X".
        // Otherwise it shows "X-Y".
        if (childList.size() > 0) {
            this.activity.mIndustryDetails = ((MenuBean.IndustryAreaListBean) childList.get(i2)).getName();
            result = result + "-" + this.activity.mIndustryDetails;
        }
        this.activity.mTvIndustryType.setText(result);
    }
}
