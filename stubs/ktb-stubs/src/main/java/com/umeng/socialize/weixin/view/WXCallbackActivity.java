// Stand-in for Umeng Share's WXCallbackActivity (not served by a registry): the screen WeChat calls
// back after a share; without WeChat there is nothing to hand on, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
