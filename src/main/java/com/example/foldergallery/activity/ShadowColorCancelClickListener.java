/*
 * Handles the shadow color picker's cancel button by closing the dialog without changing the
 * screen's shadow color.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;

class ShadowColorCancelClickListener implements DialogInterface.OnClickListener {
    final ShadowColorClickListener parent;

    ShadowColorCancelClickListener(ShadowColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
