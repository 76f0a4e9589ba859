package com.android.lyc.widget.rxtools;

import android.content.Context;

import com.android.login.R;

/**
 * A question with a cancel and a confirm button (ids dialogSureFalseContent, dialogSureFalseCancel,
 * dialogSureFalseSureView; dialogSureFalseH1 is a hidden longer text). Callers set the texts and
 * the buttons' actions.
 */
public class RxDialogSureCancel extends RxDialogMain {
    public RxDialogSureCancel(Context context) {
        super(context, R.layout.dialog_sure_false);
    }
}
