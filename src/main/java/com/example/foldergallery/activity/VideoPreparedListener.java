/*
 * Once the player is ready, sets the seek bar's range and the time labels from the player's
 * duration and position. It logs any IllegalStateException instead of failing.
 */
package com.example.foldergallery.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.FileUtils;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayScreen screen;

    VideoPreparedListener(VideoPlayScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Seeking to 100 ms moves playback just past the start before the labels read the
            // current position.
            mp.seekTo(100);
            screen.seekBar.setMax(mp.getDuration());
            screen.updateProgress(mp.getDuration(), mp.getDuration());
            screen.currentTimeLabel.setText(FileUtils.formatTime(mp.getCurrentPosition()));
            screen.durationLabel.setText(FileUtils.formatTime(mp.getDuration()));
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
