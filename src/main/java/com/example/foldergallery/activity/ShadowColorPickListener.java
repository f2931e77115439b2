/*
 * Color-wheel selection callback for the shadow picker; picking a color here has no effect until
 * ok is pressed.
 */
package com.example.foldergallery.activity;

import com.flask.colorpicker.OnColorSelectedListener;

class ShadowColorPickListener implements OnColorSelectedListener {
    final ShadowColorClickListener parent;

    ShadowColorPickListener(ShadowColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}
