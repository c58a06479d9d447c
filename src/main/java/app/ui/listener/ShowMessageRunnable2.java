package app.ui.listener;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.ToastUtil;

public class ShowMessageRunnable2 implements Runnable
{
    public final BaseBean bean;

    public ShowMessageRunnable2(FeedbackHttpCallback feedbackHttpCallback, BaseBean bean2)
    {
        super();
        bean = bean2;
    }

    @Override
    public void run()
    {
        // Shows only the server message; unlike ShowMessageAndFinish2, the screen stays open.
        ToastUtil.showToast(bean.message, 0);
    }
}
