/*
 * Dismisses TextAndStickerScreen's text dialog on a completed back press and reports that press as
 * handled.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final TextAndStickerScreen screen;

    BackKeyListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        boolean b;
        // Acting only on the release of an uncancelled back key means one tap closes the dialog
        // once, not on both key down and key up; other keys return false so the dialog handles
        // them.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && !event.isCanceled()) {

            screen.textDialog.dismiss();
            b = true;
        } else {
            b = false;
            Intent intent = new Intent(screen,
                    ImageSelectionScreen.class);

            intent.putExtra("position", screen.position);
        }

        return b;
    }
}
