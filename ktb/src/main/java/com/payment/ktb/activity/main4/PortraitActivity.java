/*
 * Shows the user's portrait and lets them replace or save it. The right icon opens an action sheet
 * with three choices: take a photo into avatarFile, pick one from the album, or save the displayed
 * image to the gallery. onActivityResult decodes the new image and re-encodes it until its JPEG is
 * at most 200 KB, writes it to avatarFile and shows it. It then calls uploadAvatar on a background
 * thread, which posts the image as Base64, stores the returned httpPath under a phone-keyed
 * preference and chains updateUserPicture. onResume loads that stored URL with Picasso and falls
 * back to the local avatarFile.
 */
package com.payment.ktb.activity.main4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.FileUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.PhtotUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片上传
 *
 * @Description 照片上传  选 择 照  片/相机拍摄
 */
public class PortraitActivity extends BaseActivity {
    @BindView(R.id.iv_portrait_content)
    ImageView iv_portrait_content;
    /**
     * These two codes are matched against requestCode in onActivityResult to tell camera results
     * from album results.
     */
    int cameraRequestCode = 0x05;//相机请求码
    int albumRequestCode = 0x06;//相册请求码
    /**
     * The camera writes its capture here, and both result branches overwrite it with the
     * recompressed image.
     */
    File avatarFile;// 获取文件
    /**
     * Holds this activity so the anonymous dialog listener can pass it to PhtotUtils.
     */
    Activity activity;

    /**
     * 证明是否是4.4及以上的版本
     */
    static boolean isKitKatOrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait);
        ButterKnife.bind(this);
        // The file name is the stored phone value followed by avatar.png, so each phone number
        // keeps its own file in the external storage root.
        avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
        activity = this;
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick(value = {R.id.iv_portrait_left, R.id.iv_portrait_right})
    public void clickEvent(View view) {
        // Both icons share this handler, so the branch is chosen by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_portrait_left:  //back
                finish();
                break;
            case R.id.iv_portrait_right: //右图标
                //拍照  /   从相册选择
                showPhotoSourceDialog();

                break;
        }

    }

    /**
     * 显示获取照片的途径
     */
    private void showPhotoSourceDialog() {
        // The clicked position picks the action: 0 is the camera, 1 is the album and 2 saves the
        // image now on screen.
        final String[] stringItems = {"拍照", "从手机相册选择", "保存照片"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The capture is written to avatarFile, and the result comes back to
                    // onActivityResult with cameraRequestCode.
                    PhtotUtils.takePhoto(activity, avatarFile, cameraRequestCode);
                } else if (position == 1) {
                    PhtotUtils.openAlbum(activity, albumRequestCode);
                } else if (position == 2) {
                    //开启iv_portrait_content的绘图缓存
                    iv_portrait_content.setDrawingCacheEnabled(true);
                    //-----》生成绘图缓存
                    iv_portrait_content.buildDrawingCache();
                    //-----》返回这个缓存的试图
                    Bitmap bitmap = iv_portrait_content.getDrawingCache();
                    // getDrawingCache can return null, for example when the view has no size, so
                    // saving only goes ahead with a bitmap.
                    if (bitmap != null) {
                        ToastUtils.showToast("保存成功！");
                        // The cached bitmap is compressed by PhtotUtils before saveBitmap writes
                        // it to the gallery.
                        bitmap = PhtotUtils.compressBitmap(bitmap);
                        saveBitmap(bitmap);
                    } else {
                        ToastUtils.showToast("保存失败！");
                    }
                    // The cache is destroyed and disabled once the bitmap has been used, so it is
                    // not kept for later draws.
                    iv_portrait_content.destroyDrawingCache();
                    iv_portrait_content.setDrawingCacheEnabled(false);
                }
                // The sheet closes after any of the three choices.
                dialog.dismiss();
            }
        });
    }

    /**
     * 处理图片
     * 1.保存
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or any result that is not RESULT_OK, are ignored.
        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {    //相机拍摄
                // The first bitmap is sampled so that it fits within 2560 by 1440.
                Bitmap bitmap = PhtotUtils.decodeSampledBitmap(avatarFile.getPath(), 2560, 1440);//  按照最大 2560*1440 进行建倍抽样
                // This second Options object reads only the file bounds; it is reused by the loop
                // below, where only inSampleSize changes.
                BitmapFactory.Options ops = new BitmapFactory.Options();
                //不加载像素，防止OOM
                ops.inJustDecodeBounds = true;
                //解析图片
                BitmapFactory.decodeFile(avatarFile.getPath(), ops);
                ops.inJustDecodeBounds = false;

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Integer division means the loop continues only from 201 × 1024 = 205824 bytes
                // up; 205823 bytes gives 200 and stops. The first pass encodes the sampled bitmap
                // at quality 100, and each later pass decodes the file again with inSampleSize 5,
                // 10, 15 and so on and encodes at quality 80.
                while (baos.toByteArray().length / 1024 > 200) {    //循环判断如果压缩后图片是否大于200kb,大于继续压缩
                    //每次采样率增加5
                    ops.inSampleSize = ops.inSampleSize + 5;
                    //重新解析图片
                    bitmap = BitmapFactory.decodeFile(avatarFile.getPath(), ops);
                    //重置baos即清空baos
                    baos.reset();
                    //按80%质量压缩，把压缩后的数据存放到baos中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                }
                // PhtotUtils compresses the loop's bitmap once more, and this result is the one
                // that is written, shown and uploaded.
                final Bitmap compressBitmap = PhtotUtils.compressBitmap(bitmap);
                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                // These quality-100 bytes, not the loop's buffer, are the ones written to
                // avatarFile.
                compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);

                // The inner catch handles a failed write and the outer catch a failed open; the
                // finally closes the stream only if it was opened. Any failure here only prints a
                // stack trace, and display and upload still go ahead.
                FileOutputStream avatarStream = null;
                try {
                    avatarStream = new FileOutputStream(avatarFile);  // 根据路径  存图片
                    try {
                        avatarStream.write(baos1.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (avatarStream != null) {
                        try {
                            avatarStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                iv_portrait_content.setImageBitmap(compressBitmap);  //---》照片 显示在imageView 上

                // The dialog stays up until a callback of uploadAvatar or updateUserPicture
                // dismisses it.
                progressDialog.showWithMessage("正在上传照片...");
                // The upload runs off the UI thread; compressBitmap is final so that the Runnable
                // can capture it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 上传到服务器
                        uploadAvatar(compressBitmap, "Other");
                    }
                }).start();


            }
        } else if (requestCode == albumRequestCode) {
            if (resultCode == Activity.RESULT_OK) {    //从相册选择
                //获取图片的路径
                String path = null;
                // From KitKat on, the returned Uri is resolved through PhtotUtils.getPathFromUri;
                // older versions read the path from the Intent.
                if (isKitKatOrLater) {
                    path = PhtotUtils.getPathFromUri(context, data.getData()); // 根据 URI  得到路径
                } else {
                    //根据Intent获取图片
                    path = PhtotUtils.getPathFromIntent(this, data);
                }
                // From here the album branch follows the camera steps with the picked file's path,
                // so the picked image also overwrites avatarFile.
                Bitmap bitmap1 = PhtotUtils.decodeSampledBitmap(path, 2560, 1440);//  按照最大 2560*1440 进行建倍抽样
                BitmapFactory.Options ops = new BitmapFactory.Options();
                //不加载像素，防止OOM
                ops.inJustDecodeBounds = true;
                //解析图片
                BitmapFactory.decodeFile(path, ops);
                ops.inJustDecodeBounds = false;

                //重新压缩图片清晰度--》相机拍照高清设置后  此处循环执行
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                while (baos.toByteArray().length / 1024 > 200) {    //循环判断如果压缩后图片是否大于200kb,大于继续压缩
                    //每次采样率增加5
                    ops.inSampleSize = ops.inSampleSize + 5;
                    //重新解析图片
                    bitmap1 = BitmapFactory.decodeFile(path, ops);
                    //重置baos即清空baos
                    baos.reset();
                    //按80%质量压缩，把压缩后的数据存放到baos中
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                }


                final Bitmap compressBitmap = PhtotUtils.compressBitmap(bitmap1);
                iv_portrait_content.setImageBitmap(compressBitmap);  //--》照片显示
                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);

                FileOutputStream avatarStream = null;
                try {
                    avatarStream = new FileOutputStream(avatarFile);  // 根据路径  存图片
                    try {
                        avatarStream.write(baos1.toByteArray());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (avatarStream != null) {
                        try {
                            avatarStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                progressDialog.showWithMessage("正在上传照片...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 上传到服务器
                        uploadAvatar(compressBitmap, "Other");
                    }
                }).start();
            }
        }

    }

    /**
     * 本地保存图片
     *
     * @param bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        // A null bitmap shows the failure toast and writes nothing.
        if (bitmap != null) {
            FileUtils.saveImageToGallery(context, bitmap);
            ToastUtils.showToast("保存成功！");
        } else {
            ToastUtils.showToast("保存失败！");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // avatarFile is rebuilt on every resume, so a phone value stored after onCreate is picked
        // up.
        avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
        // 判断存入的是否为空
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader)).into(iv_portrait_content);
        } else if (avatarFile != null && avatarFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getPath());
            iv_portrait_content.setImageBitmap(bitmap);
        }
    }

    /**
     * 上传头像图片到服务器
     *
     * @param bitmap
     */
    private void uploadAvatar(Bitmap bitmap, String type) {
        // This runs on the worker thread started in onActivityResult. It encodes the bitmap as a
        // quality-100 JPEG, and Base64 flag 0 is DEFAULT encoding.
        String imgString = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        imgString = Base64.encodeToString(stream.toByteArray(), 0, stream.toByteArray().length, 0);  // 图片的 Base64 格式
        if (stream != null) {
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The data-URI prefix is added before the text is sent as fileBase64, together with the
        // type argument.
        imgString = "data:image/png;base64," + imgString;

        Map<String, String> params = new HashMap<String, String>();
        //图片数据
        params.put("fileBase64", imgString);
        //图片種類
        params.put("type", type);

        // The post uses the FileUploadState action, and the callbacks below dismiss the progress
        // dialog on both paths.
        HttpUtils.post("https://api.service.example/app/action", HttpActions.FileUploadState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                //关闭对话框
                progressDialog.dismiss();

                try {
                    // optString stores an empty string when httpPath is missing, and onResume
                    // treats that as no URL.
                    JSONObject jsonObject = new JSONObject(response);
                    //图片処理成功の場合
                    //phone 作为存储键的一部分
                    SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader, jsonObject.optString("httpPath"));
                    //将图片地址和昵称到服务器 保存
                    updateUserPicture();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only malformed JSON reaches this message; a response that parses but lacks
                    // httpPath still goes on to updateUserPicture.
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                //关闭对话框
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }

    /**
     * 修改用户信息
     */
    private void updateUserPicture() {
        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        // This reads back the URL that uploadAvatar has just stored and sends it with the stored
        // nickname.
        params.put("picHeader", SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader));
        params.put("userNick", SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userNick));

        // The UserBaseDetailEditState action saves the picture URL and nickname on the server;
        // either outcome dismisses the dialog.
        HttpUtils.post("https://api.service.example/app/action", HttpActions.UserBaseDetailEditState, params, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                //关闭对话框
                progressDialog.dismiss();
                ToastUtils.showToast("照片上传成功！");
            }

            @Override
            public void onError(VolleyError error) {
                //关闭对话框
                progressDialog.dismiss();

                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }


}
