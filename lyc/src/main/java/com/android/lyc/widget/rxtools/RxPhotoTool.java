/*
 * Starts a camera capture or a gallery pick for a fragment under a caller-chosen request code. For
 * the camera it first inserts an empty image row into the shared media store and passes that row's
 * URI as the output target, keeping it in a static field that the caller reads after the result.
 */
package com.android.lyc.widget.rxtools;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/** Starts the camera or the gallery for a picture; the camera's picture goes to imageUriFromCamera. */
public final class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;

    /** Where the last camera picture is written. */
    public static Uri imageUriFromCamera;

    private RxPhotoTool() {
    }

    public static Uri getImageUriFromCamera() {
        return imageUriFromCamera;
    }

    public static void openCameraImage(Fragment fragment, int requestCode) {
        // Replaced on every camera call, so only the latest capture's URI is kept.
        imageUriFromCamera = fragment.requireContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openLocalImage(Fragment fragment, int requestCode) {
        // Accepts any image MIME type; the picked image's URI comes back as the data of the result
        // intent.
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }
}
