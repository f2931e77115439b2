/*
 * On tap, saves the song through the screen, stores the selected music on the application object,
 * then sets the static musicSaved flag on SongEditScreen.
 */
package com.example.foldergallery.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SongEditScreen screen;

    SaveClickListener(SongEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {


        screen.saveSong();


        com.exampleqwe.foldergallery.MyApplication.getInstance().setMusicData(screen.selectedMusic);

        SongEditScreen.musicSaved = true;

    }
}
