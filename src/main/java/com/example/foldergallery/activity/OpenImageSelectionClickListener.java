/*
 * Opens the image selection screen from the video album screen, clearing the shared changed flag
 * and selection holder first so the new screen starts without the earlier state.
 */
package com.example.foldergallery.activity;

import android.content.Intent;
import android.view.View;

import com.example.foldergallery.util.ActivityTransitions;
import com.exampleqwe.foldergallery.MyApplication;

class OpenImageSelectionClickListener implements View.OnClickListener {

    final VideoAlbumScreen screen;

    OpenImageSelectionClickListener(VideoAlbumScreen videoAlbumScreen) {
        screen = videoAlbumScreen;
    }

    @Override
    public void onClick(View view) {
        MyApplication.isImagesChanged = false;
        // A null holder is passed, so nothing from the earlier selection carries over to the
        // screen opened below.
        MyApplication.getInstance().setSelectionHolder(null);
        ActivityTransitions.startActivity(view, new Intent(screen, ImageSelectionScreen.class));
    }
}
