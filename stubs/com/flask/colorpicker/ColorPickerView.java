/*
 * Stand-in for QuadFlask's colour-picker library, which only JitPack serves and this build does
 * not reach: the look of its colour wheel. This stand-in draws one set of swatches for every look.
 */
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}
