/*
 * Built from the app name passed as APPNAME and a PrefManager. The switch is pulsed by an alpha
 * animator whose end is handled by CheckAnimatorListener, and the button is wired to
 * AutoStartPermissionClickListener. The animator is kept in a field so onDestroy can stop it.
 */
package com.example.foldergallery.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.util.PrefManager;

/**
 * Asks the user to let the app start by itself: a switch shows the setting being turned on, and
 * the button opens the phone's own screen for it when one is given.
 */
public class CustomPermissionScreen extends Activity {
    CompoundButton switchView;
    String appName;
    ComponentName componentName;
    PrefManager prefs;
    private ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_permission);
        prefs = new PrefManager(this);
        // SplashScreen fills APPNAME with the app's label; with no extra the label is set to null.
        appName = getIntent().getStringExtra("APPNAME");
        ((TextView) findViewById(R.id.appName)).setText(appName);
        switchView = findViewById(R.id.switchView);
        // Fades from 0.3 to full alpha over 700 ms. With two repeats it runs three times, 2100 ms
        // in all, before its listener hears the end.
        animator = ObjectAnimator.ofFloat(switchView, "alpha", 0.3f, 1f).setDuration(700);
        animator.setRepeatCount(2);
        animator.addListener(new CheckAnimatorListener(this));
        animator.start();
        findViewById(R.id.permissionButton).setOnClickListener(new AutoStartPermissionClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops the animation from going on after the screen is gone.
        animator.cancel();
        super.onDestroy();
    }
}
