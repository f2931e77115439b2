/*
 * Opens a flower-wheel color picker for the text color, starting at white, and resets the other
 * style controls. With no preview text, or with the input panel not GONE, it only shows a toast
 * and clears the color button. Otherwise it highlights the color button and its label. The ok and
 * cancel listeners remove that highlight. Both branches then hide all four style panels and clear
 * the other labels and buttons.
 */
package com.example.foldergallery.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class TextColorClickListener implements View.OnClickListener {
    private final TextView colorLabel;
    private final TextView label2;
    private final TextView label3;
    private final TextView label4;
    private final TextView label5;
    final TextAndStickerScreen screen;

    TextColorClickListener(TextAndStickerScreen screen, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.screen =screen;
        colorLabel = textView;
        label2 = textView2;
        label3 = textView3;
        label4 = textView4;
        label5 = textView5;
    }

    @Override
    public void onClick(View v) {
        // This guard matches the one on the other style controls.
        if (screen.previewText.getText().toString().equalsIgnoreCase("") || screen.inputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            screen.textColorButton.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // The highlight stays while the picker is open. TextColorOkClickListener or
            // TextColorCancelClickListener removes it.
            screen.textColorButton.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            colorLabel.setTextColor(screen.getResources().getColor(R.color.white));
            ColorPickerDialogBuilder.with(screen.context, R.style.AppAlertDialog)
                    .setTitle("Choose color")
                    .initialColor(screen.getResources().getColor(R.color.white))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new TextColorPickListener(this))
                    .setPositiveButton("ok", new TextColorOkClickListener(this, colorLabel))
                    .setNegativeButton("cancel", new TextColorCancelClickListener(this, colorLabel))
                    .build().show();
        }
        // These run in both branches, so opening the color picker always closes the options panel
        // and every other style panel.
        screen.alignPanel.setVisibility(View.GONE);
        screen.optionsPanel.setVisibility(View.GONE);
        screen.shadowPanel.setVisibility(View.GONE);
        screen.fontPanel.setVisibility(View.GONE);
        label2.setTextColor(screen.getResources().getColor(R.color.text_color));
        label3.setTextColor(screen.getResources().getColor(R.color.text_color));
        label4.setTextColor(screen.getResources().getColor(R.color.text_color));
        label5.setTextColor(screen.getResources().getColor(R.color.text_color));
        // Clears every other toggle's highlight, leaving only the color button marked while its
        // picker is open.
        screen.optionsToggle.setBackgroundColor(Color.TRANSPARENT);
        screen.boldButton.setBackgroundColor(Color.TRANSPARENT);
        screen.italicButton.setBackgroundColor(Color.TRANSPARENT);
        screen.underlineButton.setBackgroundColor(Color.TRANSPARENT);
    }
}
