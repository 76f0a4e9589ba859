package com.android.lyc.widget.rxtools;

import android.content.Context;

import com.android.login.R;

/**
 * Asks for a code sent to a phone: tvPhone, the input mDialogEdittextEtInfo, tvPhoneCode (send),
 * tvCancel and tvVerify. Callers set the actions.
 */
public class RxDialogEditText extends RxDialogMain {
    public RxDialogEditText(Context context) {
        super(context, R.layout.dialog_edittext);
    }
}
