/*
 * Handles a choice from the customer-detail "add" picker by opening the screen that creates the
 * chosen kind of record for the current customer. Follow-up records go to AddReportsActivity with
 * the VISIT_REPORT action, and contacts go to EditLinkmanActivity. The other four record kinds
 * share AddEditCustomerDataActivity, which receives the picked label itself as its type. Every
 * path passes the customer's name and id from the activity's detail bean, and an unrecognised
 * label opens nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;

import java.util.ArrayList;

public class AllCustomerAddListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener
{
    public final AllCustomerDetailActivity activity;
    /**
     * Picker labels in display order; the entry at the picked position is cast to String.
     */
    public final ArrayList items;

    public AllCustomerAddListener(AllCustomerDetailActivity activity, ArrayList items2)
    {
        super();
        this.activity = activity;
        this.items = items2;
    }

    @Override
    public void onOptionsSelect(int position, int option, int option1, View view)
    {
        byte state;
        String type2 = (String)items.get(position);
        switch (type2)
        {
            case "跟进记录":
                state = 0;
                break;
            case "联系人":
                state = 1;
                break;
            case "销售商机":
                state = 2;
                break;
            case "合同订单":
                state = 3;
                break;
            case "售后记录":
                state = 4;
                break;
            case "任务日程":
                state = 5;
                break;
            default:
                state = -1;
                break;
        }
        switch (state)
        {
            case 0:
                // These keys are spelled CustomerName and CustomerId, while the shared screen
                // below gets customerName and customerId, so keep each spelling as it is when
                // editing.
                Intent intent = new Intent(activity.mContext, AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                intent.putExtra("CustomerName", activity.mDetailBean.getCustomerName());
                intent.putExtra("CustomerId", activity.mDetailBean.getCustomerId());
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity.mContext, EditLinkmanActivity.class);
                intent.putExtra("CustomerName", activity.mDetailBean.getCustomerName());
                intent.putExtra("CustomerId", activity.mDetailBean.getCustomerId());
                activity.startActivity(intent);
                break;
            // Four labels share one screen; only the forwarded "type" label tells them apart in
            // the intent, and modularType "0" marks this customer-detail path.
            case 2:
            case 3:
            case 4:
            case 5:
                intent = new Intent(activity.mContext, AddEditCustomerDataActivity.class);
                intent.setAction("新建");
                intent.putExtra("type", type2);
                intent.putExtra("modularType", "0");
                intent.putExtra("customerName", activity.mDetailBean.getCustomerName());
                intent.putExtra("customerId", activity.mDetailBean.getCustomerId());
                activity.startActivity(intent);
                break;
        }
    }
}
