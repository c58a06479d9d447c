/*
 * Handles a two-level picker choice on the add-customer form. It writes the chosen province name,
 * and the city name when one exists, into the activity's fields, then shows both joined in the
 * area text view.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.MenuBean;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectListener implements OnOptionsSelectListener {
    public final AddMyCustomerActivity activity;
    public final List provinceOptions;
    /**
     * Indexed in step with provinceOptions: entry i is the list of city beans under province i,
     * and it may be empty.
     */
    public final ArrayList cityOptions;

    public AreaSelectListener(AddMyCustomerActivity addCustomerActivity, List list, ArrayList arrayList) {
        this.activity = addCustomerActivity;
        this.provinceOptions = list;
        this.cityOptions = arrayList;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String result = this.activity.mProvince = ((MenuBean) provinceOptions.get(i)).getName();
        List childList = (List) cityOptions.get(i);
        // A province with no cities leaves mCity untouched and shows just "A". Otherwise mCity is
        // set and the text becomes "A-B".
        if (childList.size() > 0) {
            this.activity.mCity = ((MenuBean.IndustryAreaListBean) childList.get(i2)).getName();
            result = result + "-" + ((MenuBean.IndustryAreaListBean) childList.get(i2)).getName();
        }
        this.activity.mTvArea.setText(result);
    }
}
