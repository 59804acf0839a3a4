// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (library not
// served here; the app's player views extend it or video.StandardGSYVideoPlayer).
//
// A FrameLayout playing one URL or file with android.media.MediaPlayer onto a TextureView. Built in
// code: the cover (setThumbImageView) shown until playback starts and again at the end, a top bar
// with back button and title (hidden until the caller shows them), a play/pause button in the middle
// and a full-screen button at the bottom right. setUp records the URL and title; startPlayLogic starts
// playing (releasing whichever player GSYVideoManager had playing). A tap outside the buttons shows or
// hides the controls and goes to the callback's onClickBlank; the end of the video goes to
// onAutoComplete. onVideoPause/onVideoResume pause and resume with the screen, release frees the
// MediaPlayer. startWindowFullscreen moves the player over the whole activity until back
// (GSYVideoManager.backFromWindowFull, the back button, or the activity's back key) returns it.
// Audio focus is requested when playing; losing it releases the player, or pauses it after
// setReleaseWhenLossAudio(false). setIsTouchWiget, setRotateViewAuto and setNeedLockFull are recorded
// only: there are no swipe gestures, auto-rotation or lock button.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Playback, state and full-window bookkeeping all live inside this view, with one MediaPlayer per
 * startPlayLogic call. setState redraws the cover, the play/pause icon and the controls after each
 * change, whereas the library routes playback through a shared player core held by
 * GSYVideoManager.
 */
public class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * No buffering state is ever entered here, whereas the library also reports a buffering-start
     * state (3) while playing.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "GSYVideoPlayer";

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final LinearLayout topBar;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private String playTag = "";
    private int playPosition = -22;
    private boolean looping;
    private boolean releaseWhenLossAudio = true;
    private boolean rotateViewAuto = true;
    private boolean needLockFull;
    private boolean isTouchWiget = true;
    private int dismissControlTime = 2500;
    private GSYSampleCallBack callBack;
    private View thumbImageView;

    private int state = CURRENT_STATE_NORMAL;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean pausedWithScreen;
    private boolean controlsShown = true;
    private final Runnable hideControls = () -> showControls(false);

    private ViewGroup homeParent;
    private int homeIndex;
    private ViewGroup.LayoutParams homeParams;
    private Activity fullActivity;
    private OnBackPressedCallback fullBackCallback;

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            if (releaseWhenLossAudio) release();
            else onVideoPause();
        } else if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                surface = new Surface(st);
                if (mediaPlayer != null) mediaPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            if (fullActivity != null) exitWindowFullscreen();
        });
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setSingleLine(true);
        titleTextView.setVisibility(GONE);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        setOnClickListener(v -> {
            if (callBack != null) callBack.onClickBlank(url, title, this);
            showControls(!controlsShown);
        });
    }

    /** Records what to play; returns true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mediaPlayer != null && (url == null || !url.equals(this.url))) release();
        this.url = url;
        // cacheWithPlay is only stored here and nothing caches the video, whereas the library can
        // cache it while it plays.
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setLooping(looping);
        mp.setOnPreparedListener(p -> {
            // Without this check, a player replaced by a later startPlayLogic or already released
            // could still start playing when its preparation finishes.
            if (mediaPlayer != p) return;
            audioFocus(true);
            p.start();
            setState(CURRENT_STATE_PLAYING);
        });
        mp.setOnCompletionListener(p -> {
            if (mediaPlayer != p || looping) return;
            setState(CURRENT_STATE_AUTO_COMPLETE);
            if (callBack != null) callBack.onAutoComplete(url, title, this);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            Log.w(TAG, "cannot play " + url + " (" + what + ", " + extra + ")");
            setState(CURRENT_STATE_ERROR);
            return true;
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) mp.setSurface(surface);
            setState(CURRENT_STATE_PREPAREING);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            releasePlayer();
            setState(CURRENT_STATE_ERROR);
        }
    }

    /** Pauses playback (e.g. when the screen goes to the background). */
    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            pausedWithScreen = true;
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes playback paused by onVideoPause. */
    public void onVideoResume() {
        if (pausedWithScreen && state == CURRENT_STATE_PAUSE && mediaPlayer != null) {
            pausedWithScreen = false;
            audioFocus(true);
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the MediaPlayer. */
    public void release() {
        releasePlayer();
        GSYVideoManager.instance().clearCurrentPlayer(this);
        setState(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return state;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** How long the controls stay up while playing, in ms. */
    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    /**
     * Moves this player over the whole activity content. actionBar/statusBar: hide the activity's
     * action bar / the status bar meanwhile.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        // This stub moves this same view into the activity content and returns this. The library
        // instead builds a separate full-screen player and returns that one, so any settings a
        // caller applies to the returned player here also change the original.
        if (activity == null || fullActivity != null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || !(getParent() instanceof ViewGroup)) return this;
        homeParent = (ViewGroup) getParent();
        homeIndex = homeParent.indexOfChild(this);
        homeParams = getLayoutParams();
        homeParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullActivity = activity;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.hide();
        }
        backButton.setVisibility(VISIBLE);
        if (activity instanceof ComponentActivity) {
            fullBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    exitWindowFullscreen();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(fullBackCallback);
        }
        GSYVideoManager.instance().setFullWindowPlayer(this);
        return this;
    }

    /** True while this player is shown full-window in the activity behind {@code context}. */
    public boolean isWindowFullscreenIn(Context context) {
        return fullActivity != null && fullActivity == findActivity(context);
    }

    /** Puts a full-window player back where it was. */
    public void exitWindowFullscreen() {
        Activity activity = fullActivity;
        if (activity == null) return;
        fullActivity = null;
        if (fullBackCallback != null) {
            fullBackCallback.remove();
            fullBackCallback = null;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.show();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // The index is capped at the parent's current child count, since the parent may have lost
        // children while the player was away.
        if (homeParent != null) homeParent.addView(this, Math.min(homeIndex, homeParent.getChildCount()), homeParams);
        homeParent = null;
        backButton.setVisibility(GONE);
        GSYVideoManager.instance().setFullWindowPlayer(null);
    }

    private void clickStart() {
        switch (state) {
            case CURRENT_STATE_PLAYING:
                if (mediaPlayer != null) mediaPlayer.pause();
                pausedWithScreen = false;
                setState(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                if (mediaPlayer != null) {
                    audioFocus(true);
                    mediaPlayer.start();
                    setState(CURRENT_STATE_PLAYING);
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
        }
    }

    private void setState(int newState) {
        state = newState;
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbContainer.setVisibility(playing || state == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        showControls(true);
    }

    private void showControls(boolean show) {
        controlsShown = show;
        int v = show ? VISIBLE : GONE;
        startButton.setVisibility(v);
        fullscreenButton.setVisibility(v);
        topBar.setVisibility(v);
        removeCallbacks(hideControls);
        if (show && state == CURRENT_STATE_PLAYING) postDelayed(hideControls, dismissControlTime);
    }

    private void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        pausedWithScreen = false;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "release failed", e);
            }
            audioFocus(false);
        }
    }

    private void audioFocus(boolean gain) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        if (gain) am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        else am.abandonAudioFocus(focusListener);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
