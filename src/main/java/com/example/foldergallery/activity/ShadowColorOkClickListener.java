/*
 * Stores the picked color as the screen's shadow color and redraws the text with its current
 * content, position and size.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ShadowColorOkClickListener implements ColorPickerClickListener {
    final ShadowColorClickListener parent;

    ShadowColorOkClickListener(ShadowColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        parent.screen.shadowColor = selectedColor;
        // A shader on the Paint overrides its color, so removing it lets the plain colors show in
        // the redraw.
        parent.screen.previewText.getPaint().setShader(null);
        parent.screen.drawText(parent.screen.text, parent.screen.posX, parent.screen.posY, parent.screen.textSize);
    }
}
