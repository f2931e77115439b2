/*
 * Gesture listener that reports every double tap as consumed and does nothing else; other gestures
 * keep the default, unhandled results.
 */
package com.example.foldergallery.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapIgnoreListener extends GestureDetector.SimpleOnGestureListener {
    final TextAndStickerScreen screen;

    DoubleTapIgnoreListener(TextAndStickerScreen screen) {
        this.screen =screen;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
