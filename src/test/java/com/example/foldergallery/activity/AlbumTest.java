/*
 * Runs three Robolectric tests against the album, player and exit screens. They drive the screens
 * through their views and read started intents from the shadow application. The player test
 * registers 65 s of media for a path, prepares a MediaPlayer itself and calls the VideoView's
 * listeners by hand. It then advances the main looper clock to run the scheduled updates. Each
 * later assertion depends on the state the earlier steps left.
 */
package com.example.foldergallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alishroot.babyphotovideomaker.R;
import com.videolib.libffmpeg.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void albumListsTheVideosAndOpensTheTappedOneTheCreatorAndTheExit() throws Exception {
        // Creates the files the album reads; notes.txt is there to check that it is left out.
        FileUtils.videoDir.mkdirs();
        for (String name : new String[]{"first.mp4", "second.mp4", "notes.txt"}) {
            new File(FileUtils.videoDir, name).createNewFile();
        }
        VideoAlbumScreen album = Robolectric.buildActivity(VideoAlbumScreen.class).setup().get();
        ListView list = album.findViewById(R.id.videoList);
        // Only the two .mp4 files are listed, and an item is the bare file name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("first.mp4", list.getAdapter().getItem(0));

        // Tapping row 1 must start the player with that file's full path under videoDir.
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayScreen.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(FileUtils.videoDir, "second.mp4").getPath(), play.getStringExtra("path"));

        // getNextStartedActivity returns each intent in turn, so every check sees the one just
        // started.
        album.findViewById(R.id.createButton).performClick();
        assertEquals(ImageSelectionScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Back on the album starts the exit screen.
        album.onBackPressed();
        assertEquals(ExitScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerFollowsTheVideoUntilItCompletes() throws Exception {
        String path = "/videos/first.mp4";
        VideoPlayScreen player = Robolectric.buildActivity(VideoPlayScreen.class,
                new Intent(app, VideoPlayScreen.class).putExtra("path", path)).setup().get();
        ShadowVideoView video = Shadow.extract(player.videoView);
        assertEquals(path, video.getVideoPath());

        // Gives the shadow player 65000 ms of media at this path, so prepare succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(path);
        media.prepare();
        // The shadow VideoView reports this duration to the screen.
        video.setDuration(65000);
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
        // Calling the prepared listener by hand sets the seek bar's maximum to 65000 and writes
        // 00:00 and 01:05.
        video.getOnPreparedListener().onPrepared(media);
        assertEquals(65000, player.seekBar.getMax());
        assertEquals("00:00", player.currentTimeLabel.getText().toString());
        assertEquals("01:05", player.durationLabel.getText().toString());

        // After a seek to 3000 ms, 100 ms of looper time runs the first scheduled update, which
        // writes 00:03 and moves the bar to 3000.
        player.videoView.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Playback started the fade of the controls.
        assertEquals(View.INVISIBLE, player.controlsLayout.getVisibility());
        assertEquals("00:03", player.currentTimeLabel.getText().toString());
        assertEquals(3000, player.seekBar.getProgress());

        // After completion, the label shows the full duration. A new seek and four seconds of
        // looper time then change neither the label nor the bar, so no update runs after
        // completion.
        video.getOnCompletionListener().onCompletion(media);
        assertEquals("01:05", player.currentTimeLabel.getText().toString());
        player.videoView.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("01:05", player.currentTimeLabel.getText().toString());
        assertEquals(3000, player.seekBar.getProgress());
    }

    @Test
    public void exitShowsEveryIconAndItsButtonClosesTheApp() {
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        GridView grid = exit.findViewById(R.id.appGrid);
        // The grid has one child for each entry of appIcons.
        assertEquals(exit.appIcons.length, grid.getChildCount());
        for (int i = 0; i < exit.appIcons.length; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.imgAppIcon);
            // Each icon must be created from the resource at the same index.
            assertEquals(exit.appIcons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        exit.findViewById(R.id.exitButton).performClick();
        // The exit button finishes the screen.
        assertTrue(exit.isFinishing());
    }
}
