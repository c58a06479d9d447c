/*
 * Lock-button callback for the course player. While the screen is locked, rotation through the
 * activity's orientation helper is turned off, and it is turned back on when unlocked.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

//锁屏事件
public class CourseLockClickListener implements LockClickListener {
    public final CourseDetailActivity activity;

    public CourseLockClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        // The helper may not exist yet, in which case the lock change is ignored.
        if (activity.mOrientationUtils != null) {
            activity.mOrientationUtils.setEnable(!lock);
        }
    }
}
