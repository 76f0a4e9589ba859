/*
 * Shows the choose-image layout, with or without its title, and wires three buttons: camera and
 * file each start the matching RxPhotoTool request from the fragment under their code and then
 * cancel the dialog, and cancel only closes it. The picture therefore arrives in the fragment's
 * onActivityResult.
 */
package com.android.lyc.widget.rxtools;

import androidx.fragment.app.Fragment;

import com.android.login.R;

/** Lets the user take a picture or pick one; the fragment gets the result under the given request codes. */
public class RxDialogChooseImage extends RxDialogMain {
    public enum LayoutType { TITLE, NO_TITLE }

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        // Passes the gallery code 5002 first and the camera code 5001 second, matching the
        // phoneCode, cameraCode order.
        this(fragment, layoutType, RxPhotoTool.GET_IMAGE_FROM_PHONE, RxPhotoTool.GET_IMAGE_BY_CAMERA);
    }

    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType, final int phoneCode, final int cameraCode) {
        super(fragment.requireContext(), R.layout.dialog_choose_image);
        if (layoutType == LayoutType.NO_TITLE) {
            findViewById(R.id.tvChooseImageTitle).setVisibility(android.view.View.GONE);
        }
        findViewById(R.id.tvCamera).setOnClickListener(v -> {
            RxPhotoTool.openCameraImage(fragment, cameraCode);
            cancel();
        });
        findViewById(R.id.tvFile).setOnClickListener(v -> {
            RxPhotoTool.openLocalImage(fragment, phoneCode);
            cancel();
        });
        findViewById(R.id.tvCancel).setOnClickListener(v -> cancel());
    }
}
