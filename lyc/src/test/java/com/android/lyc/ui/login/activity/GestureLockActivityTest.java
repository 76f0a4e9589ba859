/*
 * Drives gesture login end to end under Robolectric. A verified user is made through the
 * TestServer rule, logs in, and opens the settings row that holds the gesture switch. The same
 * four-point pattern is then drawn twice to set the gesture. A fresh LoginActivity is started
 * next; the GestureLockActivity intent it fires is built and drawn on until MainActivity starts.
 * The second test checks two refusals: fewer than four points, and a second pattern unlike the
 * first.
 */
package com.android.lyc.ui.login.activity;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.find;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Gesture login: a gesture set in MySettingFragment's SetGestureLockFragment (081415), then the next
 *  start's LoginFragment opens GestureLockActivity, whose drawn pattern logs in (190102 "B"). */
@RunWith(RobolectricTestRunner.class)
public class GestureLockActivityTest {
    /**
     * The rule runs MyFragmentTest::close after each test, before it stops the server.
     */
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    /** Logs in, then turns the gesture on in MainActivity's MySettingFragment (tab 4, row 9, its switch). */
    private static View gestureSetting(String phone) throws Exception {
        Activity main = myTab(phone);
        row(main, 9);
        ((Switch) find(main.getWindow().getDecorView(), Switch.class)).setChecked(true);
        // Lets work posted by the switch change run for a second before the decor view is handed
        // back, so the gesture screen can appear in it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main.getWindow().getDecorView();
    }

    @Test
    public void gestureSetThenLogsIn() throws Exception {
        server.user("13900000031", "secret1", true);
        View screen = gestureSetting("13900000031");
        // Points 0, 1, 2 and 5 are the top row and then the right middle point; the first draw
        // sets the pattern and the second confirms it.
        draw(shown(screen), 0, 1, 2, 5);
        draw(shown(screen), 0, 1, 2, 5);
        // await polls until the toast equals the success text.
        await(() -> "设置手势登录密码成功，下次登录可使用手势生效".equals(toastText()) ? true : null);

        Activity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 2100 ms passes the two-second welcome image, after which the new start fires its gesture
        // intent.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // Builds GestureLockActivity from the exact intent the new start fired, so its extras are
        // kept.
        Activity lock = Robolectric.buildActivity(GestureLockActivity.class, started(next, GestureLockActivity.class)).setup().get();
        draw(lock.findViewById(R.id.mGestureLockView), 0, 1, 2, 5);
        // A pattern matching the stored one starts MainActivity with a StartMain extra.
        assertEquals("StartMain", started(lock, MainActivity.class).getStringExtra("StartMain"));
    }

    @Test
    public void shortOrUnlikeSecondGestureIsRefused() throws Exception {
        server.user("13900000032", "secret1", true);
        View screen = gestureSetting("13900000032");
        // Three points are under the four-point minimum, so the drawing is refused with a toast.
        draw(shown(screen), 0, 1, 2);
        assertEquals("手势密码最少四个点", toastText());
        draw(shown(screen), 0, 1, 2, 5);
        // The second pattern (0, 4, 8, 7) differs from the first (0, 1, 2, 5), so the hint counts
        // down to two tries left.
        draw(shown(screen), 0, 4, 8, 7);
        // The hint is looked up from the lock view's parent, not from the whole screen.
        TextView hint = ((View) shown(screen).getParent()).findViewById(R.id.tvRemainingNumberOfTimes);
        assertEquals("设置错误，请与第一次设置一致，您还有2次尝试输入的机会！", hint.getText().toString());
    }

    /** The shown GestureLockView under root. */
    private static View shown(View root) {
        return find(root, com.wangnan.library.GestureLockView.class);
    }

    /** Drags a finger over the 3 x 3 grid's points (0..8, row by row) on view. */
    private static void draw(View view, int... points) {
        // The cell is a third of the shorter side, so the grid is square and centred. On a 300 x
        // 450 view the cell is 100 and the vertical margin is 75, so point 5 (column 2, row 1)
        // lands at x 250, y 225.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        // Every event shares one time stamp; only the action and position differ.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = (view.getWidth() - 3 * cell) / 2 + cell * (points[i] % 3 + 0.5f);
            float y = (view.getHeight() - 3 * cell) / 2 + cell * (points[i] / 3 + 0.5f);
            // The first point presses the finger down, and each later point moves it there.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // The finger lifts at the last point, which ends the gesture; with a single point it
            // goes down and up at once.
            if (i == points.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs what the touch handlers posted, such as toasts or screen changes, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }
}
