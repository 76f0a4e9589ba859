/*
 * Runs two independent checks on screens filled from the server's data. The services tab lists its
 * services and banners, and opening a service loads its page in a WebView. A start that finds a
 * newer version on the server shows the update dialog, whose update button queues a download with
 * DownloadManager. The update test sets the guide flag first, so StartActivity takes the splash
 * path instead of the guide.
 */
package com.payment.ktb.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.server.ServerState;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.view.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.activity.PayFlow.next;
import static com.payment.ktb.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The services tab's pages, and the update a start finds on the server. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndUpdateTest extends StandInServer.Running {
    @Test
    public void aServiceOfTheServicesTabOpensItsPage() throws Exception {
        final MainActivity main = PayFlow.loginFromStart(server, "13900000041");
        click(main, R.id.rb_main3);
        final ListView services = main.findViewById(R.id.lv_service);
        // Waits until both the service list's adapter and the two banner views are there, since
        // neither alone proves the tab has loaded.
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return services.getAdapter() != null && ((LinearLayout) main.findViewById(R.id.ll_main3_banner)).getChildCount() == 2;
            }
        });
        // Three services; item 0 opens a page titled 服务 whose WebView loads the credit service's
        // URL.
        assertEquals(3, services.getAdapter().getCount());
        services.performItemClick(null, 0, 0);
        ServiceH5WithTitleActivity page = next(ServiceH5WithTitleActivity.class);
        assertEquals("服务", text(page, R.id.tv_title_content));
        String url = shadowOf((WebView) page.findViewById(R.id.wv_serviceh5withtitle)).getLastLoadedUrl();
        assertEquals("http://shop.app-server.example/service/credit", url);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloadedFromIt() throws Exception {
        // The dialog below names 版本 2, the first value given here.
        ServerState.setVersions(server, 2, 1);
        SharedPreferencesUtils.putBoolean(Constants.guideActivityName, false); // not the first start: the splash asks
        Robolectric.buildActivity(StartActivity.class).setup();
        // Each next waits for its screen in turn; the update dialog is read only once MainActivity
        // is running.
        next(SplashActivity.class);
        next(StartAdvertisementActivity.class);
        next(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertEquals("发现新版本", ((android.widget.TextView) dialog.findViewById(R.id.tv_updateversion_title)).getText().toString());
        assertEquals("版本 2", ((android.widget.TextView) dialog.findViewById(R.id.tv_updateversion_msg)).getText().toString());
        dialog.findViewById(R.id.ll_updateversion_update).performClick();
        // Tapping update closes the dialog.
        assertTrue(!dialog.isShowing());

        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued with the shadow DownloadManager, and its URI is the
        // download URL the server gives.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString(); // the first request enqueued
        assertEquals(ServerState.downloadUrl(server), url);
    }
}
