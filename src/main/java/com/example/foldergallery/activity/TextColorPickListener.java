package com.example.foldergallery.activity;

class TextColorPickListener implements com.c.a.h {
    final TextColorClickListener parent;

    TextColorPickListener(TextColorClickListener parent) {
        this.parent = parent;
    }

    /**
     * Takes no action. The text colour is applied only by TextColorOkClickListener.
     */
    @Override
    public void a(int selectedColor) {
    }
}
