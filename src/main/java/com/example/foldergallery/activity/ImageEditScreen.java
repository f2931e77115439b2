/*
 * Edits the selected list that lives in the shared selection holder of MyApplication, so order and
 * edits persist after this screen closes. A tap opens TextAndStickerScreen for one photo. The
 * result replaces that slot's path and redraws just that row.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.adapter.ImageAdapter;
import com.exampleqwe.foldergallery.MyApplication;

/**
 * Puts the chosen photos in order: a photo is dragged to its place, and a tap opens it for text
 * and stickers. The request code of that screen is the photo's position.
 */
public class ImageEditScreen extends Activity {
    ImageAdapter imageAdapter;
    MyApplication editState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        editState = MyApplication.getInstance();
        RecyclerView list = findViewById(R.id.editList);
        imageAdapter = new ImageAdapter(editState.getSelectionHolder(), ImageAdapter.EDIT, (view, data) -> {
            // The position is read at tap time from the view, so after any drags it is the photo's
            // current slot, not its first one.
            int position = list.getChildAdapterPosition(view);
            startActivityForResult(new Intent(this, TextAndStickerScreen.class)
                    .putExtra("ImgPath", (String) data).putExtra("position", position), position);
        });
        list.setAdapter(imageAdapter);
        // ImageTouchCallback gets this activity and handles the drags on the list.
        new ItemTouchHelper(new ImageTouchCallback(this)).attachToRecyclerView(list);
        findViewById(R.id.doneButton).setOnClickListener(new ImageEditClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is the slot to replace, and ImgPath is the new file's path. Any
            // other result, such as back, leaves the slot unchanged.
            editState.getSelectionHolder().getSelectedImages().set(requestCode, data.getStringExtra("ImgPath"));
            imageAdapter.notifyItemChanged(requestCode);
        }
    }

    /**
     * The order is kept as the drags left it; the song comes next.
     */
    void applyChanges() {
        startActivity(new Intent(this, SongEditScreen.class));
    }
}
