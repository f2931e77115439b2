/*
 * While playing, jumps 5000 ahead, capped at the duration: position 58000 with duration 60000
 * seeks to 60000, not 63000. When playback is stopped, it focuses the end marker instead.
 */
package com.example.foldergallery.activity;

import android.view.View;

class SeekForwardClickListener implements View.OnClickListener {
    final SongEditScreen screen;

    SeekForwardClickListener(SongEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        if (screen.isPlaying) {
            int position = screen.player.getCurrentPosition() + 5000;

            screen.player.seekTo(position > screen.duration ? screen.duration : position);

            return;
        }
        screen.endMarker.requestFocus();
        screen.focusMarker(screen.endMarker);
    }
}
