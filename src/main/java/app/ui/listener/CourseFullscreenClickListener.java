/*
 * Fullscreen button for the course video. Rotation is requested before the player opens its
 * fullscreen window, and both steps use objects owned by the detail activity.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CourseDetailActivity;

//全屏事件
public class CourseFullscreenClickListener implements View.OnClickListener {
    /**
     * Activity that supplies the orientation helper, the video player and the context for the
     * fullscreen window.
     */
    public final CourseDetailActivity activity;

    public CourseFullscreenClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //直接横屏
        activity.mOrientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.mVideoPlayer.startWindowFullscreen(activity.mActivity, true, true);
    }
}
