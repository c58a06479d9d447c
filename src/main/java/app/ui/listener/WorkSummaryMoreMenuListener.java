/*
 * Handles a choice from the work summary's more-options picker by looking up the label at the
 * first option index. "编辑总结" (edit summary) calls the activity's edit and "删除总结" (delete summary)
 * calls delete. Any other label does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

import java.util.ArrayList;

public class WorkSummaryMoreMenuListener implements OnOptionsSelectListener {
    public final WorkSummaryDetailActivity activity;
    public final ArrayList list;

    public WorkSummaryMoreMenuListener(WorkSummaryDetailActivity workSummaryDetailActivity, ArrayList arrayList) {
        this.activity = workSummaryDetailActivity;
        this.list = arrayList;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        String item = (String) list.get(options1);
        // The hash compare is only a fast filter, and equals confirms the label. A different
        // string with a colliding hash still maps to -1.
        int hashCode = item.hashCode();
        int index;
        if (hashCode != 664120636) {
            if (hashCode == 1005336179 && item.equals("编辑总结")) {
                index = 0;
            } else {
                index = -1;
            }
        } else if (item.equals("删除总结")) {
            index = 1;
        } else {
            index = -1;
        }
        // Index 0 edits, 1 deletes, and -1 falls through with no action.
        if (index != 0) {
            if (index == 1) {
                this.activity.delete();
            }
        } else {
            this.activity.edit();
        }
    }
}
