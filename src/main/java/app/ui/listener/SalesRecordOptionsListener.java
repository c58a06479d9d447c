/*
 * Handles the edit/delete picker on the sales-record detail screen. The label is matched by a
 * switch on its hash code followed by an exact equals check, which gives 0 for edit, 1 for delete
 * and -1 otherwise. Edit opens AddEditCustomerDataActivity in edit mode with a fixed type label
 * and the detail bean in a SerializableMap. Delete asks the presenter to remove the record by the
 * activity's service id.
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
import java.util.Map;

public class SalesRecordOptionsListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{
    public final SalesRecordDetailActivity activity;
    public final ArrayList items;

    public SalesRecordOptionsListener(SalesRecordDetailActivity activity, ArrayList items2)
    {
        super();
        this.activity = activity;
        this.items = items2;
    }

    @Override
    public void onOptionsSelect(int position, int option, int option1, View view)
    {
        String type2 = (String)items.get(position);
        byte actionIndex = (byte)-1;
        // A hash match alone decides nothing: each case repeats equals, so a different label with
        // the same hash stays at -1 and does nothing.
        switch (type2.hashCode())
        {
            case 1005237531:
                if (!type2.equals("编辑售后"))
                {
                    break;
                }
                actionIndex = 0;
                break;
            case 664021988:
                if (type2.equals("删除售后"))
                {
                    actionIndex = 1;
                    break;
                }
                break;
        }
        switch (actionIndex)
        {
            case 0:
                Intent intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
                // Unlike SalesRecordAddListener, the map holds only the bean and no modularType
                // entry; modularType "4" travels only as a plain extra.
                intent.setAction("编辑");
                intent.putExtra("type", "售后记录");
                intent.putExtra("modularType", "4");
                SerializableMap serializableMap = new SerializableMap();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("salesRecordDetailBean", activity.mDetailBean);
                serializableMap.setMap(hashMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", serializableMap);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 1:
                Map<String, String> map = new HashMap<>();
                // The id is sent under serviceIds as one string; a null mServiceId goes into the
                // HashMap as a null value.
                map.put("serviceIds", activity.mServiceId);
                activity.mPresenter.deleteRecord(map);
                break;
        }
    }
}
