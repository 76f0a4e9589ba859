package com.payment.ktb.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.norlarix.jnlife.R;

/**
 * Dialog that renders the given text as HTML in a single TextView.
 */
public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    @BindView(R.id.tv_testerror)
    TextView tv_testerror;
    private String htmlText;
    public CustomBaseDialog(Context context, String htmlText) {
        super(context);
        this.htmlText=htmlText;
    }

    @Override
    public View onCreateView() {
        // Builds the content view with a Swing animation and a white rounded background.
        // tv_testerror is bound here, so it stays null until onCreateView() has run.
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.activity_testerror, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5.0F)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // htmlText is interpreted as HTML, so tags in it change the formatting.
        tv_testerror.setText(Html.fromHtml(htmlText));
    }
}
