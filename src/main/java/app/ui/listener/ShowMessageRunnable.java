/*
 * Runnable that shows the stored response's message; the ContactAddCallback argument is accepted
 * but not kept.
 */
package app.ui.listener;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

public class ShowMessageRunnable implements Runnable {
  public final BaseBean bean;

  public ShowMessageRunnable(ContactAddCallback ce, BaseBean baseBean) {
    this.bean = baseBean;
  }

  @Override
  public void run() {
    AppUtils.showMessage(bean.message);
  }
}
