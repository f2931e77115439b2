/*
 * Handles a tap on one song row. It makes that row the only checked one, calls updatePlayback(-1)
 * on the screen, moves the selection to the row, flags the music as changed and redraws the list.
 */
package com.example.foldergallery.activity;

import android.view.View;

class MusicItemClickListener implements View.OnClickListener {
    final MusicListAdapter adapter;
    private final int position;

    MusicItemClickListener(MusicListAdapter musicListAdapter, int position) {
        this.adapter = musicListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.checkedStates.clear();
        adapter.checkedStates.put(position, true);
        adapter.screen.updatePlayback(-1);
        adapter.selectPosition(position);
        adapter.screen.musicChanged = true;
        adapter.notifyDataSetChanged();

    }
}
