// Stand-in for Umeng Share's UMImage (not served by a registry): an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
