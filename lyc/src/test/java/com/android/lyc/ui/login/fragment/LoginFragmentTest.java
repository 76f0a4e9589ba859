/*
 * Checks password login on LoginActivity's form against the TestServer rule, and holds helpers
 * that other tests import. login fills the form and taps the login button; started waits for the
 * next activity of a given class; toast and toastText read the latest toast. The tests cover a
 * login opening MainActivity, a wrong password shown as the server's message, and a short password
 * refused before sending. They also cover an unverified user: the real-name dialog's confirm opens
 * BasicInfoFragment in JumpActivity, and its cancel keeps the form.
 */
package com.android.lyc.ui.login.fragment;

import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.login.activity.LoginActivity;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.ui.main.activity.MainActivity;
import com.android.lyc.ui.main.fragment.my.verified.BasicInfoFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Password login from the lyc start: LoginActivity's LoginFragment against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    /** A fresh start's login form, with phone and password typed in and the login button clicked. */
    public static Activity login(String phone, String password) {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits past the welcome image so the form's rows exist to be filled.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // Row 0 takes the phone and row 1 the password.
        RecyclerView form = activity.findViewById(R.id.rv_main);
        ((EditText) form.getChildAt(0).findViewById(R.id.mEtTypeEditTextButton)).setText(phone);
        ((EditText) form.getChildAt(1).findViewById(R.id.mEtTypeEditTextButton)).setText(password);
        // Lets work posted by the text changes run before the click reads the form.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.mBtnLogin).performClick();
        return activity;
    }

    /** The next start of an activity of type; other intents on the shared queue of started activities are skipped. */
    public static Intent started(Activity from, Class<?> type) throws InterruptedException {
        // await repeats the lambda until it returns non-null. Each call pops one intent off the
        // activity's started queue, so intents of other classes are dropped, not kept for later
        // calls.
        return await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // An intent without a component is skipped as well.
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
        });
    }

    /** The text of the latest toast, once there is one. */
    static String toast() throws InterruptedException {
        // Returns as soon as any toast exists, so it gives whichever toast was shown last, even
        // one from an earlier step.
        return await(LoginFragmentTest::toastText);
    }

    public static String toastText() {
        // Reads the latest toast's view as a TextView; the result is null until some toast has
        // been shown.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        server.user("13900000001", "secret1", true);
        Activity activity = login("13900000001", "secret1");
        started(activity, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersCode() throws Exception {
        server.user("13900000002", "secret1", true);
        Activity activity = login("13900000002", "secret9");
        // The server's refusal becomes this toast, and no activity is started.
        assertEquals("密码错误", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unverifiedUserIsSentToBasicInfo() throws Exception {
        server.user("13900000003", "secret1", false);
        Activity activity = login("13900000003", "secret1");
        // The dialog appears after the login answer arrives, so it is awaited.
        Dialog dialog = realNameDialog();
        assertEquals("请先完成实名认证",
                ((TextView) dialog.findViewById(R.id.dialogSureFalseContent)).getText().toString());
        dialog.findViewById(R.id.dialogSureFalseSureView).performClick();
        // Confirm starts JumpActivity with a StartBasicInfoFragment extra naming the screen to
        // show.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartBasicInfoFragment", next.getStringExtra("StartBasicInfoFragment"));
        // Building JumpActivity from that intent checks that the extra makes it show
        // BasicInfoFragment with its form.
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(jump.findFragment(BasicInfoFragment.class));
        assertNotNull(jump.findViewById(R.id.rv_main));
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // Five characters is under the six-to-fourteen range, so the form refuses it before any
        // request; no user is needed.
        Activity activity = login("13900000004", "12345");
        assertEquals("请输入6至14位密码", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unverifiedUserCanCancelBackToTheLoginForm() throws Exception {
        server.user("13900000005", "secret1", false);
        Activity activity = login("13900000005", "secret1");
        Dialog dialog = realNameDialog();
        dialog.findViewById(R.id.dialogSureFalseCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel leaves the login form shown and starts nothing.
        assertTrue(activity.findViewById(R.id.mainLayout).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Dialog realNameDialog() throws Exception {
        // The latest dialog counts only once it holds the real-name content view; any other dialog
        // is waited past.
        return await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogSureFalseContent) != null ? ShadowDialog.getLatestDialog() : null);
    }
}
