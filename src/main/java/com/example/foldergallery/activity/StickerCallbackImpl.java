/*
 * Callback that a sticker uses to act on TextAndStickerScreen. Removing it drops it from both the
 * stickers list and the container view. Selecting moves edit mode from the current sticker to the
 * chosen one.
 */
package com.example.foldergallery.activity;

import com.example.foldergallery.sticker.StickerCallback;
import com.example.foldergallery.sticker.StickerView;

class StickerCallbackImpl implements StickerCallback {
    final TextAndStickerScreen screen;

    private final StickerView sticker;

    StickerCallbackImpl(TextAndStickerScreen screen, StickerView sticker) {
        this.screen = screen;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        screen.stickers.remove(sticker);
        screen.stickerContainer.removeView(sticker);
    }

    @Override
    public void selectSticker(StickerView stickerView) {
        screen.currentSticker.setInEdit(false);
        screen.currentSticker = stickerView;
        screen.currentSticker.setInEdit(true);
    }

    @Override
    public void bringStickerToFront(StickerView sticker) {
        // The index n-1 is read before the removal shrinks the list, so the sticker ends up last:
        // moving a in [a,b,c] gives [b,c,a]. A sticker that is already last is left in place.
        int index = screen.stickers.indexOf(sticker);
        if (index != screen.stickers.size() - 1) {
            screen.stickers.add(screen.stickers.size() - 1, screen.stickers.remove(index));
        }
    }
}
