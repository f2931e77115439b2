package com.example.foldergallery.activity;

import android.view.View;

class MusicItemClickListener implements View.OnClickListener {
    final MusicListAdapter adapter;
    private final int i;

    MusicItemClickListener(MusicListAdapter musicListAdapter, int i) {
        this.adapter = musicListAdapter;
        this.i = i;
    }

    @Override
    public void onClick(View v) {

        // Clearing first keeps exactly one row checked. Playback is updated and the song reloaded
        // before the list redraws.
        adapter.checkedStates.clear();
        adapter.checkedStates.put(i, true);
        adapter.screen.updatePlayback(-1);
        adapter.selectPosition(i);
        adapter.screen.musicChanged = true;
        adapter.notifyDataSetChanged();

    }
}
