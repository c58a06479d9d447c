/*
 * Applies a visit mode chosen from an options picker to the report screen, using the first column
 * index to look up the mode in the given list.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.util.ArrayList;

/**
 * 到访方式弹框点击
 */
public class VisitModeSelectListener implements OnOptionsSelectListener {
    public final AddReportsActivity activity;
    public final ArrayList visitModes;

    public VisitModeSelectListener(AddReportsActivity activity, ArrayList visitModes) {
        this.activity = activity;
        this.visitModes = visitModes;
    }

    @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The chosen text is stored on the activity and also shown, and the field's previous text
        // color is replaced with black.
        activity.mVisitMode = (String) visitModes.get(options1);
        activity.mTvVisitMode.setText(activity.mVisitMode);
        activity.mTvVisitMode.setTextColor(Color.BLACK);
    }
}
