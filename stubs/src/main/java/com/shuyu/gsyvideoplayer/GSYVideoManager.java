/*
 * Stand-in for GSYVideoPlayer: keeps the full-window player, if one is open, and closes it.
 * Written from the app's calls; no library code.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoPlayer sFullWindowPlayer;

    /** Called by GSYVideoPlayer when it opens its full-window copy. */
    public static void setFullWindowPlayer(GSYVideoPlayer player) {
        sFullWindowPlayer = player;
    }

    public static GSYVideoPlayer getFullWindowPlayer() {
        return sFullWindowPlayer;
    }

    /** Closes the full-window player and returns true, or returns false if none is open. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = sFullWindowPlayer;
        if (player == null) {
            return false;
        }
        sFullWindowPlayer = null;
        player.quitWindowFullscreen();
        return true;
    }
}
