/*
 * Color-wheel selection callback for the text color picker; nothing changes until ok is pressed.
 */
package com.example.foldergallery.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class TextColorPickListener implements OnColorSelectedListener {
    final TextColorClickListener parent;

    TextColorPickListener(TextColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
