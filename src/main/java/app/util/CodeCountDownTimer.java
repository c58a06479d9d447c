/*
 * Countdown that locks a TextView while it runs and unlocks it at the end. Each tick shows the
 * seconds left on a gray background and blocks clicks. Finishing restores the primary background,
 * the primary text color and clickability.
 */
package app.util;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;

public class CodeCountDownTimer extends CountDownTimer {
    public TextView textView;
    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
    @Override
    public void onFinish() {
        textView.setText("");
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.shape_text_primary_bg);
        textView.setBackgroundResource(R.drawable.shape_text_primary_bg);
        textView.setTextColor(MyApplication.mContext.getResources().getColor(R.color.colorPrimary));
    }
    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        String value = "";
        // Integer division floors the milliseconds, so 4999 ms left shows 4 and the last ticks can
        // show 0.
        textView.setText(value+l/1000+"");
        textView.setBackgroundResource(R.drawable.shape_text_gray_bg);
        textView.setTextColor(MyApplication.mContext.getResources().getColor(R.color.edit_hint));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
    }
}
