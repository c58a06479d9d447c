/*
 * Hands a loaded CustomerTaskBean to the presenter's fragment through setTask; the rest of the
 * request's lifecycle is left to ActivitySubscriber, built on the given activity.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;

import com.calvilor.foxsaasapp.model.CustomerTaskBean;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;

public class CustomerTaskSubscriber extends ActivitySubscriber {
  public final CustomerTaskFragment.TaskPresenter owner;

  public CustomerTaskSubscriber(CustomerTaskFragment.TaskPresenter owner, Activity mContext) {
    super(mContext);
    this.owner = owner;
  }

  @Override
  public void onNext(Object o) {
    CustomerTaskBean bean = (CustomerTaskBean) o;
    this.owner.fragment.setTask(bean);
  }
}
