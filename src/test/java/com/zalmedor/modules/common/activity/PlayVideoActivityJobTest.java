/*
 * Checks that PlayVideoActivity plays a video given by path, shows the title it was started with,
 * and toggles between landscape and portrait with the full-screen button. The media facts for the
 * temp file are registered with ShadowMediaPlayer. A plain activity then calls the companion start
 * so the intent can be captured and built into the player screen. Pause and resume through the
 * activity controller must pause and restart playback.
 */
package com.zalmedor.modules.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A video (the one a video post is being made of) plays; the full-screen button turns the screen and back. */
@RunWith(AppTestRunner.class)
public class PlayVideoActivityJobTest {

    @Test
    public void videoPlaysAndTurnsFullScreen() throws Exception {
        // The file stays empty; what the player learns about it comes from the registered media
        // info.
        File video = File.createTempFile("clip", ".mp4");
        // What the device's player knows of that file: a ten-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath())),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PlayVideoActivity.Companion.start(caller, "视频播放", video.getPath());
        Intent open = shadowOf(caller).getNextStartedActivity();
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, open).setup();
        PlayVideoActivity screen = controller.get();
        GSYVideoPlayer player = screen.findViewById(R.id.sgp);
        // Idling runs the posted preparation, so the player reaches the playing state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("视频播放", player.getTitleTextView().getText().toString());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // The first click asks for landscape, and the second click returns to portrait.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Lifecycle pause must pause the player, and resume must restart it.
        controller.pause();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
