/*
 * The launcher. It asks for storage access if write access is missing, then starts the logo
 * animation, whatever the answer. SplashFirstAnimListener, SplashSecondAnimListener,
 * SplashThirdAnimListener and SplashDoneAnimListener are each given this activity and handle the
 * chain's steps, with finishSplash as the exit. That exit opens the album, and also the auto-start
 * screen unless the preference says it is granted.
 */
package com.example.foldergallery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.util.PrefManager;

/**
 * The launcher. Once the storage permission is answered, a chain of animations shows the logo
 * and then three lines in turn; the end of the last one leaves for the video album.
 */
public class SplashScreen extends Activity {
    View firstView;
    View secondView;
    View thirdView;
    Animation firstViewAnimation;
    Animation secondViewAnimation;
    Animation thirdViewAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        firstView = findViewById(R.id.firstView);
        secondView = findViewById(R.id.secondView);
        thirdView = findViewById(R.id.thirdView);
        // All three line animations are built up front with their listeners attached, before
        // anything starts.
        firstViewAnimation = loadAnimation(R.anim.push_up_in, new SplashSecondAnimListener(this));
        secondViewAnimation = loadAnimation(R.anim.push_up_in, new SplashThirdAnimListener(this));
        thirdViewAnimation = loadAnimation(R.anim.push_up_in, new SplashDoneAnimListener(this));
        // Only write access is checked; having it is taken to be enough to skip the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startChain();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for any request code and any answer, so a denied permission still leads into the
        // app.
        startChain();
    }

    private void startChain() {
        findViewById(R.id.logo).startAnimation(loadAnimation(R.anim.exit_scale_anim1, new SplashFirstAnimListener(this)));
    }

    private Animation loadAnimation(int id, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(this, id);
        animation.setAnimationListener(listener);
        return animation;
    }

    void finishSplash() {
        startActivity(new Intent(this, VideoAlbumScreen.class));
        // CustomPermissionScreen is started after the album, so it opens on top of it.
        if (!new PrefManager(this).getBoolean("HasAutoStartPermission")) {
            startActivity(new Intent(this, CustomPermissionScreen.class).putExtra("APPNAME", getString(R.string.app_name)));
        }
        // Finishing removes the splash, so back from the album does not return to it.
        finish();
    }
}
