/*
 * When a dialog shown by BlankScreenScreen is dismissed, sets the root layout's background to
 * fully transparent and then finishes that activity.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class BlankScreenDismissListener implements DialogInterface.OnDismissListener {
    final BlankScreenScreen screen;

    BlankScreenDismissListener(BlankScreenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        screen.rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
        screen.finish();
    }
}
