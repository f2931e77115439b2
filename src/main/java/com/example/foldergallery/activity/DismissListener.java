/*
 * When the dialog closes, clears the root layout's background to fully transparent and finishes
 * the screen, so dismissing the dialog ends the activity.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class DismissListener implements DialogInterface.OnDismissListener {
     final BlankScreenScreen screen;

    DismissListener(BlankScreenScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        screen.rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
        screen.finish();
    }
}
