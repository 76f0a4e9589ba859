/*
 * Runs the VIP member page, which shows the stored account name, opens the credit card or
 * insurance screens, and lets the user replace the avatar by camera or from the album. Both
 * picture sources end in onActivityResult, which decodes the image sampled at 500 by 500,
 * compresses it, re-encodes it as JPEG and overwrites avatarFile. onResume then loads that file
 * into the avatar view. Because Android delivers the result before resuming the activity, a new
 * picture shows as soon as the user returns.
 */
package com.payment.ktb.activity.main1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.PhtotUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IsVIPActivity extends BaseActivity {

    /**
     * Evaluated once when the class loads; it selects how an album result is turned into a file
     * path.
     */
    static boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Set in onCreate; the dialog listener uses it as the host that starts the camera or album and
     * receives the result.
     */
    Activity activity;
    @BindView(R.id.iv_isvip_avatar)
    ImageView iv_isvip_avatar;
    @BindView(R.id.tv_isvip_username)
    TextView tv_isvip_username;
    /**
     * Built at construction, before onCreate, from the stored phone plus "avatar.png" in the
     * external storage root; KKCardActivity builds the same path, so an avatar saved here is the
     * one that screen shows.
     */
    File avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
    /**
     * Codes 5 and 6 tell the two picture sources apart in onActivityResult.
     */
    int cameraRequestCode = 5;
    int albumRequestCode = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isvip);
        ButterKnife.bind(this);
        setTitleContent("VIP会员");
        // Uses the same per-phone key pattern as the enrollment screen's name field.
        tv_isvip_username.setText(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.shopAccountType));
        activity = this;
    }

    //  点击事件
    @OnClick({R.id.iv_isvip_avatar, R.id.iv_isvip_grywx, R.id.iv_isvip_lmxyk})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_isvip_avatar:
                showAvatarPicker();
                break;
            case R.id.iv_isvip_lmxyk:
                openActivity(VIPCreditCardActivity.class);
                break;
            case R.id.iv_isvip_grywx:
                openActivity(VIPInsuranceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 显示头像选择器对话框
     */
    private void showAvatarPicker() {
        // Item order matters: position 0 is the camera and position 1 is the album, matching the
        // checks in the listener.
        String[] items = new String[]{"拍照", "从相册中选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {// 拍照
                    // The camera is handed avatarFile, which is why the camera branch of
                    // onActivityResult reads from that same path.
                    PhtotUtils.takePhoto(activity, avatarFile, cameraRequestCode);
                } else if (position == 1) {// 从相册中选择
                    PhtotUtils.openAlbum(activity, albumRequestCode);
                }
                // The sheet closes after either choice.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        // A cancelled result fails the RESULT_OK test and leaves avatarFile unchanged.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {// 拍照获取图片
            // 从指定路径读取图片
            bitmap = PhtotUtils.compressBitmap(PhtotUtils.decodeSampledBitmap(avatarFile.getPath(), 500, 500));
            // The image is encoded into memory at quality 100 and only then written, so the source
            // bitmap has already been read before the file is overwritten.
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 以JPEG格式写入字节流b
            try {
                // Opening the stream truncates the existing file; if it cannot be opened, the
                // FileNotFoundException is printed and the old file stays.
                FileOutputStream fos = new FileOutputStream(avatarFile);
                try {
                    fos.write(b.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the file is released even when the write throws.
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (requestCode == albumRequestCode && resultCode == Activity.RESULT_OK) {// 从相册获取图片
            String realPath;
            // 判断系统版本
            if (isKitKatOrLater) {
                realPath = PhtotUtils.getPathFromUri(context, data.getData());
            } else {
                realPath = PhtotUtils.getPathFromIntent(this, data);
            }
            // 从指定路径读取图片
            bitmap = PhtotUtils.compressBitmap(PhtotUtils.decodeSampledBitmap(realPath, 500, 500));
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 以JPEG格式写入字节流b
            try {
                FileOutputStream fos = new FileOutputStream(avatarFile);
                try {
                    fos.write(b.toByteArray());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a saved file the layout's default image stays; an existing file is decoded here
        // at full size, without the sampling used when saving.
        if (avatarFile != null && avatarFile.exists()) {
            iv_isvip_avatar.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getPath()));
        }
    }
}
