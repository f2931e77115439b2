/*
 * Handles a tap on a list item inside a dialog: stores the tapped position on
 * TextAndStickerScreen, passes it to selectItem, then closes the dialog. The field is written
 * before selectItem runs, so the screen already holds the new index during that call.
 */
package com.example.foldergallery.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final TextAndStickerScreen screen;

    private final Dialog dialog;

    DialogItemClickListener(TextAndStickerScreen screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        screen.selectedItemPosition = position;
        screen.selectItem(screen.selectedItemPosition);
        dialog.dismiss();
    }
}
