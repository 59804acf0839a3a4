/*
 * Turns an InputStream into text; FileUtils reads asset files through it.
 */
package com.zalmedor.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ConvertUtils {

    /**
     * Reads the stream to its end as UTF-8 text and closes it; an unreadable stream gives "".
     */
    public static String toString(InputStream is) {
        if (is == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks, and only len bytes of each read are copied.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding after the full read keeps multi-byte characters that are split across
            // chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closes the stream on success and failure alike; a failing close is ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
