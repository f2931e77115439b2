/*
 * The folders hang off the external storage root. They are fixed when the class loads and are not
 * created here.
 */
package com.videolib.libffmpeg;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's folders on the phone's storage, and the time text of the players.
 */
public class FileUtils {
    public static final File APP_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "PhotoSongVideo");
    public static final File imageCacheDir = new File(APP_DIRECTORY, ".imageCache");
    public static final File videoDir = new File(APP_DIRECTORY, "Videos");

    /**
     * Milliseconds as mm:ss, for example 75000 gives 01:15.
     */
    public static String formatTime(long millis) {
        // Truncates, so 75999 ms is still 01:15. Minutes do not wrap into hours, so 3,600,000
        // gives 60:00.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
