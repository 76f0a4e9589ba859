package com.payment.ktb;

import android.os.Looper;

import com.norlarix.jnlife.R;
import com.payment.ktb.server.KtbServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.HttpsURLConnection;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run's setting that maps the *.example hosts of the code to this machine: the stand-in server
 * (started in-process with the app's default key) is the HTTP and HTTPS proxy, and its certificate
 * is trusted.
 */
public final class StandInServer {
    private StandInServer() {
    }

    public static KtbServer start() throws Exception {
        KtbServer server = new KtbServer(RuntimeEnvironment.getApplication().getString(R.string.http_default_key), 0);
        server.start();
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustedSslContext().getSocketFactory());
        return server;
    }

    /** Runs the main looper (Volley and Picasso answer on it) until done() holds, or fails after 20 s. */
    public static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.done()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the SMS code that the server sends to phone, and returns it. */
    public static String awaitSmsCode(final KtbServer server, final String phone) throws InterruptedException {
        idleUntil(new Condition() {
            @Override
            public boolean done() {
                return server.smsCode(phone) != null;
            }
        });
        return server.smsCode(phone);
    }

    public interface Condition {
        boolean done();
    }

    /** A test class whose every test has a stand-in server of its own: started before the test, stopped after it. */
    public abstract static class Running {
        protected KtbServer server;

        @Before
        public void startServer() throws Exception {
            server = start();
        }

        @After
        public void stopServer() {
            server.stop();
        }
    }
}
