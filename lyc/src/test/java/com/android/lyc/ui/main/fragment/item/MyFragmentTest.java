package com.android.lyc.ui.main.fragment.item;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.login;
import static com.android.lyc.ui.login.fragment.LoginFragmentTest.started;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.util.KSystemUtilKt.getImagePathOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.widget.customtab.BottomBar;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The My tab (MainFragment's tab 4, MyFragment) after a password login, and helpers for the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    /** The MainActivity that myTab opened last, until close() ends it. */
    private static ActivityController<MainActivity> opened;

    /** Logs phone in (password "secret1") and opens MainActivity's tab 4, MyFragment, once its 190112 answer shows. */
    public static Activity myTab(String phone) throws Exception {
        opened = Robolectric.buildActivity(MainActivity.class, started(login(phone, "secret1"), MainActivity.class)).setup();
        Activity main = opened.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the home tab's own 190112 (400 ms) first
        ((ViewGroup) find(main.getWindow().getDecorView(), BottomBar.class)).getChildAt(3).performClick();
        shows(main, phone);
        return main;
    }

    /** Ends the MainActivity that myTab opened, as the system ends an activity (its MainFragment leaves EventBus,
     *  whose events would reach it in later tests). */
    public static void close() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    /** Builds the MainActivity that myTab opened again from its saved state, carried through a Parcel as the
     *  system keeps it while the process is killed. */
    public static Activity rebuiltAfterTheProcessWasKilled() {
        Bundle saved = new Bundle();
        opened.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(MainActivity.class.getClassLoader());
        parcel.recycle();
        Intent intent = opened.getIntent();
        close();
        opened = Robolectric.buildActivity(MainActivity.class, intent).setup(restored);
        return opened.get();
    }

    /** Clicks row position of the My tab's list (0 wallet … 9 settings), then idles 1 s for the screen it opens. */
    public static void row(Activity main, int position) {
        RecyclerView items = main.findViewById(R.id.rvBottomButton);
        items.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The back key, as a person presses it (MainActivity pops at most once a second). */
    public static void back(Activity activity) throws InterruptedException {
        Thread.sleep(1100);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits until the activity's shown text (or a shown dialog's) contains part; returns that text. */
    public static String shows(Activity activity, String part) throws InterruptedException {
        try {
            return await(() -> text(activity).contains(part) ? text(activity) : null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + part + "\" shown in\n" + text(activity));
        }
    }

    /** Every text the activity's window and its shown dialogs show, field hints as "[hint]", one a line. */
    public static String text(Activity activity) {
        StringBuilder s = new StringBuilder();
        for (View window : windows(activity)) text(window, s);
        return s.toString();
    }

    /** The activity's window, then the dialogs that show over it, the latest last. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        return windows;
    }

    private static void text(View view, StringBuilder s) {
        if (!view.isShown()) return;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) s.append('[').append(((EditText) view).getHint()).append("]\n");
        else if (view instanceof TextView) s.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), s);
        }
    }

    /** Clicks the shown view (of the latest shown dialog that has one, else the window) whose text is label, or the row that holds it, once it shows. */
    public static void click(Activity activity, String label) throws InterruptedException {
        View v;
        try {
            v = await(() -> {
                List<View> windows = windows(activity);
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View l = labelled(windows.get(i), label);
                    if (l != null) return l;
                }
                return null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + label + "\" shown in\n" + text(activity));
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View labelled(View view, String label) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View v = labelled(((ViewGroup) view).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Types each text into the shown fields of the window, in their order (null skips a field). */
    public static void type(Activity activity, String... texts) {
        List<EditText> fields = fields(activity);
        for (int i = 0; i < texts.length; i++) if (texts[i] != null) fields.get(i).setText(texts[i]);
        ShadowLooper.idleMainLooper();
    }

    /** The shown fields of the window, in their order. */
    public static List<EditText> fields(Activity activity) {
        List<EditText> out = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void fields(View view, List<EditText> out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first shown view of type under root. */
    public static View find(View root, Class<?> type) {
        if (!root.isShown()) return null;
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A photo of the colour in the device's gallery (MediaStore): its content Uri, whose DATA column names its file. */
    public static Uri picture(Activity activity, String name, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        int[] pixels = new int[800 * 600]; // a photo's worth of grain over the colour, so that it is over Luban's 100 KB
        java.util.Random grain = new java.util.Random(color);
        for (int i = 0; i < pixels.length; i++) pixels[i] = color ^ grain.nextInt(0x40) * 0x010101;
        Bitmap bitmap = Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888);
        File file = new File(getImagePathOf(activity, uri));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    /** Answers the activity's last request for a picture from the gallery with uri. */
    public static void pick(Activity activity, Uri uri) throws InterruptedException {
        Intent request = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    /** A payment received by phone, made through the server as the receive-payment screens make it: a
     *  credit card (190205) opened on channel KJ02 (190205), an order of fen at its rate (190215) confirmed with the SMS code (081447). */
    public static void paymentReceived(TestServer server, String phone, String card, String fen) {
        server.ask("3", "190205", "1", phone, "37", "0", "45", card, "46", phone);
        String id = server.ask("3", "190108", "1", phone).get("57").replaceAll("(?s).*\"ID\":\"(\\d+)\".*", "$1");
        server.ask("3", "190205", "1", phone, "37", id, "49", "KJ02");
        String order = server.ask("3", "190215", "1", phone, "41", card, "43", "KJ02", "44", "0.55", "5", fen).get("25");
        server.ask("3", "081447", "1", phone, "9", order, "8", server.sms(phone));
    }

    @Test
    public void theBarAndTheShownTabAgreeWhenTheScreenIsBuiltAgain() throws Exception {
        server.user("13900000102", "secret1", true);
        myTab("13900000102");
        Activity main = opened.recreate().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup bar = (ViewGroup) find(main.getWindow().getDecorView(), BottomBar.class);
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(main.findViewById(R.id.rvBottomButton).isShown()); // the home tab shows, as its selected tab
        bar.getChildAt(3).performClick();
        shows(main, "13900000102");
    }

    @Test
    public void profileShowsAndANewAvatarIsUploaded() throws Exception {
        server.user("13900000101", "secret1", true);
        Activity main = myTab("13900000101");
        String profile = text(main);
        assertTrue(profile, profile.contains("张三\n13900000101") && profile.contains("普通会员") && profile.contains("0.00\n总收益"));

        ImageView avatar = main.findViewById(R.id.mIvUserImage);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        click(main, "从相册选择");
        pick(main, Uri.fromFile(new File(getImagePathOf(main, picture(main, "avatar.jpg", Color.RED))))); // a file the gallery gives
        Intent crop = started(main, UCropActivity.class);
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> avatar.getDrawable() != before ? true : null);
        assertTrue(server.ask("3", "190112", "1", "13900000101").get("48").endsWith(".jpg")); // the avatar it keeps
    }
}
