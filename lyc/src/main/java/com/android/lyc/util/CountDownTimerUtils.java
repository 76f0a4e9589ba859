/*
 * Runs a seconds countdown on a TextView. start disables the view and starts an Android
 * CountDownTimer. Each tick writes the remaining seconds with an escaped suffix in textColor.
 * Finish re-enables the view, restores defaultString and calls the optional listener. cancel only
 * stops the timer, so onFinish does not run and the view stays disabled with its last tick text
 * and colour.
 */
package com.android.lyc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownTimerUtils {
    private final CountDownTimer countDownTimer;
    final TextView button;

    /**
     * @param button                 显示倒计时的控件
     * @param textColor              倒计时中的字体颜色
     * @param defaultString          倒计时结束后显示的文字
     * @param defaultCountTimeNumber 倒计时总秒数
     * @param intervalNumber         每次刷新的间隔秒数
     */
    public CountDownTimerUtils(Context mContext, TextView button, final int textColor, final String defaultString, int defaultCountTimeNumber, int intervalNumber) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(defaultString, "defaultString");
        this.button = button;
        // Durations are in milliseconds: 60 seconds with a 1-second step give a 60000 ms run and a
        // 990 ms tick interval.
        this.countDownTimer = new CountDownTimer((long) (defaultCountTimeNumber * 1000), (long) (intervalNumber * 1000 - 10)) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before integer division lifts values just under a whole second:
                // 59985 becomes 60000 / 1000 = 60.
                button.setText(((millisUntilFinished + 15L) / (long) 1000) + "\u79d2");
                button.setTextColor(textColor);
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if(CountDownTimerUtils.this.listener!=null){
                    OnFinishListener listener = CountDownTimerUtils.this.listener;
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.finish();
                }
            }
        };
    }

    /**
     * Optional. While null, onFinish only restores the button.
     */
    OnFinishListener listener;

    public final void setOnFinishListener(OnFinishListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }

    public final void start() {
        this.button.setEnabled(false);
        this.countDownTimer.start();
    }

    public final void cancel() {
        this.countDownTimer.cancel();
    }


}
