/*
 * Shows the user's KK card. The account name and QR image URL come from the intent extras
 * "shopAccount" and "pic5", the phone is read from stored data and masked, and the avatar is read
 * from the file IsVIPActivity writes. Everything is filled once, in onCreate.
 */
package com.payment.ktb.activity.main1;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class KKCardActivity extends BaseActivity {
    /**
     * name phone
     */
    @BindView(R.id.tv_kkcard_name)
    TextView tv_kkcard_name;
    @BindView(R.id.tv_kkcard_phone)
    TextView tv_kkcard_phone;

    /**
     * head qr
     */
    @BindView(R.id.iv_kkcard_qr_head)
    ImageView iv_kkcard_qr_head;
    @BindView(R.id.iv_kkcard_qr)
    ImageView iv_kkcard_qr;
    /**
     * Same path IsVIPActivity writes its avatar to, built from the stored phone at construction
     * time.
     */
    File avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kkcard);
        ButterKnife.bind(this);
        setTitleContent("KK码");
        loadCardInfo();
    }

    private void loadCardInfo() {
        // If the extra is absent the text is set to null, which TextView shows as empty.
        tv_kkcard_name.setText(getIntent().getStringExtra("shopAccount"));
        tv_kkcard_phone.setText(StringUtils.maskPhone(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone)));
        // No image request is made when the extra is missing or empty; fit() waits for the view's
        // size and scales the image to it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pic5"))) {
            Picasso.with(context)
                    .load(getIntent().getStringExtra("pic5"))
                    .fit().into(iv_kkcard_qr);
        }
        // Checked only once in onCreate; without a saved avatar the head image is set to GONE so
        // it takes no space in the layout.
        if (avatarFile != null && avatarFile.exists()) {
            iv_kkcard_qr_head.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getPath()));
        }else{
            iv_kkcard_qr_head.setVisibility(View.GONE);
        }
    }
}
