/*
 * onCreate records the instance, so getInstance returns it only after the application is created
 * and null before that. The selection holder is made on first request and then kept, so every
 * screen shares one; setSelectionHolder replaces it for all of them. The music data stays null
 * until it is set. getMusicList queries the media store anew on each call.
 */
package com.exampleqwe.foldergallery;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.foldergallery.model.MusicData;
import com.example.foldergallery.model.SelectionHolder;

import java.util.ArrayList;

/**
 * Keeps what the screens share: the photo selection, the chosen song and the edit state.
 */
public class MyApplication extends Application {
    /**
     * The edit test shows that a drag sets this true. Being static, it is not tied to any screen.
     */
    public static boolean isImagesChanged;
    private static MyApplication instance;

    // The lowest position that a drag has touched; no drag yet means no position.
    public int minIndex = Integer.MAX_VALUE;
    private SelectionHolder selectionHolder;
    private MusicData musicData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public SelectionHolder getSelectionHolder() {
        // Even after setSelectionHolder(null), the next call makes a new empty holder, so this
        // never returns null.
        if (selectionHolder == null) {
            selectionHolder = new SelectionHolder();
        }
        return selectionHolder;
    }

    public void setSelectionHolder(SelectionHolder selectionHolder) {
        this.selectionHolder = selectionHolder;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    /**
     * The phone's music, by title, from MediaStore.
     */
    public ArrayList<MusicData> getMusicList() {
        ArrayList<MusicData> list = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is TITLE and column 1 is DATA, the file path, in the projection's
                // order.
                list.add(new MusicData(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return list;
    }
}
