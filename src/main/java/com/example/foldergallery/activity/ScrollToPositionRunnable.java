/*
 * Scrolls the image selection screen's recycler view to a fixed position when run.
 */
package com.example.foldergallery.activity;

class ScrollToPositionRunnable implements Runnable {
    private final int position;
    final ImageSelectionScreen screen;

    ScrollToPositionRunnable(ImageSelectionScreen screen, int position) {
        this.screen =screen;
        this.position = position;
    }

    @Override
    public void run() {
        screen.recyclerView.scrollToPosition(position);
    }
}
