/*
 * Sets up the app's settings directory and command-script path as shared static fields, and copies
 * byte streams or raw resources into files. initPaths must run before settingsDir or commandFile
 * are read, because both stay null until then.
 */
package com.x7890.notificationreader.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppFiles {

    public static String settingsDir;

    public static String commandFile;

    public static void initPaths(Context context) {
        settingsDir = context.getExternalFilesDir("settings").getAbsolutePath();
        commandFile = settingsDir + "/command.sh";
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read in each pass.
     * Neither stream is closed here.
     */
    public static void copyStream(FileOutputStream out, InputStream in) throws IOException {
        int read;
        byte[] buffer = new byte[1024];
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    public static boolean copyRawResource(Context context, int resId, String outFile) {
        InputStream rawInputStream = context.getResources().openRawResource(resId);
        // The try-with-resources closes both streams. Any failure, such as a bad output path,
        // returns false instead of throwing.
        try (rawInputStream; FileOutputStream out = new FileOutputStream(outFile)) {
            copyStream(out, rawInputStream);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
