/*
 * Stand-in for QuadFlask's colour-picker library, which only JitPack serves and this build does
 * not reach: hears ok, with the colour picked and all the colours shown.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
