/*
 * Writes the text-and-sticker screen's rendered bitmap to the image cache as a JPEG on a
 * background thread, then returns the file path to the caller and closes the screen. onPreExecute
 * shows a modal progress dialog. doInBackground renders, writes and sets the screen's imagePath.
 * onPostExecute closes the dialog and sets the activity result from imagePath. The screen's
 * imagePath field is the only value passed from the background step to the final step.
 */
package com.example.foldergallery.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.alishroot.babyphotovideomaker.R;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private ProgressDialog progressDialog;
    final TextAndStickerScreen screen;

    public SaveImageTask(TextAndStickerScreen screen) {
        this.screen =screen;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveComplete(result);
    }

    @SuppressLint("SimpleDateFormat")
    protected Void saveImage(Void... params) {
        Log.v("TAG", "saveImageInCache is called");
         Bitmap bitmap = screen.renderBitmap();
         if (!FileUtils.imageCacheDir.exists()) {
             FileUtils.imageCacheDir.mkdirs();
         }
         // The timestamp pattern gives year-month-day_hour-minute-second, so the file name encodes
         // the second when the save began.
         String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
         File cacheFile = new File(FileUtils.imageCacheDir, name);

         // imagePath is set before the write; a failed write clears it, so no path is returned.
         screen.imagePath = FileUtils.imageCacheDir + "/" + name;
         Log.d("cache uri=", screen.imagePath);
         OutputStream outputStream = null;
         try {
             outputStream = new FileOutputStream(cacheFile);
             bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
             outputStream.flush();
             outputStream.close();
             // The media-scan broadcast runs only after the write and close succeed. Any exception
             // skips it and the catch clears imagePath.
             screen.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(screen.imagePath))));
         } catch (Exception e) {
             e.printStackTrace();
             screen.imagePath = null;
         } finally {
             try {
                 if (outputStream != null) {
                     outputStream.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }

        return null;
    }

    protected void onSaveComplete(Void result) {
        // Runs on the main thread after the background step, so imagePath already holds its final
        // value here.
        super.onPostExecute(result);
        // Any failure while closing the dialog is logged and ignored, so the result is always set
        // and the screen always finishes.
        try {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent data = new Intent(screen, ImageEditScreen.class);
        Log.d("TAG", "Image AddText Path :- " + screen.imagePath);
        data.putExtra("ImgPath", screen.imagePath);
        // The result is cancelled when the write failed. The caller reads the file path from the
        // "ImgPath" extra.
        screen.setResult(screen.imagePath == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        screen.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so the user waits until onPostExecute closes it.
        progressDialog = new ProgressDialog(screen, R.style.AppAlertDialog);
        progressDialog.setMessage("Saving image");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
