/*
 * Sets the preview text size to the seek bar value plus 30, so progress 0 gives 30 and progress 20
 * gives 50, and keeps that size in the screen's textSize field.
 */
package com.example.foldergallery.activity;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextAndStickerScreen screen;

    TextSizeSeekListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        screen.textSize = progress + 30;
        screen.previewText.setTextSize(screen.textSize);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
