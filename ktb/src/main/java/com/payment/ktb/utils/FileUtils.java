package com.payment.ktb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/** Saving images where the user finds them. */
public class FileUtils {
    /** Adds the bitmap to the gallery; returns its uri, or null when it could not be saved. */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "ktb_" + System.currentTimeMillis(), null);
    }
}
