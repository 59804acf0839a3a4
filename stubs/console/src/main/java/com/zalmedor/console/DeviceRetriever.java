/*
 * Stand-in for the device's media decoder behind android.media.MediaMetadataRetriever (the console runs
 * it as a Robolectric shadow, in place of Robolectric's own, which knows only what it is told of a path).
 * Given a file path, it reads what a device would: the duration from the MP4 file's movie header
 * (moov/mvhd: duration over timescale), and, for any time within it, a frame; there is no video decoder
 * here, so a plain picture stands in for the decoded one. A file without a movie header gets nothing.
 */
package com.zalmedor.console;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class DeviceRetriever extends ShadowMediaMetadataRetriever {

    private String path;
    /** The file's duration in milliseconds; -1 when it has none. */
    private long durationMs = -1;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        durationMs = durationMs(path);
        if (durationMs >= 0) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        }
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        if (durationMs >= 0 && timeUs >= 0 && timeUs <= durationMs * 1000) {
            Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            addFrame(path, timeUs, frame);
        }
        return super.getFrameAtTime(timeUs, option);
    }

    /** The duration in milliseconds that the MP4 file's movie header gives; -1 when it has none. */
    static long durationMs(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] moov = box(file, 0, file.length(), "moov");
            long[] mvhd = moov == null ? null : box(file, moov[0], moov[1], "mvhd");
            if (mvhd == null) {
                return -1;
            }
            file.seek(mvhd[0]);
            int version = file.readUnsignedByte();
            // flags, then the creation and modification times (64-bit in version 1)
            file.skipBytes(3 + (version == 1 ? 16 : 8));
            long timescale = file.readInt() & 0xffffffffL;
            long duration = version == 1 ? file.readLong() : file.readInt() & 0xffffffffL;
            return timescale == 0 ? -1 : duration * 1000 / timescale;
        } catch (IOException e) {
            return -1;
        }
    }

    /** {start, end} of the content of the first box of that type between start and end; null when none. */
    private static long[] box(RandomAccessFile file, long start, long end, String type) throws IOException {
        byte[] name = new byte[4];
        for (long at = start; at + 8 <= end; ) {
            file.seek(at);
            long size = file.readInt() & 0xffffffffL;
            file.readFully(name);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - at;
            }
            if (size < header) {
                return null;
            }
            if (new String(name, StandardCharsets.ISO_8859_1).equals(type)) {
                return new long[] {at + header, Math.min(at + size, end)};
            }
            at += size;
        }
        return null;
    }
}
