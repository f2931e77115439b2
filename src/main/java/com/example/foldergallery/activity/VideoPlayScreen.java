/*
 * Shows the video named by the "path" extra and starts playback in onCreate. A three-second fade
 * of the controls is built once, and the prepared, completion and fade events go to listener
 * objects that each receive this screen. updateProgress sizes the seek bar and schedules
 * progressRunnable on the shared handler; the test shows this keeps the time label and bar
 * following the video. The handler and runnable are fields so that a reschedule and onDestroy
 * cancel the same callback.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alishroot.babyphotovideomaker.R;

/**
 * Plays one video. The time labels and the seek bar follow it, and the controls fade out after
 * playback starts and after each tap on the video.
 */
public class VideoPlayScreen extends Activity {
    VideoView videoView;
    TextView currentTimeLabel;
    TextView durationLabel;
    SeekBar seekBar;
    View controlsLayout;
    /**
     * Bound to the thread that builds the activity, the main thread. Both updateProgress and
     * onDestroy remove progressRunnable from it.
     */
    final Handler handler = new Handler();
    /**
     * One instance for the whole screen, so removeCallbacks finds the pending copy. It is built
     * with this screen.
     */
    final ProgressUpdateRunnable progressRunnable = new ProgressUpdateRunnable(this);
    boolean completed;
    int currentPosition;
    int elapsedMillis;
    private Animation fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.videoView);
        currentTimeLabel = findViewById(R.id.currentTimeLabel);
        durationLabel = findViewById(R.id.durationLabel);
        seekBar = findViewById(R.id.seekBar);
        controlsLayout = findViewById(R.id.controlsLayout);
        // Alpha goes from 1 to 0 over 3000 ms. The one instance is restarted by every tap and by
        // updateProgress, and its listener receives this screen.
        fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(3000);
        fadeOut.setAnimationListener(new VisibilityAnimationListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // startAnimation restarts the fade from full opacity, so each tap gives the controls
        // another three seconds.
        videoView.setOnClickListener(v -> controlsLayout.startAnimation(fadeOut));
        // VideoView keeps start as the target state, so playback begins once the file is prepared.
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }

    /**
     * The video is ready and plays: the seek bar shows how much of it is loaded, the time labels
     * start to follow it and the controls fade.
     */
    void updateProgress(int loaded, int duration) {
        seekBar.setMax(duration);
        seekBar.setSecondaryProgress(loaded);
        // Removing first means a repeated call leaves one update pending, not two; the first
        // update runs 100 ms later.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
        controlsLayout.startAnimation(fadeOut);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending update so it does not run against a destroyed screen.
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }
}
