package com.payment.ktb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.server.KtbServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Register with the SMS code, log in, and the "my" tab shows the new user: RegisterActivity → LoginActivity → MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest {
    private KtbServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent awaitNext(final Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
            }
        });
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserRegistersLogsInAndSeesTheirProfile() throws Exception {
        server = StandInServer.start();
        final String phone = "13900000003";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_registeractivity_phone, phone);
        register.findViewById(R.id.btn_registeractivity_obtaincode).performClick();
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return server.smsCode(phone) != null;
            }
        });
        type(register, R.id.et_registeractivity_code, server.smsCode(phone));
        type(register, R.id.et_registeractivity_pass, "secret12");
        type(register, R.id.et_registeractivity_orgId, "ORG1");
        register.findViewById(R.id.btn_registeractivity_submit).performClick();
        Intent login = awaitNext(register);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(loginActivity, R.id.et_login_username, phone);
        type(loginActivity, R.id.et_login_password, "secret12");
        loginActivity.findViewById(R.id.btn_login_login).performClick();
        Intent main = awaitNext(loginActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        final MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        mainActivity.findViewById(R.id.rb_main4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final TextView name = (TextView) mainActivity.findViewById(R.id.tv_main4_username);
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return name.getText().toString().equals("用户0003");
            }
        });
        assertEquals("139****0003", ((TextView) mainActivity.findViewById(R.id.tv_main4_phone)).getText().toString());
    }
}
