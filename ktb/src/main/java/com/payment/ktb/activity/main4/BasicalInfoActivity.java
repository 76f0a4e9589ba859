/*
 * Lets a user enter a name and ID number and upload three photos, then submits them for review.
 * Every value is stored in SharedPreferences under a key built from the stored phone plus a field
 * constant, so data is kept per phone number. refreshView fills the screen from those keys, and
 * clickEvent saves typed text back before acting. onActivityResult uploads a captured photo and
 * writes the returned URL to the matching key, and submitInfo reads the same keys back. A
 * ConstantsUser.isEdit of "0" makes the screen read-only: fields are disabled, confirm is hidden,
 * and picture taps open a viewer instead of the camera.
 */
package com.payment.ktb.activity.main4;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.application.MyApplication;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.Md5Utils;
import com.payment.ktb.utils.PhtotUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.StringUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicalInfoActivity extends BaseActivity {

    @BindView(R.id.et_basicalinfo_name)
    EditText et_basicalinfo_name;
    @BindView(R.id.et_basicalinfo_identification)
    EditText et_basicalinfo_identification;
    @BindView(R.id.iv_basicalinfo_pic1)
    ImageView iv_basicalinfo_pic1;
    @BindView(R.id.iv_basicalinfo_pic2)
    ImageView iv_basicalinfo_pic2;
    @BindView(R.id.iv_basicalinfo_pic4)
    ImageView iv_basicalinfo_pic4;
    @BindView(R.id.btn_basicalinfo_confirm)
    Button btn_basicalinfo_confirm;
    @BindView(R.id.tv_basicalinfo_notes)
    TextView tv_basicalinfo_notes;

    /**
     * Single scratch file in the app's private files directory, shared by all three camera
     * requests; each capture overwrites it, and onActivityResult reads it back by path, so it
     * holds only the latest capture.
     */
    File photoFile = new File(MyApplication.getAppContext().getFilesDir(), "realnameauth.png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicalinfo);
        setTitleContent("基本信息");
        // Must follow setContentView so the views exist, and must come before refreshView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        refreshView();
    }

    /**
     * Returns the real ID number even though the field shows a masked form. refreshView puts
     * maskIdCard(stored) in the field, so if the trimmed input still equals that text the user has
     * not edited it and the stored value is returned. Example: stored value S is displayed as
     * maskIdCard(S); an unchanged field yields S, while any edit yields the typed text. With
     * nothing stored, the input is returned as-is.
     */
    private String getIdentification() {
        String input = et_basicalinfo_identification.getText().toString().trim();
        String stored = SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType);
        if (!TextUtils.isEmpty(stored) && input.equals(StringUtils.maskIdCard(stored))) {
            return stored;
        }
        return input;
    }

    /**
     * Runs at the start of every click so typed text outlives trips to the camera or viewer. Blank
     * fields are skipped, so clearing a field never erases its stored value. The ID goes through
     * getIdentification so the masked display is not saved over the real number.
     */
    private void saveInfo() {
        if (!TextUtils.isEmpty(et_basicalinfo_identification.getText().toString().trim())) {
            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType, getIdentification());
        }
        if (!TextUtils.isEmpty(et_basicalinfo_name.getText().toString().trim())) {
            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType, et_basicalinfo_name.getText().toString().trim());
        }
    }

    /**
     * Rebuilds the screen from the per-phone stored values and the static ConstantsUser flags;
     * called from onCreate.
     */
    private void refreshView() {
        //基本信息
        et_basicalinfo_name.setText(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType));
        et_basicalinfo_identification.setText(StringUtils.maskIdCard(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopCertType)));
        // The notes line is shown only when ConstantsUser.showMsg is non-empty; otherwise GONE
        // removes it from the layout so it takes no space.
        if (!TextUtils.isEmpty(ConstantsUser.showMsg)) {
            tv_basicalinfo_notes.setVisibility(View.VISIBLE);
            tv_basicalinfo_notes.setText(ConstantsUser.showMsg);
        } else {
            tv_basicalinfo_notes.setVisibility(View.GONE);
        }
        //上传照片
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1))) {
            // A photo is loaded only when a URL is stored; otherwise the layout's default image
            // stays. error() shows basic_img if loading fails, and fit() scales the image to the
            // view's measured size.
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1))
                    .error(R.drawable.basic_img)
                    .fit().into(iv_basicalinfo_pic1);
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2))
                    .error(R.drawable.basic_img)
                    .fit().into(iv_basicalinfo_pic2);
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4))
                    .error(R.drawable.basic_img)
                    .fit().into(iv_basicalinfo_pic4);
        }
        //修改是否可编辑
        if ("0".equals(ConstantsUser.isEdit)) {
            //不可编辑
            et_basicalinfo_name.setEnabled(false);
            et_basicalinfo_identification.setEnabled(false);
            // In read-only mode, hiding the confirm button is what blocks submission; picture taps
            // are redirected separately in clickEvent.
            btn_basicalinfo_confirm.setVisibility(View.GONE);
        } else {
            //可编辑
            et_basicalinfo_name.setEnabled(true);
            et_basicalinfo_identification.setEnabled(true);
            btn_basicalinfo_confirm.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Bound to all seven clickable views, and saveInfo runs first for each click. A picture view
     * opens ShowPhotoActivity with phototype "1", "2" or "4" when isEdit is "0"; otherwise it
     * launches the camera with request code 1, 2 or 4. Sample buttons always open the viewer with
     * "<n>_sample", and confirm validates and then submits.
     */
    @OnClick({R.id.iv_basicalinfo_pic1, R.id.btn_basicalinfo_pic1, R.id.iv_basicalinfo_pic2, R.id.btn_basicalinfo_pic2,
            R.id.iv_basicalinfo_pic4, R.id.btn_basicalinfo_pic4, R.id.btn_basicalinfo_confirm})
    public void clickEvent(View view) {
        saveInfo();
        switch (view.getId()) {
            case R.id.iv_basicalinfo_pic1:
                if ("0".equals(ConstantsUser.isEdit)) {
                    Intent intent = new Intent(context, ShowPhotoActivity.class);
                    intent.putExtra("phototype", "1");
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                } else {
                    // The request code doubles as the photo slot number and must match the
                    // branches in onActivityResult that pick the image view and upload index.
                    PhtotUtils.takePhoto(this, photoFile, 1);
                }
                break;
            case R.id.btn_basicalinfo_pic1:
                Intent intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("phototype", "1_sample");
                startActivity(intent);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
            case R.id.iv_basicalinfo_pic2:
                if ("0".equals(ConstantsUser.isEdit)) {
                    Intent intent1 = new Intent(context, ShowPhotoActivity.class);
                    intent1.putExtra("phototype", "2");
                    startActivity(intent1);
                    overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                } else {
                    PhtotUtils.takePhoto(this, photoFile, 2);
                }
                break;
            case R.id.btn_basicalinfo_pic2:
                Intent intent2 = new Intent(context, ShowPhotoActivity.class);
                intent2.putExtra("phototype", "2_sample");
                startActivity(intent2);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
            case R.id.iv_basicalinfo_pic4:
                if ("0".equals(ConstantsUser.isEdit)) {
                    Intent intent4 = new Intent(context, ShowPhotoActivity.class);
                    intent4.putExtra("phototype", "4");
                    startActivity(intent4);
                    overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                } else {
                    PhtotUtils.takePhoto(this, photoFile, 4);
                }
                break;
            case R.id.btn_basicalinfo_pic4:
                Intent intent5 = new Intent(context, ShowPhotoActivity.class);
                intent5.putExtra("phototype", "4_sample");
                startActivity(intent5);
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;
            case R.id.btn_basicalinfo_confirm:
                // submitInfo runs only when validateInput passes, so no request is sent with a
                // blank name, a bad-length ID or a missing photo URL.
                if (validateInput()) {
                    submitInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: name non-empty, ID exactly 15
     * or 18 characters, then stored URLs for pic1, pic2 and pic4. Example: a 17-character ID fails
     * the length test even when all three photos are uploaded. Only length is tested, not the
     * characters.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(et_basicalinfo_name.getText().toString().trim())) {
            ToastUtils.showToast("请输入正确的姓名!");
            return false;
        }
        // Uses the unmasked value, so an untouched masked display is judged by the stored number's
        // length.
        String identification = getIdentification();
        if (TextUtils.isEmpty(identification) ||
                (!(identification.length() == 15
                        || identification.length() == 18))) {
            ToastUtils.showToast("请输入正确的身份证！");
            return false;
        }
        // A photo counts as uploaded only once a URL has been stored after a successful upload,
        // not merely because a bitmap is shown.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1))) {
            ToastUtils.showToast("请先上传身份证正面照！");
            return false;
        }
        if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2))) {
            ToastUtils.showToast("请先上传身份证反面照! ");
            return false;
        }
        if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4))) {
            ToastUtils.showToast("请先上传手持身份证半身照! ");
            return false;
        }
        return true;
    }

    /**
     * 提交认证信息
     */
    private void submitInfo() {
        // Both callbacks dismiss this dialog, so every outcome of the request closes it.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopAccount", et_basicalinfo_name.getText().toString().trim());
        params.put("shopCert", getIdentification());
        params.put("pic1", SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1));
        params.put("pic2", SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2));
        params.put("pic4", SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4));
        params.put("token", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken));
        // The signature is the MD5 of the pic1, pic2 and pic4 URLs, the name, the ID and the
        // stored userKey, concatenated in exactly that order. Each value is read again here, so it
        // matches the params only if nothing changes in between.
        params.put("sign", Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1)
                + SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2)
                + SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4)
                + et_basicalinfo_name.getText().toString().trim()
                + getIdentification()
                + SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey)));
        // HttpActions.shopPerfectState selects the server action. Success is judged by the body's
        // code equalling Constants.successCode; a delivered response with any other code goes to
        // the else branch.
        HttpUtils.post("https://app-server.example/app/action", HttpActions.shopPerfectState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.optString("code");
                    if (Constants.successCode.equals(code)) {
                        AlertDialogUtils.showConfirm(context, "商户基本信息提交成功！请等待审核通过！", new AlertInterface() {
                            @Override
                            public void onAlertDialog(Dialog dialog) {
                                // After the user confirms, the app opens PersionalinfoActivity and
                                // finishes this screen.
                                openActivityAndFinish(PersionalinfoActivity.class);
                            }
                        });
                    } else {
                        // A server-side rejection shows the response's msg; the entered data stays
                        // stored, so a retry can resubmit it.
                        AlertDialogUtils.showMessage(context, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON falls through to a generic parse-error
                    // message.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                // Network or server failure shows a generic connection error; nothing stored is
                // changed.
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch handles one slot's camera result, and cancelled captures or other codes do
        // nothing. The photo is decoded from photoFile with decodeSampledBitmap, shown at once,
        // compressed with compressBitmap, and handed to uploadPhoto on a new thread with the slot
        // number.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 600, 400);
            iv_basicalinfo_pic1.setImageBitmap(bitmap);
            final Bitmap uploadBitmap = PhtotUtils.compressBitmap(bitmap);
            // 上传至服务器
            progressDialog.showWithMessage("正在上传照片...");
            // Decoding and compression run on the main thread; only the encoding and the upload
            // request start on the new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPhoto(uploadBitmap, "1");
                }
            }).start();

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            final Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 600, 400);
            final Bitmap uploadBitmap = PhtotUtils.compressBitmap(bitmap);
            iv_basicalinfo_pic2.setImageBitmap(bitmap);
            // 上传至服务器
            progressDialog.showWithMessage("正在上传照片...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPhoto(uploadBitmap, "2");
                }
            }).start();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            final Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 600, 400);
            final Bitmap uploadBitmap = PhtotUtils.compressBitmap(bitmap);
            iv_basicalinfo_pic4.setImageBitmap(bitmap);
            // 上传至服务器
            progressDialog.showWithMessage("正在上传照片...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPhoto(uploadBitmap, "4");
                }
            }).start();
        }
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(Bitmap bitmap, final String photoIndex) {
        // Encodes the bitmap as JPEG at quality 100, Base64-encodes it with DEFAULT flags (which
        // insert line breaks), prepends a data-URI header and posts it with the token. The sign
        // here is the MD5 of userKey alone, so it does not depend on the image. On success the
        // returned httpPath is stored under phone plus the slot's pic key, where refreshView,
        // validateInput and submitInfo read it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // toByteArray returns a fresh copy on each call; both copies have the same length, so the
        // whole image is encoded.
        String fileBase64 = Base64.encodeToString(out.toByteArray(), 0, out.toByteArray().length, Base64.DEFAULT);
        if (out != null) {
            try {
                out.flush();
                out.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // 图片转换base64完成

        fileBase64 = "data:image/png;base64," + fileBase64;
        String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
        String sign = Md5Utils.md5(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fileBase64", fileBase64);
        params.put("token", token);
        params.put("sign", sign);
        HttpUtils.post("https://upload-server.example/api/action", HttpActions.FileUploadState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.optString("code");
                    if (Constants.successCode.equals(code)) {
                        ToastUtils.showToast("照片上传成功！");
                        // photoIndex picks the preference key; an index with no matching case
                        // stores nothing.
                        switch (photoIndex) {
                            case "1":
                                SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1, json.optString("httpPath"));
                                break;
                            case "2":
                                SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2, json.optString("httpPath"));
                                break;
                            case "3":
                                SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3, json.optString("httpPath"));
                                break;
                            case "4":
                                SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4, json.optString("httpPath"));
                                break;
                        }
                    } else {
                        AlertDialogUtils.showMessage(context, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure no URL is stored, so validateInput still sees the slot's earlier URL,
                // or none.
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, getResources().getString(R.string.fail_to_connect_server));
            }
        });
    }


}
