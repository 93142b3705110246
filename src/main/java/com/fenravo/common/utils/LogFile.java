package com.fenravo.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A call's log, kept as a text file in the app's files folder (named after the call id) until it
 * is uploaded: init picks the file, d appends a line to it, readLog and clearFile work by name.
 */
public final class LogFile {

    private static File directory;
    private static File current;

    private LogFile() {
    }

    /** Makes fileName the file that d writes to. */
    public static synchronized void init(Context context, String fileName) {
        directory = context.getApplicationContext().getFilesDir();
        current = new File(directory, fileName);
    }

    /** Logs the message and, after init, appends it with the time and tag to the current file. */
    public static synchronized void d(String tag, String message) {
        Log.d(tag, message);
        if (current == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(current, true)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.e("LogFile", "Cannot write " + current, e);
        }
    }

    /** The text of the named log, or "" when there is none. */
    public static synchronized String readLog(String fileName) {
        File file = file(fileName);
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("LogFile", "Cannot read " + file, e);
            return "";
        }
    }

    /** Deletes the named log (once it has been uploaded). */
    public static synchronized void clearFile(String fileName) {
        File file = file(fileName);
        if (file != null && file.exists() && !file.delete()) {
            Log.e("LogFile", "Cannot delete " + file);
        }
        if (file != null && file.equals(current)) {
            current = null;
        }
    }

    private static File file(String fileName) {
        return directory == null ? null : new File(directory, fileName);
    }
}
