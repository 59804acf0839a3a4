// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (library not served here):
// keeps the one list/detail player that is playing (starting another releases it) and the player
// shown full-window. releaseAllVideos stops and frees it, onPause pauses it, backFromWindowFull
// returns a full-window player of that activity to its place and reports whether it did.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer current;
    private GSYVideoPlayer fullWindow;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer p = INSTANCE.current;
        INSTANCE.current = null;
        if (p != null) p.release();
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer p = INSTANCE.fullWindow;
        if (p == null || !p.isWindowFullscreenIn(context)) return false;
        p.exitWindowFullscreen();
        return true;
    }

    /** Called by a player that starts playing: any other playing player is released. */
    public void setCurrentPlayer(GSYVideoPlayer player) {
        GSYVideoPlayer previous = current;
        current = player;
        if (previous != null && previous != player) previous.release();
    }

    /** Called by a player when it is released. */
    public void clearCurrentPlayer(GSYVideoPlayer player) {
        if (current == player) current = null;
    }

    /** Called by a player entering (player) or leaving (null) full-window mode. */
    public void setFullWindowPlayer(GSYVideoPlayer player) {
        fullWindow = player;
    }
}
