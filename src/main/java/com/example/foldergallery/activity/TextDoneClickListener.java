/*
 * Accepts the typed text: it closes the input, draws non-empty text on the screen at its current
 * position and size, and hides the input panel. Empty input only shows a toast. In both cases the
 * field is cleared.
 */
package com.example.foldergallery.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;

class TextDoneClickListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    TextDoneClickListener(TextAndStickerScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View v) {
        Log.d("tag1", "Done Click It...");
        TextAndStickerScreen.closeInput(screen.textInput);
        // Only an exactly empty string is rejected; whitespace-only input is drawn.
        if (screen.textInput.getText().toString().equals("")) {
            Toast.makeText(screen.context, "add text first", Toast.LENGTH_SHORT).show();
        } else {
            screen.text = screen.textInput.getText().toString();
            screen.drawText(screen.text, screen.posX, screen.posY, screen.textSize);
            screen.inputPanel.setVisibility(View.GONE);
            screen.inputPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_in));
            screen.inputPanel.startAnimation(AnimationUtils.loadAnimation(screen.getApplicationContext(), R.anim.push_up_out));
        }
        // Runs in both branches after the text was copied into the screen's text field, so the
        // field starts empty next time.
        screen.textInput.setText("");
    }
}
