/*
 * Reads whole text streams or files into one string, and writes a string over a file. readStream
 * and readFile wrap their source in a BufferedReader, pass it to readAll, then close the
 * underlying reader.
 */
package com.x7890.notificationreader.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Appends "\n" after every line whatever the source's line endings, so "a\r\nb" becomes
     * "a\nb\n". Stops when ready() reports no buffered input or readLine returns null, then closes
     * the reader.
     */
    public static String readAll(BufferedReader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        while (reader.ready()) {
            String line = reader.readLine();
            if (line == null)
                break;
            builder.append(line);
            builder.append("\n");
        }
        reader.close();
        return builder.toString();
    }

    public static String readStream(InputStream stream) throws IOException {
        InputStreamReader streamReader = new InputStreamReader(stream);
        BufferedReader reader = new BufferedReader(streamReader);
        String allText = readAll(reader);
        streamReader.close();
        return allText;
    }

    public static String readFile(String fileName) throws IOException {
        FileReader fileReader = new FileReader(fileName);
        BufferedReader reader = new BufferedReader(fileReader);
        String allText = readAll(reader);
        fileReader.close();
        return allText;
    }

    public static void writeFile(String fileName, String content) throws IOException {
        // FileWriter truncates an existing file, so content replaces it instead of being appended.
        FileWriter fileWriter = new FileWriter(fileName);
        fileWriter.write(content);
        fileWriter.close();
    }
}
