/*
 * Builds a full-width membership prompt from a CustomDialog. show() fills the hint from the public
 * text and textSize fields, highlighting a fixed phrase. Every button dismisses the dialog and
 * reports its own stats event. The join button first opens JoinMemberActivity, passing source
 * along.
 */
package app.ui.dialog2;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import app.ui.dialog.CustomDialog;
import app.ui.dialog.DialogBuilder;
import app.util.StatsReporter;

public class JoinMemberDialog implements View.OnClickListener {

    public final CustomDialog dialog;
    public final View dialogView;
    public Activity activity;
    public int textSize = 15;
    public String text;
    public final String source;
    public final TextView hintView;

    public JoinMemberDialog(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        dialogView = View.inflate(activity, R.layout.join_member_dialog, null);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setView(dialogView);
        builder.setFullWidth();
        DialogBuilder.Params params = builder.params;
        params.backgroundColor = 0;
        params.radius = 0;
        dialog = builder.create();
        dialog.setClickListener(R.id.close_dialog, this);
        dialog.setClickListener(R.id.btn_wait, this);
        dialog.setClickListener(R.id.btn_join, this);
        hintView = dialogView.findViewById(R.id.has_no_free_call);
    }

    public void show() {
        // A null or empty text falls back to the string resource, and the fallback is stored, so
        // later shows reuse it.
        if (TextUtils.isEmpty(text)) {
            text = activity.getString(R.string.has_no_free_call);
        }
        // TextView.setTextSize(float) reads this value as sp.
        hintView.setTextSize(textSize);
        Spannable spannable = new SpannableString(text);
        String highlightText = "赤狐会员";
        // Only the first occurrence is styled. The end is start plus 4, the phrase's length in
        // characters. AbsoluteSizeSpan takes pixels, hence the conversion from 16 dp.
        if (text.contains(highlightText)) {
            int start = text.indexOf(highlightText);
            int end = start + 4;
            //设置高亮的文字大小
            spannable.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(16)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置高亮的文字颜色
            spannable.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        hintView.setText(spannable);

        dialog.show();
        // Each show reports one display event, before any button is pressed.
        StatsReporter.reportOperation("showUMW",null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.close_dialog:
                dialog.dismiss();
                StatsReporter.reportOperation("closeUMW",null);
                break;
            case R.id.btn_wait:
                dialog.dismiss();
                StatsReporter.reportOperation("clWait_UMW",null);
                break;
            case R.id.btn_join:
                // The source extra tells JoinMemberActivity where the prompt came from. The
                // activity is launched before the dialog closes.
                Intent intent = new Intent(activity, JoinMemberActivity.class);
                intent.putExtra("source", source);
                activity.startActivity(intent);

                dialog.dismiss();
                StatsReporter.reportOperation("clUM_UMW",null);
                break;

        }
    }
}
