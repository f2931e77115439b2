package com.example.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alishroot.babyphotovideomaker.R;

import java.util.ArrayList;

/**
 * Single-choice song list. checkedStates decides which row shows as checked, and selectedPosition
 * decides which song is loaded.
 */
public class MusicListAdapter extends RecyclerView.Adapter {
    final SongEditScreen screen;
    int selectedPosition = 0;

    SparseBooleanArray checkedStates = new SparseBooleanArray();

    private ArrayList items;

    public MusicListAdapter(SongEditScreen SongEditScreen, ArrayList arrayList) {
        this.screen = SongEditScreen;
        items = arrayList;
        // Row 0 starts checked, matching the first track the loader preselects.
        this.checkedStates.put(0, true);
    }


    public MusicViewHolder createItemView(final ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.music_list_items, parent, false);
        MusicViewHolder shapeSelectorViewHolder = new MusicViewHolder(this,
                view);

        return shapeSelectorViewHolder;
    }

    public void selectPosition(int i) {
        // Tapping the already-selected row skips the reload, so the same track is not loaded
        // twice.
        if (this.selectedPosition != i) {
            // Indexes screen.musicList, not items, so both must hold the songs in the same order.
            screen.selectedMusic = (com.example.foldergallery.model.MusicData) screen.musicList.get(i);

            screen.filename = screen.selectedMusic.getFilePath();
            screen.loadSelectedMusic();
        }

        this.selectedPosition = i;
    }


    public void bindItem(MusicViewHolder shapeSelectorViewHolder, int i) {
        shapeSelectorViewHolder.checkBox
                .setText(((com.example.foldergallery.model.MusicData) this.items
                        .get(i)).title);
        // Positions with no entry default to unchecked, so a recycled row never keeps a stale
        // check.
        shapeSelectorViewHolder.checkBox.setChecked(this.checkedStates.get(i, false));
        shapeSelectorViewHolder.checkBox.setOnClickListener(new MusicItemClickListener(this, i));
    }


    public int getItemCount() {
        return this.items.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((MusicViewHolder) viewHolder, i);
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }
}
