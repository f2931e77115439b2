/*
 * Hides the soft keyboard for the given view's window through the input method service. Wrapping
 * this in a Runnable lets the caller post it to run later. HIDE_NOT_ALWAYS leaves a keyboard open
 * if it was shown explicitly.
 */
package com.example.foldergallery.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
    private final View targetView;

    HideKeyboardRunnable(View view) {
        this.targetView = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) targetView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(targetView
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
