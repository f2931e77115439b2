/*
 * Calls the image selection screen's finishSelection when the attached view is clicked.
 */
package com.example.foldergallery.activity;

import android.view.View;

class ImageSelectionClickListener implements View.OnClickListener {
     final ImageSelectionScreen screen;

    ImageSelectionClickListener(ImageSelectionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View view) {
        screen.finishSelection();
    }
}
