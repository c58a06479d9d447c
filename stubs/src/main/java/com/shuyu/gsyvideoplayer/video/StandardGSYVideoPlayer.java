/*
 * Stand-in for GSYVideoPlayer: StandardGSYVideoPlayer, the player view the app puts in its layout
 * (all of its behaviour is in GSYVideoPlayer). Written from the app's calls; no library code.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GSYVideoPlayer newFullWindowPlayer(Context context) {
        return new StandardGSYVideoPlayer(context);
    }
}
