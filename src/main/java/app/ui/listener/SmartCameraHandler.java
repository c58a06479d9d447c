/*
 * Drives the smart camera activity's loading UI on the thread whose looper the handler was created
 * on. Message 0 advances a three-step dot animation on the loading text. Message 1 shows the
 * loading dialog, and other message codes are ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;

public class SmartCameraHandler extends Handler
{
    public final SmartCameraActivity activity;

    public SmartCameraHandler(SmartCameraActivity smartCameraActivity)
    {
        super();
        activity = smartCameraActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
            case 0:
                // scanCount cycles 1, 2, 3, 1: from 3 the increment gives 4, which resets to 1,
                // and a starting value of 0 shows one dot first.
                this.activity.scanCount++;
                if (this.activity.scanCount > 3)
                {
                    this.activity.scanCount = 1;
                }
                switch (this.activity.scanCount)
                {
                    case 1:
                        this.activity.loadingText.setText("识别中.  ");
                        break;
                    case 2:this.activity.loadingText.setText("识别中.. ");
                        break;
                    case 3:this.activity.loadingText.setText("识别中...");
                        break;
                }
                break;
            case 1:
                this.activity.showLoadingDialog();
                break;
        }
    }
}
