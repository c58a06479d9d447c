/*
 * Handles a choice from the contract order option picker by matching the chosen label as an exact
 * string. "编辑合同" opens the edit form with the current order detail attached, and "删除合同" asks the
 * presenter to delete the order by its sale id. Any other label does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ContractOrderOptionPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    private final ContractOrderDetailActivity activity;
    /**
     * Holds the picker labels as Strings, in the same order the picker shows them, so the first
     * wheel index reads straight from it.
     */
    private final ArrayList items;

    public ContractOrderOptionPickerListener(ContractOrderDetailActivity contractOrderDetailActivity,
                                             ArrayList requestData) {
        activity = contractOrderDetailActivity;
        items = requestData;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first wheel is used; the cast needs each entry to be a String.
        String positionName = (String) items.get(options1);
        switch (positionName) {
            case "编辑合同":
                Intent intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
                intent.setAction("编辑");
                intent.putExtra("type", "合同订单");
                intent.putExtra("modularType", "3");
                // The detail bean is wrapped in a SerializableMap under "contractOrderDetailBean"
                // and put in the bundle under "map", so the bean must be serializable when the
                // intent is sent.
                SerializableMap myMap = new SerializableMap();
                Map<String, Object> map = new HashMap<>();
                map.put("contractOrderDetailBean", activity.mDetailBean);
                myMap.setMap(map);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", myMap);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case "删除合同":
                Map<String, String> map1 = new HashMap<>();
                // The sale id is sent under the key "saleIds"; this listener neither closes the
                // activity nor changes its views.
                map1.put("saleIds", activity.mSaleId);
                activity.mPresenter.deleteOrder(map1);
                break;
            default:
                break;
        }
    }
}
