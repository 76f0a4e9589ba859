/*
 * Lets the user enter and submit a settlement bank card: account name, card number, reserved
 * phone, bank, branch and a photo of the card face. onCreate binds the views, attaches a formatter
 * that groups the card number by four, builds the bank-picker dialog and requests the bank list
 * into bankTypes, which the dialog's list shows. Picking a bank sets the bank label and bankType.
 * The branch row opens BranchBankProvinceActivity carrying the current entries. fillBankInfo, run
 * on every resume, reads entries back from the extras of the intent that started this screen,
 * including the cardCode that checkInput requires. A camera photo is shrunk and uploaded on a
 * worker thread, and the returned path is saved in SharedPreferences under the key phone + pic4.
 * checkInput and submitBindCard both read that key, so the upload must succeed before submission.
 */
package com.payment.ktb.activity.main4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.adapter.AddSettleBankCardAdapter;
import com.payment.ktb.application.MyApplication;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.BankType;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.PhtotUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSettleBankcardActivity extends BaseActivity {
    @BindView(R.id.et_addsettlebankcard_cardphone)
    EditText et_addsettlebankcard_cardphone;

    @BindView(R.id.et_addsettlebankcard_banknum)
    EditText et_addsettlebankcard_banknum;

    @BindView(R.id.et_addsettlebankcard_username)
    EditText et_addsettlebankcard_username;

    @BindView(R.id.iv_addsettlebankcard_bankcardpic)
    ImageView iv_addsettlebankcard_bankcardpic;

    @BindView(R.id.tv_addsettlebankcard_bankCode)
    TextView tv_addsettlebankcard_bankCode;

    @BindView(R.id.tv_addsettlebankcard_bankname)
    TextView tv_addsettlebankcard_bankname;

    //图片路径
    File photoFile = new File(MyApplication.getAppContext().getFilesDir(), "realnameauth.png");

    /**
     * Passed to the dialog's showAnim each time the bank row is tapped.
     */
    private BaseAnimatorSet enterAnimation;
    /**
     * Built once in onCreate with the inherited context and reused for every bank pick.
     */
    BankNameBottomDialog bankNameDialog;

    /**
     * Captured once when the activity object is created and sent with the bank-list request.
     */
    String timestamp = String.valueOf(new Date().getTime());
    /**
     * Stays null until the bank-list request succeeds; the dialog's adapter is built from it, and
     * its row clicks index into it by position.
     */
    List<BankType> bankTypes;
    AddSettleBankCardAdapter bankAdapter;
    /**
     * This activity, kept so the inner dialog class can hand it to the list adapter.
     */
    Context context4;
    /**
     * Set either from the bankType extra in fillBankInfo or from the row chosen in the dialog, and
     * forwarded to the branch screen.
     */
    String bankType;//下个页面选择支行要用,先为空

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before ButterKnife.bind, because binding looks up views that must
        // already exist.
        setContentView(R.layout.activity_addsettlebankcard);
        setTitleContent("添结结算卡");
        ButterKnife.bind(this);
        // The watcher is attached only after bind, since the field is still null before it.
        et_addsettlebankcard_banknum.addTextChangedListener(textWatcher);

        enterAnimation = new BounceTopEnter();
        bankNameDialog = new BankNameBottomDialog(context);
        context4 = this;
        initData();
    }

    /**
     * Prefills the name field with the stored user account and starts the bank-list request that
     * the dialog depends on.
     */
    private void initData() {
        et_addsettlebankcard_username.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userAccount));

        //默认请求默认界面的银行列表
        loadBankTypes();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera. Bank name and bankType,
        // card number and phone are only replaced when their extra is non-empty.
        fillBankInfo();

    }


    /**
     * 填写银行卡信息,支行信息，电话号码信息
     */
    private void fillBankInfo() {
        //传递过来的bankname是支行的名字
        if (TextUtils.isEmpty(getIntent().getStringExtra("bankName"))) {
            // This placeholder is only a label; checkInput decides whether a branch was chosen
            // from the cardCode extra, not from this text.
            tv_addsettlebankcard_bankCode.setText("请选择支行");
        } else {
            tv_addsettlebankcard_bankCode.setText(getIntent().getStringExtra("bankName"));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("cardNo"))) {
            et_addsettlebankcard_banknum.setText(getIntent().getStringExtra("cardNo"));
        }
        //bankSimpleName是选择完银行卡后那个银行名字
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bankSimpleName"))) {
            tv_addsettlebankcard_bankname.setText(getIntent().getStringExtra("bankSimpleName"));
            // bankType is taken only together with bankSimpleName, so a bankType extra that
            // arrives without a bank name is ignored.
            bankType = getIntent().getStringExtra("bankType");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("bankphone"))) {
            et_addsettlebankcard_cardphone.setText(getIntent().getStringExtra("bankphone"));
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_addsettlebankcard_bankcardpic,
            R.id.iv_addsettlebankcard_bankcardpicexample,
            R.id.btn_addsettlebankcard_confirm,
            R.id.rl_addsettlebankcard_deletebankcardno,
            R.id.ll_addsettlebankcard_bankname,
            R.id.ll_addsettlebankcard_bankCode,
            R.id.rl_addsettlebankcard_deletebankcardphone})
    public void clickEvent(View v) {
        Intent intent;
        // Dispatches on the tapped view's id; the cases match the ids listed in the OnClick
        // annotation.
        switch (v.getId()) {
            //删除电话号码
            case R.id.rl_addsettlebankcard_deletebankcardphone:
                et_addsettlebankcard_cardphone.setText("");
                break;
            //删除银行卡号
            case R.id.rl_addsettlebankcard_deletebankcardno:
                et_addsettlebankcard_banknum.setText("");
                break;
            //选择银行
            case R.id.ll_addsettlebankcard_bankname:
                bankNameDialog.showAnim(enterAnimation).show();
                break;
            //点击支行进行支行选择
            case R.id.ll_addsettlebankcard_bankCode:
                // An empty bank label means neither the dialog nor a bankSimpleName extra has set
                // a bank, so branch selection is refused.
                if (TextUtils.isEmpty(tv_addsettlebankcard_bankname.getText().toString())) {
                    ToastUtils.showToast("请先选择银行！");
                } else {
                    // Carries the current entries and the incoming httpActionType to the branch
                    // screen under the same extra names that fillBankInfo and submitBindCard read.
                    intent = new Intent(context, BranchBankProvinceActivity.class);
                    intent.putExtra("bankType", bankType);
                    intent.putExtra("bankSimpleName", tv_addsettlebankcard_bankname.getText().toString());
                    intent.putExtra("cardNo", et_addsettlebankcard_banknum.getText().toString());
                    intent.putExtra("bankphone", et_addsettlebankcard_cardphone.getText().toString());
                    intent.putExtra("httpActionType", getIntent().getStringExtra("httpActionType"));
                    startActivity(intent);
                }
                break;

            case R.id.iv_addsettlebankcard_bankcardpic://上传图片
                // Request code 4 is the one onActivityResult checks, and the picture is written to
                // photoFile.
                PhtotUtils.takePhoto(this, photoFile, 4);
                break;

            case R.id.iv_addsettlebankcard_bankcardpicexample://查看图片
                intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("phototype", "3_sample");
                startActivity(intent);
                // The transition override must come right after startActivity to apply to this
                // launch.
                overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                break;

            /**
             * 点击提交按钮
             */
            case R.id.btn_addsettlebankcard_confirm:
                // Nothing is sent unless every check passes; checkInput shows its own message on
                // failure.
                if (checkInput()) {
                    submitBindCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查用户填入信息是否符合要求
     */
    private boolean checkInput() {
        // Checks run in order, and only the first failing one shows a message before returning
        // false. The empty test removes spaces but the length test does not: "138 0013 8000"
        // passes the first test, but its trimmed length is 13, not 11, so it fails the second.
        if (TextUtils.isEmpty(et_addsettlebankcard_cardphone.getText().toString().trim().replace(" ", ""))) {
            ToastUtils.showToast("请输入预留手机号");

        } else if (et_addsettlebankcard_cardphone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast("请输入11位手机号");

        } else if (TextUtils.isEmpty(et_addsettlebankcard_banknum.getText().toString().trim().replace(" ", ""))) {
            ToastUtils.showToast("请输入银行卡号");

        } else if (TextUtils.isEmpty(getIntent().getStringExtra("cardCode"))) {
            ToastUtils.showToast("请选择支行");

        } else if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4))) {
            ToastUtils.showToast("请先上传银行卡正面照! ");

        } else {
            return true;
        }
        return false;
    }

    /**
     * http提交绑卡数据
     */
    private void submitBindCard() {
        progressDialog.show();
        String banknum = et_addsettlebankcard_banknum.getText().toString().trim().replace(" ", "");
        Map<String, String> paramsMap = new HashMap<>();
        // Group spaces added by the watcher are stripped, so "6222 0212 3456" is sent as
        // "622202123456"; the phone is only trimmed at its ends.
        paramsMap.put("cardNo", et_addsettlebankcard_banknum.getText().toString().trim().replace(" ", ""));
        paramsMap.put("cardCode", getIntent().getStringExtra("cardCode"));
        paramsMap.put("cardPhone", et_addsettlebankcard_cardphone.getText().toString().trim());
        paramsMap.put("cardPic", SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4));

        //如果判断不是修改，且不是绑定，则默认走绑定
        String type = "UserSettleCardBindState";
        // The action defaults to bind. Only an httpActionType extra exactly equal to
        // "UserSettleCardModifyState" selects modify; a missing extra or any other value leaves
        // bind.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("httpActionType"))
                && "UserSettleCardModifyState".equals(getIntent().getStringExtra("httpActionType"))) {
            type = "UserSettleCardModifyState";

        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("httpActionType"))
                && "UserSettleCardBindState".equals(getIntent().getStringExtra("httpActionType"))) {
            type = "UserSettleCardBindState";
        }

        // On success the response body is not inspected: the user is told the card is bound and
        // MainActivity is opened.
        HttpUtils.post("https://api.example/app/action", type, paramsMap, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String jsonData) {
                progressDialog.dismiss();
                ToastUtils.showToast("绑卡成功！");
                openActivity(MainActivity.class);
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a photo taken with request code 4 and confirmed with RESULT_OK is processed; a
        // cancelled capture leaves the current image and stored path unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //调用相机拍照
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // The first decode goes through PhtotUtils with bounds of 2560 by 1440, and its result
            // is what the loop below starts from.
            Bitmap bitmap = PhtotUtils.decodeSampledBitmap(photoFile.getPath(), 2560, 1440);
            // 首先不加载图片,仅获取图片尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;
            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
            BitmapFactory.decodeFile(photoFile.getPath(), options);
            // 当inJustDecodeBounds设为false时 BitmapFactory.decodeFile会将图片载入内存
            options.inJustDecodeBounds = false;
            // The loop stops once length / 1024 is at most 200, so 204,800 bytes stops and 205,824
            // continues. Each pass re-decodes the file with inSampleSize raised by 5 (5, 10, 15,
            // ...) and recompresses at quality 80; BitmapFactory uses a power of two at or below
            // the requested size, so 5 decodes at a quarter of the width and height.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            while (baos.toByteArray().length / 1024 > 200) {
                // 每次采样率加5
                options.inSampleSize += 5;
                bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
                // 重置baos，清空baos
                baos.reset();
                // 这里按80的质量压缩，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            }
            // The preview shows the loop's last bitmap; the copy passed through
            // PhtotUtils.compressBitmap is what gets uploaded.
            iv_addsettlebankcard_bankcardpic.setImageBitmap(bitmap);
            final Bitmap finalBitmap = PhtotUtils.compressBitmap(bitmap);
            // The progress dialog is shown here, before the worker starts, and is dismissed in
            // both upload callbacks.
            progressDialog.showWithMessage("正在上传照片...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The network call runs off the UI thread; "CardFace" is sent as the upload's
                    // type field.
                    uploadBitmap(finalBitmap, "CardFace");
                }
            }).start();

        }
    }

    /**
     * 功能:上传图片操作
     * 参数：需要上传的bitmap图片
     */
    private void uploadBitmap(Bitmap uploadBitmap, String type) {
        // 将bitmap转换为字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100, and the bytes are Base64-encoded with
        // the DEFAULT flag, which breaks the output into lines.
        uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String pictureInfo = Base64.encodeToString(baos.toByteArray(),
                0, baos.toByteArray().length, Base64.DEFAULT);
        if (baos != null) {
            try {
                baos.flush(); // 字节数组输出流，可以不执行
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The data-URI header is prepended to the encoded text before it is sent as fileBase64.
        String base64 = "data:image/png;base64," + pictureInfo;

        // 上传图片接口
        // 请求参数
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("fileBase64", base64);
        paramsMap.put("type", type);
        HttpUtils.post("https://api.example/app/action",
                HttpActions.FileUploadState,
                paramsMap,
                requestQueue,
                new HttpCallbackListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            ToastUtils.showToast("照片上传成功！");
                            // The server's httpPath is stored under the key phone + pic4.
                            // optString yields "" when the field is absent, which checkInput then
                            // treats as no photo uploaded.
                            SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4, jsonObject.optString("httpPath"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            AlertDialogUtils.showMessage(context,
                                    getResources().getString(R.string.json_parse_error));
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
     * 获取银行列表
     */
    public void loadBankTypes() {
        //启动加载框
        progressDialog.show();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("timestamp", timestamp);
        // The bank list is parsed from the "bankTypes" array of the reply; getJSONArray throws
        // when that key is missing, which shows the parse-error dialog and leaves bankTypes
        // unchanged.
        HttpUtils.post("https://api.example/app/action", HttpActions.CardBankList, paramsMap, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String jsonData) {
                progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(jsonData);

                    // The TypeToken carries the generic List<BankType> type to Gson, which a plain
                    // class literal cannot express.
                    bankTypes = new Gson().fromJson(jsonObject.getJSONArray("bankTypes").toString(),
                            new TypeToken<List<BankType>>() {
                            }.getType());

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context,
                            getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressDialog.dismiss();
                AlertDialogUtils.showMessage(context, error.getMessage());
            }
        });
    }


    //dialog银行名称和银行图标选择
    class BankNameBottomDialog extends BottomBaseDialog<BankNameBottomDialog> {

        RelativeLayout deleteButton;
        ListView bankNameList;

        public BankNameBottomDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            // Sets the dialog's own show animation and clears its dismiss animation before the
            // content is inflated.
            showAnim(new FlipVerticalSwingEnter());

            dismissAnim(null);
            View inflate = View.inflate(mContext, R.layout.dialog_addsettlebankcard_bankname, null);
            bankNameList = (ListView) inflate.findViewById(R.id.lv_addsettlebankcard_bankname);
            deleteButton = (RelativeLayout) inflate.findViewById(R.id.rl_addsettlebankcard_deletebankname);

            // The adapter is stored on the activity's field so that row clicks can ask it to
            // redraw.
            bankAdapter = new AddSettleBankCardAdapter(context4, bankTypes);
            bankNameList.setAdapter(bankAdapter);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Runs before the dialog is shown and attaches the close button and row handlers to
            // the views made in onCreateView.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bankNameDialog.dismiss();
                }
            });
            //点击列表
            bankNameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks only the tapped row as selected: tapping position 2 of 5 sets row 2
                    // true and rows 0, 1, 3 and 4 false. The adapter then redraws, and the bank's
                    // name and type are copied to the label and the bankType field.
                    for (int i = 0; i < bankTypes.size(); i++) {
                        if (i == position) {
                            bankTypes.get(i).setSelected(true);
                        } else {
                            bankTypes.get(i).setSelected(false);
                        }
                    }
                    bankAdapter.notifyDataSetChanged();
                    tv_addsettlebankcard_bankname.setText(bankTypes.get(position).getBankName());
                    bankNameDialog.dismiss();

                    bankType = bankTypes.get(position).getBankType();
                }
            });
        }
    }

    /**
     * 监听银行cardno字段是否为银行卡的格式 并进行样式的转化
     */
    int previousLength;
    /**
     * Formats the card number as groups of four digits while it grows. previousLength remembers
     * the last length seen, so deletions are left alone and the user can remove spaces.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardno = s.toString();
            // Text of 25 characters or more loses its last character and returns early. Twenty
            // digits grouped by four take 24 characters, so a 21st digit is removed, and the
            // nested callback from that setText sees 24 characters.
            if (!TextUtils.isEmpty(cardno) && cardno.length() >= 25) {
                et_addsettlebankcard_banknum.setText(cardno.substring(0, cardno.length() - 1));
                et_addsettlebankcard_banknum.setSelection(cardno.length() - 1);
                return;
            }
            // Reformats only when the text got longer. Typing "5" after "1234" gives "12345",
            // which becomes "1234 5" with the cursor at the end. previousLength is set before
            // setText so that the nested callback sees an equal length and falls into the else
            // branch instead of formatting again.
            if (previousLength < s.length()) {
                String result = groupByFour(removeSpaces(cardno));
                previousLength = result.length();
                et_addsettlebankcard_banknum.setText(result);
                et_addsettlebankcard_banknum.setSelection(result.length());
            } else {
                previousLength = s.length();
            }
        }

        private String removeSpaces(String str) {
            return str.replace(" ", "");
        }

        // 每4位插入一个空格
        private String groupByFour(String str) {
            if (str.length() > 4) {
                return str.substring(0, 4) + " "
                        + groupByFour(str.substring(4, str.length()));
            }
            return str;
        }
    };

}
