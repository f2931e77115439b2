/*
 * Two Robolectric tests of the photo-picking and ordering screens. The first inserts three images
 * into the media store and walks the folder, photo and chosen lists by tapping rows. The second
 * fills the shared selection directly, drags through the list's ItemTouchHelper callback read by
 * reflection, and returns an edit result. Both idle the main looper around taps, so the
 * RecyclerView has laid out its rows.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.alishroot.babyphotovideomaker.R;
import com.exampleqwe.foldergallery.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tap(RecyclerView list, int position) {
        // Idles before the tap so the rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles again so posted list updates are laid out before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectionListsFoldersTheirPhotosAndTheChosenOnes() {
        // Two photos in DCIM and one in Pictures give two folders. The DCIM check shows the
        // trailing slash is not part of the folder name.
        String[][] photos = {{"a.jpg", "DCIM/"}, {"b.jpg", "DCIM/"}, {"c.jpg", "Pictures/"}};
        for (String[] photo : photos) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, photo[0]);
            row.put(MediaStore.MediaColumns.RELATIVE_PATH, photo[1]);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        ImageSelectionScreen screen = Robolectric.buildActivity(ImageSelectionScreen.class).setup().get();
        RecyclerView folders = screen.findViewById(R.id.folderList);
        RecyclerView images = screen.findViewById(R.id.imageList);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, folders.getChildCount());
        // The folder's index is read from the holder rather than assumed, and the row at that
        // index must show the name.
        int dcim = screen.selectionHolder.getFolders().indexOf("DCIM");
        assertEquals("DCIM", ((TextView) folders.getChildAt(dcim)).getText().toString());

        tap(folders, dcim);
        // Both DCIM photos appear after the folder tap.
        assertEquals(2, images.getChildCount());
        // Tapping the same photo twice chooses it twice: the count is 2, there are two chosen
        // rows, and both paths are equal.
        tap(images, 1);
        tap(images, 1);
        assertEquals("2", screen.countText.getText().toString());
        assertEquals(2, screen.recyclerView.getChildCount());
        ArrayList<String> selected = screen.selectionHolder.getSelectedImages();
        assertTrue(selected.get(0).endsWith(".jpg"));
        assertEquals(selected.get(0), selected.get(1));

        // Tapping a chosen row removes it, and the count drops to 1.
        tap(screen.recyclerView, 0);
        assertEquals("1", screen.countText.getText().toString());
        assertEquals(1, screen.recyclerView.getChildCount());

        screen.findViewById(R.id.doneButton).performClick();
        assertEquals(ImageEditScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editDragsPhotosIntoOrderAndTakesEditedOnes() throws Exception {
        // The screen reads this same shared list, so filling it here decides what the screen
        // shows.
        ArrayList<String> selected = MyApplication.getInstance().getSelectionHolder().getSelectedImages();
        selected.addAll(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"));
        ImageEditScreen screen = Robolectric.buildActivity(ImageEditScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.editList);
        shadowOf(Looper.getMainLooper()).idle();

        // The drag callback is private, so reflection reads mCallback from the helper, which is
        // the list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder from = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder to = list.findViewHolderForAdapterPosition(2);
        // onMove from 0 to 2, then onMoved, leaves c, b, a. The two ends were swapped; moving a to
        // the end would have given b, c, a.
        assertTrue(drag.onMove(list, from, to));
        drag.onMoved(list, from, 0, to, 2, 0, 0);
        assertEquals(Arrays.asList("/c.jpg", "/b.jpg", "/a.jpg"), selected);
        // minIndex drops from Integer.MAX_VALUE to 0, and the static flag is set.
        assertEquals(0, screen.editState.minIndex);
        assertTrue(MyApplication.isImagesChanged);

        // Tapping row 1 opens the text and sticker screen with that photo's path and its position.
        tap(list, 1);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(TextAndStickerScreen.class.getName(), edit.getComponent().getClassName());
        assertEquals("/b.jpg", edit.getStringExtra("ImgPath"));
        assertEquals(1, edit.getIntExtra("position", -1));
        // An OK result with a new path replaces the entry at position 1 and leaves the order
        // alone.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("ImgPath", "/b-text.jpeg"));
        assertEquals(Arrays.asList("/c.jpg", "/b-text.jpeg", "/a.jpg"), selected);

        // Done moves on to the song screen.
        screen.findViewById(R.id.doneButton).performClick();
        assertEquals(SongEditScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
