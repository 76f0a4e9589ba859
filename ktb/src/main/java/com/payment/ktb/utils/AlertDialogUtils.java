/*
 * Shows modal dialogs that share the same bounce-in and slide-out animation objects. There are
 * three kinds: a dismissible one-button notice, a blocking one-button confirmation and a blocking
 * two-button choice. The caller's AlertInterface is reached only from the confirmation button and
 * from the right button of the two-button dialog, and each passes in the dialog itself.
 */
package com.payment.ktb.utils;

import android.content.Context;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.payment.ktb.Interface.AlertInterface;

public class AlertDialogUtils {
    /**
     * Static, so every dialog this class builds reuses the same two animation objects.
     */
    private static BaseAnimatorSet enterAnim = new BounceTopEnter();
    private static BaseAnimatorSet exitAnim = new SlideBottomExit();

    public static void showMessage(final Context context, final String msg) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.btnNum(1)
                .content(msg)
                .btnText(new String[]{"确定"})
                .showAnim(enterAnim)
                .dismissAnim(exitAnim)
                .show();

        // Passes an empty listener array, so this method registers no callback of its own for the
        // button.
        dialog.setOnBtnClickL(new OnBtnClickL[]{});
    }


    public static void showConfirm(final Context context, final String msg,final AlertInterface listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        // Neither outside taps nor the back key cancel it, so the button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.btnNum(1)
                .content(msg)
                .btnText(new String[]{"确定"})
                .showAnim(enterAnim)
                .dismissAnim(exitAnim)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // This handler does not dismiss the dialog; it hands the dialog to the listener,
                // which decides when to close it.
                listener.onAlertDialog(dialog);
            }
        });
    }

    public static void showTwoButtonDialog(final Context context, final String msg, String left, String right,final AlertInterface listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.content(msg)
                .btnText(left, right)
                .showAnim(enterAnim)
                .dismissAnim(exitAnim)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The left button only closes the dialog; the listener is not called.
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Dismissed before the listener runs, so the listener receives a dialog that is
                // already closed.
                dialog.dismiss();
                listener.onAlertDialog(dialog);
            }
        });
    }

}
