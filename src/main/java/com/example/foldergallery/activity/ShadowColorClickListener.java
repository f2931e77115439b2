/*
 * Opens a flower-wheel color picker for the text shadow, starting at the primary color. An ok
 * button writes the chosen color to the screen, and cancel does nothing. As with the other style
 * controls, the picker needs preview text and a closed input panel; otherwise a toast is shown.
 */
package com.example.foldergallery.activity;

import android.view.View;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class ShadowColorClickListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    ShadowColorClickListener(TextAndStickerScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View v) {
        // Empty preview text, or an input panel that is not GONE, shows the toast and no picker.
        if (screen.previewText.getText().toString().equalsIgnoreCase("") || screen.inputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
        } else {
            ColorPickerDialogBuilder.with(screen.context, R.style.AppAlertDialog)
                    .setTitle("Choose color")
                    .initialColor(screen.getResources().getColor(R.color.colorPrimary))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new ShadowColorPickListener(this))
                    .setPositiveButton("ok", new ShadowColorOkClickListener(this))
                    .setNegativeButton("cancel", new ShadowColorCancelClickListener(this))
                    .build().show();
        }
    }
}
