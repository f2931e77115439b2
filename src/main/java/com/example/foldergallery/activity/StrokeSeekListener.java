/*
 * Uses the seek bar value directly as the shadow blur radius with no offset, in the screen's
 * shadow colour, so the shadow spreads evenly around the text like an outline. Progress 0 gives
 * radius 0, which removes the shadow layer.
 */
package com.example.foldergallery.activity;

import android.util.Log;
import android.widget.SeekBar;

class StrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextAndStickerScreen screen;

    StrokeSeekListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("tag111", "Progress of Stroke : " + progress);
        screen.previewText.setShadowLayer(progress, 0, 0, screen.shadowColor);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
