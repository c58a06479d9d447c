/*
 * Deletes the contact being shown. It builds a request map whose ids key holds that contact's id,
 * asks the presenter to delete it, closes the quick popup, and sets result code 1 for the caller.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;

import java.util.HashMap;

public class LinkmanDetailAddClick implements View.OnClickListener {
  public final LinkmanDetailActivity activity;

  public LinkmanDetailAddClick(LinkmanDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HashMap<String, String> map = new HashMap<>();
    map.put("ids", this.activity.mLinkmanDetailBean.getDetail().getContactsId());
    this.activity.mPresenter.deleteContact(map);
    this.activity.mQuickPop.dismiss();
    this.activity.setResult(1);
  }
}
