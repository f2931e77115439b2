/*
 * Reads the screen's preferences and its previewText directly. Each swatch is a plain 48 dp square
 * view whose background is the colour at its position. The click listener is set once per holder
 * and asks for the holder's current position only when tapped. A tap clears any shader, sets the
 * colour and stores the position under "position".
 */
package com.example.foldergallery.adapter;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.foldergallery.activity.TextAndStickerScreen;

/**
 * A row of colour swatches; a tap colours the text preview and stores the swatch's position.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SharedPreferences preferences;
    private final TextAndStickerScreen screen;
    private final int[] colors;

    public ColorAdapter(TextAndStickerScreen screen, int[] colors) {
        this.screen = screen;
        this.colors = colors;
        this.preferences = screen.preferences;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 48 dp to pixels; at density 2 this is 96.
        int size = (int) (parent.getResources().getDisplayMetrics().density * 48);
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The position is read at tap time, because a recycled holder is bound to other positions
        // later.
        view.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
    }

    private void onItemClick(int position) {
        // A shader on the paint would draw over the text colour, so it is removed before the
        // colour is set.
        screen.previewText.getPaint().setShader(null);
        screen.previewText.setTextColor(colors[position]);
        // apply stores the position without waiting for the disk write.
        preferences.edit().putInt("position", position).apply();
    }
}
