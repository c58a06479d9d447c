package common.main.app.ui.callback;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;

import java.util.ArrayList;

/**
 * Sets the work summary's type from the picked label: daily (DAY), weekly (WEEK) or monthly
 * (MONTH). Only weekly and monthly reports have an end date, so its row shows for those alone.
 */
public class TypePickerListener implements OnOptionsSelectListener {
    public final AddWorkSummaryActivity activity;
    public final ArrayList<String> items;

    public TypePickerListener(AddWorkSummaryActivity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String label = items.get(options1);
        activity.mTvType.setText(label);
        switch (label) {
            case "周报":
                activity.mType = "WEEK";
                break;
            case "月报":
                activity.mType = "MONTH";
                break;
            default:
                activity.mType = "DAY";
                break;
        }
        activity.mRlEndDate.setVisibility(TextUtils.equals(label, "日报") ? View.GONE : View.VISIBLE);
    }
}
