/*
 * On any item change, shows how many images are selected on the image selection screen and redraws
 * the image grid.
 */
package com.example.foldergallery.activity;

import android.view.View;

import com.example.foldergallery.adapter.ItemChangeListener;

class SelectionCountUpdateListener implements ItemChangeListener {
    final ImageSelectionScreen screen;

    SelectionCountUpdateListener(ImageSelectionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onItemClick(View view, Object data) {
        screen.countText.setText(String.valueOf(screen.selectionHolder.getSelectedImages().size()));
        screen.imageAdapter.notifyDataSetChanged();
    }
}
