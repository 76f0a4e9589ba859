/*
 * Builds the launch activities one at a time and follows each by reading the intent it started,
 * checking the target class instead of navigating for real. The guide test pages to the end of the
 * guide and starts the app a second time within the same test. The splash test idles the looper
 * until the splash and then the ad start their successors, then clicks MainActivity's tabs and
 * checks which fragment fills fl_main. A third test stops the server before the splash runs.
 */
package com.payment.ktb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.norlarix.jnlife.R;
import com.payment.ktb.Fragment.Fragment_main1;
import com.payment.ktb.Fragment.Fragment_main3;
import com.payment.ktb.Fragment.Fragment_main4;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.main2.ShopActivity;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch chain through the app's own classes: StartActivity → Guide or Splash (→ ad) → MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends StandInServer.Running {
    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls give later
        // intents or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Class<?> target(Intent intent) throws ClassNotFoundException {
        // Requires an explicit intent, since only the component's class name is looked up.
        return Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensMain() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent guide = next(start);
        assertEquals(GuideActivity.class, target(guide));
        // StartActivity finishes itself once it has started the guide.
        assertTrue(start.isFinishing());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = guideActivity.findViewById(R.id.vp_guide);
        // Page 2 is the third page, which the test treats as the guide's last.
        pager.setCurrentItem(2, false);
        // Idling lets the page switch lay out before the last child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class, target(next(guideActivity)));

        // the second start goes to the splash screen
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Still the same test, so what the guide run stored is kept and this start takes the other
        // path.
        assertEquals(SplashActivity.class, target(next(again)));
    }

    @Test
    public void splashShowsTheServersAdThenMainWithItsFourTabs() throws Exception {
        // Stores the guide preference before the splash is built directly, without going through
        // StartActivity.
        SharedPreferencesUtils.putBoolean(Constants.guideActivityName, false);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] ad = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                // Each round advances three seconds of looper time so the splash's delayed posts
                // fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                return (ad[0] = next(splash)) != null;
            }
        });
        assertEquals(StartAdvertisementActivity.class, target(ad[0]));
        // The ad's duration extra must be 3, and a missing extra would read as the default 0.
        assertEquals(3, ad[0].getIntExtra("duration", 0));

        final StartAdvertisementActivity adActivity = Robolectric.buildActivity(StartAdvertisementActivity.class, ad[0]).setup().get();
        final Intent[] afterAd = new Intent[1];
        // idleUntil idles the looper between checks, which is what lets the ad's countdown run.
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return (afterAd[0] = next(adActivity)) != null; // the ad counts down its duration
            }
        });
        assertEquals(MainActivity.class, target(afterAd[0]));

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab's fragment fills fl_main as soon as MainActivity is set up.
        assertTrue(shown(main) instanceof Fragment_main1);
        main.findViewById(R.id.rb_main3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof Fragment_main3);
        final ListView services = main.findViewById(R.id.lv_service);
        // The service list is filled from the server's answer, and the condition waits for exactly
        // three entries.
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return services.getAdapter() != null && services.getAdapter().getCount() == 3;
            }
        });
        main.findViewById(R.id.rb_main4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof Fragment_main4);
        // rb_main2 starts ShopActivity instead of swapping the fragment.
        main.findViewById(R.id.rb_main2).performClick();
        assertEquals(ShopActivity.class, target(next(main)));
        // This only checks that ShopActivity sets up without throwing.
        Robolectric.buildActivity(ShopActivity.class).setup();
    }

    @Test
    public void withTheServerDownTheSplashStillOpensMain() throws Exception {
        // Stopped before the splash exists, so all its requests fail.
        server.stop();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] main = new Intent[1];
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return (main[0] = next(splash)) != null;
            }
        });
        assertEquals(MainActivity.class, target(main[0]));
    }

    private static Fragment shown(MainActivity main) {
        // Returns the fragment currently held in the fl_main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }
}
