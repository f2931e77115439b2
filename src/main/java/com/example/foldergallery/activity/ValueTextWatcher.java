/*
 * Keeps the waveform selection in step with the start and end time fields. After each edit, the
 * field that has focus is parsed as seconds, converted to pixels by the waveform view and stored
 * as the start or end position. The display is then redrawn.
 */
package com.example.foldergallery.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ValueTextWatcher implements TextWatcher {
    final SongEditScreen screen;

    ValueTextWatcher(SongEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (screen.startText.hasFocus()) {
            // Text that does not parse, such as an empty field or a lone minus sign, is ignored
            // and leaves the previous position unchanged.
            try {
                screen.startPosition = screen.waveformView.secondsToPixels(Double.parseDouble(screen.startText.getText()
                        .toString()));
                screen.updateDisplay();
            } catch (NumberFormatException e) {

            }
        }
        if (screen.endText.hasFocus()) {
            try {
                screen.endPosition = screen.waveformView.secondsToPixels(Double.parseDouble(screen.endText.getText()
                        .toString()));
                screen.updateDisplay();
            } catch (NumberFormatException e) {

            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
