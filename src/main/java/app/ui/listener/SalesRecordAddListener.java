/*
 * Opens AddEditCustomerDataActivity in create mode for the label picked on the sales-record detail
 * screen. The label goes in as "type" with modularType "4". The activity's current detail bean
 * travels in a SerializableMap under the "map" extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SalesRecordAddListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{
    public final SalesRecordDetailActivity activity;
    public final ArrayList items;

    public SalesRecordAddListener(SalesRecordDetailActivity salesRecordDetailActivity, ArrayList items2)
    {
        super();
        activity = salesRecordDetailActivity;
        items = items2;
    }

    @Override
    public void onOptionsSelect(int paramInt1, int paramInt2, int paramInt3, View paramView)
    {
        // Every label opens the same screen; no label is filtered, so any entry in items is passed
        // on as the type.
        String type = (String)items.get(paramInt1);
        Intent localIntent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
        localIntent.setAction("新建");
        localIntent.putExtra("type", type);
        localIntent.putExtra("modularType", "4");
        SerializableMap serializableMap = new SerializableMap();
        HashMap<String, Object> hashMap3 = new HashMap<>();

        hashMap3.put("salesRecordDetailBean", this.activity.mDetailBean);
        // modularType is set both as a plain extra and inside the serialized map.
        hashMap3.put("modularType", "4");
        serializableMap.setMap(hashMap3);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        localIntent.putExtras(bundle);
        activity.startActivity(localIntent);
    }
}
