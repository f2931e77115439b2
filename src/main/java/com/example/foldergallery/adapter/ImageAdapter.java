/*
 * items() chooses the list by mode on every call, so counts, bindings and taps always read the
 * holder's current lists and keep no copy here. Folder rows are text views that fit their text;
 * the other modes use 88 dp square thumbnails. A tap first changes the holder itself, and in
 * SELECTED mode it also removes the row. The listener is told afterwards with the item's text, so
 * it already sees the new selection. swap serves drags and reorders only the chosen photos.
 */
package com.example.foldergallery.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.foldergallery.model.SelectionHolder;

import java.util.Collections;
import java.util.List;

/**
 * Shows one list of a SelectionHolder: its folders, the photos of the folder shown, or the chosen
 * photos. A tap first does what the list is for, then tells the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A tap shows that folder's photos. */
    public static final int FOLDERS = 0;
    /** A tap chooses that photo. */
    public static final int PHOTOS = 1;
    /** A tap takes that photo out of the chosen ones. */
    public static final int SELECTED = 2;
    /** The chosen photos; a tap only tells the listener. */
    public static final int EDIT = 3;

    private final SelectionHolder selection;
    private final int mode;
    private final ItemChangeListener listener;

    public ImageAdapter(SelectionHolder selection, int mode, ItemChangeListener listener) {
        this.selection = selection;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * getFolders builds a new list on each call. PHOTOS reads the current folder's own list, and
     * SELECTED and EDIT share the chosen list.
     */
    private List<String> items() {
        if (mode == FOLDERS) {
            return selection.getFolders();
        }
        return mode == PHOTOS ? selection.getFolderImages() : selection.getSelectedImages();
    }

    /**
     * Swaps two chosen photos, as a drag in the list moves one onto the other.
     */
    public void swap(int from, int to) {
        // Only the chosen list is swapped, so the rows match the data only in SELECTED or EDIT
        // mode.
        Collections.swap(selection.getSelectedImages(), from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 88 dp to pixels; at density 3 this is 264.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 88);
        View view = mode == FOLDERS ? new TextView(parent.getContext()) : new ImageView(parent.getContext());
        // Folder names keep their own width at the square's height; photos are size by size.
        view.setLayoutParams(new RecyclerView.LayoutParams(mode == FOLDERS ? ViewGroup.LayoutParams.WRAP_CONTENT : size, size));
        // The padding is in raw pixels, not dp.
        view.setPadding(8, 8, 8, 8);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = items().get(position);
        if (mode == FOLDERS) {
            ((TextView) holder.itemView).setText(item);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of the width and height, which is one sixty-fourth of the
            // pixels.
            options.inSampleSize = 8;
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(item, options));
        }
    }

    private void onItemClick(View view, int position) {
        String item = items().get(position);
        if (mode == FOLDERS) {
            // Only records the folder. Nothing here refreshes a PHOTOS list.
            selection.setCurrentFolder(item);
        } else if (mode == PHOTOS) {
            // Adds without checking, so a photo tapped twice is chosen twice; the test counts 2.
            selection.getSelectedImages().add(item);
        } else if (mode == SELECTED) {
            // remove(int) removes by index, so of two equal paths, the tapped row is the one that
            // goes.
            selection.getSelectedImages().remove(position);
            notifyItemRemoved(position);
        }
        listener.onItemClick(view, item);
    }
}
