/*
 * Turns a quick-add picker choice into a create-mode Intent for AddEditCustomerDataActivity. The
 * chosen label becomes the "type" extra. The opportunity detail bean travels in a SerializableMap
 * bundled under "map", and modularType "2" is set both as an extra and inside that map.
 */
package app.saas.core.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Quick-add picker of the opportunity screen. Every label opens the create form of that type,
 * linked to this opportunity (modularType 2, the detail bean under "map").
 */
public class AddMenuListener implements OnOptionsSelectListener {
    public final SalesOpportunityDetailActivity activity;
    /**
     * Labels in picker order; options1 indexes this list, so it must match what the picker
     * displays.
     */
    public final ArrayList<String> items;

    public AddMenuListener(SalesOpportunityDetailActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first picker column is read. An index outside items throws
        // IndexOutOfBoundsException.
        String type = items.get(options1);
        Intent intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
        intent.setAction("新建");
        intent.putExtra("type", type);
        intent.putExtra("modularType", "2");
        // The HashMap is wrapped in SerializableMap, which is what the bundle stores under "map".
        SerializableMap serializableMap = new SerializableMap();
        HashMap<String, Object> map = new HashMap<>();
        // The bean is read when the item is picked, so the form gets the detail loaded at that
        // moment.
        map.put("salesOpportunityDetailBean", activity.mDetailBean);
        map.put("modularType", "2");
        serializableMap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
