/*
 * Drives the font tab of the text editor on TextAndStickerScreen. A tap opens or closes the first
 * panel, highlights or clears its tab and label, and hides the other three panels. It acts only
 * when there is preview text and the input panel is hidden; otherwise it shows a toast asking for
 * text. On each accepted tap it builds a new TextStyleAdapter over the screen's font list and
 * attaches it to the font list with a horizontal layout manager.
 */
package com.example.foldergallery.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alishroot.babyphotovideomaker.R;

class FirstPanelToggleListener implements View.OnClickListener {
    final TextAndStickerScreen screen;

    /**
     * colorLabelA is the label of this listener's own tab and is the only one switched between
     * white and the normal text colour. The other four labels are reset to the normal colour on
     * each accepted tap.
     */
    private final TextView colorLabelA;
    private final TextView colorLabelB;
    private final TextView colorLabelC;
    private final TextView colorLabelD;
    private final TextView colorLabelE;

    FirstPanelToggleListener(TextAndStickerScreen screen, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.screen = screen;
        this.colorLabelA = textView;
        this.colorLabelB = textView2;
        this.colorLabelC = textView3;
        this.colorLabelD = textView4;
        this.colorLabelE = textView5;
    }

    @Override
    public void onClick(View v) {
        // equalsIgnoreCase against an empty string matches only empty text, so this is an
        // emptiness test. Text that has been typed while the input panel is still showing also
        // goes to the toast.
        if (!screen.previewText.getText().toString()
                .equalsIgnoreCase("")
                && screen.inputPanel.getVisibility() == View.GONE) {
            // A GONE panel is opened and its tab highlighted; a VISIBLE or INVISIBLE panel is
            // closed and the highlight cleared.
            if (screen.firstPanel.getVisibility() == View.GONE) {
                screen.firstPanel.startAnimation(AnimationUtils.loadAnimation(
                        screen.getApplicationContext(), R.anim.push_up_out));
                screen.firstPanel.startAnimation(AnimationUtils.loadAnimation(
                        screen.getApplicationContext(), R.anim.push_up_in));
                screen.firstPanel.setVisibility(View.VISIBLE);
                screen.firstTab.setBackgroundColor(screen
                        .getResources().getColor(
                                R.color.colorPrimaryDarkShadow));
                colorLabelA
                        .setTextColor(screen.getResources().getColor(R.color.white));
            } else {
                screen.firstPanel.startAnimation(AnimationUtils.loadAnimation(
                        screen.getApplicationContext(), R.anim.push_up_in));
                screen.firstPanel.startAnimation(AnimationUtils.loadAnimation(
                        screen.getApplicationContext(), R.anim.push_up_out));
                screen.firstPanel.setVisibility(View.GONE);
                screen.firstTab.setBackgroundColor(Color.TRANSPARENT);
                colorLabelA
                        .setTextColor(screen.getResources().getColor(
                                R.color.text_color));
            }

            // Whichever way this panel went, hiding the second, third and fourth panels leaves at
            // most one styling panel open.
            screen.thirdPanel.setVisibility(View.GONE);
            screen.fourthPanel.setVisibility(View.GONE);
            screen.secondPanel.setVisibility(View.GONE);

            colorLabelB.setTextColor(screen.getResources().getColor(
                    R.color.text_color));
            colorLabelC.setTextColor(screen.getResources().getColor(
                    R.color.text_color));
            colorLabelD.setTextColor(screen.getResources().getColor(
                    R.color.text_color));
            colorLabelE.setTextColor(screen.getResources().getColor(
                    R.color.text_color));

            screen.fourthTab.setBackgroundColor(Color.TRANSPARENT);
            screen.fifthTab.setBackgroundColor(Color.TRANSPARENT);
            screen.secondTab.setBackgroundColor(Color.TRANSPARENT);
            screen.thirdTab.setBackgroundColor(Color.TRANSPARENT);
            // The adapter is replaced on each accepted tap, whether the panel was opened or
            // closed.
            screen.textStyleAdapter = new com.example.foldergallery.adapter.TextStyleAdapter(screen,
                    screen.fontList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                    screen, LinearLayoutManager.HORIZONTAL, false);
            screen.fontRecyclerView.setLayoutManager(mLayoutManager);
            screen.fontRecyclerView.setAdapter(screen.textStyleAdapter);
        } else {
            Toast.makeText(screen.context,
                    R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
        }
    }
}
