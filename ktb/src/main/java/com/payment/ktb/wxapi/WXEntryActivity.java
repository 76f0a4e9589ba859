package com.payment.ktb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调入口，处理逻辑由父类WXCallbackActivity完成
 */
public class WXEntryActivity extends WXCallbackActivity {

}
