/*
 * Chooses a song and the part of it to keep. A background thread reads the MP3 frame by frame,
 * recording each frame's peak level for WaveformView and its byte offset for the cut. The UI
 * thread then makes a MediaPlayer and sets the two markers to the song's ends. Markers are held in
 * waveform pixels and turned into seconds or frames by WaveformView, and a posted refresh checks
 * every 100 ms whether playback has reached the end marker. Saving copies the raw bytes between
 * two frame offsets, so the cut needs no re-encoding.
 */
package com.example.foldergallery.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import com.alishroot.babyphotovideomaker.R;
import com.example.foldergallery.model.MusicData;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * Chooses the song and the part of it to keep: its waveform with a start and an end marker, set by
 * typing seconds, played to try them, and saved as a new MP3 of the frames between them.
 */
public class SongEditScreen extends AppCompatActivity {
    static boolean musicSaved;
    ArrayList<MusicData> musicList;
    MusicData selectedMusic;
    String filename;
    /**
     * Volatile because the loader thread reads it while the UI thread clears it in onDestroy.
     */
    volatile boolean keepLoading;
    boolean isPlaying;
    boolean musicChanged;
    MediaPlayer player;
    int duration;
    float density;
    /**
     * Given to the waveform and to ZoomRunnable once a song has loaded.
     */
    int zoomLevel = 20;
    /**
     * Marker positions in waveform pixels, also used as the markers' translationX.
     */
    int startPosition;
    int endPosition;
    View startMarker;
    View endMarker;
    EditText startText;
    EditText endText;
    WaveformView waveformView;
    private HorizontalScrollView waveformScroll;
    // One refresh at a time while playing, however often the display is updated.
    private final RefreshRunnable refresh = new RefreshRunnable(this);
    // The byte offset of each MP3 frame of the song, and that of its end.
    private List<Integer> frameOffsets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_edit);
        waveformScroll = findViewById(R.id.waveformScroll);
        waveformView = findViewById(R.id.waveformView);
        startMarker = findViewById(R.id.startMarker);
        endMarker = findViewById(R.id.endMarker);
        startText = findViewById(R.id.startText);
        endText = findViewById(R.id.endText);
        density = getResources().getDisplayMetrics().density;
        waveformView.setZoomLevel(zoomLevel);
        waveformView.setDensity(density);
        ValueTextWatcher watcher = new ValueTextWatcher(this);
        startText.addTextChangedListener(watcher);
        endText.addTextChangedListener(watcher);
        findViewById(R.id.playButton).setOnClickListener(v -> updatePlayback(startPosition));
        findViewById(R.id.seekForwardButton).setOnClickListener(new SeekForwardClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveClickListener(this));
        new MusicLoadTask(this).execute();
    }

    void setupMusicList() {
        ((RecyclerView) findViewById(R.id.musicList)).setAdapter(new MusicListAdapter(this, musicList));
    }

    /**
     * Reads the level of each MP3 frame of filename off the UI thread, then gets the player,
     * the waveform and the markers ready for the whole song.
     */
    void loadSelectedMusic() {
        // Set before each load, so a stop left over from an earlier load does not end this one at
        // once.
        keepLoading = true;
        ProgressDialog progress = ProgressDialog.show(this, null, "Loading song...", true, true, new CancelListener(this));
        // The thread keeps its own copy of the path, so changing filename while it runs does not
        // change what it reads or plays.
        String file = filename;
        new Thread(() -> {
            List<Float> levels = new ArrayList<>();
            List<Integer> offsets = new ArrayList<>();
            // Until a frame tells its own length: that of a frame at 44.1 kHz.
            float msPerFrame = 26;
            try (InputStream in = new FileInputStream(file)) {
                Bitstream bitstream = new Bitstream(in);
                Decoder decoder = new Decoder();
                // The first frame follows the ID3v2 tag, if there is one.
                int offset = bitstream.header_pos();
                Header header;
                // Clearing keepLoading stops the loop between frames. The levels and offsets read
                // so far are still handed to the UI.
                while (keepLoading && (header = bitstream.readFrame()) != null) {
                    SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                    int peak = 0;
                    for (int i = 0; i < samples.getBufferLength(); i++) {
                        // Peak absolute 16-bit sample of the frame; Math.abs(-32768) is 32768, so
                        // a full-scale frame gives exactly 1.0.
                        peak = Math.max(peak, Math.abs(samples.getBuffer()[i]));
                    }
                    // Scaled to 0..1, so a peak of 16384 gives 0.5.
                    levels.add(peak / 32768f);
                    offsets.add(offset);
                    // The decoder's framesize counts the bytes after the 4-byte header, so 4 is
                    // added to reach the next frame's start.
                    offset += header.framesize + 4;
                    // Taken from the latest frame, so the waveform uses the last frame's length
                    // for every frame.
                    msPerFrame = header.ms_per_frame();
                    bitstream.closeFrame();
                }
                // The end offset is added after the last frame, so frame i spans offsets i to i+1.
                // Reading stopped by an exception adds no end.
                offsets.add(offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            float secondsPerFrame = msPerFrame / 1000;
            // Fields and views are changed only here on the UI thread. frameOffsets is swapped as
            // a whole list, so saveSong never sees one half filled.
            runOnUiThread(() -> {
                progress.dismiss();
                frameOffsets = offsets;
                // Any player from an earlier song is released before it is replaced.
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                isPlaying = false;
                try {
                    player.setDataSource(file);
                    player.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Duration in milliseconds, so the end marker goes to the pixel of its seconds,
                // the song's last moment.
                duration = player.getDuration();
                waveformView.setLevels(levels, secondsPerFrame);
                startPosition = 0;
                endPosition = waveformView.secondsToPixels(duration / 1000.0);
                // Posted so the zoom runs on a later pass of the UI loop, after the new levels are
                // set.
                waveformView.post(new ZoomRunnable(this, zoomLevel));
            });
        }).start();
    }

    /**
     * Places the markers and their seconds; while playing, stops at the end marker.
     */
    void updateDisplay() {
        if (isPlaying) {
            // Playback time in ms against the end marker's seconds times 1000. An end at 12.5 s
            // stops once the position reaches 12500.
            if (player.getCurrentPosition() >= waveformView.pixelsToSeconds(endPosition) * 1000) {
                // With isPlaying true any value pauses; -1 also makes sure nothing restarts.
                updatePlayback(-1);
            } else {
                // Keeps the 100 ms loop going only while playing.
                scheduleRefresh();
            }
        }
        startMarker.setTranslationX(startPosition);
        endMarker.setTranslationX(endPosition);
        showSeconds(startText, startPosition);
        showSeconds(endText, endPosition);
    }

    // The field being typed in keeps what is typed, and a field is set only when its text changes,
    // so that its ValueTextWatcher does not call back here for ever.
    private void showSeconds(EditText field, int pixels) {
        String seconds = String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(pixels));
        if (!field.hasFocus() && !seconds.equals(field.getText().toString())) {
            field.setText(seconds);
        }
    }

    void focusMarker(View marker) {
        // Centres the marker: a marker at 900 px in a 600 px wide view scrolls to 600.
        waveformScroll.smoothScrollTo((int) marker.getTranslationX() - waveformScroll.getWidth() / 2, 0);
    }

    /**
     * Pauses while playing; otherwise plays from that pixel, unless it is negative or no song is
     * loaded.
     */
    void updatePlayback(int pixels) {
        if (isPlaying) {
            player.pause();
            isPlaying = false;
        } else if (pixels >= 0 && player != null) {
            // Pixels to ms. A start marker past the end makes the player seek beyond the song.
            player.seekTo((int) (waveformView.pixelsToSeconds(pixels) * 1000));
            player.start();
            isPlaying = true;
            // The seek ends later, so the end marker is first checked at the next refresh.
            scheduleRefresh();
        }
    }

    private void scheduleRefresh() {
        // Removing first leaves at most one refresh pending.
        waveformView.removeCallbacks(refresh);
        waveformView.postDelayed(refresh, 100);
    }

    /**
     * Writes the frames between the markers to a new MP3 in the app's folder, and selects it; with
     * no song loaded there is nothing to write.
     */
    void saveSong() {
        // Empty until a load completes, so nothing is written before then.
        if (frameOffsets.isEmpty()) {
            return;
        }
        // The frame index is capped at the end offset's index, and start is kept at or before end.
        // With offsets [10, 427, 845, 1262], start frame 1 and end frame 5 give first 1 and last
        // 3, copying 835 bytes from 427.
        int last = Math.min(waveformView.pixelsToFrame(endPosition), frameOffsets.size() - 1);
        int first = Math.min(waveformView.pixelsToFrame(startPosition), last);
        FileUtils.APP_DIRECTORY.mkdirs();
        // The millisecond time keeps each saved cut under a new name.
        File out = new File(FileUtils.APP_DIRECTORY, "song_" + System.currentTimeMillis() + ".mp3");
        try (RandomAccessFile in = new RandomAccessFile(filename, "r"); FileOutputStream os = new FileOutputStream(out)) {
            byte[] part = new byte[frameOffsets.get(last) - frameOffsets.get(first)];
            in.seek(frameOffsets.get(first));
            in.readFully(part);
            os.write(part);
            // Keeps the title but points at the cut file. On an I/O error the selection stays on
            // the old file.
            selectedMusic = new MusicData(selectedMusic.title, out.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the loader loop at its next frame.
        keepLoading = false;
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
