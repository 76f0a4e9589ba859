/*
 * Opens the uCrop screen for the image at uri and writes the cropped result as a PNG into
 * Constants' image directory. The file is named after the current time. start(mActivity, fragment)
 * launches the crop activity from the fragment, so the result returns through that fragment's
 * onActivityResult. The crop screen has black toolbar and status bar colours and free-style crop
 * enabled.
 */
package com.android.lyc.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.android.login.R;
import com.android.lyc.app.Constants;
import com.android.lyc.util.ResourceUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageCutting {
    public static final ImageCutting INSTANCE = new ImageCutting();
    private ImageCutting(){}

    public static void initUCrop(Activity mActivity, Uri uri, Fragment fragment) {
        // The name has one-second resolution, so two crops started within the same second share a
        // destination file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String dateString = format.format(new Date(currentTimeMillis));
        Uri destUri = Uri.fromFile(new File(Constants.INSTANCE.getPATH_IMAGE(), dateString + ".png"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ResourceUtil.INSTANCE.getColor(R.color.black));
        options.setStatusBarColor(ResourceUtil.INSTANCE.getColor(R.color.black));
        // Lets the user zoom up to five times the image's fit scale.
        options.setMaxScaleMultiplier(5F);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);  // Set compressing format
        options.setCompressionQuality(100);      // Set compression quality
        options.setFreeStyleCropEnabled(true);  // Let the user resize the crop frame freely


        // The frame starts square. The saved image is scaled down to at most 200x200 pixels, and
        // it is written as PNG at quality 100.
        UCrop.of(uri, destUri)
                .withAspectRatio(1F, 1F)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(mActivity, fragment);
    }
}
