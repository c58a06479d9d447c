/*
 * Small edit-and-delete menu anchored to a remark row, built for either a RemarkBean or a
 * CustomerRemarkBean. Whichever constructor is used, the other bean stays null, and onClick picks
 * its branch by testing remark for null. Delete sends a request through RemarkPresenter with a
 * subscriber that, on success, calls OnDeleteListener back with the same bean. Edit opens
 * AddRemarkActivity with the bean in a Bundle, and every click handled here closes the menu.
 */
package app.ui.popup2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import app.presenter.RemarkPresenter;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.ActivityNavigator;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;

public class RemarkOptionsPopup implements View.OnClickListener {

  private Activity activity;
  private View anchorView;
  private final ConfigurablePopup popupWindow;
  private RemarkBean remark;
  private CustomerRemarkBean customerRemark;
  private RemarkPresenter remarkApi;
  private OnDeleteListener deleteListener;

  public RemarkOptionsPopup(View anchor, Activity activity, RemarkBean remark) {
    anchorView = anchor;
    this.activity = activity;
    this.remark = remark;
    // Both constructors set up the same menu layout and wire its delete and edit views to this
    // listener; only the stored bean differs.
    ConfigurablePopup p = new ConfigurablePopup(activity);
    PopupParams params = new PopupParams();
    params.layoutRes = R.layout.popup_editor_contacts;
    p.setupFromParams(params);
    popupWindow = p;
    popupWindow.setClickListener(R.id.tv_delete, this);
    popupWindow.setClickListener(R.id.tv_editor, this);
    remarkApi = new RemarkPresenter();
  }

  public RemarkOptionsPopup(View anchor, Activity activity, CustomerRemarkBean customerRemark) {
    anchorView = anchor;
    this.activity = activity;
    this.customerRemark = customerRemark;
    ConfigurablePopup p = new ConfigurablePopup(activity);
    PopupParams params = new PopupParams();
    params.layoutRes = R.layout.popup_editor_contacts;
    p.setupFromParams(params);
    popupWindow = p;
    popupWindow.setClickListener(R.id.tv_delete, this);
    popupWindow.setClickListener(R.id.tv_editor, this);
    remarkApi = new RemarkPresenter();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_delete:
        if (remark != null) {
          remarkApi.deleteRemark(
              new RemarkDeleteSubscriber(this, activity, "正在删除..."),
              remark.remarksId, remark.userId
          );
        } else {
          // This branch needs customerRemark to be non-null, which holds when the customer-remark
          // constructor was used.
          remarkApi.deleteCustomerRemark(
              new CustomerRemarkDeleteSubscriber(this, activity, "正在删除..."),
              customerRemark.remarksId, customerRemark.userId
          );
        }
        break;
      case R.id.tv_editor:
        // The bundle key tells AddRemarkActivity which bean type it receives, and customer remarks
        // also carry Source set to "customer".
        Bundle bundle = new Bundle();
        if (remark != null) {
          bundle.putSerializable("RemarkBean", remark);
        } else {
          bundle.putSerializable("CustomerRemarkBean", customerRemark);
          bundle.putString("Source", "customer");
        }
        ActivityNavigator.startActivity(activity, AddRemarkActivity.class, bundle);
        break;
      default:
        break;
    }
    // Runs after either option and for any other id, so every click handled here closes the menu.
    popupWindow.dismiss();
  }

  public void showPopup() {
    // Shifts the menu right so its right edge sits 10 dp from the screen edge. Example: with a
    // 1080 px screen, 300 px content width and dp2px(10) at 30, x = 1080 - 300 - 30 = 750; a 200
    // px tall menu with dp2px(20) at 60 gets y = -200 + 60 = -140.
    int xOffset = AppUtils.getScreenWidth((Context) activity) - popupWindow.getContentWidth() - AppUtils.dp2px(
        10);
    // The negative content height lifts the menu from its drop-down spot below the anchor, and
    // AppUtils.dp2px(20) then moves it partly back down.
    int yOffset = -popupWindow.getContentHeight() + AppUtils.dp2px(20);
    popupWindow.showAsDropDown(
        anchorView,
        xOffset,
        yOffset
    );
  }

  public OnDeleteListener getDeleteListener() {
    return deleteListener;
  }

  public void setOnDeleteListener(OnDeleteListener listener) {
    deleteListener = listener;
  }

  public RemarkBean getRemark() {
    return remark;
  }

  public CustomerRemarkBean getCustomerRemark() {
    return customerRemark;
  }

  /**
   * Overloaded per bean type; each delete subscriber picks the overload by the getter it passes.
   */
  public interface OnDeleteListener {

    void onDelete(RemarkBean remark);

    void onDelete(CustomerRemarkBean customerRemark);
  }
}
