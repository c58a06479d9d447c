/*
 * Handles a choice from the contact-detail "add" picker by opening a creation screen filled in
 * with both the contact and its customer. The picked label is mapped to a code. Follow-up records
 * open AddReportsActivity with the VISIT_REPORT action. Sales opportunities, contract orders and
 * task schedules share AddEditCustomerDataActivity, with the label as its type. All values come
 * from the detail object inside the activity's detail bean, which is read again for each extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import java.util.ArrayList;

public class MyContactsOptionsListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{
    public final MyContactsDetailActivity activity;
    public final ArrayList items;

    public MyContactsOptionsListener(MyContactsDetailActivity activity, ArrayList items2)
    {
        super();
        this.activity = activity;
        items = items2;
    }

    @Override
    public void onOptionsSelect(int position, int option, int option1, View view)
    {

        byte state;
        // An unknown label maps to -1 and starts no activity.
        String type2 = (String)items.get(position);
        switch (type2)
        {
            case "跟进记录":
                state = 0;
                break;
            case "销售商机":
                state = 1;
                break;
            case "合同订单":
                state = 2;
                break;
            case "任务日程":
                state = 3;
                break;
            default:
                state = -1;
                break;
        }
        switch (state)
        {
            case 0:
                // Extras here use capitalised keys (CustomerName, CustomerId, Name, ContactsId),
                // unlike the lower-case keys sent to the shared screen below.
                Intent intent = new Intent(activity.mContext, AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                intent.putExtra("CustomerName", activity.mDetailBean.getDetail().getCustomerName());
                intent.putExtra("CustomerId", activity.mDetailBean.getDetail().getCustomerId());
                intent.putExtra("Name", activity.mDetailBean.getDetail().getName());
                intent.putExtra("ContactsId", activity.mDetailBean.getDetail().getContactsId());
                activity.startActivity(intent);
                break;
            case 1:
            case 2:
            case 3:
                intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
                intent.setAction("新建");
                intent.putExtra("type", type2);
                // modularType "1" sets this contact path apart from the customer path, which sends
                // "0", and the sales-record paths, which send "4".
                intent.putExtra("modularType", "1");
                intent.putExtra("customerName", activity.mDetailBean.getDetail().getCustomerName());
                intent.putExtra("customerId", activity.mDetailBean.getDetail().getCustomerId());
                intent.putExtra("contactName", activity.mDetailBean.getDetail().getName());
                intent.putExtra("contactId", activity.mDetailBean.getDetail().getContactsId());
                activity.startActivity(intent);
                break;
        }
    }
}
