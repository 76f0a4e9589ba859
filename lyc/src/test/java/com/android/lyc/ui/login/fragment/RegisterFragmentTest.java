/*
 * Drives the register screen reached from the login form's register button, and provides open,
 * type and codeButton for the other login tests. open builds LoginActivity, taps a button and
 * builds JumpActivity from the intent that fired. type fills the content fields of the form's rows
 * in order. The tests cover a full registration with the SMS code read from the server's output,
 * and local checks on an empty phone and on mismatched passwords. They also cover the server
 * refusing a wrong code, and the agreement link showing WebviewFragment.
 */
package com.android.lyc.ui.login.fragment;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toast;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.login.R;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.login.activity.LoginActivity;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.ui.main.fragment.WebviewFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Registering from the lyc start: LoginFragment's register button, JumpActivity, RegisterFragment. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    /** The screen that a button of the start's login form opens (JumpActivity). */
    static Activity open(int button) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passes the two-second welcome image so the form's buttons can be tapped.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        login.findViewById(button).performClick();
        // Robolectric does not launch a started activity itself, so the fired intent is taken and
        // built here.
        Activity jump = Robolectric.buildActivity(JumpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return jump;
    }

    /** Types each text into the form's rows in turn. */
    static void type(Activity activity, String... texts) {
        RecyclerView form = activity.findViewById(R.id.rv_main);
        // Text i goes to row i; rows past texts.length are left as they are.
        for (int i = 0; i < texts.length; i++) {
            ((EditText) form.getChildAt(i).findViewById(R.id.mEtContent)).setText(texts[i]);
        }
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        Activity activity = open(R.id.mBtnRegister);
        type(activity, "13900000011");
        codeButton(activity).performClick();
        String code = await(() -> server.sms("13900000011"));
        // The rows in order are: phone, SMS code, password, the same password again, and the
        // referrer's phone.
        type(activity, "13900000011", code, "secret1", "secret1", "13800000000");
        // Ticks the agreement box before registering.
        activity.findViewById(R.id.mCbAgreement).performClick();
        activity.findViewById(R.id.mBtnRegister).performClick();
        await(() -> activity.isFinishing() ? true : null);
        assertEquals("注册成功～", toast());
    }

    @Test
    public void formAndServerChecks() throws Exception {
        Activity activity = open(R.id.mBtnRegister);
        // With the phone row empty the code request is refused locally, so nothing is printed for
        // an empty phone.
        codeButton(activity).performClick();
        assertEquals("请先输入手机号", toast());
        assertNull(server.sms(""));
        // The two passwords differ, which the form catches before any request.
        type(activity, "13900000012", "123456", "secret1", "secret2", "13800000000");
        activity.findViewById(R.id.mBtnRegister).performClick();
        assertEquals("两次密码输入不一致", toast());
        type(activity, "13900000012", "123456", "secret1", "secret1", "13800000000");
        activity.findViewById(R.id.mCbAgreement).performClick();
        Thread.sleep(1100); // NoDoubleClickListener lets one click a second through
        activity.findViewById(R.id.mBtnRegister).performClick();
        // The server never sent 123456 for this phone, so it refuses the code and the screen stays
        // open.
        await(() -> "验证码错误或已失效".equals(LoginFragmentTest.toastText()) ? true : null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementOpensInWebview() {
        FragmentActivity activity = (FragmentActivity) open(R.id.mBtnRegister);
        activity.findViewById(R.id.mBtnAgreement).performClick();
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        // Any visible WebviewFragment counts, whatever other fragments the manager holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) shown |= f instanceof WebviewFragment && f.isVisible();
        assertTrue(shown);
    }

    /** The SMS code button of the form's second row. */
    static android.view.View codeButton(Activity activity) {
        // The code button sits in row 1, the SMS code row, not in the phone row.
        return ((RecyclerView) activity.findViewById(R.id.rv_main)).getChildAt(1).findViewById(R.id.mBtnRegisterRequestCode);
    }
}
