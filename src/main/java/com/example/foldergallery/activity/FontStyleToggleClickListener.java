/*
 * Shows or hides the text options panel on the text-and-sticker screen and resets the other style
 * controls. It needs preview text to exist and the input panel to be closed. Otherwise it only
 * shows a toast. Each click flips the panel and the highlight of its toggle. It then returns the
 * four other labels to the normal text color, clears the color, bold, italic and underline button
 * backgrounds, and hides the shadow, font and align panels. Because of this, only the options
 * panel can stay open.
 */
package com.example.foldergallery.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;

class FontStyleToggleClickListener implements View.OnClickListener {
    private final TextView toggleLabel;
    private final TextView label2,label3,label4,label5;
    final TextAndStickerScreen screen;

    FontStyleToggleClickListener(TextAndStickerScreen screen, TextView textView, TextView textView2,TextView textView3,TextView textView4,TextView textView5) {
        this.screen =screen;
        toggleLabel = textView;
        label2 = textView2;
        label3 = textView3;
        label4 = textView4;
        label5 = textView5;
    }

    @Override
    public void onClick(View v) {
        // Empty preview text, or an input panel in any state other than GONE, stops the click
        // before any panel changes. An input panel that is only INVISIBLE also blocks it.
        if (screen.previewText.getText().toString().equalsIgnoreCase("") || screen.inputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // A GONE panel means the click opens it and highlights the toggle with the dark shadow
        // color and a white label. Any other state closes it.
        if (screen.optionsPanel.getVisibility() == View.GONE) {
            screen.optionsPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.optionsPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.optionsPanel.setVisibility(View.VISIBLE);
            screen.optionsToggle.setBackgroundColor(screen.getResources().getColor(R.color.colorPrimaryDarkShadow));
            toggleLabel.setTextColor(screen.getResources().getColor(R.color.white));
        } else {
            // A transparent background removes the highlight.
            screen.optionsToggle.setBackgroundColor(Color.TRANSPARENT);
            toggleLabel.setTextColor(screen.getResources().getColor(R.color.text_color));
            screen.optionsPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.optionsPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
            screen.optionsPanel.setVisibility(View.GONE);
        }
        // These resets run after either branch, so the other labels never stay highlighted after
        // the toggle is used.
        label2.setTextColor(screen.getResources().getColor(R.color.text_color));
        label3.setTextColor(screen.getResources().getColor(R.color.text_color));
        label4.setTextColor(screen.getResources().getColor(R.color.text_color));
        label5.setTextColor(screen.getResources().getColor(R.color.text_color));


        // The other style buttons lose their highlight, and the sibling panels close.
        screen.textColorButton.setBackgroundColor(Color.TRANSPARENT);
        screen.boldButton.setBackgroundColor(Color.TRANSPARENT);
        screen.italicButton.setBackgroundColor(Color.TRANSPARENT);
        screen.underlineButton.setBackgroundColor(Color.TRANSPARENT);
        screen.shadowPanel.setVisibility(View.GONE);
        screen.fontPanel.setVisibility(View.GONE);
        screen.alignPanel.setVisibility(View.GONE);
    }
}
