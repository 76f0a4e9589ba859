package com.payment.ktb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.GuideActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.StartActivity;
import com.payment.ktb.server.KtbServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of ktb (README): the stand-in server, then the app in Robolectric from the
 * manifest's Application and StartActivity, following each screen it opens to MainActivity and its
 * four tabs (first run: the guide; a second start: the splash and the ad). Each screen's text is
 * printed and a screenshot saved in target/screens/. Not a test: run it by name (-Dtest=KtbStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KtbStart {
    /**
     * The path is relative to the working directory, and start() creates the folder before the
     * first shot.
     */
    private final File screens = new File("target/screens");
    /**
     * Shared by both walks, so file numbers keep rising across the second start instead of
     * overwriting the first.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Must come before any buildActivity, because start() sets the JVM proxy properties and
        // the default SSL socket factory that the app's requests go through.
        KtbServer server = StandInServer.start();
        System.out.println("ktb stand-in server on 127.0.0.1:" + server.port());
        try {
            screens.mkdirs();
            // The launcher intent makes StartActivity see the same action and category as a start
            // from the home screen.
            follow(Robolectric.buildActivity(StartActivity.class, launcher()));
            System.out.println("---- second start ----");
            // The second walk runs in the same test, so the app's stored state from the first walk
            // is still there.
            follow(Robolectric.buildActivity(StartActivity.class, launcher()));
        } finally {
            // In finally so the server stops even when a walk times out or an assertion fails.
            server.stop();
        }
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Runs a screen, shows it, and goes on to the screen it opens, up to MainActivity's tabs. */
    private void follow(ActivityController<? extends Activity> controller) throws Exception {
        // Each round ends by replacing controller with the next screen's, and the only way out is
        // the return after MainActivity.
        while (true) {
            // setup() creates, starts and resumes the activity. It is final so the anonymous
            // Condition below can read it.
            final Activity activity = controller.setup().get();
            if (activity instanceof MainActivity) {
                // rb_main2 is left out because clicking it starts a new activity instead of
                // switching tabs, and it is handled after the loop.
                for (int tab : new int[]{R.id.rb_main1, R.id.rb_main3, R.id.rb_main4}) {
                    activity.findViewById(tab).performClick();
                    // Three seconds of settling let each tab's requests to the server come back
                    // before the shot.
                    settle(3000);
                    show(activity, ((TextView) activity.findViewById(tab)).getText().toString());
                }
                activity.findViewById(R.id.rb_main2).performClick();
                // The shop is reached through an intent, so it is built from that intent and
                // captured as its own screen.
                Intent shopIntent = shadowOf(activity).getNextStartedActivity();
                controller = Robolectric.buildActivity(nextClass(shopIntent), shopIntent);
                Activity shop = controller.setup().get();
                settle(1000);
                show(shop, "");
                return;
            }
            show(activity, "");
            if (activity instanceof GuideActivity) {
                ViewPager pager = activity.findViewById(R.id.vp_guide);
                // Jumps to the last page without animation, and settle(100) lets the pager lay
                // that page out before its last child is clicked to move on.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle(100);
                pager.getChildAt(pager.getChildCount() - 1).performClick();
            }
            // One-element array because the anonymous Condition can only capture final locals, and
            // done() stores the intent in it.
            final Intent[] next = new Intent[1];
            StandInServer.idleUntil(new StandInServer.Condition() {
                @Override
                public boolean done() {
                    // Each poll advances 500 ms of looper time, so delayed posts such as a splash
                    // timer fire well within idleUntil's 20-second real-time limit.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                    return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
                }
            });
            // The started intent must name its component, because nextClass reads the class name
            // from it.
            controller = Robolectric.buildActivity(nextClass(next[0]), next[0]);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> nextClass(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, and only the component's class name is looked up, so an intent
        // without a component cannot be followed.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void settle(long millis) throws InterruptedException {
        // Bounded by wall-clock time. Each round advances the looper by 50 ms and also sleeps 50
        // ms, so settle(1000) is about 20 rounds, and background threads get real time to answer
        // while posted work runs.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // frames run too
            Thread.sleep(50);
        }
    }

    /** Prints the texts on the screen and saves its picture. */
    private void show(Activity activity, String tab) throws Exception {
        // Every capture first settles for 1.5 s, so work posted by the previous step has run
        // before the text is read.
        settle(1500);
        // For a tab this gives a heading such as "MainActivity / " plus the tab's label. Other
        // screens pass an empty tab and get just the class name.
        String name = activity.getClass().getSimpleName() + (tab.isEmpty() ? "" : " / " + tab);
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        // The tree is measured and laid out to exactly 1080×1920 by hand, so the bitmap of the
        // same size receives a fully laid-out window whatever size Robolectric gave it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot is incremented before formatting, so the first file is "01-StartActivity.png". Tab
        // shots share the activity name and differ only by number.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Anything other than VISIBLE, meaning INVISIBLE or GONE, skips the whole subtree, so
        // hidden texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each text stays on one output line under its screen
            // heading.
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
