/*
 * Stand-in for GSYVideoPlayer: the player's callbacks, each doing nothing until overridden; the
 * arguments are the url and then the title. Written from the app's calls; no library code.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The video is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The full-window player has been closed. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
