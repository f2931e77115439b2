/*
 * Cancels the text color picker by removing the color button's highlight and setting its label
 * back to the normal text color.
 */
package com.example.foldergallery.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;

class TextColorCancelClickListener implements DialogInterface.OnClickListener {
    private final TextView colorLabel;
    final TextColorClickListener parent;

    TextColorCancelClickListener(TextColorClickListener parent, TextView textView) {
        this.parent = parent;
        colorLabel = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Undoes the highlight that TextColorClickListener applies before it opens the picker.
        parent.screen.textColorButton.setBackgroundColor(Color.TRANSPARENT);
        colorLabel.setTextColor(parent.screen.getResources().getColor(R.color.text_color));
    }
}
