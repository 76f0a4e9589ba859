/*
 * Callback contract through which an implementer receives an Android Dialog instance.
 */
package com.payment.ktb.Interface;

import android.app.Dialog;

public interface AlertInterface {
    public void onAlertDialog(Dialog dialog);

}
