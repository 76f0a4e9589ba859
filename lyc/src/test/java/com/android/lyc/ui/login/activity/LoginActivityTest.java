/*
 * Checks the launch screen. The application object must be App. LoginActivity first shows only the
 * welcome image, then after a little over two seconds of looper time hides it and shows the login
 * form with its register, recover-password and login buttons. The second test recreates the
 * activity before that delay has run and checks that the login button still appears.
 */
package com.android.lyc.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.android.login.R;
import com.android.lyc.app.App;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher as the manifest joins it: App, then LoginActivity: the welcome image for 2 s, then the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void welcomeImageThenLoginForm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mBgWelcome).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayout).getVisibility());

        // 2100 ms of simulated time passes the two-second welcome delay, so its posted switch to
        // the form has run.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, activity.findViewById(R.id.mBgWelcome).getVisibility());
        assertTrue(activity.findViewById(R.id.mainLayout).isShown());
        assertTrue(activity.findViewById(R.id.rv_main).isShown());
        assertEquals("注册", ((Button) activity.findViewById(R.id.mBtnRegister)).getText().toString());
        assertEquals("忘记密码", ((Button) activity.findViewById(R.id.mBtnRecoverPassword)).getText().toString());
        assertTrue(activity.findViewById(R.id.mBtnLogin).isShown());
    }

    @Test
    public void loginFormSurvivesRecreation() {
        // recreate() rebuilds the activity after setup, and get() returns the new instance, which
        // must still reach the form.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(activity.findViewById(R.id.mBtnLogin).isShown());
    }
}
