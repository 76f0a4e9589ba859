// Stand-in for Baidu OCR UI's CameraActivity (com.baidu.ocr.ui.camera): the card-scanning camera.
// There is no camera here: it says so and, on its button or back, returns RESULT_CANCELED, having
// written nothing to the "outputFilePath" extra.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("No camera: " + getIntent().getStringExtra("contentType"));
        layout.addView(text);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> finish());
        layout.addView(back);
        setContentView(layout);
    }
}
