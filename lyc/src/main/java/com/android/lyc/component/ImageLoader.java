/*
 * Loads images into views and files through Glide, using one shared set of default RequestOptions
 * that the static block builds with the same drawable for errors and for a null model. Several
 * view loaders apply those shared options and add a cross-fade; they differ in disk caching,
 * circle cropping and how the URL is built. glideToBitmap instead fetches a full-size bitmap
 * synchronously, writes it to a file and asks the media scanner to index it. Replacing the options
 * with setMRequestOptions affects every later call that applies them.
 */
package com.android.lyc.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.android.login.R;
import com.android.lyc.app.Constants;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.android.lyc.glideokhttp.GlideApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.Target;
import com.android.lyc.util.KFileUtilKt;
import com.android.lyc.util.KSystemUtilKt;

import java.io.File;

public final class ImageLoader {
    public static final ImageLoader INSTANCE;
    /**
     * Mutable and shared by all callers. loadBanner, loadNoCache, the non-circle branch of
     * loadCircularImage and both branches of diyiLoadCircularBankImage apply it.
     */
    private static RequestOptions mRequestOptions;

    public final RequestOptions getMRequestOptions() {
        return mRequestOptions;
    }

    public final void setMRequestOptions( RequestOptions  requestOptions) {
        Intrinsics.checkNotNullParameter(requestOptions, "<set-?>");
        mRequestOptions = requestOptions;
    }

    private ImageLoader() {}

    public static void loadBanner( Context activity, String url,  ImageView iv) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(iv, "iv");
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so a
        // repeated banner URL is served from cache.
        GlideApp.with(activity).load(url).apply(mRequestOptions).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static void loadNoCache( Context activity, String url,  ImageView iv) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(iv, "iv");
        // Skips the memory cache and uses DiskCacheStrategy.NONE, so every call fetches the URL
        // again. The later apply only merges in the options that are explicitly set, the
        // placeholders, and does not undo these flags.
        GlideApp.with(activity).load(url).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).apply(mRequestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    public static   void glideToBitmap( Context mActivity, String url,  String file){
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            KFileUtilKt.isFileExistsNotMkdirs(Constants.INSTANCE.getPATH_DCIM());

            // get() blocks the calling thread until Glide has the full-size bitmap, so this method
            // must run off the main thread; Glide rejects get() there.
            Bitmap bitmap = (Bitmap) Glide.with(mActivity)
                .asBitmap()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
            KSystemUtilKt.saveBitmapToSDCard(bitmap, file);


            // 最后通知图库更新
            Uri uri = Uri.fromFile(new File(file));
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Throwable throwable) {
            // Checked failures, such as an interrupted or failed get(), leave unwrapped even
            // though this method declares no throws clause.
            throw sneakyThrow(throwable);
        }


    }

    public final void glideToDrawable(Context mActivity, ImageView iv, String url) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(iv, "iv");
        Intrinsics.checkNotNullParameter(url, "url");
        // DrawableIntoImageView is a SimpleTarget built with its default size, so the image loads
        // at its original size and no placeholder or error drawable is set.
        GlideApp.with(mActivity).load(url).into(new DrawableIntoImageView(iv));
    }


    public static void loadCircularImage(Context context,  String  s,  ImageView  iv, boolean isCircle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iv, "iv");
        // s is not null-checked; a null model makes Glide show the fallback drawable. The circle
        // branch builds its own options with CircleCrop and the same drawable, so later changes to
        // mRequestOptions do not reach it.
        if (isCircle) {

            GlideApp.with(context).load(s).apply( RequestOptions.bitmapTransform((Transformation)(new CircleCrop())).fallback(R.mipmap.ic_load_error).error(R.mipmap.ic_load_error)).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        } else {
            GlideApp.with(context).load(s).apply( mRequestOptions).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }

    }

    public final  void diyiLoadCircularBankImage(Context context,  String mUrl,  ImageView iv, boolean addHead, String headUrl, boolean isCircle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mUrl, "mUrl");
        Intrinsics.checkNotNullParameter(iv, "iv");
        Intrinsics.checkNotNullParameter(headUrl, "headUrl");
        String loadUrl;
        if (addHead) {
            loadUrl = StringsKt.startsWith(mUrl, "http://", false) ? mUrl : (StringsKt.startsWith(mUrl, "https://", false) ? mUrl : headUrl + mUrl);
        } else {
            loadUrl = mUrl;
        }

        // No disk-cache strategy is set here, so Glide's default applies.
        if (isCircle) {
            GlideApp.with(context).load(loadUrl).apply( mRequestOptions).circleCrop().transition(DrawableTransitionOptions.withCrossFade()).into(iv);
        } else {
            GlideApp.with(context).load(loadUrl).apply( mRequestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(iv);
        }

    }

    public final  void loadAvatarCircularImage( Context context,  String url,  ImageView iv) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(iv, "iv");
        // Uses none of the shared options: only the avatar drawable on error and a cross-fade,
        // with no crop transformation.
        GlideApp.with(context).load(url).error(R.drawable.ic_default_avatar).transition(DrawableTransitionOptions.withCrossFade()).into(iv);
    }

    // 不声明受检异常，直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ImageLoader instance = new ImageLoader();
        INSTANCE = instance;
        RequestOptions options = new RequestOptions().fallback(R.mipmap.ic_load_error).error(R.mipmap.ic_load_error);
        // Fails during class loading if the builder chain returned null.
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().fallbac…r(R.mipmap.ic_load_error)");
        mRequestOptions = options;
    }

    /**
     * 将加载完成的 Drawable 设置到 ImageView 上
     */
    private static final class DrawableIntoImageView extends SimpleTarget<Drawable> {
        final ImageView iv;

        DrawableIntoImageView( ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void onResourceReady( Drawable resource,  Transition<? super Drawable> transition) {
            // Only the success path is handled; a failed load leaves the view unchanged.
            Intrinsics.checkNotNullParameter(resource, "resource");
            this.iv.setImageDrawable(resource);
        }
    }
}
