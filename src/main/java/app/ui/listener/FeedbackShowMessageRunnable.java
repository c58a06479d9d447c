package app.ui.listener;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.ToastUtil;

public class FeedbackShowMessageRunnable implements Runnable
{
    public final BaseBean bean;

    public FeedbackShowMessageRunnable(FeedbackHttpCallback feedbackHttpCallback, BaseBean bean2)
    {
        super();
        bean = bean2;
    }

    @Override
    public void run()
    {
        // Shows only the server message; unlike FeedbackShowMessageAndFinish, the screen stays open.
        ToastUtil.showToast(bean.message, 0);
    }
}
