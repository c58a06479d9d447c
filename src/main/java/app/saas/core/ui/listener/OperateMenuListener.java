/*
 * Maps a label picked in the more-operations picker to an action on the opportunity detail screen.
 * Edit builds an edit-mode Intent for AddEditCustomerDataActivity with type "销售商机", modularType
 * "2" and the detail bean in a SerializableMap under "map". Delete hands the opportunity id to the
 * activity's presenter, whose reply handling decides what the screen does next.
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
import java.util.Map;

/**
 * More-operations picker of the opportunity screen: edit opens the edit form with the current
 * detail bean, delete removes this opportunity. Other labels do nothing.
 */
public class OperateMenuListener implements OnOptionsSelectListener {
    public final SalesOpportunityDetailActivity activity;
    /**
     * Picker labels in display order; options1 selects one, and only the exact case strings below
     * trigger an action.
     */
    public final ArrayList<String> items;

    public OperateMenuListener(SalesOpportunityDetailActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // A String switch compares with equals, so labels must match exactly; a null label would
        // throw NullPointerException here.
        switch (items.get(options1)) {
            case "编辑商机":
                Intent intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
                intent.setAction("编辑");
                intent.putExtra("type", "销售商机");
                intent.putExtra("modularType", "2");
                SerializableMap serializableMap = new SerializableMap();
                // Unlike the create path, this map holds only the bean; modularType is sent as an
                // intent extra alone.
                HashMap<String, Object> map = new HashMap<>();
                // The current detail bean is read at pick time, so the edit form opens with what
                // the screen last loaded.
                map.put("salesOpportunityDetailBean", activity.mDetailBean);
                serializableMap.setMap(map);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", serializableMap);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case "删除商机":
                // A one-entry map carries the current id under "opportunityIds" for the delete
                // request.
                Map<String, String> params = new HashMap<>();
                params.put("opportunityIds", activity.mOpportunityId);
                activity.mPresenter.deleteOpportunity(params);
                break;
            default:
                break;
        }
    }
}
