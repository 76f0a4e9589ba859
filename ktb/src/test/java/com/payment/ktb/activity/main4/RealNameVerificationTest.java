/*
 * Tests real-name verification against the server's account state, through a helper that registers
 * a phone, logs it in and opens the verification screen. The first test walks the sample photo,
 * three photo uploads and the form submission, then the pending state with its disabled submit
 * button, and finally server-side approval and what the header and personal info show after it.
 * The second feeds a large random camera image and expects the screen to show it narrower than
 * taken.
 */
package com.payment.ktb.activity.main4;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Random;

import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.camera;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Real-name verification: the sample photo, three photos taken and uploaded, name and ID
 * number submitted; the status reads pending, and approved once the back office approves it.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest extends StandInServer.Running {
    /** Registers phone, logs it in from the start and opens its real-name verification, 未认证 on tab 我的. */
    private RealNameVerificationActivity verification(String phone) throws Exception {
        AccountState.register(server, phone, "pass1234", "ORG1");
        MainActivity main = login(start(), phone, "pass1234");
        // Waiting for the status ensures the header has loaded before the row is clicked.
        awaitText(main, R.id.tv_main4_certification_notes, "未认证");
        click(main, R.id.ll_main4_realnameverification);
        return open(RealNameVerificationActivity.class);
    }

    @Test
    public void submitsNameIdAndThreePhotosThenIsApproved() throws Exception {
        // A distinct phone in each test keeps its account apart from the other test's.
        RealNameVerificationActivity verification = verification("13500000005");
        assertEquals("未认证", text(verification, R.id.tv_realnameverification_status));

        click(verification, R.id.iv_realnameverification_idcard_frontexample);
        // The sample image opens ShowPhotoActivity; only its phototype extra is checked.
        assertEquals("1_sample", open(ShowPhotoActivity.class).getIntent().getStringExtra("phototype"));
        int[] photos = {R.id.iv_realnameverification_idcard_front, R.id.iv_realnameverification_idcard_background,
                R.id.iv_realnameverification_idcard_halfbodypicture};
        for (int photo : photos) {
            ShadowToast.reset(); // each upload answers before the next photo
            click(verification, photo);
            // camera() answers the camera intent the click started; the awaited toast then comes
            // from the upload's answer.
            camera(verification);
            awaitToast("照片上传成功！");
        }
        assertFalse("the identity photos stay in the app's own files", new File(Environment.getExternalStorageDirectory(), "realnameauth.png").exists());
        type(verification, R.id.et_realnameverfication_useraccount, "张三");
        // An 18-character ID number with an X check character; its date digits 19491231 come back
        // as the birthday below.
        type(verification, R.id.et_realnameverfication_usercert, "11010519491231002X");
        click(verification, R.id.btn_realnameverification_submit);
        awaitToast("提交申请成功！");
        MainActivity main = myTab(open(MainActivity.class));
        // Submission alone moves the tab to 审核中; nothing is approved yet.
        awaitText(main, R.id.tv_main4_certification_notes, "审核中");

        click(main, R.id.ll_main4_realnameverification);
        verification = open(RealNameVerificationActivity.class);
        awaitText(verification, R.id.tv_realnameverification_failreason, "资料已提交，请等待审核");
        // While pending, submit is disabled so no second application can be sent.
        assertFalse(verification.findViewById(R.id.btn_realnameverification_submit).isEnabled());

        AccountState.approve(server, "13500000005");
        // Approval is set only on the server; a newly built MainActivity reads it on setup.
        main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        awaitText(main, R.id.tv_main4_certification_notes, "审核通过");
        // The approved status is drawn in green, rgb(58, 142, 12); the colour is compared as an
        // int, so any change to it breaks this assertion.
        assertEquals(Color.rgb(58, 142, 12), ((TextView) main.findViewById(R.id.tv_main4_certification_notes)).getCurrentTextColor());
        click(main, R.id.rl_main4_userinfo_arrorright);
        PersionalinfoActivity info = open(PersionalinfoActivity.class);
        // Gender and birthday now come from the approved real-name data; the birthday matches the
        // date digits of the submitted ID number.
        assertEquals("女", text(info, R.id.tv_personalinfo_gender));
        assertEquals("1949-12-31", text(info, R.id.tv_personalinfo_birthday));
        // The server keeps the uploaded photo's address in pic3, with a file name starting Other-.
        assertTrue(AccountState.user(server, "13500000005").getString("pic3").startsWith("http://upload-server.example/file/Other-"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoOverTheSizeLimitIsShownSampledDown() throws Exception {
        RealNameVerificationActivity verification = verification("13500000006");
        click(verification, R.id.iv_realnameverification_idcard_front);
        int[] noise = new int[500 * 375]; // over 200 KB as a JPEG at quality 100, under it at 80
        Random random = new Random(7);
        // Random colours resist JPEG compression; alpha is forced to 0xFF so each pixel is opaque,
        // and the fixed seed 7 gives the same image every run.
        for (int i = 0; i < noise.length; i++) noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        // 500 by 375 is 187,500 pixels, the size the comment above measures against the limit.
        camera(verification, Bitmap.createBitmap(noise, 500, 375, Bitmap.Config.ARGB_8888));
        awaitToast("照片上传成功！");
        ImageView front = verification.findViewById(R.id.iv_realnameverification_idcard_front);
        // Only shrinking is checked: any width under 500 passes, whatever the sampling factor.
        assertTrue(((BitmapDrawable) front.getDrawable()).getBitmap().getWidth() < 500);
    }
}
