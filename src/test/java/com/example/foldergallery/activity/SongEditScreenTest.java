/*
 * Drives SongEditScreen under Robolectric against songs inserted into the emulated MediaStore,
 * each backed by a copy of the song.mp3 test resource. Every test first registers songs with
 * addSong, then calls open, which builds the activity and waits until its loading dialog closes;
 * after that the screen's fields and views are read directly. The tests cover listing and loading,
 * marker placement from typed seconds, saving the cut between the markers, playback stopping at
 * the end marker, switching songs by tap, and an empty library.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.model.MusicData;
import com.exampleqwe.foldergallery.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SongEditScreenTest {
    // song.mp3: 86 MP3 frames of 192 bytes, 24 ms each (64 kbit/s at 48 kHz, made with lame).
    private static final int FRAME = 192;

    /**
     * JUnit creates a new instance for every test method, so screen and list start out null in
     * each test and are set only by open.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private SongEditScreen screen;
    private RecyclerView list;

    /**
     * Inserts a music row, reads back the DATA path the provider assigned, writes the MP3 bytes
     * there and registers the song's length with ShadowMediaPlayer so the screen's player can
     * prepare that path; returns the path.
     */
    private String addSong(String title) throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
        row.put(MediaStore.MediaColumns.TITLE, title);
        row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        Cursor cursor = resolver.query(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        // The provider only hands out a path, so its folders are created before the bytes are
        // written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), song());
        // 86 frames × 24 ms = 2064 ms of duration; the second argument is the preparation delay,
        // zero here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(86 * 24, 0));
        return file.getPath();
    }

    private byte[] song() throws Exception {
        return Files.readAllBytes(Paths.get(getClass().getResource("/song.mp3").toURI()));
    }

    private void open() throws Exception {
        screen = Robolectric.buildActivity(SongEditScreen.class).setup().get();
        list = screen.findViewById(R.id.musicList);
        waitForLoading();
    }

    private static void waitForLoading() throws Exception {
        // Polls up to 500 times: each sleep gives any background loading real time, and each
        // idleFor runs the main-looper work it posts, such as closing the dialog.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test if the dialog is still showing after the last try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void type(android.widget.EditText field, String seconds) {
        field.requestFocus();
        field.setText(seconds);
    }

    @Test
    public void songsAreListedTheFirstLoadsAndThePartBetweenTheMarkersIsSaved() throws Exception {
        // Songs are added before open, because the screen reads the library while it starts.
        String first = addSong("Alpha");
        addSong("Beta");
        open();
        assertEquals(2, list.getChildCount());
        assertEquals("Beta", ((CheckBox) list.getChildAt(1)).getText().toString());
        // The first song in the list, Alpha, is the one loaded on open.
        assertEquals(first, screen.filename);
        assertEquals("2.05", screen.endText.getText().toString());

        type(screen.startText, "1");
        type(screen.endText, "1.5");
        // The markers move 20 px per second: 1 s gives 20 and 1.5 s gives 30.
        assertEquals(20, screen.startMarker.getTranslationX(), 0);
        assertEquals(30, screen.endMarker.getTranslationX(), 0);
        // By the time the end field has been typed into, the start field shows its value again
        // with two decimals.
        assertEquals("1.00", screen.startText.getText().toString());

        screen.findViewById(R.id.saveButton).performClick();
        MusicData saved = MyApplication.getInstance().getMusicData();
        assertEquals("Alpha", saved.title);
        // 1 s is within frame 41 and 1.5 s within frame 62.
        assertArrayEquals(Arrays.copyOfRange(song(), 41 * FRAME, 62 * FRAME), Files.readAllBytes(Paths.get(saved.getFilePath())));
        // A static flag, so it stays set after the screen is gone.
        assertTrue(SongEditScreen.musicSaved);
    }

    @Test
    public void playStopsAtTheEndMarkerAndSeekForwardAtTheSongsEnd() throws Exception {
        addSong("Alpha");
        open();
        type(screen.startText, "1");
        type(screen.endText, "1.5");
        screen.findViewById(R.id.playButton).performClick();
        assertTrue(screen.player.isPlaying());
        // 800 ms of looper time is more than the 500 ms from the start marker to the end marker,
        // so the screen's stop check has had time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(screen.isPlaying);
        assertFalse(screen.player.isPlaying());
        int stop = screen.player.getCurrentPosition();
        // The 100 ms of allowance covers the stop being noticed only after the marker has been
        // passed.
        assertTrue(stop >= 1500 && stop <= 1600);

        // Playing again and then seeking forward must land exactly on the duration, so the seek
        // does not go past the song's end.
        screen.findViewById(R.id.playButton).performClick();
        screen.findViewById(R.id.seekForwardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.duration, screen.player.getCurrentPosition());
    }

    @Test
    public void tappingAnotherTitleLoadsThatSong() throws Exception {
        addSong("Alpha");
        String second = addSong("Beta");
        open();
        list.getChildAt(1).performClick();
        // Picking a song shows the loading dialog again, so the test has to wait a second time.
        waitForLoading();
        assertEquals(second, screen.filename);
        // Only the tapped row stays checked; the previous one is cleared.
        assertTrue(((CheckBox) list.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0)).isChecked());
    }

    @Test
    public void noSongsOnlyWarns() throws Exception {
        open();
        assertEquals("No Music found in device\nPlease add music in sdCard", ShadowToast.getTextOfLatestToast());
        // With no songs no adapter is set, and the play and save clicks below must then do nothing
        // and not throw.
        assertNull(list.getAdapter());
        screen.findViewById(R.id.playButton).performClick();
        screen.findViewById(R.id.saveButton).performClick();
        assertFalse(screen.isPlaying);
    }
}
