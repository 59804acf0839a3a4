package com.zalmedor.view.gsyplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the business-circle feed rows: the standard player with its cover, play button
 * and full-screen button; each row sets it up with its own tag and position.
 */
public class BusinessCircleVideoPlayer extends StandardGSYVideoPlayer {

    public BusinessCircleVideoPlayer(Context context) {
        super(context);
    }

    public BusinessCircleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
