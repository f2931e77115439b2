/*
 * Lists the .mp4 files of FileUtils.videoDir by name. A row opens VideoPlayScreen with the file's
 * path, the create button starts a new video through OpenImageSelectionClickListener, and back
 * goes to ExitScreen.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alishroot.babyphotovideomaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Home: the videos in the app's video folder, and the button that starts a new one.
 */
public class VideoAlbumScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        File[] found = FileUtils.videoDir.listFiles((dir, name) -> name.endsWith(".mp4"));
        // listFiles gives null when the folder is missing or unreadable; an empty array then shows
        // an empty list.
        File[] videos = found == null ? new File[0] : found;
        // File sorts by path name, so rows are in name order.
        Arrays.sort(videos);
        String[] names = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            names[i] = videos[i].getName();
        }
        ListView list = findViewById(R.id.videoList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The row position indexes the same sorted array as the names, so a tap opens the file
        // whose name was tapped.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, VideoPlayScreen.class).putExtra("path", videos[position].getPath())));
        findViewById(R.id.createButton).setOnClickListener(new OpenImageSelectionClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen instead of closing, and this screen stays open beneath it.
        startActivity(new Intent(this, ExitScreen.class));
    }
}
