// Stand-in for the loan SDK's FakeInitActivity (not served by a registry): the notification's
// target; it opens the loan progress page and closes.
package com.daldetec.loan.polling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldetec.loan.v3.ui.ProgressActivity;

public class FakeInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ProgressActivity.class));
        finish();
    }
}
