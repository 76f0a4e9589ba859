/*
 * Without a login, follows tab 我的's instructions row to its three pages, checking each page's
 * title, then the video URL handed to the player, and last the hotline row. The hotline's confirm
 * dialog starts a dial intent carrying the number.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.payment.ktb.AccountScreens.awaitDialog;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.press;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.started;
import static com.payment.ktb.AccountScreens.text;
import static org.junit.Assert.assertEquals;

/**
 * Without a login: the instructions, their three pages and the video the server keeps
 * (AppInitState's URL), and the hotline dialog that fills in the dialer.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest extends StandInServer.Running {
    @Test
    public void opensThePagesPlaysTheVideoAndDialsTheHotline() throws Exception {
        MainActivity main = start();
        click(main, R.id.ll_main4_instructions);
        UseInstructionsActivity instructions = open(UseInstructionsActivity.class);
        // Each page is opened from the same instructions screen; the earlier pages stay started,
        // but each click goes to `instructions`.
        click(instructions, R.id.ll_useinstruction_one);
        assertEquals("操作说明", text(open(CertificationInstructionActivity.class), R.id.tv_title_content));
        click(instructions, R.id.ll_useinstruction_two);
        assertEquals("使用说明", text(open(BindSettleCardInstructionActivity.class), R.id.tv_title_content));
        click(instructions, R.id.ll_useinstruction_three);
        assertEquals("操作指引", text(open(CashierInstructionActivity.class), R.id.tv_title_content));

        click(instructions, R.id.iv_useinstructions_play);
        PlayVideoActivity video = open(PlayVideoActivity.class);
        // The URL reaches PlayVideoActivity as the intent extra videoUrl and must match the one
        // the server returns at app start.
        String url = video.getIntent().getStringExtra("videoUrl");
        assertEquals("http://app-server.example/video/guide.mp4", url);

        click(main, R.id.ll_main4_phone);
        // The dialog shows the number with dashes, while the dial URI drops them: 400-000-0000
        // becomes tel:4000000000.
        press(awaitDialog("400-000-0000"), "呼叫");
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
