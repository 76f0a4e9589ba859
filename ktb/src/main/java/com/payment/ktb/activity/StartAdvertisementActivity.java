/*
 * Shows the splash ad passed in through extras, with a per-second countdown, then opens
 * MainActivity when the count reaches zero. A single-thread scheduler, started in onStart and shut
 * down in onStop, posts a message every second to a Handler. The Handler decrements secondsLeft
 * and updates the label. Tapping the ad opens its link in ShowH5WithTitleActivity; tapping skip
 * leaves only when jumpFlg is 1.
 */
package com.payment.ktb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StartAdvertisementActivity extends BaseActivity {
    @BindView(R.id.iv_startadvertisement_ad)
    ImageView iv_startadvertisement_ad;
    @BindView(R.id.tv_startadvertisement_sec)
    TextView tv_startadvertisement_sec;

    ScheduledExecutorService countdownExecutor = null;
    int secondsLeft = 0;
    private boolean autoJumpEnabled = true;

    /**
     * The Handler is created with the activity, so its messages, and the label updates they
     * trigger, are handled on the thread that constructed it.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            secondsLeft--;
            tv_startadvertisement_sec.setText(secondsLeft + "");
            // The <= test also fires when duration is 0 or negative. autoJumpEnabled blocks this
            // jump once the ad link has been opened, since ticks already queued can still arrive
            // before onStop shuts the scheduler down.
            if (secondsLeft <= 0 && autoJumpEnabled) {
                openActivity(MainActivity.class);
                finish();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // A new scheduler is created on every start, so returning to the screen continues the
        // countdown from the current secondsLeft.
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first tick runs with no delay, so the label drops at once. With the default of 5 it
        // shows 5, then 4 immediately, and MainActivity opens about four seconds later.
        countdownExecutor.scheduleAtFixedRate(new SecKilTask(), 0, 1, TimeUnit.SECONDS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countdownExecutor != null) {
            countdownExecutor.shutdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startadvertisement);
        ButterKnife.bind(this);
        showAdvertisement();
    }

    //显示广告
    private void showAdvertisement() {
        Picasso.with(context).load(getIntent().getStringExtra("areaPic")).fit().into(iv_startadvertisement_ad);
        // The default of 5 applies when the "duration" extra is absent.
        secondsLeft = getIntent().getIntExtra("duration", 5);
        tv_startadvertisement_sec.setText(secondsLeft + "");
    }

    @OnClick({R.id.iv_startadvertisement_ad, R.id.ll_startadvertisement_ignore})
    public void clickEvent(View view) {
        switch (view.getId()) {
            //点击图片链接到广告页面
            case R.id.iv_startadvertisement_ad:
                // An ad without a link ignores taps, and the countdown continues.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("areaHref"))) {
                    Intent intent = new Intent(context, ShowH5WithTitleActivity.class);
                    intent.putExtra("url", getIntent().getStringExtra("areaHref"));
                    intent.putExtra("fromActivity", "StartAdvertisementActivity");
                    startActivity(intent);
                    autoJumpEnabled = false;
                    finish();
                }
                break;
            //跳过
            case R.id.ll_startadvertisement_ignore:
                // When jumpFlg is anything other than 1, or absent, the tap does nothing and the
                // countdown decides when to leave.
                if (getIntent().getIntExtra("jumpFlg", 0) == 1) {
                    openActivity(MainActivity.class);
                    finish();
                }
                break;
        }
    }

    private class SecKilTask implements Runnable {
        @Override
        public void run() {
            // This runs on the scheduler thread, so it only sends a message; the view change
            // happens in countdownHandler.
            countdownHandler.sendEmptyMessage(1);
        }
    }
}
