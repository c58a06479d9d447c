/*
 * Handles a choice from an options picker. The chosen string from items becomes the record type,
 * and AddEditCustomerDataActivity opens with modularType "3" and the activity's current detail
 * bean.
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

public class ContractOrderDetailItemClickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    public final ContractOrderDetailActivity activity;
    public final ArrayList items;

    public ContractOrderDetailItemClickListener(ContractOrderDetailActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first wheel index is used, and options2 and options3 are ignored; items must
        // hold a String at that index or the cast fails.
        String str = (String) items.get(options1);
        Intent intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
        intent.setAction("新建");
        intent.putExtra("type", str);
        intent.putExtra("modularType", "3");
        // The detail bean travels inside a SerializableMap in the bundle under "map", next to a
        // second copy of modularType, so the next screen can read either source.
        SerializableMap serializableMap = new SerializableMap();
        HashMap map = new HashMap<>();
        map.put("contractOrderDetailBean", activity.mDetailBean);
        map.put("modularType", "3");
        serializableMap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
