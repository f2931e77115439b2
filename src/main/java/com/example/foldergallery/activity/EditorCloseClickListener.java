/*
 * Takes the current sticker, if there is one, out of edit mode and then calls finishEditing; with
 * no current sticker only finishEditing runs.
 */
package com.example.foldergallery.activity;

import android.view.View;

class EditorCloseClickListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    EditorCloseClickListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.currentSticker != null)
            screen.currentSticker.setInEdit(false);
        screen.finishEditing();
    }
}
