/*
 * Loads the song list off the main thread for SongEditScreen while a progress dialog is shown.
 * doInBackground takes the list from the application object and preselects the first song, or sets
 * filename to "record" when there are no songs. onPostExecute closes the dialog, then either
 * builds the list and loads the chosen song, or shows a toast when no songs were found.
 */
package com.example.foldergallery.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

public class MusicLoadTask extends AsyncTask<Void, Void, Void> {
    ProgressDialog progressDialog;
    final SongEditScreen screen;

    public MusicLoadTask(SongEditScreen screen) {
        this.screen = screen;
    }


    protected Void loadMusic(Void... params) {
        screen.musicList = com.exampleqwe.foldergallery.MyApplication.getInstance().getMusicList();

        if (screen.musicList.size() > 0) {
            screen.selectedMusic = screen.musicList.get(0);
            screen.filename = screen.selectedMusic.getFilePath();
        } else {
            // This "record" value is the marker that onMusicLoaded checks to tell an empty list
            // from a loaded one.
            screen.filename = "record";
        }
        return null;
    }

    protected void onMusicLoaded(Void result) {

        super.onPostExecute(result);

        // The dialog created in onPreExecute is closed before the branch, so it goes away on both
        // outcomes.
        progressDialog.dismiss();

        if (!screen.filename.equals("record")) {
            screen.setupMusicList();
            screen.loadSelectedMusic();

            screen.supportInvalidateOptionsMenu();

        } else if (screen.musicList.size() == 0) {
            Toast.makeText(screen.getApplicationContext(),
                    "No Music found in device\nPlease add music in sdCard",
                    Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected Void doInBackground(Void... unused) {

        return loadMusic(unused);
    }


    protected void onPostExecute(Void unused) {

        onMusicLoaded(unused);
    }


    @SuppressWarnings("deprecation")
    protected void onPreExecute() {

        super.onPreExecute();
        progressDialog = new ProgressDialog(screen);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading music...");
        progressDialog.show();
    }
}
