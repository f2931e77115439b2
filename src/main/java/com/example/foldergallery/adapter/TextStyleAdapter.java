/*
 * Each sample is a 20 sp "Abc" drawn in the font family named at its position, so the row shows
 * what each choice looks like. The click listener is attached once per holder and reads the
 * holder's position when tapped. A tap gives the screen's previewText the same typeface and stores
 * the position under "posOfFontStyle" in the screen's preferences.
 */
package com.example.foldergallery.adapter;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.foldergallery.activity.TextAndStickerScreen;

import java.util.List;

/**
 * A row of font samples; a tap sets the text preview's font and stores the sample's position.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SharedPreferences preferences;
    private final TextAndStickerScreen screen;
    private final List<String> fonts;

    public TextStyleAdapter(TextAndStickerScreen screen, List<String> fonts) {
        this.screen = screen;
        this.fonts = fonts;
        this.preferences = screen.preferences;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setText("Abc");
        // The size is in sp, the default unit of setTextSize.
        view.setTextSize(20);
        // The padding is in raw pixels.
        view.setPadding(16, 8, 16, 8);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.create(fonts.get(position), Typeface.NORMAL));
    }

    private void onItemClick(int position) {
        // This is the same Typeface.create call as the binding, so the preview matches the tapped
        // sample.
        screen.previewText.setTypeface(Typeface.create(fonts.get(position), Typeface.NORMAL));
        // apply stores the position without waiting for the disk write.
        preferences.edit().putInt("posOfFontStyle", position).apply();
    }
}
