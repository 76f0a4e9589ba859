/*
 * Binds merchant-management rows through BaseQuickAdapter, and the type string given at
 * construction decides how name and phone are shown. For the one type matched in the switch, the
 * name is passed through translateShortNumber unless it equals a fixed literal, and the phone is
 * passed with arguments 3 and 4. Every other type shows the raw phone. For both branches, a name
 * that is a mobile number is replaced by a placeholder and coloured with the main colour instead
 * of bg_3. Time and count are then set the same way for every type.
 */
package com.android.lyc.ui.main.fragment.my.management;

import android.widget.TextView;

import com.android.login.R;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.MerchantManagementItemBean;
import com.android.lyc.util.KViewUtilKt;
import com.android.lyc.util.ResourceUtil;
import com.android.lyc.util.VerificationUtilKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class MerchantManagementItemAdapter extends BaseQuickAdapter<MerchantManagementItemBean, BaseViewHolder> {
    /**
     * Set once by the constructor and read only in convert to pick the display rule.
     */
    private final String mType;

    @Override
    protected void convert(BaseViewHolder helper, MerchantManagementItemBean item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView mTvName = helper.getView(R.id.tvName);
        String mType = this.mType;
        // A string switch runs as a hashCode match followed by equals. A matching hash with
        // different text skips the break and falls into the default branch.
        switch (mType.hashCode()) {
            case 778275335:
                if (mType.equals("\u6211\u7684\u95f4\u63a8")) {
                    // Name rule: a name equal to the literal is shown unchanged, and a
                    // mobile-number name becomes the placeholder. Otherwise a two-character name
                    // gets arguments 1, 0 and any other length gets 1, 1.
                    helper.setText(R.id.tvName, (CharSequence)(!Intrinsics.areEqual(item.getMERCHANT_CN_NAME(), "\u59d3\u540d")?(!VerificationUtilKt.isMobileNumber(item.getMERCHANT_CN_NAME()) ? (item.getMERCHANT_CN_NAME().length() == 2 ?  KViewUtilKt.translateShortNumber(item.getMERCHANT_CN_NAME(), 1, 0) :  KViewUtilKt.translateShortNumber(item.getMERCHANT_CN_NAME(), 1, 1)):"\u672a\u5b9e\u540d") : item.getMERCHANT_CN_NAME())).setText(com.norlarix.jnlife.R.id.tvPhone,  KViewUtilKt.translateShortNumber(item.getPHONE(), 3, 4));
                    mTvName.setTextColor(!VerificationUtilKt.isMobileNumber(item.getMERCHANT_CN_NAME()) ? ResourceUtil.INSTANCE.getColor(R.color.bg_3):ResourceUtil.INSTANCE.getColor(R.color.bg_main_colors));
                    break;
                }
            default:
                helper.setText(com.norlarix.jnlife.R.id.tvPhone, (CharSequence)item.getPHONE()).setText(R.id.tvName, (CharSequence)(!VerificationUtilKt.isMobileNumber(item.getMERCHANT_CN_NAME())?item.getMERCHANT_CN_NAME():"\u672a\u5b9e\u540d"));
                mTvName.setTextColor(!VerificationUtilKt.isMobileNumber(item.getMERCHANT_CN_NAME()) ? ResourceUtil.INSTANCE.getColor(R.color.bg_3):ResourceUtil.INSTANCE.getColor(R.color.bg_main_colors));
        }
        // Runs after either branch, so time and count never depend on mType.
        helper.setText(R.id.tvTime, (CharSequence)item.getTime())
                .setText(R.id.tvCount, (CharSequence)item.getCount());
    }

    public MerchantManagementItemAdapter(int layoutResId, List<MerchantManagementItemBean> data, String mType) {
        super(layoutResId, data);
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(mType, "mType");
        this.mType = mType;
    }
}
