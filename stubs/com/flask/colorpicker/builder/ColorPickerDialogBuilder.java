/*
 * Stand-in for QuadFlask's colour-picker library, which only JitPack serves and this build does
 * not reach, with just the calls this app makes: it builds an AlertDialog of colour swatches
 * that starts at the given colour. A tap picks a swatch, ok hands the picked colour on, cancel
 * calls its own listener.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private Integer[] colors;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private int picked;
    private OnColorSelectedListener pickListener;

    private ColorPickerDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * The look is ignored here and the same swatch grid is always built, whereas the library draws
     * the wheel style it is given.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of swatches. */
    public ColorPickerDialogBuilder density(int density) {
        // In the library, density sets how finely its wheel is sampled; here it is only the swatch
        // count, and zero builds an empty grid.
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        pickListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, picked, colors));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * The swatches: the given colour, then the hues around the colour wheel.
     */
    public AlertDialog build() {
        Context context = builder.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        int size = (int) (context.getResources().getDisplayMetrics().density * 40);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        colors = new Integer[density];
        picked = initialColor;
        for (int i = 0; i < density; i++) {
            colors[i] = i == 0 ? initialColor : Color.HSVToColor(new float[]{
                    (hsv[0] + 360f * i / density) % 360, Math.max(hsv[1], 0.7f), Math.max(hsv[2], 0.7f)});
            final int color = colors[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                picked = color;
                pickListener.onColorSelected(color);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(swatch, params);
        }
        return builder.setView(grid).create();
    }
}
