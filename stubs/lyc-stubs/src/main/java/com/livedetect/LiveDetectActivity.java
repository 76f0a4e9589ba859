// Stand-in for the liveness SDK's LiveDetectActivity (com.livedetect): the face-action check needs a
// camera and a face engine, which cannot be had here. It lists the actions asked for (extra
// "comprehensive_set") and lets the person at the screen report the outcome: "Passed" or "Failed"
// returns RESULT_OK with a "result" bundle whose check_pass says which (no picture, no camera);
// back returns RESULT_CANCELED.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LiveDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        Bundle set = getIntent().getBundleExtra("comprehensive_set");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Liveness check, actions " + (set == null ? "" : set.getString("actions")));
        layout.addView(text);
        layout.addView(outcome("Passed", true));
        layout.addView(outcome("Failed", false));
        setContentView(layout);
    }

    private Button outcome(String label, boolean pass) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putBoolean("check_pass", pass);
            result.putString("mMove", "");
            result.putString("mRezion", pass ? "" : "failed");
            setResult(RESULT_OK, new Intent().putExtra("result", result));
            finish();
        });
        return button;
    }
}
