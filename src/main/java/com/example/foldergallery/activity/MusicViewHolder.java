/*
 * Holds one song row for MusicListAdapter. The row's check box, which shows the song title and
 * receives the tap listener, is looked up once when the holder is created.
 */
package com.example.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alishroot.babyphotovideomaker.R;

public class MusicViewHolder extends RecyclerView.ViewHolder {

    final MusicListAdapter adapter;
    public CheckBox checkBox;

    public MusicViewHolder(MusicListAdapter musicListAdapter, View view) {
        super(view);
        this.adapter = musicListAdapter;
        this.checkBox = view.findViewById(R.id.radioMusicName);
    }
}
