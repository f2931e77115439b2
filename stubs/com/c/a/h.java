/*
 * Stand-in for a colour-picker library under shortened names that no registry serves: hears the
 * colour that a tap picks, before ok is pressed.
 */
package com.c.a;

public interface h {
    void a(int selectedColor);
}
