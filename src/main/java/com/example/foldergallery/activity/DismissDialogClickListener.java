/*
 * Closes the given dialog when the attached view is clicked; the screen reference is stored but
 * not read here.
 */
package com.example.foldergallery.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final BlankScreenScreen screen;
    private final Dialog dialog;

    DismissDialogClickListener(BlankScreenScreen screen, Dialog dialog) {
        this.screen =screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
