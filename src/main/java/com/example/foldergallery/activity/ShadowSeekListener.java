/*
 * Maps the seek bar to a shadow offset. Progress minus 10 becomes both the x and y offset at blur
 * radius 2, so progress 0 gives -10, progress 10 gives no offset and progress 25 gives 15.
 */
package com.example.foldergallery.activity;

import android.widget.SeekBar;

class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextAndStickerScreen screen;

    ShadowSeekListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int prg = progress - 10;
        screen.previewText.setShadowLayer(2, prg, prg, screen.shadowColor);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
