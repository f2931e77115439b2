/*
 * Calls finishSelection on the image selection screen when the attached view is clicked.
 */
package com.example.foldergallery.activity;

import android.view.View;

class ImageSelectionDoneClickListener implements View.OnClickListener {
    final ImageSelectionScreen screen;

    ImageSelectionDoneClickListener(ImageSelectionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View view) {
        screen.finishSelection();
    }
}
