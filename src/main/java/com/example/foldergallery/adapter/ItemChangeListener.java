/*
 * ImageAdapter calls it after its own change, passing the tapped view.
 */
package com.example.foldergallery.adapter;

import android.view.View;

/**
 * Hears a tap on a list item; data is the item tapped.
 */
public interface ItemChangeListener {
    void onItemClick(View view, Object data);
}
