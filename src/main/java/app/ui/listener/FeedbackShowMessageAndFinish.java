/*
 * Toasts the server message carried by a BaseBean, then closes the activity held by the
 * FeedbackHttpCallback.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.ToastUtil;

public class FeedbackShowMessageAndFinish implements Runnable
{
    public final FeedbackHttpCallback host;
    public final BaseBean bean;

    public FeedbackShowMessageAndFinish(FeedbackHttpCallback host, BaseBean bean)
    {
        super();
        this.host = host;
        this.bean = bean;
    }

    @Override
    public void run()
    {
        ToastUtil.showToast(bean.message, 0);
        // Unlike FeedbackShowMessageRunnable, which only toasts, this also finishes the screen.
        host.activity.finish();
    }
}
