/*
 * Third step of the splash chain. At the end of the watched animation, thirdView is shown and
 * given thirdViewAnimation, so it stays hidden until the earlier animation has finished.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.view.animation.Animation;

class SplashThirdAnimListener implements Animation.AnimationListener {
    final SplashScreen screen;

    SplashThirdAnimListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.thirdView.setVisibility(View.VISIBLE);
        screen.thirdView.startAnimation(screen.thirdViewAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
