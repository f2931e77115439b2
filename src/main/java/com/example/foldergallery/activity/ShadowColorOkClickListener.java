package com.example.foldergallery.activity;

import android.content.DialogInterface;

class ShadowColorOkClickListener implements com.c.a.a.a {
    final ShadowColorClickListener parent;

    ShadowColorOkClickListener(ShadowColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(DialogInterface d, int i, Integer[] allColors) {
        // Stores the colour on the screen first, then drops the shader and redraws.
        parent.screen.shadowColor = i;
        parent.screen.textPreview.getPaint().setShader(null);
        parent.screen.drawText(parent.screen.text, parent.screen.posX, parent.screen.posY, parent.screen.textSize);
    }
}
