/*
 * Stand-in for a colour-picker library under shortened names that no registry serves: hears ok,
 * with the colour picked and all the colours shown.
 */
package com.c.a.a;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
