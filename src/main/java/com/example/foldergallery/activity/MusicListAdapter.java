/*
 * Shows songs as single-choice check boxes in a RecyclerView for SongEditScreen. The two
 * RecyclerView callbacks delegate to createItemView and bindItem. Each bound row gets a
 * MusicItemClickListener, which rewrites checkedStates and calls selectPosition. selectPosition
 * writes the chosen song into the screen's selectedMusic and filename and reloads it.
 */
package com.example.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alishroot.babyphotovideomaker.R;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter {
    final SongEditScreen screen;
    /**
     * Starts at 0, matching the check placed on row 0 in the constructor, so the first song counts
     * as selected before any tap.
     */
    int selectedPosition = 0;

    SparseBooleanArray checkedStates = new SparseBooleanArray();

    private ArrayList items;

    public MusicListAdapter(SongEditScreen screen, ArrayList arrayList) {
        this.screen = screen;
        items = arrayList;
        this.checkedStates.put(0, true);
    }


    public MusicViewHolder createItemView(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.music_list_items, parent, false);
        return new MusicViewHolder(this,
                view);
    }

    /**
     * The song is reloaded only when the index changes, so tapping the row that is already
     * selected does nothing. The position indexes screen.musicList, not items.
     */
    public void selectPosition(int position) {
        if (this.selectedPosition != position) {
            screen.selectedMusic = screen.musicList.get(position);

            screen.filename = screen.selectedMusic.getFilePath();
            screen.loadSelectedMusic();
        }

        this.selectedPosition = position;
    }


    public void bindItem(MusicViewHolder holder, int position) {
        holder.checkBox
                .setText(((com.example.foldergallery.model.MusicData) this.items
                        .get(position)).title);
        holder.checkBox.setChecked(this.checkedStates.get(position, false));
        holder.checkBox.setOnClickListener(new MusicItemClickListener(this, position));
    }


    public int getItemCount() {
        return this.items.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((MusicViewHolder) viewHolder, position);
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup, viewType);
    }
}
