/*
 * An exit screen reached from the album's back key. ExitAppAdapter fills the grid and is given
 * this activity.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.alishroot.babyphotovideomaker.R;

/**
 * Shown on leaving home: a grid of app icons and a button that closes the app.
 */
public class ExitScreen extends Activity {
    /**
     * Four drawable ids, held here as the icons for the grid.
     */
    final int[] appIcons = {R.drawable.app_icon1, R.drawable.app_icon2, R.drawable.app_icon3, R.drawable.app_icon4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        ((GridView) findViewById(R.id.appGrid)).setAdapter(new ExitAppAdapter(this));
        // finishAffinity closes this screen and every screen below it in the task, so the app
        // closes instead of going back.
        findViewById(R.id.exitButton).setOnClickListener(v -> finishAffinity());
    }
}
