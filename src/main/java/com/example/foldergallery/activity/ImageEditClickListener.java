/*
 * Calls the image edit screen's applyChanges when the attached view is clicked.
 */
package com.example.foldergallery.activity;

import android.view.View;

class ImageEditClickListener implements View.OnClickListener {
    final ImageEditScreen screen;

    ImageEditClickListener(ImageEditScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.applyChanges();
    }
}
