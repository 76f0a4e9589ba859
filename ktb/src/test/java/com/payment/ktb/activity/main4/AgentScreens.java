package com.payment.ktb.activity.main4;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.texts;
import static org.robolectric.Shadows.shadowOf;

/** What the agent tests do beside the account tests' walk (AccountScreens): log in verified, pull a list, read its rows and dialogs. */
final class AgentScreens {
    private AgentScreens() {
    }

    /** Logs in from the ktb start and waits for tab 我的 to show the verified profile. */
    static MainActivity logIn(String phone, String pass) throws Exception {
        return verified(login(start(), phone, pass));
    }

    static MainActivity verified(MainActivity main) throws Exception {
        awaitText(main, R.id.tv_main4_certification_notes, "审核通过");
        return main;
    }

    /** Opens the screen that the app starts after its own timed waits (the payment's 3 s, the wait screen's polls). */
    static <T extends Activity> T openAfterWaits(Class<T> type) throws Exception {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return open(type);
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
        return texts(view.getAdapter().getView(row + view.getHeaderViewsCount(), null, view));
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
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
