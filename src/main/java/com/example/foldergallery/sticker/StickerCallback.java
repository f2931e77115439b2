/*
 * StickerView calls these on a touch: remove for the delete button, select and bring to front
 * otherwise.
 */
package com.example.foldergallery.sticker;

/**
 * What a sticker asks of the screen that holds it.
 */
public interface StickerCallback {
    void removeSticker();

    void selectSticker(StickerView stickerView);

    void bringStickerToFront(StickerView stickerView);
}
