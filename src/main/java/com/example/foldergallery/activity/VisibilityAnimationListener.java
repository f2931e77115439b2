/*
 * Shows the video controls while the animation runs and hides them, keeping their space, when it
 * ends; repeats change nothing.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final VideoPlayScreen screen;

    VisibilityAnimationListener(VideoPlayScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.controlsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.controlsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
