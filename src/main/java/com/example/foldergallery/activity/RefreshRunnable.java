/*
 * Calls SongEditScreen.updateDisplay when run, so a redraw can be posted for later.
 */
package com.example.foldergallery.activity;

class RefreshRunnable implements Runnable {
    final SongEditScreen screen;

    RefreshRunnable(SongEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.updateDisplay();
    }
}
