package com.android.lyc.ui.main.fragment.home.intelligentcard;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.model.bean.User190012;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.ui.main.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the card jobs' tests: a verified user logged in from the lyc start, and the screens they walk. */
public final class CardJobs {
    private CardJobs() {
    }

    /** The main screen after a password login of phone's user (password "secret1", as made by TestServer.user). */
    public static MainActivity main(String phone) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login(phone, "secret1"), MainActivity.class)).setup().get();
        await(() -> new RealmHelper().getDBBean(User190012.class)); // the home tab's 190112, which the other tabs read
        Dialog notice = await(() -> { // the home tab's notice (190107), which a person closes
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.findViewById(R.id.dialogSureFalseContent);
                if (d.isShowing() && title != null && "通知".contentEquals(title.getText())) return d;
            }
            return null;
        });
        notice.findViewById(R.id.dialogSureFalseSureView).performClick();
        return main;
    }

    /** Taps tab position of MainFragment's bottom bar. */
    public static void tab(MainActivity main, int position) throws InterruptedException {
        ((ViewGroup) main.findViewById(R.id.mBottomBar)).getChildAt(position).performClick();
        idle(500);
    }

    /** The screen of type once it is shown (its view laid out), then its first answers from the server. */
    public static <T extends SupportFragment> T screen(MainActivity main, Class<T> type) throws InterruptedException {
        T fragment = await(() -> {
            T f = find(main.getSupportFragmentManager(), type);
            return f != null && f.isResumed() && f.getView() != null && f.getView().isShown() ? f : null;
        });
        idle(600);
        return fragment;
    }

    /** The last added fragment of type in manager or its children's managers. */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) found = child;
        }
        return found;
    }

    /** Runs the main looper, its clock going on, until value is non-null (10 s of waiting at most). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            T t = value.get();
            if (t != null) return t;
            idle(50);
        }
        throw new AssertionError("no answer from the server");
    }

    /** Runs the main looper for about ms, letting server answers arrive. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Waits until text shows in view (a list filled from the server, for instance). */
    public static void shows(View view, String text) throws InterruptedException {
        await(() -> texts(view).contains(text) ? true : null);
    }

    /** Taps the row of screen's list rv_main whose text holds name. */
    public static void tap(View screen, String name) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_main);
        View row = await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
            return null;
        });
        row.performClick();
    }

    /** The text of every shown TextView under view, one a line. */
    public static String texts(View view) {
        StringBuilder s = new StringBuilder();
        if (view.isShown() && view instanceof TextView) s.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** The field of row position in a form of TypeEditTextAndButtonAdapter rows (list rv_main or rvMain of screen). */
    public static EditText field(View screen, int position) {
        RecyclerView rows = screen.findViewById(screen.findViewById(R.id.rv_main) != null ? R.id.rv_main : R.id.rvMain);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mEtTypeEditTextButton);
    }

    /** The last shown dialog that holds view id. */
    public static Dialog dialog(int id) throws InterruptedException {
        return await(() -> {
            Dialog found = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
            return found;
        });
    }

    /** Turns wheel number index of the shown picker to value, as a finger does, and confirms. */
    public static void pick(int index, int value) throws Exception {
        Dialog picker = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && wheel(d.getWindow().getDecorView(), new int[]{index}) != null ? d : null;
        });
        NumberPicker wheel = wheel(picker.getWindow().getDecorView(), new int[]{index});
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
        for (View v : picker.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle(100);
    }

    private static NumberPicker wheel(View view, int[] index) {
        if (view instanceof NumberPicker && index[0]-- == 0) return (NumberPicker) view;
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i), index);
                if (found != null) return found;
            }
        }
        return null;
    }
}
