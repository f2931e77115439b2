/*
 * Adapter that fills an exit-screen list with the screen's app icon resources, one row per entry
 * in its appIcons array. Both scale animations are loaded once in the constructor and reused for
 * every row.
 */
package com.example.foldergallery.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alishroot.babyphotovideomaker.R;

class ExitAppAdapter extends BaseAdapter {
     final ExitScreen screen;
    Animation scaleAnim1;
    Animation scaleAnim2;

    public ExitAppAdapter(ExitScreen screen) {
        this.screen =screen;
        this.scaleAnim1 = AnimationUtils.loadAnimation(screen, R.anim.exit_scale_anim1);
        this.scaleAnim2 = AnimationUtils.loadAnimation(screen, R.anim.exit_scale_anim2);
    }

    @Override
    public int getCount() {
        return screen.appIcons.length;
    }

    @Override
    public Object getItem(int position) {
        return screen.appIcons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a null convertView causes a new row_applist
        // inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(screen).inflate(R.layout.row_applist, parent, false);
        }
        ImageView mImg = convertView.findViewById(R.id.imgAppIcon);
        mImg.setImageResource(screen.appIcons[position]);
        // Rows alternate animations by position parity: rows 0, 2, 4 get the second scale
        // animation and rows 1, 3, 5 get the first.
        if (position % 2 == 0) {
            mImg.startAnimation(this.scaleAnim2);
        } else {
            mImg.startAnimation(this.scaleAnim1);
        }
        return convertView;
    }
}
