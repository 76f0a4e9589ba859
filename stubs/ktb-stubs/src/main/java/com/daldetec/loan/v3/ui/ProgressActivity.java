// Stand-in for the loan SDK's ProgressActivity (not served by a registry): the loan service's
// progress page is not rebuilt; this shows the amount the polling saved for the user.
package com.daldetec.loan.v3.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetec.maf.utils.PreferenceUtils;

public class ProgressActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("额度: " + PreferenceUtils.getInt(this, "polling_amount_" + PreferenceUtils.getString(this, "userid"), -1));
        setContentView(text);
    }
}
