/*
 * Applies the picked color to the preview text and redraws it with its current content, position
 * and size. It then removes the color button's highlight.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;
import com.flask.colorpicker.builder.ColorPickerClickListener;

class TextColorOkClickListener implements ColorPickerClickListener {
    private final TextView colorLabel;
    final TextColorClickListener parent;

    TextColorOkClickListener(TextColorClickListener parent, TextView textView) {
        this.parent = parent;
        colorLabel = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // A shader on the Paint would override the new color, so it is removed before the color is
        // set.
        parent.screen.previewText.getPaint().setShader(null);
        parent.screen.previewText.setTextColor(selectedColor);
        parent.screen.drawText(parent.screen.text, parent.screen.posX, parent.screen.posY, parent.screen.textSize);
        // Matches the cancel path, so the button looks the same however the picker closes.
        parent.screen.textColorButton.setBackgroundColor(Color.TRANSPARENT);
        colorLabel.setTextColor(parent.screen.getResources().getColor(R.color.text_color));
    }
}
