/*
 * Exercises the share screens reached from the My tab: sharing to WeChat with and without the app
 * installed, making and sharing a poster, and copying a post. The test grants storage access
 * first, so the poster file can be written, and then checks the results through toasts, the saved
 * file and the system clipboard. It installs a package under WeChat's name partway through, so the
 * same button fails first at the install check and then later.
 */
package com.android.lyc.ui.main.fragment.share;

import static com.android.lyc.ui.login.fragment.LoginFragmentTest.toastText;
import static com.android.lyc.ui.main.fragment.home.intelligentcard.CardJobs.await;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.back;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.click;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.find;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.myTab;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.row;
import static com.android.lyc.ui.main.fragment.item.MyFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.lyc.app.Constants;
import com.android.lyc.server.TestServer;
import com.android.lyc.ui.main.fragment.item.MyFragmentTest;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Share from the My tab: ShareHomeFragment, ShareQRCodeFragment (081439: posters with the QR code of the user's
 *  register link, saved and shared through JShare) and ShareFriendCircleFragment (081431: posts to copy). */
@RunWith(RobolectricTestRunner.class)
public class ShareHomeFragmentTest {
    @Rule
    public final TestServer server = new TestServer(MyFragmentTest::close);

    @Test
    public void posterAndPostAreShared() throws Exception {
        server.user("13900000701", "secret1", true);
        Activity main = myTab("13900000701");
        // Storage access is granted before the poster is saved to a file, which the test checks
        // below.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        row(main, 6);
        shows(main, "面对面注册\n分享二维码\n我要升级\n朋友圈文案\n微信\n朋友圈\nQQ\nQQ空间");
        // No package with WeChat's name is on the Robolectric device yet, so sharing stops with
        // this toast.
        click(main, "微信");
        assertEquals("本机未安装微信应用", toastText());

        click(main, "分享二维码");
        // Waits until the poster list has loaded and shows exactly one poster.
        RecyclerView posters = await(() -> {
            RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getChildCount() == 1 ? list : null;
        });
        posters.getChildAt(0).performClick();
        click(main, "分享");
        shows(main, "微信\n朋友圈\nQQ\nQQ空间");
        // Sharing first writes the chosen poster to this file, so a non-empty file shows that it
        // was saved.
        assertTrue(new File(Constants.PATH_SHARE_IMAGE).length() > 0);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With a package registered under WeChat's name, sharing gets past the install check and
        // fails later, in the share itself.
        shadowOf(main.getPackageManager()).installPackage(weChat);
        click(main, "微信");
        // String.valueOf turns a missing toast into "null", so the check can run before any toast
        // shows.
        await(() -> String.valueOf(toastText()).startsWith("分享失败") ? true : null);

        click(main, "关闭");
        // After the share sheet is closed, back returns to ShareHomeFragment.
        back(main);
        click(main, "朋友圈文案");
        shows(main, "今日推荐：智能还款，轻松管理信用卡。\n保存图片\n复制文字");
        click(main, "复制文字");
        assertEquals("复制成功～", toastText());
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // The clipboard holds exactly the post's text, without the buttons shown below it.
        assertEquals("今日推荐：智能还款，轻松管理信用卡。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
