/*
 * Stand-in for a colour-picker library under shortened names that no registry serves, with just
 * the calls this app makes: it builds an AlertDialog of colour swatches that starts at the given
 * colour. A tap picks a swatch, ok hands the picked colour on, cancel calls its own listener.
 */
package com.c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.c.a.f;
import com.c.a.h;

public class b {
    private final AlertDialog.Builder builder;
    private Integer[] colors;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private int picked;
    private h pickListener;

    private b(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public static b a(Context context, int theme) {
        return new b(context, theme);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b a(int color) {
        initialColor = color;
        return this;
    }

    public b a(f wheelType) {
        return this;
    }

    /** The number of swatches. */
    public b b(int density) {
        this.density = density;
        return this;
    }

    public b a(h listener) {
        pickListener = listener;
        return this;
    }

    public b a(String text, final a listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.a(dialog, picked, colors));
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * The swatches: the given colour, then the hues around the colour wheel.
     */
    public AlertDialog a() {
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
                pickListener.a(color);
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
