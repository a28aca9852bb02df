// Stand-in for bither's native (libjpeg) compressor: re-encodes the bitmap as JPEG with android.graphics.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    private static final int QUALITY = 50;

    public static void compressBitmap(Bitmap bit, String fileName) {
        if (bit == null) return;
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bit.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
