// Stand-in for the advanced-Luban image compressor: decodes each file, scales it into max
// width/height, re-encodes it as JPEG (lowering the quality until it fits max size in KB) into
// the cache dir, on a worker thread; the listener is called on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {
    private final File cacheDir;
    private final List<File> files;
    private int maxWidth;
    private int maxHeight;
    private int maxSize;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Luban(Context context, List<File> files) {
        this.cacheDir = new File(context.getCacheDir(), "luban");
        this.files = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    /** Only the custom gear (4: max width/height/size as set) is done here. */
    public Luban putGear(int gear) {
        // The gear argument is ignored in this stub, so every gear follows the max width, height
        // and size path. In advanced-Luban, only CUSTOM_GEAR uses those limits, while FIRST_GEAR
        // and THIRD_GEAR apply the library's own presets.
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** In KB; 0 = no limit. */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        run(result -> listener.onSuccess(result.get(0)), listener::onError);
    }

    public void launch(OnMultiCompressListener listener) {
        listener.onStart();
        run(listener::onSuccess, listener::onError);
    }

    private interface Done<T> {
        void call(T t);
    }

    private void run(Done<List<File>> success, Done<Throwable> error) {
        new Thread(() -> {
            try {
                List<File> out = new ArrayList<>();
                for (File file : files) out.add(compressOne(file));
                main.post(() -> success.call(out));
            } catch (Exception e) {
                main.post(() -> error.call(e));
            }
        }).start();
    }

    private File compressOne(File file) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        int w = opts.outWidth, h = opts.outHeight;
        if (w <= 0 || h <= 0) throw new IOException(file.getPath() + " is not an image");
        float scale = 1f;
        if (maxWidth > 0 && w > maxWidth) scale = (float) maxWidth / w;
        if (maxHeight > 0 && h * scale > maxHeight) scale = (float) maxHeight / h;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (scale * opts.inSampleSize * 2 <= 1f) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap == null) throw new IOException(file.getPath() + " can not be decoded");
        int tw = Math.max(1, Math.round(w * scale)), th = Math.max(1, Math.round(h * scale));
        if (bitmap.getWidth() != tw || bitmap.getHeight() != th) {
            bitmap = Bitmap.createScaledBitmap(bitmap, tw, th, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) throw new IOException("can not create " + cacheDir);
        File out = File.createTempFile("luban_", ".jpg", cacheDir);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        return out;
    }
}
