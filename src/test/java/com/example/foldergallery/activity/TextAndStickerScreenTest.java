/*
 * Exercises TextAndStickerScreen, which lays text and picture stickers over a photo, with native
 * graphics so that bitmaps are really drawn and decoded. Before each test a 200×200 blue PNG is
 * written to the cache folder and passed as ImgPath, and the add-text button opens the text
 * dialog; tests that only need pictures dismiss it first. The helpers click inside that dialog,
 * tap list rows, send touches to the sticker container and pick from the sticker grid, each idling
 * the main looper for 100 ms so that posted work runs. The tests cover typing, the style tabs and
 * their warnings, the colour picker, saving text as a sticker, dragging, selecting and deleting
 * stickers, and the JPEG that done returns.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.sticker.StickerView;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndStickerScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TextAndStickerScreen screen;

    @Before
    public void openBluePhoto() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A solid colour lets the saved result be told apart from the stickers by pixel colour
        // later on.
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen = Robolectric.buildActivity(TextAndStickerScreen.class, new Intent(app, TextAndStickerScreen.class)
                .putExtra("ImgPath", photo.getPath()).putExtra("position", 1)).setup().get();
        // Opens screen.textDialog, which click, type and most tests rely on.
        screen.findViewById(R.id.addTextButton).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        // Looks only inside the text dialog, so every id clicked through this helper must be part
        // of that dialog.
        screen.textDialog.findViewById(id).performClick();
        idle();
    }

    private void type(String text) {
        // The text is set directly, then Done submits it the way a user would.
        screen.textInput.setText(text);
        click(R.id.textDoneButton);
    }

    private static void tap(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition gives null until the list has laid out its rows, which
        // is why the looper is idled first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void touch(int action, float x, float y) {
        // The event goes through the container's dispatch, so the sticker views receive it as they
        // would a real touch; meta state is 0.
        screen.stickerContainer.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private void addSticker(int i) {
        screen.findViewById(R.id.addStickerButton).performClick();
        // The picker's content view holds the GridView as its first child; clicking item i with a
        // null view picks the i-th sticker.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((GridView) content.getChildAt(0)).performItemClick(null, i, i);
        idle();
    }

    @Test
    public void typedTextShowsInThePreviewAndEmptyTextOnlyWarns() {
        type("");
        // Empty text only warns: the input panel stays open and the preview stays blank.
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.inputPanel.getVisibility());
        assertEquals("", screen.previewText.getText().toString());
        type("Hello");
        assertEquals("Hello", screen.previewText.getText().toString());
        assertEquals(View.GONE, screen.inputPanel.getVisibility());
        // A successful Done clears the input field for the next text.
        assertEquals("", screen.textInput.getText().toString());
    }

    @Test
    public void everyTabWarnsWhileThereIsNoText() {
        for (int tab : new int[]{R.id.firstTab, R.id.secondTab, R.id.thirdTab, R.id.fourthTab, R.id.fifthTab}) {
            // Cleared before each click so that every tab's warning is checked on its own.
            ShadowToast.reset();
            click(tab);
            assertEquals("Please add text first", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, screen.firstPanel.getVisibility());
        assertEquals(View.GONE, screen.fourthPanel.getVisibility());
        // No alert dialog means the fifth tab did not open the colour picker either.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
    }

    @Test
    public void fontColourAndStyleTapsChangeThePreview() {
        type("Hello");
        click(R.id.firstTab);
        assertEquals(View.VISIBLE, screen.firstPanel.getVisibility());
        tap(screen.fontRecyclerView, 2);
        // Row 2 of the font list is monospace, and its index is stored under posOfFontStyle.
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), screen.previewText.getTypeface());
        assertEquals(2, screen.preferences.getInt("posOfFontStyle", -1));

        click(R.id.secondTab);
        assertEquals(View.GONE, screen.firstPanel.getVisibility());
        assertEquals(View.VISIBLE, screen.secondPanel.getVisibility());
        tap(screen.colorRecyclerView, 2);
        // Row 2 of the colour list is red, and its index is stored under position.
        assertEquals(Color.RED, screen.previewText.getCurrentTextColor());
        assertEquals(2, screen.preferences.getInt("position", -1));

        click(R.id.fourthTab);
        click(R.id.boldButton);
        assertTrue(screen.previewText.getTypeface().isBold());
        // Bold on marks the button with colorPrimaryDarkShadow; a second tap turns bold off and
        // clears the background to 0.
        assertEquals(screen.getResources().getColor(R.color.colorPrimaryDarkShadow), ((ColorDrawable) screen.boldButton.getBackground()).getColor());
        click(R.id.boldButton);
        assertFalse(screen.previewText.getTypeface().isBold());
        assertEquals(0, ((ColorDrawable) screen.boldButton.getBackground()).getColor());
    }

    @Test
    public void pickersOkSetsTheTextColour() {
        type("Hello");
        click(R.id.fifthTab);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view is the swatch grid; child 3 is its fourth swatch, and tapping it makes
        // that swatch's colour the picked one.
        View swatch = ((ViewGroup) shadowOf(picker).getView()).getChildAt(3);
        swatch.performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(((ColorDrawable) swatch.getBackground()).getColor(), screen.previewText.getCurrentTextColor());
        // The text colour button has no background colour once the picker has been confirmed.
        assertEquals(0, ((ColorDrawable) screen.textColorButton.getBackground()).getColor());
    }

    @Test
    public void saveAddsTheTextAsAStickerOnceThereIsText() {
        click(R.id.saveButton);
        assertEquals("Add text first to continue", ShadowToast.getTextOfLatestToast());
        // Without text, save adds no sticker.
        assertTrue(screen.stickers.isEmpty());
        type("Hello");
        click(R.id.saveButton);
        assertEquals(1, screen.stickers.size());
        // The new sticker is the container's second child and becomes the current one.
        assertSame(screen.currentSticker, screen.stickerContainer.getChildAt(1));
        assertFalse(screen.textDialog.isShowing());
    }

    @Test
    public void pictureStickerIsAddedDraggedSelectedAndDeleted() {
        screen.textDialog.dismiss();
        addSticker(0);
        addSticker(1);
        StickerView first = screen.stickers.get(0);
        StickerView second = screen.stickers.get(1);
        // The sticker added last is current, and the picker dialog closes after each pick.
        assertSame(second, screen.currentSticker);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Both start in the middle: the one on top is dragged aside, then the other is touched.
        float x = screen.stickerContainer.getWidth() / 2f;
        float y = screen.stickerContainer.getHeight() / 2f;
        // Drags the top sticker, second, 100 px to the right, which leaves first alone under the
        // centre.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 100, y);
        touch(MotionEvent.ACTION_UP, x + 100, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Touching first makes it current and brings it to the end of the list and to child 2,
        // above second, in the container.
        assertSame(first, screen.currentSticker);
        assertSame(first, screen.stickers.get(1));
        assertSame(first, screen.stickerContainer.getChildAt(2));

        // The delete corner is the top left of the picture.
        touch(MotionEvent.ACTION_DOWN, x - 48, y - 48);
        // first is centred, so a single down event 48 px up and left of the centre lands on its
        // delete corner and removes it from both the list and the container.
        assertEquals(1, screen.stickers.size());
        assertSame(second, screen.stickers.get(0));
        assertEquals(-1, screen.stickerContainer.indexOfChild(first));
    }

    private void done() throws InterruptedException {
        screen.findViewById(R.id.doneButton).performClick();
        // Polls up to 500 times, with real sleeps that give the save work time, until the screen
        // finishes; the wait ends there without asserting anything.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void doneWritesAJpegOfThePhotoWithItsStickersAndReturnsIt() throws Exception {
        screen.textDialog.dismiss();
        addSticker(2);
        done();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("ImgPath");
        assertTrue(path.endsWith(".jpeg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image is the width of the container, not of the 200 px photo, so it is a
        // drawing of the whole container.
        assertEquals(screen.stickerContainer.getWidth(), saved.getWidth());
        // Sampled in the middle, where the sticker lies, and 4 px from the left edge, where only
        // the blue photo shows; the loose bounds allow for JPEG loss.
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        int side = saved.getPixel(4, saved.getHeight() / 2);
        assertTrue(Color.green(middle) > 100 && Color.red(middle) < 60);
        assertTrue(Color.blue(side) > 200 && Color.green(side) < 60);
    }

    @Test
    public void doneReturnsNoPathWhenTheJpegCannotBeWritten() throws Exception {
        // A plain file is put where FileUtils.imageCacheDir should be a folder, so the JPEG cannot
        // be written there.
        File cache = FileUtils.imageCacheDir;
        if (cache.isDirectory()) {
            // delete removes only an empty directory, so its files go first.
            for (File file : cache.listFiles()) {
                file.delete();
            }
        }
        cache.delete();
        // createNewFile needs the parent folder to exist.
        cache.getParentFile().mkdirs();
        assertTrue(cache.createNewFile());
        screen.textDialog.dismiss();
        done();
        // Removed again so that later tests can write into the cache folder.
        cache.delete();
        assertTrue(screen.isFinishing());
        // The screen still finishes, but with RESULT_CANCELED and no path.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
