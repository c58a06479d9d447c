/*
 * Player callback for the course detail screen. On prepare it enables rotation and marks the
 * activity as playing. On leaving fullscreen it returns the video to portrait. It keeps no state
 * of its own and only writes to the activity.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class CoursePlayerCallback extends GSYSampleCallBack {
    public final CourseDetailActivity activity;

    public CoursePlayerCallback(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        activity.mOrientationUtils.setEnable(true);
        activity.mIsPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (activity.mOrientationUtils != null) {
            activity.mOrientationUtils.backToProtVideo();
        }
    }
}
