package com.example.foldergallery.activity;

class ShadowColorPickListener implements com.c.a.h {
    final ShadowColorClickListener parent;

    ShadowColorPickListener(ShadowColorClickListener parent) {
        this.parent = parent;
    }

    /**
     * Takes no action. shadowColor is set only by ShadowColorOkClickListener.
     */
    @Override
    public void a(int selectedColor) {
    }
}
