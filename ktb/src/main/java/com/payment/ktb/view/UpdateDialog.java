/*
 * Version-update prompt driven by static ConstantsUpdateArgs values, which must be filled in
 * before the dialog is shown. Cancel either sets updateFlag to "0" or, for a forced update, calls
 * ActivityUtils.finishAll. Update dismisses the dialog, then passes the context and updateUrl to
 * UpdateAPKUtils before starting the download.
 */
package com.payment.ktb.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Tada;
import com.flyco.dialog.widget.base.BaseDialog;
import com.norlarix.jnlife.R;
import com.payment.ktb.constants.ConstantsUpdateArgs;
import com.payment.ktb.utils.ActivityUtils;
import com.payment.ktb.utils.UpdateAPKUtils;

/**
 * 更新版本Dialog
 */

public class UpdateDialog extends BaseDialog<UpdateDialog> {


    @BindView(R.id.ll_updateversion_cancel)
    LinearLayout ll_updateversion_cancel;
    @BindView(R.id.ll_updateversion_update)
    LinearLayout ll_updateversion_update;
    @BindView(R.id.tv_updateversion_title)
    TextView tv_updateversion_title;
    @BindView(R.id.tv_updateversion_msg)
    TextView tv_updateversion_msg;

    public UpdateDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        showAnim(new Tada());
        View view = View.inflate(mContext, R.layout.dialog_main1_updateversion, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        // Read each time the dialog is shown, so changed values appear the next time it opens.
        tv_updateversion_msg.setText(ConstantsUpdateArgs.updateDesc);
        tv_updateversion_title.setText(ConstantsUpdateArgs.updateVersion);

        //取消
        ll_updateversion_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // updateForce must not be null here, and any value other than "0", such as "1", is
                // treated as forced.
                if (ConstantsUpdateArgs.updateForce.equals("0")) {//不强制更新
                    ConstantsUpdateArgs.updateFlag = "0";//不展示更新版本Dialog
                } else {//强制更新
                    //不更新，关闭所有应用！
                    ActivityUtils.finishAll();
                }
            }
        });

        //开始更新
        ll_updateversion_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first; init receives the context and URL before startDownload is
                // called.
                dismiss();
                // 开始更新业务
                UpdateAPKUtils.init(mContext,ConstantsUpdateArgs.updateUrl);
                // init has already received b and updateUrl when this call is made.
                UpdateAPKUtils.startDownload();
            }
        });

    }
}
