/*
 * Runnable that shows the stored response's message through AppUtils and then finishes the
 * activity of its ContactAddCallback owner.
 */
package app.ui.listener;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

public class ShowMessageAndFinish implements Runnable {

  public final ContactAddCallback owner;
  public final BaseBean bean;

  public ShowMessageAndFinish(ContactAddCallback contactEditPresenter, BaseBean baseBean) {
    this.owner = contactEditPresenter;
    this.bean = baseBean;
  }

  @Override
  public void run() {
    AppUtils.showMessage(bean.message);
    owner.activity.finish();
  }
}
