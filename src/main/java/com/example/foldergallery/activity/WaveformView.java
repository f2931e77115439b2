/*
 * The width in pixels is levels.size() × secondsPerFrame seconds, scaled by zoomLevel and density.
 * Each setter asks for a new layout and a redraw, so the size and the picture follow the change.
 * onDraw walks every pixel column, maps it back to a frame with pixelsToFrame, and draws a
 * vertical line centred on the middle of the view.
 */
package com.example.foldergallery.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a song's waveform, one level a frame, as wide as the song at zoomLevel dp a second.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint();
    private List<Float> levels = new ArrayList<>();
    private double secondsPerFrame = 1;
    private int zoomLevel = 1;
    private float density = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
    }

    void setLevels(List<Float> levels, double secondsPerFrame) {
        this.levels = levels;
        this.secondsPerFrame = secondsPerFrame;
        requestLayout();
        invalidate();
    }

    void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        requestLayout();
        invalidate();
    }

    void setDensity(float density) {
        this.density = density;
        requestLayout();
        invalidate();
    }

    int secondsToPixels(double seconds) {
        // Rounds to the nearest pixel. For example, 1.26 s at zoom 1 and density 2 gives 2.52 +
        // 0.5 = 3.02, so 3.
        return (int) (seconds * zoomLevel * density + 0.5);
    }

    double pixelsToSeconds(int pixels) {
        // The inverse of secondsToPixels, without rounding.
        return pixels / (zoomLevel * density);
    }

    int pixelsToFrame(int pixels) {
        // Truncates. With zoom 1, density 2 and 0.5 s per frame, pixel 3 is 1.5 s, which is frame
        // 3.
        return (int) (pixelsToSeconds(pixels) / secondsPerFrame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(secondsToPixels(levels.size() * secondsPerFrame), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int x = 0; x < getWidth(); x++) {
            int frame = pixelsToFrame(x);
            // Rounding in the measured width can leave a column past the last frame; that column
            // is skipped.
            if (frame < levels.size()) {
                // The line's half-length is the level times half the height, so a level of 1
                // reaches the top and bottom edges.
                float half = levels.get(frame) * middle;
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
        }
    }
}
