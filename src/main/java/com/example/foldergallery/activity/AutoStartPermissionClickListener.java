/*
 * Shows the auto-start setting screen that the launching intent names, then records that the user
 * has seen it. The target arrives as a ComponentName extra "PACKAGE" and a label extra "APPNAME",
 * both copied onto the screen before use.
 */
package com.example.foldergallery.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class AutoStartPermissionClickListener implements View.OnClickListener {
    final CustomPermissionScreen screen;

    AutoStartPermissionClickListener(CustomPermissionScreen screen) {
        this.screen =screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = screen.getIntent();
        screen.componentName = (ComponentName) intent.getParcelableExtra("PACKAGE");
        screen.appName = intent.getStringExtra("APPNAME");
        if (screen.componentName != null) {
            Intent i = new Intent();
            i.setComponent(screen.componentName);
            screen.startActivity(i);
        }
        // The flag is stored even when no component was supplied or started, so a missing
        // "PACKAGE" extra still counts as handled.
        screen.prefs.putBoolean("HasAutoStartPermission", true);
        screen.finish();
    }
}
