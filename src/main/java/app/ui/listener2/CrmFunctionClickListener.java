/*
 * Routes a tap on a CRM function grid item to its action. The tapped position picks an entry from
 * functions, and the fragment's mAllFunctionsMap turns that entry into a drawable id. A switch on
 * that id then opens CustomerActivity with a type tag, opens ContactsActivity, moves the context
 * to position 3, or shows a toast. Entries missing from the map and ids the switch does not list
 * do nothing.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.fragment.CrmFunctionsFragment;

import java.util.ArrayList;

import app.listener.ItemClickCallback;
import app.util.ToastUtil;

public class CrmFunctionClickListener implements ItemClickCallback {
  public final CrmFunctionsFragment fragment;
  /**
   * Must list the entries in the same order as the grid, because position indexes this list
   * directly.
   */
  public final ArrayList functions;

  public CrmFunctionClickListener(CrmFunctionsFragment fragment, ArrayList functions) {
    this.fragment = fragment;
    this.functions = functions;
  }

  @Override
  public void onItemClick(View view, int position) {
    // Example: if functions.get(2) maps to R.drawable.my_customers, the switch opens
    // CustomerActivity tagged MY_CUSTOMERS. A position outside functions throws.
    Integer iconRes = (Integer)this.fragment.mAllFunctionsMap.get(this.functions.get(position));
    if (iconRes == null) {
      return;
    }
    Intent intent = new Intent();

    // Each CustomerActivity case reuses the same intent and differs from the others only in the
    // type string set on it.
    switch(iconRes) {
      case R.drawable.after_sales_records:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("AFTER_SALES_RECORDS");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.business_card_holder:
        // The business card holder, radar tracking, scan and send card entries only show a toast
        // and open no screen.
        ToastUtil.showToastRes(R.string.business_card_holder, 0);
        break;
      case R.drawable.contract_order:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("CONTRACT_ORDER");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.followup_record:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("FOLLOWUP_RECORD");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.function_contact:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("CONTACT");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.high_seas_customers:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("HIGH_SEAS_CUSTOMERS");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.icon_collection_resources:
        // This case builds its own intent and starts it from the fragment rather than from
        // mContext.
        Intent contactsIntent = new Intent(this.fragment.mContext, ContactsActivity.class);
        this.fragment.startActivity(contactsIntent);
        break;
      case R.drawable.my_customers:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("MY_CUSTOMERS");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.potential_customers:
        this.fragment.mContext.setPosition(3);
        break;
      case R.drawable.radar_tracking:
        ToastUtil.showToastRes(R.string.radar_tracking, 0);
        break;
      case R.drawable.sales_opportunity:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("SALES_OPPORTUNITY");
        this.fragment.mContext.startActivity(intent);
        break;
      case R.drawable.scan_business_cards:
        ToastUtil.showToastRes(R.string.scan_business_cards, 0);
        break;
      case R.drawable.send_business_cards:
        ToastUtil.showToastRes(R.string.send_business_cards, 0);
        break;
      case R.drawable.work_summary:
        intent.setClass(this.fragment.mContext, CustomerActivity.class);
        intent.setType("WORK_SUMMARY");
        this.fragment.mContext.startActivity(intent);
        break;
      default:
        break;
    }
  }
}
