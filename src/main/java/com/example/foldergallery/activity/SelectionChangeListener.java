/*
 * Redraws the image selection screen's image grid whenever an item reports a change; the view and
 * data arguments are ignored.
 */
package com.example.foldergallery.activity;

import android.view.View;

import com.example.foldergallery.adapter.ItemChangeListener;

class SelectionChangeListener implements ItemChangeListener {
    final ImageSelectionScreen screen;

    SelectionChangeListener(ImageSelectionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onItemClick(View view, Object data) {
        screen.imageAdapter.notifyDataSetChanged();
    }
}
