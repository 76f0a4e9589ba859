/*
 * Shows one full-screen image and closes when it is tapped. onCreate picks the image from intent
 * extras: types 1 to 4 load the current user's stored photo URL through Picasso, while the sample
 * types, the notice type and the qrcode extra use bundled images. Anything else reaches the final
 * load, which shows the placeholder on error. Tapping the image finishes the activity with a
 * shrink animation.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

public class ShowPhotoActivity extends BaseActivity {
    @BindView(R.id.iv_showphoto_picture)
    ImageView iv_showphoto_picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showphoto);
        ButterKnife.bind(this);

        //判断参数phototype，来判断需要展示正反面还是二维码
        if ("1".equals(getIntent().getStringExtra("phototype")) && !TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.idCardFrontPhoto))) {
            // fit() scales the image to the view's measured size, and error() puts basic_img in
            // the view if loading fails.
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.idCardFrontPhoto)).error(R.drawable.basic_img).fit().into(iv_showphoto_picture);
        }else if ("2".equals(getIntent().getStringExtra("phototype")) && !TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.idCardBackPhoto))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.idCardBackPhoto)).error(R.drawable.basic_img).fit().into(iv_showphoto_picture);
        } else if ("3".equals(getIntent().getStringExtra("phototype")) && !TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.bankCardPhoto))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.bankCardPhoto)).error(R.drawable.basic_img).fit().into(iv_showphoto_picture);
        } else if ("4".equals(getIntent().getStringExtra("phototype")) && !TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.handheldPhoto))) {
            Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userId) + ConstantsUser.handheldPhoto)).error(R.drawable.basic_img).fit().into(iv_showphoto_picture);
        } else if ("qrcode".equals(getIntent().getStringExtra("qrcode"))) {
            // This branch reads the "qrcode" extra instead of "phototype", and it is checked only
            // after types 1 to 4 have failed.
            iv_showphoto_picture.setImageResource(R.mipmap.ktb_qr);
        }else if ("1_sample".equals(getIntent().getStringExtra("phototype"))) {
            iv_showphoto_picture.setImageResource(R.mipmap.identification_front);
        }else if ("2_sample".equals(getIntent().getStringExtra("phototype"))) {
            iv_showphoto_picture.setImageResource(R.mipmap.identification_background);
        }else if ("3_sample".equals(getIntent().getStringExtra("phototype"))) {
            iv_showphoto_picture.setImageResource(R.mipmap.card_example);
        }else if ("4_sample".equals(getIntent().getStringExtra("phototype"))) {
            iv_showphoto_picture.setImageResource(R.mipmap.identification_person_and_bankcard);
        }else if ("qr_amount_notice".equals(getIntent().getStringExtra("phototype"))) {
            iv_showphoto_picture.setImageResource(R.mipmap.qr_amount_notice);
        }else {
            // Any unmatched type, including a missing extra, reaches this load; when it fails,
            // Picasso shows basic_img.
            Picasso.with(context).load("http://www.error.com").error(R.drawable.basic_img).fit().into(iv_showphoto_picture);
        }

    }

    @OnClick(R.id.iv_showphoto_picture)
    public void clickEvent(View v) {
        finish();
        // Called right after finish so that closing uses the big-to-small animations instead of
        // the default transition.
        overridePendingTransition(R.anim.enter_anim_portrait_big_to_small, R.anim.exit_anim_portrait_big_to_small);//为了让退出的时候有效果
    }
}
