/*
 * Ends the splash sequence. When the animation it listens to finishes, it calls finishSplash on
 * the SplashScreen; start and repeat events do nothing.
 */
package com.example.foldergallery.activity;

import android.view.animation.Animation;

class SplashDoneAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;

    SplashDoneAnimListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.finishSplash();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
