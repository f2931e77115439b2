/*
 * Second step of the splash chain. When the animation it observes ends, secondView becomes visible
 * and starts secondViewAnimation, so the view appears only as its animation begins.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashSecondAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;

    SplashSecondAnimListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.secondView.setVisibility(View.VISIBLE);
        screen.secondView.startAnimation(screen.secondViewAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
