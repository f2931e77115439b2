/*
 * Sends every touch on the attached view to the given gesture detector. The view treats an event
 * as consumed only when the detector reports that it handled it.
 */
package com.example.foldergallery.activity;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;
    final TextAndStickerScreen screen;

    GestureTouchListener(TextAndStickerScreen screen, GestureDetector gestureDetector) {
        this.screen =screen;
        detector = gestureDetector;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
