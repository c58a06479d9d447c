/*
 * Handles a choice from the follow-up record options picker: the label at index opt1 of the
 * options list given at construction selects between activity.edit() and activity.delete().
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

import java.util.ArrayList;

public class FollowupRecordOptionListener implements OnOptionsSelectListener {
    public final FollowupRecordDetailActivity activity;
    public final ArrayList options;

    public FollowupRecordOptionListener(FollowupRecordDetailActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int opt1, int opt2, int opt3, View v) {
        String option = (String) options.get(opt1);
        // Only these two labels act; any other label passes through with no effect, and a null
        // entry makes the String switch throw NullPointerException. opt2, opt3 and the view are
        // not read.
        switch (option) {
            case "编辑记录":
                activity.edit();
                break;
            case "删除记录":
                activity.delete();
                break;
        }
    }
}
