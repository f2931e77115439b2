/*
 * Drives a switch from an animator's lifecycle, so the switch looks like it turns on as each play
 * of the animation ends.
 */
package com.example.foldergallery.activity;

import android.animation.Animator;

class CheckAnimatorListener implements Animator.AnimatorListener {
    final CustomPermissionScreen screen;

    CheckAnimatorListener(CustomPermissionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        screen.switchView.setChecked(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        screen.switchView.setChecked(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Each repeat turns the switch off again, so a repeating animation shows it flipping again
        // and again; cancelling leaves it in its current state.
        screen.switchView.setChecked(false);
    }
}
