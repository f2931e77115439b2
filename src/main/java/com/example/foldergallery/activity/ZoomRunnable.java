/*
 * Applies a zoom level captured at creation. It focuses the start marker, sets the waveform's zoom
 * level and the screen's density, then redraws so the new scale shows at once.
 */
package com.example.foldergallery.activity;

class ZoomRunnable implements Runnable {
    final SongEditScreen screen;

    private final int zoomLevel;

    ZoomRunnable(SongEditScreen screen, int zoomLevel) {
        this.screen = screen;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        screen.startMarker.requestFocus();
        screen.focusMarker(screen.startMarker);
        screen.waveformView.setZoomLevel(zoomLevel);
        screen.waveformView.setDensity(screen.density);
        screen.updateDisplay();
    }
}
