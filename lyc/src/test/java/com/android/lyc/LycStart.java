/*
 * Runs the app inside Robolectric in the order a device starts it: a local LycServer first, then
 * the manifest's Application, then the activity the package manager resolves for the launcher
 * intent. print walks the visible view tree and lists texts, input fields and images by resource
 * id, once after setup and again after the main looper's clock is moved on, and screenshot draws
 * the decor view into a PNG. The server is stopped in finally, even when a step throws.
 */
package com.android.lyc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lyc.server.LycServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * lyc's start command (see README; not part of the test run): the stand-in server on the port that
 * R.string.HttpRequest + ":6442" names, the Application from the manifest, then the manifest's
 * launcher activity. It prints what the screen shows at once (the welcome image) and 2 s later (the
 * login form), and saves a screenshot PNG (-Dlyc.screenshot, default target/lyc-start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LycStart {
    @Test
    public void start() throws Exception {
        LycServer server = LycServer.start(6442);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The launcher is found through the manifest and then loaded by class name, so this
            // code has no compile-time link to the activity class.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            System.out.println("Launcher: " + launcher.activityInfo.name);
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out and isShown reports true for the showing ones.
            Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
            print(activity, "at start");
            // Moves the main looper's clock on by 2100 ms, running every task due by then, a
            // margin past the 2 s the second screen waits for.
            ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
            print(activity, "after 2 s");
            screenshot(activity, new File(System.getProperty("lyc.screenshot", "target/lyc-start.png")));
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity, String when) {
        System.out.println("== " + activity.getClass().getSimpleName() + ", " + when + ":");
        walk(activity.getWindow().getDecorView(), activity);
    }

    private static void walk(View view, Activity activity) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Views without an id print no #name; the rest print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : "#" + activity.getResources().getResourceEntryName(view.getId());
        // EditText is tested before TextView because every EditText is also a TextView; an empty
        // text or an ImageView without a drawable prints nothing, but a ViewGroup's children are
        // still walked.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println("  field" + id + " [" + edit.getText() + "] hint: " + edit.getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  image" + id + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view's laid-out width and height, four bytes per pixel with alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent directory for mkdirs to create; a
        // relative path resolves against the working directory.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
