/*
 * Shows the logged-in user's invite code and QR image, shares an invite link to WeChat friends,
 * WeChat Moments or Weibo through the Umeng share SDK, and opens the invite record screen.
 * onCreate binds the views, then fills the code text from the stored login name and loads the QR
 * image with Picasso when ConstantsUser.picQr is set. Opening the records takes two chained POSTs:
 * requestInviteStatus fetches the invite detail, then openInviteRecord fetches the list with
 * isCharge 0 and passes both results to InviteRecordActivity as Intent extras. onActivityResult
 * and onDestroy forward to UMShareAPI so share results arrive and its resources are freed.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteCodeActivity extends BaseActivity {

    /**
     * Fields are package-visible, not private, so the view binder in the same package can assign
     * them.
     */
    @BindView(R.id.tv_invitecode_code)
    TextView tv_invitecode_code;
    @BindView(R.id.iv_invitecode_qrcode)
    ImageView iv_invitecode_qrcode;

    private BaseAnimatorSet enterAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitecode);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and showInviteCode below reads the bound fields.
        ButterKnife.bind(this);

        enterAnimator = new BounceTopEnter();

        showInviteCode();
    }

    private void showInviteCode() {
        // The invite code shown is the saved loginName, placed after a fixed label and a space.
        tv_invitecode_code.setText("邀请码 " + SharedPreferencesUtils.getString("loginName", ""));
        // Picasso is skipped when no QR address is known (null or empty), leaving the image view
        // as laid out. fit() scales the image to the view's measured size.
        if (!TextUtils.isEmpty(ConstantsUser.picQr))
            Picasso.with(context).load(ConstantsUser.picQr).fit().into(iv_invitecode_qrcode);
    }

    /**
     * One handler serves all five ids: the binder attaches it to each view and the switch picks
     * the action by id.
     */
    @OnClick({R.id.rl_invitecode_left, R.id.rl_invitecode_right, R.id.iv_invitecode_wechat, R.id.iv_invitecode_wechat_friendcircle, R.id.iv_invitecode_webo})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_invitecode_left:
                finish();
                break;
            case R.id.rl_invitecode_right: // 邀请记录
                requestInviteStatus();
                break;
            case R.id.iv_invitecode_wechat: { // 微信好友
                UMImage image = new UMImage(this, R.mipmap.ktblogo);
                // The link comes from the stored invite URL. The three share cases build the same
                // card and differ only in the SHARE_MEDIA target.
                UMWeb web = new UMWeb(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.inviteUrl));
                web.setTitle("臻享指尖便利，还看星途");
                web.setThumb(image);//自定义图标
                web.setDescription("星途APP是一款提供金融、小额贷款、保险等服务的综合类生活服务平台，安全、便捷，值得信赖。");
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            }
            case R.id.iv_invitecode_wechat_friendcircle: { // 微信朋友圈
                UMImage image = new UMImage(this, R.mipmap.ktblogo);
                UMWeb web = new UMWeb(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.inviteUrl));
                web.setTitle("臻享指尖便利，还看星途");
                web.setThumb(image);//自定义图标
                web.setDescription("星途APP是一款提供金融、小额贷款、保险等服务的综合类生活服务平台，安全、便捷，值得信赖。");
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            }
            case R.id.iv_invitecode_webo: { // 新浪微博
                UMImage image = new UMImage(this, R.mipmap.ktblogo);
                UMWeb web = new UMWeb(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.inviteUrl));
                web.setTitle("臻享指尖便利，还看星途");
                web.setThumb(image);//自定义图标
                web.setDescription("星途APP是一款提供金融、小额贷款、保险等服务的综合类生活服务平台，安全、便捷，值得信赖。");
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK free what it holds for this activity once the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Platform clients return to this activity through onActivityResult, so forwarding it lets
        // the share SDK deliver the share outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress dialog, posts a timestamped UserInviteDetail request, and on success
     * hands the parsed JSON to openInviteRecord. A body that is not JSON shows the parse-error
     * message, and a network error shows the Volley message.
     */
    public void requestInviteStatus() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // The current time in epoch milliseconds, sent as decimal text.
        params.put("timestamp", String.valueOf(new Date().getTime()));
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserInviteDetail, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissed here and shown again at once by openInviteRecord for the second
                // request.
                progressDialog.dismiss();
                try {
                    JSONObject data = new JSONObject(response);

                    openInviteRecord(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * info is the detail response. Its four ints go into the Intent, and optInt gives 0 for any
     * missing key, so a missing isCharge makes the record screen treat the invites as not yet
     * exchangeable.
     */
    public void openInviteRecord(JSONObject info) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // isCharge 0 asks for the list shown by default on the record screen; InviteRecordActivity
        // asks for 1 when the exchanged records are opened.
        params.put("isCharge", "0");
        HttpUtils.post("https://api.payapp.example/app/action", HttpActions.UserInviteList, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject data = new JSONObject(response);

                    Intent intent = new Intent(context, InviteRecordActivity.class);
                    intent.putExtra("isCharge", info.optInt("isCharge"));
                    intent.putExtra("residue", info.optInt("residue"));
                    intent.putExtra("chargeUser", info.optInt("chargeUser"));
                    intent.putExtra("chargeDay", info.optInt("chargeDay"));
                    // records stays as JSON text here; InviteRecordActivity parses it with Gson.
                    intent.putExtra("records", data.optString("records"));

                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }
}
