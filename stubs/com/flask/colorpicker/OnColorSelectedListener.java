/*
 * Stand-in for QuadFlask's colour-picker library, which only JitPack serves and this build does
 * not reach: hears the colour that a tap picks, before ok is pressed.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
