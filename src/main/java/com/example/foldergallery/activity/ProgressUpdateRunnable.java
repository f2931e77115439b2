/*
 * Updates the video play screen's position labels and seek bar every 100 ms while playback has not
 * completed. It reads both the current position and the duration from the screen's video view on
 * each tick.
 */
package com.example.foldergallery.activity;

import android.annotation.TargetApi;
import android.os.Build;

import com.videolib.libffmpeg.FileUtils;

class ProgressUpdateRunnable implements Runnable {
    final VideoPlayScreen screen;

    ProgressUpdateRunnable(VideoPlayScreen screen) {
        this.screen =screen;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void run() {
        if (!screen.completed) {
            screen.currentPosition = screen.videoView.getCurrentPosition();
            // elapsedMillis counts ticks at 100 ms each rather than reading the player, so ten
            // ticks add 1000.
            screen.elapsedMillis += 100;
            screen.currentTimeLabel.setText(FileUtils.formatTime(screen.videoView.getCurrentPosition()));
            screen.durationLabel.setText(FileUtils.formatTime(screen.videoView.getDuration()));
            screen.seekBar.setProgress(screen.currentPosition);
            // The runnable posts itself again. The loop ends only when completed is already true
            // at the start of a tick, or when the callback is removed from the handler.
            screen.handler.postDelayed(this, 100);
        }
    }
}
