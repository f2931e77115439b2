/*
 * Chains the splash animations. When the watched animation ends, firstView is made visible and
 * then runs firstViewAnimation, so the view stays hidden until its own animation can start.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashFirstAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;

    SplashFirstAnimListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.firstView.setVisibility(View.VISIBLE);
        screen.firstView.startAnimation(screen.firstViewAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {


    }
}
