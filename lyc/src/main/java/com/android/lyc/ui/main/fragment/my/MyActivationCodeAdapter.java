/*
 * Lists activation codes in my_activation_code_recycle_item rows, each showing the voucher, a kind
 * label and a share button. A code counts as used when it carries a name or a phone. A used code's
 * button is disabled and relabelled, and an unused code's button stays enabled for sharing.
 */
package com.android.lyc.ui.main.fragment.my;

import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.util.KViewUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MyActivationCodeAdapter extends BaseQuickAdapter<MyActivationCodeAdapter.MyActivationCode, BaseViewHolder> {

    public MyActivationCodeAdapter(List<MyActivationCode> data) {
        super(R.layout.my_activation_code_recycle_item, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
    }


    @Override
    protected void convert(BaseViewHolder helper, MyActivationCode item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Type "JHM" gives the partner activation-code label, and any other type, including null,
        // gives the spokesperson upgrade-code label. The openShare click is registered on every
        // row, and the disabled state stops it on used codes.
        helper.setText(R.id.tvVoucher, item.getVoucher())
                .setText(R.id.tv, Intrinsics.areEqual(item.getType(), "JHM") ? "合作商激活码" : "代言人升级码")
                .addOnClickListener(R.id.openShare);
        TextView openShare = (TextView) helper.getView(R.id.openShare);
        KViewUtilKt.setButtonGradientColor(openShare);
        // A code with neither a name nor a phone attached is still unused and can be shared
        if ((item.getName() == null || item.getName().length() == 0) && (item.getPhone() == null || item.getPhone().length() == 0)) {
            // Both branches set the enabled state and the text, because recycled row views would
            // otherwise keep the previous code's button state.
            openShare.setEnabled(true);
            openShare.setText("分享激活码给好友");
        } else {
            openShare.setEnabled(false);
            openShare.setText("已使用");
        }

    }

    /**
     * Plain holder for one activation code. Fields stay null until set, and only the voucher has a
     * setter here.
     */
    public static final class MyActivationCode {
        private String id;
        private String name;
        private String phone;
        private String title;
        private String voucher;
        private String content;
        private String type;

        public MyActivationCode() {
        }


        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getVoucher() {
            return this.voucher;
        }

        public final void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getType() {
            return this.type;
        }

    }
}
