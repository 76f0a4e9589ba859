package com.android.lyc.component;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 将加载完成的 Drawable 设置到 ImageView 上
 */
public final class ImageLoader$glideToDrawable$simpleTarget$1 extends SimpleTarget<Drawable> {
   /**
    * The ImageView captured from the glideToDrawable call.
    */
   final ImageView $iv;

   ImageLoader$glideToDrawable$simpleTarget$1( ImageView iv) {
      this.$iv = iv;
   }

   @Override
   public void onResourceReady( Drawable resource,  Transition<? super Drawable> transition) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.$iv.setImageDrawable(resource);
   }
}
