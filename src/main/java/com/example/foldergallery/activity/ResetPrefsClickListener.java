/*
 * Dismisses the text dialog, then clears the color adapter's or the text style adapter's
 * preferences when the matching stored position is below -1.
 */
package com.example.foldergallery.activity;

import android.view.View;

class ResetPrefsClickListener implements View.OnClickListener {

    final TextAndStickerScreen screen;

    ResetPrefsClickListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.textDialog.dismiss();

        int position = screen.preferences.getInt("position", 0);
        int posOfFontStyle = screen.preferences.getInt("posOfFontStyle", 0);

        // A missing key reads as 0, and stored values of -1 or more leave the preferences
        // unchanged; only -2 and below trigger the clear.
        if (position < -1)
            screen.colorAdapter.preferences.edit().clear().commit();

        if (posOfFontStyle < -1)
            screen.textStyleAdapter.preferences.edit().clear().commit();
    }
}
