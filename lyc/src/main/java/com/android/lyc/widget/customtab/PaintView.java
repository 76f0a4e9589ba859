/*
 * Finger-drawing canvas that records each stroke so it can be undone, redone, cleared or saved as
 * a PNG. Touch events build a Path that onDraw previews live. When the finger lifts, the path is
 * drawn into an off-screen bitmap and pushed onto savePath together with its Paint. Undo rebuilds
 * the bitmap from a blank canvas by replaying the remaining strokes, and redo draws the last
 * undone stroke back on top. initCanvas must run before any drawing, because onDraw, the touch
 * handlers and both history operations use the bitmap, canvas and paint it creates.
 */
package com.android.lyc.widget.customtab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.lyc.app.Constants;

import io.realm.internal.IOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class PaintView extends View {
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private Paint mBitmapPaint;
    private float mX;
    private float mY;
    /**
     * Moves under 4 pixels on both axes are ignored, which keeps the stroke from collecting tiny
     * jittery segments.
     */
    private static float TOUCH_TOLERANCE = 4;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Stroke being drawn now; it is created on finger down and pushed onto savePath on lift.
     */
    private DrawPath dp;
    /**
     * Committed strokes in drawing order; undo replays all of them to rebuild the bitmap.
     */
    private ArrayList<DrawPath> savePath;//撤销的path
    /**
     * Holds strokes that undo took off savePath, most recent last; any new stroke empties it.
     */
    private ArrayList<DrawPath> deletePath;//恢复的path
    public static final Companion Companion = new Companion();

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap holds every committed stroke; the live path is drawn over it only while a
        // stroke is in progress, since touch_up sets it to null.
        canvas.drawBitmap(mBitmap, 0.0F, 0.0F, mBitmapPaint);
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        this.mX = x;
        this.mY = y;
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Smooths the stroke with a quadratic curve through the midpoint: going from (10, 10)
            // to (20, 10), the control point is (10, 10) and the curve ends at (15, 10).
            mPath.quadTo(mX, mY, (x + mX) / 2L, (y + mY) / 2L);
            this.mX = x;
            this.mY = y;
        }
    }

    private void touch_up() {
        // Ends the path at the last accepted point, then commits it to the bitmap so it stays
        // visible after the live preview is dropped.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        savePath.add(dp);
        // A new stroke invalidates the redo history.
        deletePath.clear();
        mPath = null;// 清空path
    }

    public void undo() {
        System.out.println(savePath.size() + "--------------");
        if (savePath != null && savePath.size() > 0) {
            // Starts again from a blank white bitmap; the remaining strokes are redrawn with the
            // paints they were recorded with, so the fresh paint made here does not change them.
            initCanvas();
            //移除最后一个path,得到新的savePath
            DrawPath dp = savePath.get(savePath.size() - 1);
            deletePath.add(dp);
            savePath.remove(savePath.size() - 1);
            Iterator iter = savePath.iterator();
            while (iter.hasNext()) {
                DrawPath drawPath = (DrawPath) iter.next();
                mCanvas.drawPath(drawPath.getPath(), drawPath.getPaint());
            }
            invalidate();//刷新
        }
    }

    public void redo() {
        if (deletePath.size() > 0) {
            //移除最后一个path,得到新的deletePath
            DrawPath dp = deletePath.get(deletePath.size() - 1);
            savePath.add(dp);
            // Drawing on top of the current bitmap is enough, because redo restores strokes in the
            // reverse of the order undo removed them, and touch_up clears this list once a new
            // stroke is added.
            mCanvas.drawPath(dp.getPath(), dp.getPaint());
            deletePath.remove(deletePath.size() - 1);
            invalidate();
        }
    }

    public void removeAllPaint() {
        initCanvas();
        invalidate();
        savePath.clear();
        deletePath.clear();
    }

    public PaintView(Context c) {
        super(c);

        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager w = ((Activity) c).getWindowManager();
        w.getDefaultDisplay().getMetrics(dm);
        this.bitmapWidth = dm.widthPixels;
        // The bitmap is screen width by screen height less 90 pixels, and it keeps that size
        // whatever size the view gets.
        this.bitmapHeight = dm.heightPixels - 90;
        initCanvas();
        savePath = new ArrayList<PaintView.DrawPath>();
        deletePath = new ArrayList<PaintView.DrawPath>();
    }

    public PaintView(Context c, AttributeSet atts) {
        super(c, atts);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager w = ((Activity) c).getWindowManager();
        w.getDefaultDisplay().getMetrics(dm);
        this.bitmapWidth = dm.widthPixels;
        this.bitmapHeight = dm.heightPixels - 90;
        initCanvas();
        savePath = new ArrayList<PaintView.DrawPath>();
        deletePath = new ArrayList<PaintView.DrawPath>();
    }

    /**
     * Replaces the paint, bitmap, canvas and path with fresh ones: a green, round-capped 10-pixel
     * stroke on a white RGB_565 bitmap, discarding everything drawn so far.
     */
    public void initCanvas() {
        mPaint = new Paint();
        Paint paint = mPaint;

        paint.setAntiAlias(true);
        Paint paint2 = mPaint;

        paint2.setDither(true);
        Paint paint3 = mPaint;

        paint3.setColor(Color.GREEN);
        Paint paint4 = mPaint;

        paint4.setStyle(Style.STROKE);
        Paint paint5 = mPaint;

        paint5.setStrokeJoin(Join.ROUND);
        Paint paint6 = mPaint;

        paint6.setStrokeCap(Cap.ROUND);
        Paint paint7 = mPaint;

        paint7.setStrokeWidth(10);
        // Flag 4 is Paint.DITHER_FLAG.
        mBitmapPaint = new Paint(4);
        mBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Config.RGB_565);
        Bitmap bitmap = mBitmap;

        mCanvas = new Canvas(bitmap);
        Canvas canvas = mCanvas;
        canvas.drawColor(Color.WHITE);
        mPath = new Path();
        mBitmapPaint = new Paint(4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE; other actions are
            // ignored but still consumed.
            case 0:
                // Each stroke gets its own Path object so earlier DrawPath entries keep their
                // shape; they share mPaint until initCanvas replaces it.
                mPath = new Path();
                dp = new DrawPath();
                dp.setPath(mPath);
                dp.setPaint(mPaint);
                this.touch_start(x, y);
                invalidate();
                break;
            case 1:
                this.touch_up();
                invalidate();
                break;
            case 2:
                this.touch_move(x, y);
                invalidate();
        }

        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * Writes the bitmap as a PNG named with a 14-digit yyyyMMddHHmmss timestamp plus "paint.png"
     * into the image directory from Constants. It returns the directory string joined to that
     * name, or an empty string if writing threw.
     */
    public final String saveBitmap() {
        String timeStamp = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date(System.currentTimeMillis()));
        String filename = timeStamp + "paint.png";
        File file = new File(Constants.INSTANCE.getPATH_IMAGE());
        File f = new File(Constants.INSTANCE.getPATH_IMAGE(), filename);
        if (!file.exists()) {
            // mkdir creates only the last directory level.
            file.mkdir();
        } else if (f.exists()) {
            f.delete();
        }

        FileOutputStream outFile = null;
        try {
            outFile = new FileOutputStream(f);
            Bitmap bitmap = mBitmap;
            bitmap.compress(CompressFormat.PNG, 100, outFile);
            outFile.flush();
            outFile.close();
            timeStamp = Constants.INSTANCE.getPATH_IMAGE() + filename;
            return timeStamp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (outFile != null) {
                try {
                    outFile.close();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

        timeStamp = "";
        return timeStamp;
    }

    /**
     * Pairs a stroke's shape with the paint it was drawn with, so undo can replay it.
     */
    public final class DrawPath {
        private Paint paint;
        private Path path;

        public final Path getPath() {
            return this.path;
        }

        public final void setPath(Path path) {
            this.path = path;
        }

        public final Paint getPaint() {
            return this.paint;
        }

        public final void setPaint(Paint paint) {
            this.paint = paint;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
