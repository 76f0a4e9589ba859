/*
 * Runs the splash screen. It slides a picture strip left and a text image right over three
 * seconds, asks the server for a splash ad, then asks for version and update info, and finally
 * opens either the ad screen or the main screen. The two requests are chained: the ad callback
 * passes the parsed list, or null on a parse error, into checkUpdateAndNavigate. That method
 * stores the update fields in ConstantsUpdateArgs statics and waits three more seconds before
 * navigating. A network error on either request goes straight to MainActivity.
 */
package com.payment.ktb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.constants.ConstantsUpdateArgs;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.AdvertisementEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.DeviceUtils;
import com.payment.ktb.utils.HttpUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    ImageView splashPictureView;

    LinearLayout startPictureLayout;
    ImageView startTextView;

    TranslateAnimation pictureAnimation;
    TranslateAnimation textAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startPictureLayout = (LinearLayout) findViewById(R.id.ll_start_picture);
        startTextView = (ImageView) findViewById(R.id.iv_start_text);
        splashPictureView = (ImageView) findViewById(R.id.iv_splash_prepic);
        int screenWidth = DeviceUtils.getDisplayMetrics2().widthPixels;
        int screenHeight = DeviceUtils.getDisplayMetrics2().heightPixels;
        // The picture layout is 1.5 times the screen width. For example, a 1080-pixel screen gives
        // a 1620-pixel layout, which is 540 pixels wider than the screen and more than the
        // 200-pixel slide.
        startPictureLayout.getLayoutParams().width = screenWidth * 3 / 2;
        startTextView.getLayoutParams().width = screenWidth;
        pictureAnimation = new TranslateAnimation(0, -200f, 0, 0);
        textAnimation = new TranslateAnimation(0, 200f, 0, 0);
        pictureAnimation.setDuration(3000);
        textAnimation.setDuration(3000);
        // setFillAfter keeps both views at their end offsets once the three seconds are over,
        // instead of snapping back.
        pictureAnimation.setFillAfter(true);
        textAnimation.setFillAfter(true);
        startPictureLayout.setAnimation(pictureAnimation);
        startTextView.setAnimation(textAnimation);
        loadAdvertisement();
    }

    //加载广告
    public void loadAdvertisement() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("adArea", "A1001");
        params.put("adSize", "1");
        HttpUtils.post("https://api.app.example/app/action", HttpActions.AdInfoState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //解析广告信息
                    final List<AdvertisementEntity> advertisements = new Gson().fromJson(
                            jsonObject.getJSONArray("adInfoList").toString(),
                            new TypeToken<List<AdvertisementEntity>>() {
                            }.getType());
                    // Only the first ad is used. A null or empty list leaves the splash picture as
                    // it is.
                    if (advertisements != null && !advertisements.isEmpty()) {
                        Picasso.with(context).load(advertisements.get(0).getAreaPic()).into(splashPictureView);
                    }
                    //根据版本号检查是否需要更新，然后进入广告页面或者直接进首页
                    checkUpdateAndNavigate(advertisements);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                    // A malformed response, or one without an "adInfoList" key (getJSONArray
                    // throws), still runs the version check, with null meaning no ad.
                    checkUpdateAndNavigate(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error here skips the version check, so ConstantsUpdateArgs keeps
                // whatever values it already held.
                progressDialog.dismiss();
                openActivity(MainActivity.class);
                finish();
            }
        });
    }

    //根据版本号检查是否需要更新，然后进入广告页面或者直接进首页
    public void checkUpdateAndNavigate(final List<AdvertisementEntity> advertisements) {
        Map<String, String> params = new HashMap<>();
        params.put("os", "ANDROID");
        // The numeric version code is sent as a decimal string.
        params.put("version", DeviceUtils.getVersionCode() + "");
        HttpUtils.post("https://api.app.example/app/action", HttpActions.AppVersionState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //是否升级
                    ConstantsUpdateArgs.updateFlag = jsonObject.optString("isUpd");
                    //是否强制升级
                    ConstantsUpdateArgs.updateForce = jsonObject.optString("updateFlg");
                    //升级标题
                    ConstantsUpdateArgs.updateVersion = jsonObject.optString("updateTitle");
                    //升级描述
                    ConstantsUpdateArgs.updateDesc = jsonObject.optString("updateMsg");
                    //app下载链接
                    ConstantsUpdateArgs.updateUrl = jsonObject.optString("downloadUrl");
                    // The delay starts only after both responses arrive, so total splash time is
                    // the two request times plus three seconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (advertisements != null && !advertisements.isEmpty()) {
                                //进入广告页面
                                Intent intent = new Intent(context, StartAdvertisementActivity.class);
                                // StartAdvertisementActivity reads these extras: "duration" as an
                                // int (default 5), "areaPic" for the image, "areaHref" for the
                                // link and "jumpFlg" for skipping.
                                intent.putExtra("duration", advertisements.get(0).getDuration());
                                intent.putExtra("areaPic", advertisements.get(0).getAreaPic());
                                intent.putExtra("areaHref", advertisements.get(0).getAreaHref());
                                intent.putExtra("jumpFlg", advertisements.get(0).getJumpFlg());
                                startActivity(intent);
                                finish();
                            } else {
                                //进入首页
                                openActivityAndFinish(MainActivity.class);
                                finish();
                            }
                        }
                    }, 3000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                    // If the version response cannot be parsed, no ad is shown even when one was
                    // loaded.
                    openActivity(MainActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                openActivity(MainActivity.class);
                finish();
            }
        });
    }
}
