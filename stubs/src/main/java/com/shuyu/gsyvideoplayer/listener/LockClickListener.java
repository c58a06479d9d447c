/*
 * Stand-in for GSYVideoPlayer: told when the lock button of the full-window player is tapped, and
 * whether the screen is now locked. Written from the app's calls; no library code.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
