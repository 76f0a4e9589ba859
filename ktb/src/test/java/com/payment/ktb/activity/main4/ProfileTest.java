/*
 * Drives one registered user through the 我的 header and the personal info screens, first checking
 * what a fresh account shows, then changes made from the app. The header starts with a default
 * nickname ending in the phone's last four digits, the phone masked in the middle, and no VIP,
 * real name or card. The nickname and avatar changes go through their own screens and are checked
 * twice: on the reopened tab and directly in the server's user record.
 */
package com.payment.ktb.activity.main4;

import android.os.Environment;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.payment.ktb.AccountScreens.album;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.chooseInDialog;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The profile header of tab 我的 (nickname, masked phone, VIP, real-name and card state),
 * then the personal info screen: a new nickname, and an avatar from the album, uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInServer.Running {
    @Test
    public void showsTheProfileAndChangesNicknameAndAvatar() throws Exception {
        AccountState.register(server, "13600000006", "pass1234", "ORG1");
        MainActivity main = login(start(), "13600000006", "pass1234");
        awaitText(main, R.id.tv_main4_username, "用户0006");
        // The first three and last four digits stay; the middle four become asterisks.
        assertEquals("136****0006", text(main, R.id.tv_main4_phone));
        assertEquals("未开通", text(main, R.id.tv_main4_vip_notes));
        assertEquals("未认证", text(main, R.id.tv_main4_certification_notes));
        assertEquals("待绑定", text(main, R.id.tv_main4_settlecard_notes));

        click(main, R.id.rl_main4_userinfo_arrorright);
        PersionalinfoActivity info = open(PersionalinfoActivity.class);
        assertEquals("用户0006", text(info, R.id.tv_persionalinfo_nickname));
        // Without real-name data the gender reads 保密.
        assertEquals("保密", text(info, R.id.tv_personalinfo_gender));
        click(info, R.id.ll_personalinfo_nickname);
        NicknameActivity nickname = open(NicknameActivity.class);
        type(nickname, R.id.et_nickname_nickname, "小明");
        click(nickname, R.id.tv_title_right);
        // The test expects MainActivity next after the save toast; myTab switches to tab 我的 so the
        // header can be read again.
        awaitToast("保存成功");
        main = myTab(open(MainActivity.class));
        awaitText(main, R.id.tv_main4_username, "小明");

        click(main, R.id.rl_main4_userinfo_arrorright);
        // Each visit starts a new PersionalinfoActivity, so the one opened earlier is not reused.
        click(open(PersionalinfoActivity.class), R.id.ll_persionalinfo_avatar);
        PortraitActivity portrait = open(PortraitActivity.class);
        click(portrait, R.id.iv_portrait_right);
        // The portrait button offers a chooser dialog; the album entry is picked, and album()
        // hands back a file under external storage as the chosen picture.
        chooseInDialog("从手机相册选择");
        album(portrait, new File(Environment.getExternalStorageDirectory(), "album.jpg"));
        awaitToast("照片上传成功！");
        // picHeader holds the full address of the upload; the host prefix is cut off below so the
        // file can be looked up by its path among the server's stored files.
        String picHeader = AccountState.user(server, "13600000006").getString("picHeader");
        assertEquals("小明", AccountState.user(server, "13600000006").getString("userNick"));
        assertNotNull(AccountState.file(server, picHeader.substring("http://upload-server.example".length())));
    }
}
