package com.payment.ktb.hometab;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.texts;
import static com.payment.ktb.AccountScreens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.jnlife.R;
import com.payment.ktb.AccountScreens;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.activity.PayFlow;
import com.payment.ktb.activity.RegisterActivity;
import com.payment.ktb.activity.main1.NocardOrderConfirmActivity;
import com.payment.ktb.activity.main1.NocardOrderResultWaitActivity;
import com.payment.ktb.activity.main1.NocardOrderSubmitBindActivity;
import com.payment.ktb.activity.main1.PaymentActivity;
import com.payment.ktb.server.AccountState;
import com.payment.ktb.server.KtbServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home tab's job tests do as a person would: register and log in through the app, open the
 * screen that a screen starts, type, read a dialog. With -Dktb.screens=DIR each screen
 * opened is printed and, under @GraphicsMode(NATIVE), saved as a PNG in DIR.
 */
final class HomeTab {
    private static int shot;

    private HomeTab() {
    }

    /**
     * From the app's start (the guide of a first run) to tab 我的's login, where phone registers with
     * the SMS code the server prints and logs in; returns the MainActivity that the login opens.
     */
    static MainActivity loggedIn(KtbServer server, String phone) throws Exception {
        MainActivity start = PayFlow.throughTheGuide();
        click(start, R.id.rb_main4);
        click(start, R.id.ll_main4_nameandphone);
        LoginActivity toRegister = next(start, LoginActivity.class);
        click(toRegister, R.id.tv_login_register);
        RegisterActivity register = next(toRegister, RegisterActivity.class);
        AccountScreens.register(server, register, phone, "secret12", "ORG1");
        LoginActivity login = next(register, LoginActivity.class);
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, "secret12");
        login.findViewById(R.id.btn_login_login).performClick();
        return next(login, MainActivity.class);
    }

    /** Waits for the activity that from starts, checks its class, and runs it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        T activity = Robolectric.buildActivity(expected, started(from, expected)).setup().get();
        show(activity.getWindow().getDecorView(), expected.getSimpleName());
        return activity;
    }

    /** Waits for the intent with which from starts an activity, and checks its class. */
    static Intent started(final Activity from, Class<? extends Activity> expected) throws Exception {
        final Intent[] started = new Intent[1];
        until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
            }
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Sends the SMS code by tapping obtain, waits for the code the server prints for phone, and types it into field. */
    static void smsCode(KtbServer server, Activity activity, int obtain, String phone, int field) throws Exception {
        activity.findViewById(obtain).performClick();
        type(activity, field, StandInServer.awaitSmsCode(server, phone));
    }

    /** A merchant whose shop information was completed and whose card (phone 13800002222) was bound on an earlier day. */
    static void merchant(KtbServer server, String phone) {
        JSONObject user = AccountState.user(server, phone);
        user.put("shop", JSON.parseObject("{'shopAccount':'李四','shopCert':'110101198505051234','pic1':'p1','pic2':'p2','pic4':'p4'}"));
        user.put("nocardCards", JSON.parseArray("[{'bankNo':'4392250012345678','bankName':'招商银行','holder':'李四',"
                + "'cardPhone':'13800002222','cardYxq':'1230'}]"));
    }

    /** Pays the login's amount from the bound card: PaymentActivity, NocardOrderConfirmActivity, NocardOrderSubmitBindActivity, the wait. */
    static NocardOrderResultWaitActivity collect(KtbServer server, MainActivity main) throws Exception {
        main.findViewById(R.id.iv_home_1).performClick();
        PaymentActivity payment = next(main, PaymentActivity.class);
        payment.findViewById(R.id.ll_paymentactivity_nocard).performClick();
        NocardOrderConfirmActivity confirm = next(payment, NocardOrderConfirmActivity.class);
        assertEquals("4392********5678", text(confirm, R.id.tv_nocardorderconfirm_bankcardno));
        confirm.findViewById(R.id.btn_nocardorderconfirm_next).performClick();
        NocardOrderSubmitBindActivity bind = next(confirm, NocardOrderSubmitBindActivity.class);
        assertEquals("尾号5678", text(bind, R.id.tv_nocardordersubmitbind_cardno));
        smsCode(server, bind, R.id.btn_nocardordersubmitbind_obtainmsgcode, "13800002222", R.id.et_nocardordersubmitbind_msgcode);
        ((CheckBox) bind.findViewById(R.id.cb_nocardordersubmitbind_protocol)).setChecked(true);
        bind.findViewById(R.id.btn_nocardordersubmitbind_confirmpayd).performClick();
        return next(bind, NocardOrderResultWaitActivity.class);
    }

    /** Runs the main looper (and the time on it) until done() holds. */
    static void until(final StandInServer.Condition condition) throws InterruptedException {
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return condition.done();
            }
        });
    }

    /** Waits for a dialog whose text holds words, shows it, and returns it. */
    static Dialog dialog(final String words) throws Exception {
        until(new StandInServer.Condition() {
            @Override
            public boolean done() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(words);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(dialog.getWindow().getDecorView(), "dialog");
        return dialog;
    }

    /** With -Dktb.screens=DIR: prints what view shows and saves its picture there. */
    static void show(View view, String name) throws Exception {
        String dir = System.getProperty("ktb.screens");
        if (dir == null) return;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("== " + name + ": " + texts(view));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, name.equals("dialog") ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
