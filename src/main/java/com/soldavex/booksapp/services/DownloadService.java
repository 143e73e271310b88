/*
 * Downloads one book over HTTP into tag.pdf in the app's external files folder, the name
 * PdfReaderActivity looks for. The book is taken from the static GlobalVariable.BOOK_TAG and
 * BOOK_URL, not from the intent, and isIntentServiceRunning stays true while the download runs.
 * Progress goes out as local broadcasts with action message_progress, each carrying a Download:
 * one for each whole megabyte reached, then one with progress 100 at the end.
 */
package com.soldavex.booksapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.models.Download;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the chosen book into the app's external files folder and broadcasts the progress
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("Download Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GlobalVariable.isIntentServiceRunning = true;
        File outputFile = new File(getExternalFilesDir(null), GlobalVariable.BOOK_TAG + ".pdf");
        try {
            downloadFile(GlobalVariable.DOWNLOAD_BASE_URL + GlobalVariable.BOOK_URL, outputFile);
            GlobalVariable.isIntentServiceRunning = false;
            Download download = new Download();
            download.setProgress(100);
            sendIntent(download);
        } catch (IOException e) {
            // The partial file is deleted so the reader never opens a cut-off book. The toast is
            // posted to the main looper because this runs on the service's worker thread.
            outputFile.delete();
            GlobalVariable.isIntentServiceRunning = false;
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(getApplicationContext(), getString(R.string.download_failed), Toast.LENGTH_SHORT).show());
        }
    }

    private void downloadFile(String url, File outputFile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        long fileSize = connection.getContentLengthLong();
        // Sizes are whole megabytes, truncated: a 5.5 MB file gives 5, and an unknown length of -1
        // gives 0.
        int totalFileSize = (int) (fileSize / (1024 * 1024));
        try (InputStream input = connection.getInputStream();
             OutputStream output = new FileOutputStream(outputFile)) {
            byte[] data = new byte[1024 * 8];
            long total = 0;
            // Starting at -1 forces a first broadcast at 0 MB. After that, one is sent each time
            // the whole-megabyte count changes, so a 5.5 MB file sends 0 through 5.
            int sentFileSize = -1;
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                total += count;
                int currentFileSize = (int) (total / (1024 * 1024));
                if (currentFileSize != sentFileSize) {
                    Download download = new Download();
                    download.setTotalFileSize(totalFileSize);
                    download.setCurrentFileSize(currentFileSize);
                    sendIntent(download);
                    sentFileSize = currentFileSize;
                }
            }
        } finally {
            // Runs in finally so the connection is released whether copying ends normally or
            // throws.
            connection.disconnect();
        }
    }

    private void sendIntent(Download download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
