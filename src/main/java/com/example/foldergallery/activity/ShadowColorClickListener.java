package com.example.foldergallery.activity;

import android.view.View;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;

class ShadowColorClickListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    ShadowColorClickListener(TextAndStickerScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View v) {
        // Same guard as the text tools: no dialog opens while the preview is empty or the input
        // panel is not GONE. Unlike them, no other panel or button is reset.
        if (screen.textPreview.getText().toString().equalsIgnoreCase("") || screen.inputPanel.getVisibility() != View.GONE) {
            Toast.makeText(screen.context, R.string.please_add_text_first, 0).show();
        } else {
            com.c.a.a.b.a(screen.context, R.style.AppAlertDialog).a("Choose color").a(screen.getResources().getColor(R.color.colorPrimary)).a(com.c.a.f.FLOWER).b(12)
                    .a(new ShadowColorPickListener(this))
                    .a("ok", new ShadowColorOkClickListener(this))
                    .a("cancel", new ShadowColorCancelClickListener(this))
                    .a().show();
        }
    }
}
