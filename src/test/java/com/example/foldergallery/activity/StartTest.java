/*
 * Checks the launch path. Once storage permissions are granted, SplashScreen finishes within five
 * seconds of looper time and starts VideoAlbumScreen, with CustomPermissionScreen on top while the
 * stored HasAutoStartPermission flag is false. CustomPermissionScreen is also tested on its own:
 * its button opens the component passed in the PACKAGE extra, or nothing when none is given, then
 * sets the flag and finishes. The flag is written through PrefManager before each activity is
 * built, because the outcome depends on its value at start.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.util.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ShadowApplication start(boolean flagSet) {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the run does not depend on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new PrefManager(app).putBoolean("HasAutoStartPermission", flagSet);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds of looper time runs any delayed start the splash schedules before it is
        // checked for finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        // The tests read the started activities from this shadow's queue, one
        // getNextStartedActivity call at a time.
        return shadowOf(app);
    }

    @Test
    public void splashLeadsToAlbumAndPermissionScreenWhileFlagUnset() {
        ShadowApplication app = start(false);
        // The last screen started comes first: it is the one on top.
        Intent permission = app.getNextStartedActivity();
        // Reading twice takes both started intents off the queue.
        Intent album = app.getNextStartedActivity();
        // For the test output only; nothing is asserted here.
        System.out.println("SplashScreen leads to " + album.getComponent().getShortClassName()
                + ", with " + permission.getComponent().getShortClassName() + " on top");
        assertEquals(VideoAlbumScreen.class.getName(), album.getComponent().getClassName());
        assertEquals(CustomPermissionScreen.class.getName(), permission.getComponent().getClassName());
        // The app name reaches the permission screen as the APPNAME extra.
        assertEquals("Photo Song Video", permission.getStringExtra("APPNAME"));
    }

    @Test
    public void splashLeadsToAlbumAloneOnceFlagSet() {
        ShadowApplication app = start(true);
        assertEquals(VideoAlbumScreen.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // A null here means no other activity was started.
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void permissionButtonOpensTheGivenComponentStoresTheFlagAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName phoneScreen = new ComponentName("com.phone.security", "com.phone.security.AutoStart");
        // The same steps run once with a component and once without one, and the flag is reset to
        // false at the start of each pass.
        for (ComponentName given : new ComponentName[]{phoneScreen, null}) {
            new PrefManager(app).putBoolean("HasAutoStartPermission", false);
            Intent intent = new Intent(app, CustomPermissionScreen.class).putExtra("APPNAME", "Photo Song Video");
            if (given != null) {
                intent.putExtra("PACKAGE", given);
            }
            CustomPermissionScreen screen = Robolectric.buildActivity(CustomPermissionScreen.class, intent).setup().get();
            // Three seconds of looper time pass before the switch is expected to be checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(screen.switchView.isChecked());

            screen.findViewById(R.id.permissionButton).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            // When no component is given, nothing is started, so both sides of the comparison are
            // null.
            assertEquals(given, started == null ? null : started.getComponent());
            // The flag is set whether or not a component was opened.
            assertTrue(new PrefManager(app).getBoolean("HasAutoStartPermission"));
            assertTrue(screen.isFinishing());
        }
    }
}
