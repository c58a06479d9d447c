/*
 * Handles a choice from the customer-detail action picker. The picked label is mapped to a small
 * code, and each code either opens another screen or asks the activity's presenter to change the
 * customer. Editing passes the current detail bean to AddMyCustomerActivity inside a serializable
 * map. Transferring opens a one-person member picker whose result returns to the activity.
 * Releasing and deleting send the customer id to the presenter, and labels outside the four known
 * ones do nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AllCustomerActionListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{
    public final AllCustomerDetailActivity activity;
    /**
     * Picker labels, indexed by the position the picker reports; each entry is cast to String when
     * picked.
     */
    public final ArrayList items;

    public AllCustomerActionListener(AllCustomerDetailActivity activity, ArrayList items2)
    {
        super();
        this.activity = activity;
        this.items = items2;
    }

    @Override
    public void onOptionsSelect(int position, int option, int option1, View view)
    {
        byte state;
        // The label text, not the position, decides the action, so reordering the list keeps each
        // label's behaviour; an unknown label yields -1, which no case below handles.
        String action = (String)items.get(position);
        switch (action)
        {
            case "删除客户":
                state = 3;
                break;
            case "编辑客户":
                state = 0;
                break;
            case "释放到公海":
                state = 2;
                break;
            case "转移客户":
                state = 1;
                break;
            default:
                state = -1;
                break;
        }
        switch (state)
        {
            // Edit: the bean is wrapped in a SerializableMap under the "map" extra, and the intent
            // carries the EDIT action for the receiving screen.
            case 0:
                SerializableMap map = new SerializableMap();
                HashMap<String, Object> hasMap = new HashMap<>();
                hasMap.put("AllCustomerDetailBean", activity.mDetailBean);
                map.setMap(hasMap);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", map);
                intent.putExtras(bundle);
                intent.setAction("EDIT");
                intent.setClass(activity.mContext, AddMyCustomerActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                // Transfer: the SELECT_PARTICIPANT list starts empty, maxSelect caps the pick at
                // one person, and the result comes back to the activity with request code 1.
                intent = new Intent(activity.mContext, AddMemberActivity.class);
                ArrayList<Object> list = new ArrayList();
                intent.putExtra("title", "选择人员");
                intent.putExtra("maxSelect", 1);
                intent.putExtra("SELECT_PARTICIPANT", list);
                activity.startActivityForResult(intent, 1);
                break;
            case 2:
                HashMap<String, String> mapList = new HashMap<>();
                // Release sends clientType "1" with the customer id; the second argument is a
                // fixed message string handed to the presenter.
                mapList.put("clientType", "1");
                mapList.put("customerIds", activity.mDetailBean.getCustomerId());
                activity.mPresenter.releaseCustomer(mapList, "放入成功");
                break;
            case 3:
                HashMap<String, String> maps = new HashMap<>();
                // Delete sends only the customer id under customerIds; this listener asks for no
                // confirmation.
                maps.put("customerIds", activity.mDetailBean.getCustomerId());
                activity.mPresenter.deleteCustomer(maps);
                break;
        }
    }
}
