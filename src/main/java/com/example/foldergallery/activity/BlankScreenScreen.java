/*
 * A translucent activity whose only content is a dialog built in onCreate. The close button,
 * cancelling and dismissing each get their own listener, and each listener is given this activity.
 */
package com.example.foldergallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alishroot.babyphotovideomaker.R;

/**
 * A see-through screen, tinted while it shows its dialog; closing the dialog closes the screen.
 */
public class BlankScreenScreen extends Activity {
    View rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new FrameLayout(this);
        // ARGB 0x80000000 is black at alpha 128 of 255, so the screen beneath shows through about
        // half dimmed.
        rootLayout.setBackgroundColor(0x80000000);
        setContentView(rootLayout);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_blank);
        // The click listener gets the dialog as well as the activity, so the button can act on
        // that dialog.
        dialog.findViewById(R.id.closeButton).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.setOnCancelListener(new BlankScreenCancelListener(this));
        dialog.setOnDismissListener(new DismissListener(this));
        // The dialog is shown only after all three listeners are set, so no close can happen
        // before they are in place.
        dialog.show();
    }
}
