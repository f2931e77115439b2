/*
 * Runs one Robolectric check twice, on a fresh screen each round. The first round closes the
 * dialog with its button and the second with back. Both must hide the dialog, clear the root
 * background and finish the screen.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.alishroot.babyphotovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlankScreenScreenTest {

    @Test
    public void closeButtonAndBackEachCloseTheDialogClearTheBackgroundAndFinish() {
        for (boolean back : new boolean[]{false, true}) {
            BlankScreenScreen screen = Robolectric.buildActivity(BlankScreenScreen.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // While the dialog shows, the root background is the colour 0x80000000; after closing
            // it must be 0.
            assertEquals(0x80000000, ((ColorDrawable) screen.rootLayout.getBackground()).getColor());
            if (back) {
                dialog.onBackPressed();
            } else {
                dialog.findViewById(R.id.closeButton).performClick();
            }
            // Idling the main looper runs any work the close posted before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(0, ((ColorDrawable) screen.rootLayout.getBackground()).getColor());
            // Either way of closing also finishes the screen.
            assertTrue(screen.isFinishing());
        }
    }
}
