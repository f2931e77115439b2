/*
 * Clears SongEditScreen's keepLoading flag when a dialog is cancelled, for example by a back press
 * or a tap outside it.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final SongEditScreen screen;

    CancelListener(SongEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        screen.keepLoading = false;
    }
}
