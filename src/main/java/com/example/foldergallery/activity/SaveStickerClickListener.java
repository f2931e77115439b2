/*
 * Turns the styled preview text into a sticker when tapped. With empty text it only shows a toast.
 * Otherwise it renders the text to a bitmap, trims the bitmap, adds it as a sticker and closes the
 * text dialog.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;

class SaveStickerClickListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    SaveStickerClickListener(TextAndStickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.previewText.getText().toString()
                .equals("")) {
            Toast.makeText(screen.context,
                    R.string.add_text_first_to_continue, Toast.LENGTH_SHORT)
                    .show();
        } else {

            ImageView imgToAdd = new ImageView(screen.getApplicationContext());
            // The preview's drawing cache is placed in a hidden ImageView and rendered again
            // through getBitmapFromView. trimBitmap then runs on that result, and the outcome is
            // kept in the static textBitmap.
            screen.previewText.buildDrawingCache();
            imgToAdd.setImageBitmap(screen.previewText.getDrawingCache());
            imgToAdd.setVisibility(View.GONE);

            TextAndStickerScreen.textBitmap = TextAndStickerScreen.getBitmapFromView(imgToAdd);
            TextAndStickerScreen.textBitmap = screen.trimBitmap(TextAndStickerScreen.textBitmap);

            screen.addSpecialEditSticker(TextAndStickerScreen.textBitmap);
            screen.textDialog.dismiss();

            // The stored colour and font-style positions default to 0 when they are missing.
            int posOfColors = screen.preferences.getInt("position", 0);
            int posOfFontStyle = screen.preferences.getInt("posOfFontStyle", 0);

            if (posOfColors < (-1)) {
                screen.colorAdapter.preferences.edit().clear().commit();
            }

            if (posOfFontStyle < (-1)) {
                screen.textStyleAdapter.preferences.edit().clear().commit();
            }


        }
    }
}
