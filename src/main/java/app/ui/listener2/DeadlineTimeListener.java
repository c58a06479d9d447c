/*
 * Shows the label chosen in an options picker in the task schedule fragment's deadline time view,
 * looking it up in the list passed to the constructor.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;

import java.util.ArrayList;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class DeadlineTimeListener implements OnOptionsSelectListener {
    public DeadlineTimeListener(AddEditTaskScheduleFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.times = list;
    }

    public final AddEditTaskScheduleFragment fragment;
    public final ArrayList times;

    /**
     * Only the first wheel's index is read. With options1 = 2 the text becomes times.get(2), which
     * must be a CharSequence for the cast.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        fragment.mTvDeadlineTime.setText((CharSequence) times.get(options1));
    }
}
