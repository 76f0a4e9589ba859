/*
 * Runs the identity-verification screen. The user enters a name and an ID number and captures
 * three photos: ID front, ID back, and a half-body photo. On opening, it fills the form from
 * shared preferences, loads any saved photo URLs into the image views, and asks the server for the
 * current status. That response sets the status message and decides whether the form can be
 * edited. Each captured photo is shrunk and uploaded, and the server's returned path is stored
 * under a preference key made of the stored phone value plus a pic1, pic2 or pic3 suffix. Submit
 * is allowed only once all three keys hold a path, and it posts the form together with those
 * paths.
 */
package com.payment.ktb.activity.main4;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.application.MyApplication;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.PhtotUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */

public class RealNameVerificationActivity extends BaseActivity {
    @BindView(R.id.iv_realnameverification_idcard_front)
    ImageView iv_realnameverification_idcard_front;
    @BindView(R.id.iv_realnameverification_idcard_background)
    ImageView iv_realnameverification_idcard_background;
    @BindView(R.id.iv_realnameverification_idcard_halfbodypicture)
    ImageView iv_realnameverification_idcard_halfbodypicture;
    @BindView(R.id.et_realnameverfication_useraccount)
    EditText et_realnameverfication_useraccount;
    @BindView(R.id.et_realnameverfication_usercert)
    EditText et_realnameverfication_usercert;
    @BindView(R.id.tv_realnameverification_status)
    TextView tv_realnameverification_status;
    @BindView(R.id.tv_realnameverification_failreason)
    TextView tv_realnameverification_failreason;
    /**
     * Bound as a TextView; fetchVerificationStatus disables or hides it depending on the server
     * response.
     */
    @BindView(R.id.btn_realnameverification_submit)
    TextView btn_realnameverification_submit;
    /**
     * Set once when the activity instance is created, so every status request from this instance
     * sends the same value.
     */
    String timestamp = String.valueOf(new Date().getTime());

    /**
     * A single file in app storage that all three captures write to; onActivityResult reads it
     * back, so each new capture overwrites the previous one.
     */
    File photoFile = new File(MyApplication.getAppContext().getFilesDir(), "realnameauth.png");

    /**
     * setContentView must run before ButterKnife.bind, and bind must run before showSavedInfo;
     * otherwise the bound fields would still be null when they are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realnameverification);
        setTitleContent("实名认证");
        ButterKnife.bind(this);
        showSavedInfo();
    }

    /**
     * Saved photo URLs are looked up per user. For example, if the stored phone value is P, the
     * front photo URL is read from the key P followed by the pic1 constant. An empty value skips
     * the load and leaves the view's default image. A failed load shows the id_card_upload image.
     * The server status request is started last.
     */
    private void showSavedInfo() {
        tv_realnameverification_status.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userStatusCn));
        et_realnameverfication_useraccount.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userAccount));
        et_realnameverfication_usercert.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userCert));
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1))){
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1)).error(R.mipmap.id_card_upload).fit().into(iv_realnameverification_idcard_front);
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2))){
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2)).error(R.mipmap.id_card_upload).fit().into(iv_realnameverification_idcard_background);
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3))){
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3)).error(R.mipmap.id_card_upload).fit().into(iv_realnameverification_idcard_halfbodypicture);
        }
        fetchVerificationStatus();
    }

    @OnClick({R.id.iv_realnameverification_idcard_front, R.id.iv_realnameverification_idcard_background, R.id.iv_realnameverification_idcard_halfbodypicture, R.id.btn_realnameverification_submit,R.id.iv_realnameverification_idcard_frontexample,R.id.iv_realnameverification_idcard_backgroundexample,R.id.iv_realnameverification_idcard_halfbodypictureexample})
    public void cliceEvent(View v) {
        switch (v.getId()) {
//            身份证示例图
            case R.id.iv_realnameverification_idcard_frontexample:
                // The three example views open ShowPhotoActivity with a phototype extra of
                // "1_sample", "2_sample" or "4_sample".
                Intent intent1 = new Intent(context, ShowPhotoActivity.class);
                intent1.putExtra("phototype", "1_sample");
                startActivity(intent1);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
            case R.id.iv_realnameverification_idcard_backgroundexample:
                Intent intent2 = new Intent(context, ShowPhotoActivity.class);
                intent2.putExtra("phototype", "2_sample");
                startActivity(intent2);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
            case R.id.iv_realnameverification_idcard_halfbodypictureexample:
                Intent intent4 = new Intent(context, ShowPhotoActivity.class);
                intent4.putExtra("phototype", "4_sample");
                startActivity(intent4);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
//            上传身份证照片
            case R.id.iv_realnameverification_idcard_front:
                // The last argument is the request code: 1 for front, 2 for back, 3 for half-body.
                // onActivityResult uses it to pick the image view and the upload type.
                PhtotUtils.takePhoto(this,photoFile,1);
                break;
            case R.id.iv_realnameverification_idcard_background:
                PhtotUtils.takePhoto(this,photoFile,2);
                break;
            case R.id.iv_realnameverification_idcard_halfbodypicture:
                PhtotUtils.takePhoto(this,photoFile,3);
                break;
            case R.id.btn_realnameverification_submit:
                // Submission happens only when every check passes; otherwise checkInput has
                // already shown a toast.
                if (checkInput()) {
                    submitVerification();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a single toast. The
     * order is: name, ID number, front photo, back photo, half-body photo. Returns true only when
     * all of them pass.
     */
    private boolean checkInput() {
        boolean isInputCorrect = false;
        if (TextUtils.isEmpty(et_realnameverfication_useraccount.getText().toString())) {
            ToastUtils.showToast("请输入姓名！");
        } else {
            // The empty check uses the raw text, but the length check trims it first, and the
            // trimmed length must be 15 or 18. For example, "  " is not empty, yet it trims to
            // length 0 and is rejected; a 17-character entry is also rejected.
            if (TextUtils.isEmpty(et_realnameverfication_usercert.getText().toString()) || ((et_realnameverfication_usercert.getText().toString().trim().length() != 15) && (et_realnameverfication_usercert.getText().toString().trim().length() != 18))) {
                ToastUtils.showToast("请输入正确的身份证！");
            } else {
                // A photo counts as present only when its preference key holds a non-empty path.
                // That path is stored by a successful upload in uploadImage.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1))) {
                    ToastUtils.showToast("请先上传身份证正面照！");
                } else {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2))) {
                        ToastUtils.showToast("请先上传身份证反面照! ");
                    } else {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3))) {
                            ToastUtils.showToast("请先上传手持身份证半身照! ");
                        } else {
                            isInputCorrect = true;
                        }
                    }
                }
            }
        }
        return isInputCorrect;
    }

    /**
     * Sends the name and ID number exactly as typed, without trimming, along with the three stored
     * photo paths. The progress dialog opened here is closed in both callbacks.
     */
    private void submitVerification() {
        progressDialog.show();
        String userAccount = et_realnameverfication_useraccount.getText().toString();
        String userCert = et_realnameverfication_usercert.getText().toString();
        String pic1 = SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1);
        String pic2 = SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2);
        String pic3 = SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3);
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("userCert", userCert);
        params.put("pic1", pic1);
        params.put("pic2", pic2);
        params.put("pic3", pic3);
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserRealInfoAddState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ToastUtils.showToast("提交申请成功！");
                // On success the user is taken to MainActivity after a toast.
                openActivity(MainActivity.class);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * Request codes 1, 2 and 3 run the same steps, differing only in the image view they fill and
     * the upload type: "CertFace", "CertBack" or "Other". Any result other than RESULT_OK is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The file is first decoded through the helper with bounds 2560 by 1440. Its
            // quality-100 JPEG size decides whether the shrinking loop runs at all.
            Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 2560, 1440);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getPath(), options);
            options.inJustDecodeBounds = false;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // The size is compared in whole kilobytes, so the loop continues while the JPEG is at
            // least 201 × 1024 = 205824 bytes; 204800 bytes gives 200 and stops it. Each pass adds
            // 5 to inSampleSize (0, then 5, 10 and so on) and decodes the file again at the
            // smaller size. It then re-encodes at quality 80.
            while (stream.toByteArray().length / 1024 > 200) {
                options.inSampleSize = options.inSampleSize + 5;
                bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            // Shows the bitmap at once, before the upload result is known.
            iv_realnameverification_idcard_front.setImageBitmap(bitmap);
            // The bitmap is passed through the helper's compressBitmap, and that result is what
            // gets uploaded.
            final Bitmap thumbnail = PhtotUtils.compressBitmap(bitmap);
            progressDialog.showWithMessage("正在上传照片...");
            final String type = "CertFace";
            // The upload runs on a new thread, started after the progress dialog is shown. The
            // dialog is closed in uploadImage's callbacks.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadImage(thumbnail, type);
                }
            }).start();
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            // Same steps as request code 1, for the ID back photo and upload type "CertBack".
            Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 2560, 1440);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getPath(), options);
            options.inJustDecodeBounds = false;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            while (stream.toByteArray().length / 1024 > 200) {
                options.inSampleSize = options.inSampleSize + 5;
                bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            iv_realnameverification_idcard_background.setImageBitmap(bitmap);
            final Bitmap thumbnail = PhtotUtils.compressBitmap(bitmap);
            progressDialog.showWithMessage("正在上传照片...");
            final String type = "CertBack";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadImage(thumbnail, type);
                }
            }).start();
        }else if(requestCode == 3 && resultCode == RESULT_OK){
            // Same steps as request code 1, for the half-body photo and upload type "Other".
            Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 2560, 1440);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoFile.getPath(), options);
            options.inJustDecodeBounds = false;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            while (stream.toByteArray().length / 1024 > 200) {
                options.inSampleSize = options.inSampleSize + 5;
                bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            iv_realnameverification_idcard_halfbodypicture.setImageBitmap(bitmap);
            final Bitmap thumbnail = PhtotUtils.compressBitmap(bitmap);
            progressDialog.showWithMessage("正在上传照片...");
            final String type = "Other";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadImage(thumbnail, type);
                }
            }).start();
        }
    }

    /*
    * http图片上传
    * */
    private void uploadImage(Bitmap bm, final String type) {
        // Encodes the bitmap as JPEG at quality 100 and Base64-encodes the bytes. Flag 0 is
        // Base64.DEFAULT.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        String photo = Base64.encodeToString(bao.toByteArray(), 0, bao.toByteArray().length, 0);
        //释放资源
        if (bao != null) {
            try {
                bao.flush();
                bao.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The Base64 text is sent behind the fixed prefix shown, joined by a comma.
        String fileBase64 = "data:image/png;base64" + "," + photo;
        //..接口请求
        HashMap<String, String> params = new HashMap<>();
        params.put("fileBase64", fileBase64);
        params.put("type", type);
        // The type string travels with the request and is captured by the callback, which uses it
        // to choose which preference key receives the returned path.
        HttpUtils.post("https://api.service.example/app/action", HttpActions.FileUploadState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    ToastUtils.showToast("照片上传成功！");
                    // optString yields "" when httpPath is absent. In that case an empty path is
                    // stored and checkInput still treats the photo as missing. A type outside the
                    // three cases stores nothing.
                    switch (type) {
                        case "CertFace":
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1, jsonObject.optString("httpPath"));
                            break;
                        case "CertBack":
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2, jsonObject.optString("httpPath"));
                            break;
                        case "Other":
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3, jsonObject.optString("httpPath"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON shows the parse-error message. No path is
                    // stored, although the progress dialog has already been closed.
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
     * Shows the progress dialog, sends the instance's timestamp, and updates the status label and
     * input states from the response. Network errors close the dialog and show the error message
     * instead.
     */
    public void fetchVerificationStatus() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", timestamp);
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserRealInfoState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty or missing showMsg hides the fail-reason label. Otherwise the label
                    // shows that message.
                    if (TextUtils.isEmpty(jsonObject.optString("showMsg"))) {
                        tv_realnameverification_failreason.setVisibility(View.GONE);
                    } else {
                        // When the stored user status, keyed by phone value plus the userStatus
                        // suffix, equals "20", the message is shown in green and the submit button
                        // is hidden.
                        if(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.userStatus).equals("20")){
                            tv_realnameverification_failreason.setTextColor(context.getResources().getColor(R.color.green));
                            btn_realnameverification_submit.setVisibility(View.GONE);
                        }
                        tv_realnameverification_failreason.setText(jsonObject.optString("showMsg"));
                    }
                    // Editing is enabled only when isEdit is exactly "1". A missing, empty or
                    // different value disables the two inputs, the three photo views and submit.
                    // The example views are never disabled here.
                    if(TextUtils.isEmpty(jsonObject.optString("isEdit"))||!jsonObject.optString("isEdit").equals("1")){
                        et_realnameverfication_useraccount.setEnabled(false);
                        et_realnameverfication_usercert.setEnabled(false);
                        iv_realnameverification_idcard_front.setEnabled(false);
                        iv_realnameverification_idcard_background.setEnabled(false);
                        iv_realnameverification_idcard_halfbodypicture.setEnabled(false);
                        btn_realnameverification_submit.setEnabled(false);
                    }else{
                        et_realnameverfication_useraccount.setEnabled(true);
                        et_realnameverfication_usercert.setEnabled(true);
                        iv_realnameverification_idcard_front.setEnabled(true);
                        iv_realnameverification_idcard_background.setEnabled(true);
                        iv_realnameverification_idcard_halfbodypicture.setEnabled(true);
                        btn_realnameverification_submit.setEnabled(true);
                    }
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
