/*
 * A cancel listener for the dialog that BlankScreenScreen shows; it keeps the screen but does
 * nothing with it, and since a cancelled dialog is also dismissed, the screen's DismissListener
 * still runs.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;

class BlankScreenCancelListener implements DialogInterface.OnCancelListener {
     final BlankScreenScreen screen;

    BlankScreenCancelListener(BlankScreenScreen screen) {
        this.screen =screen;
    }

    /**
     * Does nothing on cancel, and no screen state changes.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
