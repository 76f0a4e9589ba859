package com.android.lyc.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;

/** Test helper, a test class's rule: the stand-in server on the app's port (R.string.HttpRequest + ":6442") for each
 *  test, its stdout kept to read the SMS codes it prints, and users made through its own transactions. */
public final class TestServer extends ExternalResource {
    private final Runnable beforeStop;
    private LycServer server;
    private PrintStream stdout;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    public TestServer() {
        this(() -> { });
    }

    /** A server that runs beforeStop at each test's end, before it stops (to end what the test left open). */
    public TestServer(Runnable beforeStop) {
        this.beforeStop = beforeStop;
    }

    @Override
    protected void before() throws IOException {
        server = LycServer.start(6442);
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                stdout.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
                stdout.write(b, off, len);
            }
        }, true));
    }

    @Override
    protected void after() {
        beforeStop.run();
        System.setOut(stdout);
        server.stop();
    }

    /** The last SMS code the server printed for phone, or null. */
    public String sms(String phone) {
        Matcher m = Pattern.compile("SMS " + phone + " (\\d{6})").matcher(printed.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Registers phone with password (190101, 190100), and verifies the user (190105) if asked. */
    public void user(String phone, String password, boolean verified) {
        user(phone, password, verified, "13800000000");
    }

    /** The same, registered with referrer's phone as the referrer (field 45). */
    public void user(String phone, String password, boolean verified, String referrer) {
        ask("3", "190101", "1", phone);
        ask("3", "190100", "1", phone, "8", LycServer.md5(password), "52", sms(phone), "45", referrer);
        if (verified) ask("3", "190105", "1", phone, "5", "张三", "6", "110101199001011234", "7", "6222020000000000000");
        printed.reset(); // the code is used up: sms(phone) waits for the app's own
    }

    /** Adds a credit card to phone's user (190205), as AddBankCardFragment sends it. */
    public void card(String phone, String number, String bankPhone, String limit, String billDay, String repaymentDay) {
        ask("3", "190205", "1", phone, "42", "110101199001011234", "37", "0", "45", number, "46", bankPhone, "5", limit, "6", billDay,
                "7", repaymentDay, "47", "0930", "48", "123");
    }

    /** Opens phone's card on channel acqcode (190205 with the card's ID), as AddBankCardFragment does after 081446. */
    public void open(String phone, String number, String acqcode) {
        for (Object c : new Gson().fromJson(answer("3", "190108", "42", phone).get("57"), List.class)) {
            if (number.equals(((Map<?, ?>) c).get("BANK_ACCOUNT"))) ask("3", "190205", "42", phone, "37", (String) ((Map<?, ?>) c).get("ID"), "49", acqcode);
        }
    }

    /** The server's answer to fields, as the app would get it (what the server keeps, for a test to read). */
    public Map<String, String> answer(String... fields) {
        Map<String, String> f = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) f.put(fields[i], fields[i + 1]);
        return server.backend.answer(f, Collections.emptyMap());
    }

    /** Makes phone's user an intermediary, which only the operator does (the app says to ask customer service). */
    public void intermediary(String phone) {
        server.backend.find(phone).intermediary = true;
    }

    /** Marks the orders of phone paid, which the billing stand-in never does: a test's own step. */
    public void paid(String phone) {
        synchronized (server.backend) {
            for (Backend.User u : server.backend.users) {
                if (u.phone.equals(phone)) u.payments.forEach(p -> p.put("paid", true));
            }
        }
    }

    /** Sends the fields (key, value, …) to the server as the app would; its answer must be "00". */
    public Map<String, String> ask(String... fields) {
        Map<String, String> answer = answer(fields);
        assertEquals("00", answer.get("39"));
        return answer;
    }
}
