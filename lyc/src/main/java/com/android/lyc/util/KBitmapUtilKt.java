/*
 * Static Bitmap helpers that decode images from resources, files and content URIs, shrink them by
 * sampling or by JPEG quality, render QR codes with ZXing, encode bitmaps as Base64 and write them
 * to disk. The methods share no state and are independent of each other. Most begin with
 * Intrinsics checks that throw when a required argument is null. imgQualityCompression and saveImg
 * both make a JPEG round trip in memory: they encode to JPEG, decode the bytes back, then write
 * the decoded bitmap to a file as PNG. createQRCode and createQRCodeBitmap both turn a ZXing
 * BitMatrix into a row-major ARGB pixel array, and urlToQRCodeBitmap wraps the latter with fixed
 * settings.
 */
package com.android.lyc.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：Bitmap工具类
 */
public final class KBitmapUtilKt {
    /**
     * 以最省内存的方式读取本地资源的图片
     */
    public static final Bitmap readBitMap(Context context, int resId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores each pixel in 2 bytes with no alpha, half of ARGB_8888, so a 1000x1000
        // image needs about 2 MB instead of 4 MB.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // The stream is closed in the finally block whether or not decoding succeeds, and a close
        // failure is only printed. decodeStream returns null for data it cannot decode, so the
        // result may be null.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按预期图片的宽度和高度将原图片进行压缩
     */
    public static final Bitmap toBitmapHeightAndWidth(String path, float height, float width) {
        Intrinsics.checkParameterIsNotNull(path, "receiver$0");
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels. The flag is cleared before the real decode below.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be;
        // The parameter order is height, then width. Only the longer side is compared with its
        // target: a 4000x3000 file with width 1000 gives be = (int)(4000/1000) = 4, decoding about
        // 1000x750, and a 3000x4000 file with height 800 gives be = 5. A square image, or one
        // whose longer side already fits, keeps be = 1. The division truncates, so 1900/1000 gives
        // 1 and that image is not shrunk.
        if (w > h && w > width) {
            be = (int) (newOpts.outWidth / width);
        } else if (w < h && h > height) {
            be = (int) (newOpts.outHeight / height);
        } else {
            be = 1;
        }
        // Keeps the sample factor at least 1, for example when a negative target size yields a
        // negative ratio.
        if (be <= 0) {
            be = 1;
        }

        newOpts.inSampleSize = be;
        Bitmap photoBitmap = BitmapFactory.decodeFile(path, newOpts);
        // Throws when the file cannot be decoded, so this method never returns null.
        Intrinsics.checkExpressionValueIsNotNull(photoBitmap, "bitmap");
        return photoBitmap;
    }

    /**
     * 把View里面的组件转换为Bitmap
     */
    public static final Bitmap getCacheBitmapFromView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "receiver$0");
        // The cache is built with auto scale on. The copy made by createBitmap is what gets
        // returned, so it stays usable after the cache is turned off on the next lines.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            Bitmap cacheBitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
            bitmap = cacheBitmap;
        } else {
            // No cache was produced, so null is returned and callers must handle it.
            bitmap = (Bitmap) null;
        }

        return bitmap;
    }

    /**
     * 图片质量压缩
     */
    public static final Bitmap imgQualityCompression(Bitmap bitmap, String srcPath) {
        Intrinsics.checkParameterIsNotNull(bitmap, "receiver$0");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream outputStream = (OutputStream) byteArrayOutputStream;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // The bitmap itself is never changed; only its JPEG bytes are shrunk.
        bitmap.compress(format, 100, outputStream);
        int options = 100;

        // Integer division means the loop stops below 101 KB. For example, 150 KB at quality 100
        // is re-encoded at 100, then 90, 80 and so on until it drops under that bound or quality 0
        // has been tried. The first pass repeats quality 100.
        while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && options >= 0) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options -= 10;
        }

        // The last JPEG bytes are decoded back, so the returned bitmap carries the quality loss
        // while keeping the original pixel dimensions.
        ByteArrayInputStream isBm = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        InputStream it = (InputStream) isBm;
        Bitmap imgQualityCompressionBitmap = BitmapFactory.decodeStream(it, null, (BitmapFactory.Options) null);

        try {
            FileOutputStream srcPathFos;
            OutputStream fileStream;
            // With a null or empty srcPath nothing is written. Otherwise the decoded bitmap is
            // saved as PNG, which is lossless and so ignores the 90. The file stream is closed
            // even if compress fails, and any file error is printed and swallowed, so the bitmap
            // is still returned.
            if (!TextUtils.isEmpty((CharSequence) srcPath)) {
                srcPathFos = new FileOutputStream(srcPath);
                try {
                fileStream = (OutputStream) srcPathFos;
                if (imgQualityCompressionBitmap != null) {
                    imgQualityCompressionBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileStream);
                }
                } finally {
                    srcPathFos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // throwNpe raises a NullPointerException when the JPEG bytes could not be decoded.
        if (imgQualityCompressionBitmap == null) {
            Intrinsics.throwNpe();
        }
        return imgQualityCompressionBitmap;
    }

    /**
     * 将Bitmap对象转化成Base64字符串
     */
    public static final String toBase64String(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "receiver$0");
        String s = (String) null;
        ByteArrayOutputStream baos = (ByteArrayOutputStream) null;
        try {
            baos = new ByteArrayOutputStream();
            // JPEG has no alpha channel, so transparency in the bitmap is not kept in the string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) baos);

            // Closing a ByteArrayOutputStream has no effect, so toByteArray after close still
            // returns every written byte.
            baos.flush();
            baos.close();


            // Flag 0 is Base64.DEFAULT, which pads the output and breaks it into lines of 76
            // characters.
            s = Base64.encodeToString(baos.toByteArray(), 0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Null only when an IOException was caught above.
        return s;
    }

    /**
     * 根据传入的URI返回文件路径
     */
    public static final String imageUrlPathGetStringPath(Activity activity, Uri imgUrl) {
        Intrinsics.checkParameterIsNotNull(activity, "receiver$0");
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        // Asks the content provider for the "_data" column of imgUrl. managedQuery leaves the
        // cursor's lifecycle to the activity, so the cursor is not closed here.
        String[] proj = new String[]{"_data"};
        Cursor actualImageCursor = activity.managedQuery(imgUrl, proj, (String) null, (String[]) null, (String) null);
        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow("_data");
        // The path is read from the first row, so the query must yield at least one row with a
        // non-null value, or this method throws.
        actualImageCursor.moveToFirst();
        String imgPath = actualImageCursor.getString(actual_image_column_index);
        Intrinsics.checkExpressionValueIsNotNull(imgPath, "cursor.getString(index)");
        return imgPath;
    }

    /**
     * 根据字符串生成二维码图片
     */
    public static final Bitmap createQRCode(String content, int width, int height) {
        Intrinsics.checkParameterIsNotNull(content, "receiver$0");
        try {
            // Empty content returns null before any encoding is attempted.
            if (((CharSequence)content).length() == 0) {
                return null;
            }

            HashMap hints = new HashMap();
            Map hintMap = (Map)hints;
            // UTF-8 allows non-ASCII text. Level H is the highest of the four QR error-correction
            // levels, so the code survives the most damage.
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, (Map<EncodeHintType, Object>) hints);
            int[] pixels = new int[width * height];
            int startX = 0;
            int startY = 0;
            boolean flag = false;
            int x;
            int y;
            int index;
            int cropHeight;
            // The labelled loops visit every (x, y) in row-major order, the same as two nested for
            // loops, and write nothing when width or height is zero.
            if (height-1 >= 0) {
                rows: {
                    y = 0;

                    while(true) {
                        if (width-1 >= 0) {
                            x = 0;

                            while(true) {
                                if (bitMatrix.get(x, y)) {
                                    // remember the first dark module, used below to crop the border
                                    if (!flag) {
                                        Log.d("createQRCode", "x y = " + x + " " + y);
                                        flag = true;
                                        startX = x;
                                        startY = y;
                                    }

                                    // Pixels are stored row-major, so (x, y) maps to y * width +
                                    // x; with width 400, (3, 2) lands at index 803.
                                    index = y * width + x;
                                    pixels[index] = Color.BLACK;
                                } else {
                                    index = y * width + x;
                                    pixels[index] = Color.WHITE;
                                }

                                if (x == width-1) {
                                    break;
                                }

                                ++x;
                            }
                        }

                        if (y == height-1) {
                            break rows;
                        }

                        ++y;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            byte padding = 5;
            // Scanning rows from the top, the first dark module is the top-left corner of the
            // code. With m = dp2px(5), nothing is cropped when that corner is within m of the left
            // edge. Otherwise a rectangle inset by startX - m on the left and right and by startY
            // - m on the top and bottom is cut out and scaled back to full size. For example, with
            // width = height = 400, corner (40, 40) and m = 15, the crop is 350x350 at (25, 25),
            // stretched to 400x400.
            if (startX <= KViewUtilKt.dp2px(padding)) {
                return bitmap;
            } else {
                x = startX - KViewUtilKt.dp2px(padding);
                y = startY - KViewUtilKt.dp2px(padding);
                // If the corner is within m of the top edge, the uncropped bitmap is returned.
                if (x < 0 || y < 0) {
                    return bitmap;
                } else {
                    int w = width - x * 2;
                    cropHeight = height - y * 2;
                    return Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, x, y, w, cropHeight), width, height, true);
                }
            }
        } catch (WriterException e) {
            // Encoding failures are printed and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成二维码bitmap
     * @param content  内容
     * @param widthPix 图片宽度
     * @param heightPix  图片高度
     * @param character_set  编码的字符集
     * @param error_correction_level  纠错等级
     * @param margin  边框间距
     * @param color_black 黑色色块
     * @param color_white 白色色块
     */
    public static final Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction_level, String margin, int color_black, int color_white) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(character_set, "character_set");
        Intrinsics.checkParameterIsNotNull(error_correction_level, "error_correction_level");
        Intrinsics.checkParameterIsNotNull(margin, "margin");
        // Empty content or a negative size returns null without encoding; zero sizes pass this
        // check.
        if (TextUtils.isEmpty((CharSequence)content)) {
            return null;
        } else if (widthPix >= 0 && heightPix >= 0) {
            try {
                HashMap hints = new HashMap();
                // Each hint is added only when its string is non-empty, so an empty value leaves
                // ZXing's default for that setting. Error correction and margin are passed as
                // strings, such as "L" and "0" from urlToQRCodeBitmap.
                if (!TextUtils.isEmpty((CharSequence)character_set)) {
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }

                if (!TextUtils.isEmpty((CharSequence)error_correction_level)) {
                    Map hintMap = (Map)hints;
                    hintMap.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
                }

                if (!TextUtils.isEmpty((CharSequence)margin)) {
                    Map hintMap = (Map)hints;
                    hintMap.put(EncodeHintType.MARGIN, margin);
                }

                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, (Map<EncodeHintType, Object>)hints);
                int[] pixels = new int[widthPix * heightPix];
                int y = 0;

                int x;
                // Every module in the widthPix by heightPix area becomes color_black or
                // color_white, stored row-major at y * widthPix + x.
                for(;y < heightPix; ++y) {
                    x = 0;
                    while(x < widthPix) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;
                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }

                        ++x;
                    }
                }

                // ARGB_8888 keeps alpha, so either colour may be partly or fully transparent.
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 保存bitmap到本地
     */
    public static final void saveImg(Context context, Bitmap mBitmap, String srcPath) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(mBitmap, "mBitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The bitmap makes a quality-100 JPEG round trip in memory, so what is saved has lost any
        // alpha and picked up JPEG artifacts before it is written as PNG.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) byteArrayOutputStream);
        InputStream is = (InputStream)(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        Bitmap saveBitmap = BitmapFactory.decodeStream(is, null, null);
        try {
            FileOutputStream srcPathFos;
            OutputStream fileStream;
            // A null or empty srcPath skips the write. File errors are printed and swallowed, and
            // the stream is closed in the finally block.
            if (!TextUtils.isEmpty((CharSequence)srcPath)) {
                srcPathFos = new FileOutputStream(srcPath);
                try {
                fileStream = (OutputStream)srcPathFos;
                if (saveBitmap != null) {
                    saveBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileStream);
                }
                } finally {
                    srcPathFos.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This step runs even when the write above failed. It wraps the single path in a
        // one-element list and passes it, with the file's bare name (for example "b.png" for
        // "/a/b.png"), to KSystemUtilKt.synchronousLuban.
        if (!TextUtils.isEmpty((CharSequence)srcPath)) {
            String path = srcPath;
            List inputFileString = (List) Arrays.asList(new String[]{path});
            KSystemUtilKt.synchronousLuban(context, inputFileString, new File(path).getName());
        }
    }

    /**
     * Renders url as a size-by-size QR code using UTF-8, error correction "L" and margin "0",
     * black on white. Where createQRCodeBitmap would return null (empty url, negative size or an
     * encoding failure), this method throws instead.
     */
    public static final Bitmap urlToQRCodeBitmap(String url, int size) {
        Intrinsics.checkParameterIsNotNull(url, "receiver$0");
        Bitmap bitmap = createQRCodeBitmap(url, size, size, "UTF-8", "L", "0", Color.BLACK, Color.WHITE);
        if (bitmap == null) {
            Intrinsics.throwNpe();
        }
        return bitmap;
    }
}
