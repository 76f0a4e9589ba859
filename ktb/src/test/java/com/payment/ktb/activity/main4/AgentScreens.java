package com.payment.ktb.activity.main4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the agent screens in the tests: log in, tap, type, pull a list, and read what shows. */
final class AgentScreens {
    private AgentScreens() {
    }

    /** Logs in through the app from tab 我的 (MainActivity → LoginActivity → MainActivity) and waits for the profile. */
    static MainActivity logIn(String phone, String pass) throws InterruptedException {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.rb_main4).performClick();
        idle();
        start.findViewById(R.id.ll_main4_nameandphone).performClick();
        LoginActivity login = next(start, LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, pass);
        login.findViewById(R.id.btn_login_login).performClick();
        return myTab(next(login, MainActivity.class));
    }

    /** Shows tab 我的 and waits until it has loaded the user's profile. */
    static MainActivity myTab(final MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rb_main4).performClick();
        idle();
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return text(main, R.id.tv_main4_certification_notes).length() > 0;
            }
        });
        return main;
    }

    /** The activity that from starts next, which must be of class expected, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        final Activity activity = from;
        final Intent[] next = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
            }
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        T shown = Robolectric.buildActivity(expected, next[0]).setup().get();
        idle();
        return shown;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the list shows rows and returns their count. */
    static int rows(final PullToRefreshListView list, final int expected) throws InterruptedException {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return list.getRefreshableView().getAdapter() != null && count(list) == expected && !list.isRefreshing();
            }
        });
        return count(list);
    }

    /** Waits until the list has been filled once and returns its rows. */
    static int shown(final PullToRefreshListView list) throws InterruptedException {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return list.getRefreshableView().getAdapter() != null && !list.isRefreshing();
            }
        });
        return count(list);
    }

    /** The words on a row of the list. */
    static String rowText(PullToRefreshListView list, int row) {
        ListView view = list.getRefreshableView();
        StringBuilder words = new StringBuilder();
        collect(view.getAdapter().getView(row + view.getHeaderViewsCount(), null, view), words);
        return words.toString();
    }

    /** The rows of the list's adapter (without the header and footer the list adds). */
    static int count(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    /** A person asks for the next page: drags the list up to its last row, then once more beyond it, and lets go. */
    static void pullUp(PullToRefreshListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: the list is laid out
        drag(list, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        drag(list, 600);
    }

    private static void drag(View view, int distance) {
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.9f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= distance / 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + distance / 4, MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    /** The words on the dialog shown last. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder words = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), words);
        return words.toString();
    }

    static void collect(View view, StringBuilder words) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) words.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), words);
        }
    }
}
