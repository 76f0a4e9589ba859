/*
 * Base screen for activities to extend, sharing a context reference, a Volley request queue, a
 * progress dialog and title-bar helpers. onCreate sets these up and registers the activity with
 * ActivityUtils under its simple class name. onDestroy stops the queue and removes that same key,
 * so the two must stay paired. onResume and onPause forward to the Umeng MobclickAgent session
 * calls. The title helpers look up views by id, so subclasses call them only after setContentView.
 */
package com.payment.ktb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norlarix.jnlife.R;
import com.payment.ktb.utils.ActivityUtils;
import com.payment.ktb.utils.LogUtil;
import com.payment.ktb.utils.ProgressDialogUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {


    public Context context;

    public RequestQueue requestQueue;

    public ProgressDialogUtils progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setContentView; subclasses call setContentView only after
        // super.onCreate returns, which keeps this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keyed by simple class name, so two live instances of the same activity class register
        // under one key.
        ActivityUtils.addActivity(this.getClass().getSimpleName(), this);
        context = this;
        requestQueue = Volley.newRequestQueue(context);
        progressDialog = new ProgressDialogUtils(context);

        LogUtil.logError(getClass().getName());

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    public void setTitleContent(String content) {
        // findViewById returns null if the current layout has no tv_title_content view, and then
        // setText throws.
        TextView tv_title = (TextView) findViewById(R.id.tv_title_content);
        tv_title.setText(content);
    }

    public void setTitleRight(String content) {
        TextView right = (TextView) findViewById(R.id.tv_title_right);
        right.setText(content);
    }

    public void hideBackButton() {
        LinearLayout back = (LinearLayout) findViewById(R.id.ll_title_back);
        back.setVisibility(View.GONE);
    }




    public void openActivity(Class<?> newActivity) {
        startActivity(new Intent(this, newActivity));
    }

    public void openActivityAndFinish(Class<?> newActivity) {
        startActivity(new Intent(this, newActivity));
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
        ActivityUtils.removeActivity(this.getClass().getSimpleName());
    }

}
