/*
 * Handles the login screen: it sends the login request, stores the returned account data and
 * reacts to three kinds of response. The data is stored when key "39" is "00" or key "40" is "W8".
 * In that case the credentials go into preferences, the parsed account record replaces the
 * LoginInfo928 table through RealmHelper, and the remember-password flag is saved. A "W8" response
 * then shows a reusable confirm dialog that can open the basic info page. A plain "00" reports
 * loginSuccess, and any other response goes to CommonSubscriber's default onNext.
 */
package com.android.lyc.presenter.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.android.login.R;
import com.android.lyc.app.App;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.bean.LoginInfo928;
import com.android.lyc.model.bean.LoginInfoBean42;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.ui.login.contract.LoginContract;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.util.GsonUtil;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.android.lyc.widget.rxtools.RxDialogSureCancel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public final class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {


    /**
     * Holds the saved credentials, the remember-password flag and the three card keys that the
     * dialog resets. It can be replaced through its setter.
     */
    private ImplPreferencesHelper mImplPreferencesHelper;


    /**
     * Used only to replace the stored LoginInfo928 record after a "00" or "W8" login.
     */
    private RealmHelper mRealmHelper;

    public final ImplPreferencesHelper getMImplPreferencesHelper$app_jindaihaiRelease() {
        return this.mImplPreferencesHelper;
    }


    public final void setMImplPreferencesHelper$app_jindaihaiRelease(ImplPreferencesHelper mImplPreferencesHelper) {
        this.mImplPreferencesHelper = mImplPreferencesHelper;
    }

    public final RealmHelper getMRealmHelper$app_jindaihaiRelease() {
        return this.mRealmHelper;
    }


    public final void setMRealmHelper$app_jindaihaiRelease(RealmHelper mRealmHelper) {
        this.mRealmHelper = mRealmHelper;
    }



    @Override
    public boolean getRememberPassword() {
        // Reads the same key that setRememberPassword writes, which doLogin updates after each
        // stored login.
        return mImplPreferencesHelper.getBooleanNoUser("SP_REMEMBER_PASSWORD");
    }

    @Override
    public void setRememberPassword(boolean remember) {
        mImplPreferencesHelper.putBooleanNoUser("SP_REMEMBER_PASSWORD", remember);
    }

    /**
     * Assigned only in the constructor; every login goes through its requestsP call.
     */
    private RetrofitHelper mRetrofitHelper;

    @Override
    public void doLogin(HashMap<String, String> body, final String user, final String pass, final boolean rememberPassword, final Activity mActivity){
        // The loading dialog opens before the request. On the "W8" path it is closed only when the
        // dialog's cancel button is pressed.
        if (getMView() != null) getMView().showLoadingDialog("验证信息中...");
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .as(bindLifecycle())
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {

                    @Override
                    public void onNext(HashMap<String, String> response) {
                        // Both the "00" and the "W8" cases store the login data, so a "W8" reply
                        // still saves the credentials and the record before the dialog appears.
                        // Example: "39"="01" with "40"="W8" is stored, while "39"="01" with
                        // "40"="A1" is not.
                        if (Intrinsics.areEqual(response.get("39"), "00")|| Intrinsics.areEqual(response.get("40"),"W8")) {
                            Gson gson = new Gson();

                            getMImplPreferencesHelper$app_jindaihaiRelease().setUserAndPass(user,pass);

                            LoginInfo928 info928 = new LoginInfo928();

                            // Field "42" holds a JSON list and only its first element is kept. An
                            // empty list makes get(0) throw.
                            info928.setMLoginInfoBean42((LoginInfoBean42) ((List) gson.fromJson(response.get("42"),new TypeToken<List<? extends LoginInfoBean42>>() {
                            }.getType())).get(0));
                            info928.setMeasurementOfTheCard(response.get("19"));
                            String creditReporting = response.get("20");
                            // Field "20" is optional. When present it is parsed into a map whose
                            // entries "ZX1" to "ZX3" fill the three credit fields; a null parse
                            // result throws through Intrinsics.throwNpe.
                            if(creditReporting != null) {
                                Map creditMap = GsonUtil.Companion.GsonToMaps((String)creditReporting);
                                if(creditMap == null) {
                                    Intrinsics.throwNpe();
                                }

                                info928.setCreditReporting1((String)creditMap.get("ZX1"));
                                info928.setCreditReporting2((String)creditMap.get("ZX2"));
                                info928.setCreditReporting3((String)creditMap.get("ZX3"));
                            }

                            info928.setFullAmount(response.get("22"));
                            info928.setCardAmount(response.get("23"));
                            // The table is cleared before the insert, so the new record replaces
                            // the ones stored by earlier logins.
                            getMRealmHelper$app_jindaihaiRelease().deleteTable(LoginInfo928.class);
                            getMRealmHelper$app_jindaihaiRelease().insertDBBean(info928);
                            // Saved only on the stored paths, so a rejected login leaves the
                            // previous choice in place.
                            setRememberPassword(rememberPassword);
                        }

                        if (Intrinsics.areEqual(response.get("40"),"W8")) {
                            // The dialog is built once, with the Activity from the first "W8"
                            // login, and reused afterwards. Touches outside it and the back key
                            // cannot close it.
                            if (mRxDialogSureCancel == null) {
                                mRxDialogSureCancel = new RxDialogSureCancel(mActivity);
                                mRxDialogSureCancel.setCanceledOnTouchOutside(false);
                                mRxDialogSureCancel.setCancelable(false);
                            }

                            // Show the server message for this code and offer the way to the basic info page
                            TextView dialogSureFalseContent = mRxDialogSureCancel.findViewById(R.id.dialogSureFalseContent);
                            TextView textView = dialogSureFalseContent;
                            // The message is looked up in App's response code map under the "40"
                            // value; a missing entry throws through Intrinsics.throwNpe.
                            Object message = App.Companion.getResponseCodeMap().get(String.valueOf(response.get("40")));
                            if(message == null) {
                                Intrinsics.throwNpe();
                            }

                            textView.setText((CharSequence)message);
                            TextView dialogSureFalseCancel = mRxDialogSureCancel.findViewById(R.id.dialogSureFalseCancel);
                            // Listeners are set again on every "W8" response, so each click uses
                            // the Activity from the current call.
                            dialogSureFalseCancel.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    mRxDialogSureCancel.cancel();
                                    if(getMView() != null) {
                                        getMView().dismissLoadingDialog();
                                    }

                                }
                            }));
                            TextView dialogSureFalseSureView = mRxDialogSureCancel.findViewById(R.id.dialogSureFalseSureView);
                            dialogSureFalseSureView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    // The three card keys are reset to empty strings before the
                                    // basic info page is opened.
                                    getMImplPreferencesHelper$app_jindaihaiRelease().putString("SP_ID_CARD_POSITIVE","");
                                    getMImplPreferencesHelper$app_jindaihaiRelease().putString("SP_ID_CARD_SIDE_BACK","");
                                    getMImplPreferencesHelper$app_jindaihaiRelease().putString("SP_BANK_CARD_POSITIVE","");

                                    // JumpActivity receives the extra "StartBasicInfoFragment",
                                    // stored under a key of the same name.
                                    Intent intent = new Intent((Context)mActivity, JumpActivity.class).putExtra("StartBasicInfoFragment","StartBasicInfoFragment");
                                    mActivity.startActivity(intent);

                                    mRxDialogSureCancel.cancel();
                                }
                            }));
                            mRxDialogSureCancel.show();

                            // Returning here keeps a "W8" response away from loginSuccess and the
                            // default handling below, even when "39" is also "00".
                            return;
                        }
                                // The base onNext is called only here, and only for responses that
                                // were neither "00" nor "W8".
                                if (Intrinsics.areEqual(response.get("39"),"00")) {
                                    if(getMView()!=null) getMView().loginSuccess();
                                } else {
                                    super.onNext(response);
                                }


                    }
                });

    }

    /**
     * Package-private and kept across calls; it stays null until the first "W8" response.
     */
    RxDialogSureCancel mRxDialogSureCancel;

    /**
     * All three helpers are needed by doLogin and the remember-password methods. The setters allow
     * the preferences and Realm helpers to be replaced later.
     */
    public LoginPresenter(RetrofitHelper mRetrofitHelper, ImplPreferencesHelper mImplPreferencesHelper, RealmHelper mRealmHelper) {
        super();
        this.mImplPreferencesHelper = mImplPreferencesHelper;
        this.mRealmHelper = mRealmHelper;
        this.mRetrofitHelper = mRetrofitHelper;
    }


}
