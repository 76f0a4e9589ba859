package com.payment.ktb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.RegisterActivity;
import com.payment.ktb.activity.StartActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.server.KtbServer;
import com.payment.ktb.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs' walk through the app: from the ktb start to tab 我的, then screen by screen. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** StartActivity (a second start: splash, ad) → MainActivity, showing tab 我的. */
    public static MainActivity start() throws Exception {
        // each test has its own storage folders, but FileProvider keeps the roots of the first in a static cache
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        SharedPreferencesUtils.putBoolean(Constants.guideActivityName, false);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        while (!(controller.get() instanceof MainActivity)) {
            final Intent[] next = new Intent[1];
            StandInServer.idleUntil(new StandInServer.Condition() {
                @Override
                public boolean done() {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the splash and the ad wait
                    return (next[0] = nextStarted()) != null;
                }
            });
            if (controller.get().isFinishing()) controller.pause().stop().destroy(); // the ad's countdown stops
            controller = Robolectric.buildActivity(type(next[0]), next[0]).setup();
        }
        idle();
        return myTab((MainActivity) controller.get());
    }

    public static MainActivity myTab(MainActivity main) {
        main.findViewById(R.id.rb_main4).performClick();
        idle();
        return main;
    }

    /** Fills in RegisterActivity: phone, the SMS code the server sends it, pass and the invite code; then submits it. */
    public static void register(KtbServer server, RegisterActivity register, String phone, String pass, String invite) throws Exception {
        type(register, R.id.et_registeractivity_phone, phone);
        click(register, R.id.btn_registeractivity_obtaincode);
        type(register, R.id.et_registeractivity_code, StandInServer.awaitSmsCode(server, phone));
        type(register, R.id.et_registeractivity_pass, pass);
        type(register, R.id.et_registeractivity_orgId, invite);
        click(register, R.id.btn_registeractivity_submit);
    }

    /** From tab 我的 (logged out) through LoginActivity back to a new MainActivity on tab 我的. */
    public static MainActivity login(MainActivity main, String phone, String pass) throws Exception {
        click(main, R.id.ll_main4_nameandphone);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, pass);
        click(login, R.id.btn_login_login);
        return myTab(open(MainActivity.class));
    }

    /** Waits for the app to start an activity of this class (skipping other intents) and runs it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(final Class<T> type) throws Exception {
        return (T) build(started(type.getName()));
    }

    /** Waits for the app to start an intent for this component class name or action. */
    public static Intent started(final String classOrAction) throws Exception {
        final Intent[] found = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                for (Intent intent; (intent = nextStarted()) != null; ) {
                    String name = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
                    if (classOrAction.equals(name)) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(type(intent), intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the TextView shows expected (the server's answer has arrived). */
    public static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return text(activity, id).equals(expected);
            }
        });
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast. */
    public static void awaitToast(final String expected) throws Exception {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return expected.equals(toast());
            }
        });
    }

    /** Waits for a dialog (the app's AlertDialogUtils) that says message. */
    public static Dialog awaitDialog(final String message) throws Exception {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the screen's progress dialog is gone (its request answered). */
    public static void awaitAnswer() throws Exception {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** Taps the view in the dialog whose text is word (or the view around it that takes the tap). */
    public static void press(Dialog dialog, String word) {
        View view = dialog.getWindow().getDecorView(), found = find(view, word);
        if (found == null) throw new AssertionError("no " + word + " in " + texts(view));
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        idle();
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(word)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of the list that shows word (the row's view as the adapter makes it). */
    public static void choose(ListView list, String word) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(word + "|")) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + word);
    }

    /** Taps the row that shows word in the list of the dialog on top (an action sheet, a bottom dialog). */
    public static void chooseInDialog(String word) {
        choose(listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()), word);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The words a view and its children show. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * The camera: writes a picture where the app asked for it (its FileProvider's "photos", the shared storage, or
     * "private", the app's own files), and returns RESULT_OK.
     */
    public static void camera(Activity activity) throws Exception {
        camera(activity, green());
    }

    /** The camera, with photo as the picture it takes. */
    public static void camera(Activity activity, Bitmap photo) throws Exception {
        Intent capture = started(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        File root = "photos".equals(output.getPathSegments().get(0)) ? Environment.getExternalStorageDirectory() : activity.getFilesDir();
        picture(new File(root, output.getLastPathSegment()), photo);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    /** The gallery: returns a picture of the album as the chosen one. */
    public static void album(Activity activity, File picture) throws Exception {
        Intent pick = started(Intent.ACTION_PICK);
        picture(picture, green());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** A small green picture. */
    private static Bitmap green() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        return bitmap;
    }

    private static void picture(File file, Bitmap bitmap) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
