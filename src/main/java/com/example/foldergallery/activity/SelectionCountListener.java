/*
 * On any item change, shows how many images are selected on the image selection screen and redraws
 * the folder list.
 */
package com.example.foldergallery.activity;

import android.view.View;

import com.example.foldergallery.adapter.ItemChangeListener;

class SelectionCountListener implements ItemChangeListener {
     final ImageSelectionScreen screen;

    SelectionCountListener(ImageSelectionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onItemClick(View view, Object data) {
        screen.countText.setText(String.valueOf(screen.selectionHolder.getSelectedImages().size()));
        screen.folderAdapter.notifyDataSetChanged();
    }
}
