// Stand-in for Luban (top.zibin.luban): compresses photos into a target
// folder. A photo of at most ignoreBy KB is left as it is; a larger one is scaled down by halves
// until its long side is at most 1280 px and written as JPEG at quality 60 (PNG when focusAlpha is
// set and it has transparency), under the name the OnRenameListener gives. get() works in the
// calling thread; launch() works in the background and reports on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private int ignoreByKb = 100;
        private boolean focusAlpha;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        /** Photos as paths or Files. */
        public Builder load(List<?> photos) {
            for (Object p : photos) {
                if (p instanceof File) paths.add(((File) p).getAbsolutePath());
                else if (p != null) paths.add(p.toString());
            }
            return this;
        }

        public Builder load(String path) {
            return load(Collections.singletonList(path));
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) files.add(compress(path));
            return files;
        }

        /**
         * Each photo gets its own thread here, so with several photos the callbacks can arrive in
         * any order, unlike Luban, which runs its compressions one after another on a serial
         * executor.
         */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                new Thread(() -> {
                    if (compressListener != null) main.post(compressListener::onStart);
                    try {
                        File file = compress(path);
                        if (compressListener != null) main.post(() -> compressListener.onSuccess(file));
                    } catch (IOException | RuntimeException e) {
                        if (compressListener != null) main.post(() -> compressListener.onError(e));
                    }
                }, "Luban").start();
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) throw new IOException("No photo at " + path);
            if (source.length() <= ignoreByKb * 1024L) return source;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
            // The decoded bitmap is written out as it is, not turned by the JPEG's EXIF
            // orientation as Luban does, so a photo taken on its side stays on its side in the
            // output.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("Not a picture: " + path);
            boolean png = focusAlpha && bitmap.hasAlpha();
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + (png ? ".png" : ".jpg");
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
