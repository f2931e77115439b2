/*
 * Three adapters over one shared SelectionHolder. Folders, the photos of a folder and the picked
 * strip are each an ImageAdapter in a different mode. The photo list is filled from MediaStore
 * only while the holder has no folders, so coming back keeps the earlier picks. The count label
 * and the strip are updated from the click listeners, which are given this activity.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.adapter.ImageAdapter;
import com.example.foldergallery.model.SelectionHolder;
import com.exampleqwe.foldergallery.MyApplication;

/**
 * Picks the photos: the phone's photo folders, the photos of the folder chosen, and below them
 * the strip of photos picked so far, in their order.
 */
public class ImageSelectionScreen extends Activity {
    SelectionHolder selectionHolder;
    ImageAdapter folderAdapter;
    ImageAdapter imageAdapter;
    RecyclerView recyclerView;
    TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        selectionHolder = MyApplication.getInstance().getSelectionHolder();
        // A holder that already has folders keeps its photos and picks; the media query runs only
        // for an empty holder.
        if (selectionHolder.getFolders().isEmpty()) {
            loadImages();
        }
        countText = findViewById(R.id.countText);
        recyclerView = findViewById(R.id.recyclerView);
        folderAdapter = new ImageAdapter(selectionHolder, ImageAdapter.FOLDERS, new SelectionChangeListener(this));
        SelectionCountListener countListener = new SelectionCountListener(this);
        // A tap counts the pick, then tells the strip a row was added at its last index, then
        // scrolls there after layout. With 5 photos now picked, last is 4.
        imageAdapter = new ImageAdapter(selectionHolder, ImageAdapter.PHOTOS, (view, data) -> {
            countListener.onItemClick(view, data);
            int last = selectionHolder.getSelectedImages().size() - 1;
            recyclerView.getAdapter().notifyItemInserted(last);
            recyclerView.post(new ScrollToPositionRunnable(this, last));
        });
        ((RecyclerView) findViewById(R.id.folderList)).setAdapter(folderAdapter);
        ((RecyclerView) findViewById(R.id.imageList)).setAdapter(imageAdapter);
        // This adapter is the strip under the photos, which the photo listener above notifies and
        // scrolls.
        recyclerView.setAdapter(new ImageAdapter(selectionHolder, ImageAdapter.SELECTED, new SelectionCountUpdateListener(this)));
        countText.setText(String.valueOf(selectionHolder.getSelectedImages().size()));
        findViewById(R.id.doneButton).setOnClickListener(new ImageSelectionDoneClickListener(this));
    }

    private void loadImages() {
        // Column 0 is the file path and column 1 the folder name, newest first. With no selection,
        // every image in shared storage is read.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The folder name goes first and the path second.
                selectionHolder.addImage(cursor.getString(1), cursor.getString(0));
            }
            // A null cursor loads nothing and leaves the holder empty.
            cursor.close();
        }
    }

    void finishSelection() {
        startActivity(new Intent(this, ImageEditScreen.class));
    }
}
