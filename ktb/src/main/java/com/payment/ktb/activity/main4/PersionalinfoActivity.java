/*
 * Shows the user's profile from values read through SharedPreferencesUtils. Nickname, gender and
 * birthday are filled once in onCreate. The avatar is loaded again in every onResume, so it is
 * refreshed whenever the screen comes back into view. Several keys start with the stored phone
 * value, so status, picture address and avatar file are kept per phone number. Tapping the avatar
 * or nickname row opens PortraitActivity or NicknameActivity.
 */
package com.payment.ktb.activity.main4;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 个人信息页
 */
public class PersionalinfoActivity extends BaseActivity {

	/**
	 * 生日
	 */
	@BindView(R.id.tv_personalinfo_birthday)
	TextView tv_personalinfo_birthday;

	/**
	 * 性别
	 */
	@BindView(R.id.tv_personalinfo_gender)
	TextView tv_personalinfo_gender;

	/**
	 * 头像
	 */
	@BindView(R.id.iv_personalinfo_head)
	ImageView iv_personalinfo_head;

	/**
	 * 头像文件
	 */
	File avatarFile;

	/**
	 * 昵称
	 */
	@BindView(R.id.tv_persionalinfo_nickname)
	TextView tv_persionalinfo_nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalinfo);
		ButterKnife.bind(this);

		setTitleContent("个人信息");
		// The avatar file is placed in the root of external storage. Its name is the phone value
		// followed by avatar.png, so a stored phone p gives "p" + "avatar.png".
		avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
		showProfile();
	}

	private void showProfile() {
		tv_persionalinfo_nickname.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userNick));
		// Gender is shown only when the per-phone status equals "20"; any other status shows 保密.
		if (SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.userStatus).equals("20")){
			if ("1".equals(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.sex))){
				tv_personalinfo_gender.setText("男");
			}else if ("2".equals(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.sex))){
				tv_personalinfo_gender.setText("女");
			}
		}else {
			tv_personalinfo_gender.setText("保密");
		}
		tv_personalinfo_birthday.setText(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.birthday));
	}

	/**
	 * 点击事件集合
     */
	@OnClick({
			R.id.ll_persionalinfo_avatar,
			R.id.ll_personalinfo_nickname
	})
	public void clickEvent(View v){
		switch (v.getId()){
			case R.id.ll_persionalinfo_avatar:
				openActivity(PortraitActivity.class);
				break;
			case R.id.ll_personalinfo_nickname:
				openActivity(NicknameActivity.class);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The file is located again on every resume, using the same phone-based name as in
		// onCreate.
		avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
		// A stored picture address takes priority and is loaded by Picasso, scaled to fit the
		// view. The local file is used only when no address is stored. If neither exists, the
		// image is left as it is.
		if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader))){
			Picasso.with(context).load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader)).fit().into(iv_personalinfo_head);
		}else if (avatarFile!=null && avatarFile.exists()){
			iv_personalinfo_head.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getPath()));
		}
	}
}
