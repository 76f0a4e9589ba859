/*
 * Binds each UserInfoBean to a row of the verified_fragment_adapter layout, in one of two modes
 * fixed when the adapter is built. In status mode the tvType button shows a review-status label
 * taken from the item's freeze status. In the other mode the row instead offers two action
 * buttons, tvType and tvAddCard, with fixed labels. Both modes start the row with its one-based
 * position and the merchant's Chinese name. Only the second mode registers child clicks, so the
 * adapter's item-child click listener fires only there.
 */
package com.android.lyc.ui.main.fragment.home.intermediary;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.login.R;
import com.android.lyc.model.bean.UserInfoBean;
import com.android.lyc.util.KViewUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class VerifiedFragmentAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {
    /**
     * Picks the binding mode for every row. It cannot change after construction, so rows recycled
     * within one adapter never mix modes.
     */
    private final boolean isFormulate;

    public VerifiedFragmentAdapter(List<? extends UserInfoBean> data, boolean isFormulate) {
        super(R.layout.verified_fragment_adapter, (List<UserInfoBean>) data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.isFormulate = isFormulate;
    }

    /**
     * Defaulting constructor: when bit 2 of mask is set, the passed flag is ignored and false is
     * used. For example, mask 2 gives status mode whatever isFormulate says.
     */
    public  VerifiedFragmentAdapter(List data, boolean isFormulate, int mask, DefaultConstructorMarker marker) {
        this(data, (mask & 2) != 0 ? false : isFormulate);
    }

    /**
     * Always builds a status-mode adapter.
     */
    public VerifiedFragmentAdapter(List<? extends UserInfoBean> data) {
        this(data, false, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (!isFormulate){
            // For example, layout position 0 with name "A" gives "1     A".
            helper.setText(R.id.tvName, String.valueOf(helper.getLayoutPosition() + 1) + "     " + item.getMerchantCnName());
            TextView tvType = (TextView) helper.getView(R.id.tvType);
            String freezeStatus = item.getFreezeStatus();
            CharSequence charSequence;
            // "10A" maps to the in-review label and "10B" to the approved label. Any other code,
            // and a null one, maps to the failed label.
            if (freezeStatus != null) {
                switch (freezeStatus) {
                    case "10A":
                        charSequence = "审核中";
                        break;
                    case "10B":
                        charSequence = "审核通过";
                        break;
                    default:
                        charSequence = "审核失败";
                        break;
                }
            } else {
                charSequence = "审核失败";
            }
            tvType.setText(charSequence);
            KViewUtilKt.setButtonGradientColor(tvType);
        } else {
            helper.setText(R.id.tvName, String.valueOf(helper.getLayoutPosition() + 1) + "     " + item.getMerchantCnName())
                    .addOnClickListener(R.id.tvType)
                    .addOnClickListener(R.id.tvAddCard);
            TextView tvType = (TextView) helper.getView(R.id.tvType);
            tvType.setText("制定计划");
            KViewUtilKt.setButtonGradientColor(tvType);
            TextView tvAddCard = (TextView) helper.getView(R.id.tvAddCard);
            tvAddCard.setText("添加卡片");
            // Shown explicitly because only this mode uses the button; status mode leaves its
            // visibility as the layout sets it.
            tvAddCard.setVisibility(View.VISIBLE);
            KViewUtilKt.setButtonGradientColor(tvAddCard);
        }
    }

}
