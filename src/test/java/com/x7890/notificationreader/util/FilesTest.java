/*
 * Exercises AppFiles and FileUtils on the Robolectric application's storage. The tests cover path
 * setup, byte-for-byte copies of a raw resource and of an arbitrary stream, and a false result
 * when the target cannot be written. They also check text writing and reading, where every line
 * comes back ending in a newline. All files go under the app's files directory.
 */
package com.x7890.notificationreader.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initPathsSetsSettingsDirAndCommandFile() {
        // initPaths has to run before settingsDir and commandFile are read, because the assertions
        // compare against the static fields it fills.
        AppFiles.initPaths(context);
        assertEquals(context.getExternalFilesDir("settings").getAbsolutePath(), AppFiles.settingsDir);
        assertEquals(AppFiles.settingsDir + "/command.sh", AppFiles.commandFile);
    }

    @Test
    public void copiesRawResourceAndStream() throws Exception {
        File raw = new File(context.getFilesDir(), "raw");
        // A framework raw resource is used, so no app resource is needed; the copy is compared
        // with bytes read straight from that resource.
        assertTrue(AppFiles.copyRawResource(context, android.R.raw.nodomain, raw.getPath()));
        byte[] expected = context.getResources().openRawResource(android.R.raw.nodomain).readAllBytes();
        assertArrayEquals(expected, Files.readAllBytes(raw.toPath()));

        byte[] data = new byte[3000];
        // The fixed seed 1 makes the 3000 bytes identical on every run.
        new Random(1).nextBytes(data);
        File copy = new File(context.getFilesDir(), "copy");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            AppFiles.copyStream(out, new ByteArrayInputStream(data));
        }
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void copyRawResourceGivesFalseOnUnwritablePath() {
        // The parent directory does not exist, so opening the output fails, and copyRawResource
        // reports this as false instead of throwing.
        String outFile = new File(context.getFilesDir(), "missing/raw").getPath();
        assertFalse(AppFiles.copyRawResource(context, android.R.raw.nodomain, outFile));
    }

    @Test
    public void writesAndReadsFilesAndStreams() throws Exception {
        String fileName = new File(context.getFilesDir(), "log.txt").getPath();
        FileUtils.writeFile(fileName, "old content\nold");
        // Writing twice checks that the second call replaces the first content rather than
        // appending to it; the result gains a trailing newline that the input lacked.
        FileUtils.writeFile(fileName, "one\ntwo");
        assertEquals("one\ntwo\n", FileUtils.readFile(fileName));
        assertEquals("x\ny\n", FileUtils.readStream(new ByteArrayInputStream("x\ny".getBytes())));
    }

    @Test
    public void readAllEndsEveryLineWithNewline() throws Exception {
        // BufferedReader line splitting drops the CRLF ending, and each line, including the last
        // one that had no terminator, gets a plain "\n".
        assertEquals("a\nb\n", FileUtils.readAll(new BufferedReader(new StringReader("a\r\nb"))));
    }
}
