/*
 * Marks playback as completed, stops the progress ticks and sets both time labels to the full
 * duration.
 */
package com.example.foldergallery.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.FileUtils;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayScreen screen;

    VideoCompletionListener(VideoPlayScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        screen. completed = true;
        // Removing the posted runnable stops ticks that are already scheduled; the completed flag
        // stops any tick that still runs.
        screen. handler.removeCallbacks(screen. progressRunnable);
        screen.currentTimeLabel.setText(FileUtils.formatTime(mp.getDuration()));
        screen.durationLabel.setText(FileUtils.formatTime(mp.getDuration()));
    }
}
