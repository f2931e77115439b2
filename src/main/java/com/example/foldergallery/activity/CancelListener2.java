package com.example.foldergallery.activity;

import android.content.DialogInterface;

class CancelListener2 implements DialogInterface.OnCancelListener {
     final BlankScreenScreen screen;

    CancelListener2(BlankScreenScreen screen) {
        this.screen =screen;
    }

    /**
     * Does nothing on cancel, and no screen state changes.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
