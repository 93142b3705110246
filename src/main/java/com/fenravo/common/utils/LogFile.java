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
 * A call's log, kept as a text file in the app's files (one file per call, named after the call
 * id) until it is sent to the server. init picks the file that d writes to; readLog and clearFile
 * name the file they read or empty.
 */
public final class LogFile {

    private static File directory;
    private static File current;

    private LogFile() {
    }

    /** Selects the file later d calls append to, creating it if needed. */
    public static synchronized void init(Context context, String fileName) {
        directory = new File(context.getFilesDir(), "call_logs");
        directory.mkdirs();
        current = new File(directory, fileName);
    }

    /** Appends one time-stamped line to the current file (and to logcat). */
    public static synchronized void d(String tag, String message) {
        Log.d(tag, message);
        if (current == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(current, true)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.e("LogFile", "cannot write " + current, e);
        }
    }

    /** The whole text of a call's log, or "" when there is none. */
    public static synchronized String readLog(String fileName) {
        File file = file(fileName);
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("LogFile", "cannot read " + file, e);
            return "";
        }
    }

    /** Removes a call's log once it has been sent. */
    public static synchronized void clearFile(String fileName) {
        File file = file(fileName);
        if (file != null && file.delete() && file.equals(current)) {
            current = null;
        }
    }

    private static File file(String fileName) {
        return directory == null ? null : new File(directory, fileName);
    }
}
