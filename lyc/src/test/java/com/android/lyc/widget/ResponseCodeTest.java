/*
 * Feeds NormalSubscriber a response map holding only result field "39", then reads back the text
 * of the latest Robolectric shadow toast. A successful code must show no toast, a known or unknown
 * code must show text, and a ConnectException passed to onError must show a network message.
 */
package com.android.lyc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import android.widget.Toast;

import java.net.ConnectException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A result other than "00" in field "39" is shown as App.responseCodeMap's text, else as the code itself. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCodeTest {
    /**
     * An anonymous subclass with no overrides, so onNext and onError below run NormalSubscriber's
     * own code.
     */
    private final NormalSubscriber<HashMap<String, String>> subscriber = new NormalSubscriber<HashMap<String, String>>() {
    };

    private static HashMap<String, String> answer(String code) {
        HashMap<String, String> response = new HashMap<>();
        response.put("39", code);
        return response;
    }

    /**
     * Gives null when no toast was shown yet. Otherwise it assumes the toast's view is a TextView
     * and returns its text.
     */
    private static String shown() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void successShowsNothing() {
        subscriber.onNext(answer("00"));
        assertNull(shown());
    }

    @Test
    public void knownCodeShowsItsText() {
        subscriber.onNext(answer("55"));
        assertEquals("密码错误", shown());
        // The second call must replace the latest toast, so this checks a fresh toast for each
        // response.
        subscriber.onNext(answer("A0"));
        assertEquals("MAC校验失败", shown());
    }

    @Test
    public void unknownCodeShowsTheCode() {
        subscriber.onNext(answer("Q7"));
        assertEquals("Q7", shown());
    }

    @Test
    public void unreachableServerShowsConnectionFailure() {
        subscriber.onError(new ConnectException("refused"));
        assertEquals("连接失败,请检查网络", shown());
    }
}
