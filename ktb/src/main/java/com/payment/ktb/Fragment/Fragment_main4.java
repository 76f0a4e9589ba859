/*
 * Shows the account tab: it inflates a layout, makes this fragment the click listener for each
 * tappable row, and on every resume either shows a logged-out header or posts a profile request.
 * The profile reply fills the name, phone, avatar, VIP, certification and settlement-card notes.
 * Most row taps first check for a stored user token and open the login screen when it is empty.
 * Logged-in taps either open an activity directly or post a request and pass fields of the JSON
 * reply on as intent extras. onClick later reads userStatus, hasBankCard and the certification
 * note text that loadUserInfo wrote, so the settlement-card and agent rows act on the last
 * successful profile reply.
 */
package com.payment.ktb.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.AlertInterface;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.LoginActivity;
import com.payment.ktb.activity.main4.AddSettleBankCardDetailActivity;
import com.payment.ktb.activity.main4.AddSettleBankcardActivity;
import com.payment.ktb.activity.main4.AgentActivity;
import com.payment.ktb.activity.main4.AgentOrderActivity;
import com.payment.ktb.activity.main4.AgentStatDay;
import com.payment.ktb.activity.main4.ApplyAgentActivity;
import com.payment.ktb.activity.main4.CardWrapActivity;
import com.payment.ktb.activity.main4.CardWrapEmptyActivity;
import com.payment.ktb.activity.main4.InviteCodeActivity;
import com.payment.ktb.activity.main4.MembershipCenterActivity;
import com.payment.ktb.activity.main4.OrderCenterActivity;
import com.payment.ktb.activity.main4.PersionalinfoActivity;
import com.payment.ktb.activity.main4.RealNameVerificationActivity;
import com.payment.ktb.activity.main4.SettingActivty;
import com.payment.ktb.activity.main4.UseInstructionsActivity;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for every row registered in initViews, and onClick
 * dispatches on the view id.
 */
public class Fragment_main4 extends BaseFragment implements View.OnClickListener {

	/**
	 * initViews looks up every child view from this inflated layout, so it must be assigned before
	 * initViews runs.
	 */
	View rootView;
	TextView usernameText;
	TextView phoneText;
	RelativeLayout settingLayout;
	RelativeLayout userInfoArrow;
	ImageView portraitImage;
	ImageView vipBadgeImage;
	/**
	 * Local avatar path: the stored phone value followed by "avatar.png" in the external storage
	 * root, so a phone value "p1" gives "p1avatar.png". It is rebuilt in loadUserInfo so that it
	 * follows whichever phone is stored at that moment.
	 */
	File avatarFile;
	TextView vipNotesText;
	TextView certificationNotesText;
	TextView settleCardNotesText;
	/**
	 * These hold the layout's original note colors, captured in initViews before any recoloring,
	 * so that a later reply can restore a note's color after it was highlighted.
	 */
	ColorStateList vipNotesDefaultColors;
	ColorStateList certificationNotesDefaultColors;
	ColorStateList settleCardNotesDefaultColors;
	LinearLayout membershipCenterLayout;
	LinearLayout orderLayout;
	LinearLayout nameAndPhoneLayout;
	LinearLayout cardWrapLayout;
	LinearLayout inviteCodeLayout;
	LinearLayout phoneLayout;
	LinearLayout realNameLayout;
	LinearLayout settleBankCardLayout;
	LinearLayout instructionsLayout;
	LinearLayout agentLayout;
	/**
	 * Fixed once, when the fragment object is constructed, and sent by loadUserInfo,
	 * requestAgentStatus, openMembershipCenter and openAgentStats; openSettleBankCardDetail
	 * instead sends the current time on each call.
	 */
	String timestamp = String.valueOf(new Date().getTime());
	/**
	 * Set only by a successful loadUserInfo reply and false until then, so a settlement-card or
	 * agent tap before that reply treats the user as having no bound card.
	 */
	boolean hasBankCard = false;
	/**
	 * Status code from the last profile reply, which the agent row compares with
	 * ConstantsUser.statusApproved; it holds the initial string until a reply arrives.
	 */
	String userStatus = "";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves attaching the returned view to the container.
		rootView = inflater.inflate(R.layout.fragment_main4, container, false);
		// Built from the phone stored at creation time; loadUserInfo rebuilds it before it is
		// read.
		avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
		initViews();
		return rootView;
	}

	/**
	 * Looks up the header and note views and registers this fragment on the setting, user-info
	 * arrow, name/phone and the row layouts. The portrait, badge and note views get no listener,
	 * so taps on them go nowhere here.
	 */
	private void  initViews() {
		usernameText = (TextView) rootView.findViewById(R.id.tv_main4_username);
		phoneText = (TextView) rootView.findViewById(R.id.tv_main4_phone);
		settingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_main4_setting);
		settingLayout.setOnClickListener(this);
		userInfoArrow = (RelativeLayout) rootView.findViewById(R.id.rl_main4_userinfo_arrorright);
		userInfoArrow.setOnClickListener(this);
		portraitImage = (ImageView) rootView.findViewById(R.id.iv_main4_portrait);
		vipBadgeImage = (ImageView) rootView.findViewById(R.id.iv_main4_myheadvip);
		vipNotesText = (TextView) rootView.findViewById(R.id.tv_main4_vip_notes);
		certificationNotesText = (TextView) rootView.findViewById(R.id.tv_main4_certification_notes);
		settleCardNotesText = (TextView) rootView.findViewById(R.id.tv_main4_settlecard_notes);
		// The defaults must be read here, before onResume triggers loadUserInfo, which may recolor
		// these notes.
		vipNotesDefaultColors = vipNotesText.getTextColors();
		certificationNotesDefaultColors = certificationNotesText.getTextColors();
		settleCardNotesDefaultColors = settleCardNotesText.getTextColors();
		orderLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_order);
		orderLayout.setOnClickListener(this);
		settleBankCardLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_settlebankcard);
		settleBankCardLayout.setOnClickListener(this);
		cardWrapLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_cardwrap);
		cardWrapLayout.setOnClickListener(this);
		membershipCenterLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_membershipcenter);
		membershipCenterLayout.setOnClickListener(this);
		realNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_realnameverification);
		realNameLayout.setOnClickListener(this);
		inviteCodeLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_invatecode);
		inviteCodeLayout.setOnClickListener(this);
		phoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_phone);
		phoneLayout.setOnClickListener(this);
		nameAndPhoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_nameandphone);
		nameAndPhoneLayout.setOnClickListener(this);
		instructionsLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_instructions);
		instructionsLayout.setOnClickListener(this);
		agentLayout = (LinearLayout) rootView.findViewById(R.id.ll_main4_agent);
		agentLayout.setOnClickListener(this);

	}

	/**
	 * For rows that need an account, an empty stored token opens LoginActivity with the open
	 * animation instead of the target screen; the invite code, phone and instructions rows skip
	 * this check.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// onResume disables this layout while a token exists, and a disabled view does not
			// dispatch clicks, so this branch is reached only when logged out.
			case R.id.ll_main4_nameandphone:
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
				getActivity().overridePendingTransition(R.anim.activity_open, 0);
				break;
			case R.id.rl_main4_userinfo_arrorright:
				// The token is read from shared preferences on every tap, so a login or logout
				// made elsewhere takes effect without refreshing this fragment.
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					startActivity(new Intent(getActivity(), PersionalinfoActivity.class));
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.rl_main4_setting:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					startActivity(new Intent(getActivity(), SettingActivty.class));
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_membershipcenter:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					openMembershipCenter();
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_realnameverification:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					startActivity(new Intent(getActivity(), RealNameVerificationActivity.class));
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_settlebankcard:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					// Decides from the certification note's displayed text, which loadUserInfo
					// copies from userStatusCn; only the exact text "审核通过" passes. When that holds
					// and there is no card, the binding screen opens with an action-type extra.
					// When it holds and a card exists, the card details are fetched first. Any
					// other text shows the verification toast.
					if (certificationNotesText.getText().toString().equals("审核通过") && !hasBankCard) {
						Intent intent = new Intent(context, AddSettleBankcardActivity.class);
						intent.putExtra("httpActionType", "UserSettleCardBindState");
						startActivity(intent);

					} else if (certificationNotesText.getText().toString().equals("审核通过") && hasBankCard) {
						openSettleBankCardDetail();

					}else {
						ToastUtils.showToast("请先通过实名认证！");
					}
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_order:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					startActivity(new Intent(getActivity(), OrderCenterActivity.class));
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_cardwrap:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					openCardWrap();
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			case R.id.ll_main4_invatecode:
				startActivity(new Intent(getActivity(), InviteCodeActivity.class));
				break;
			case R.id.ll_main4_phone:
				// The dialog shows the number with cancel and call buttons; its callback uses
				// ACTION_DIAL, which opens the dialer with the number filled in rather than
				// placing the call.
				AlertDialogUtils.showTwoButtonDialog(getActivity(), "400-000-0000", "取消", "呼叫", new AlertInterface() {
					@Override
					public void onAlertDialog(Dialog dialog) {
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
					}
				});
				break;
			case R.id.ll_main4_instructions:
				openActivity(UseInstructionsActivity.class);
				break;
			case R.id.ll_main4_agent:
				if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
					// The agent row needs an approved status and a bound card, checked in that
					// order, so an unverified user sees the verification toast whether or not a
					// card is bound.
					if (userStatus.equals(ConstantsUser.statusApproved)) {
						if (hasBankCard) {
							requestAgentStatus();
						} else {
							ToastUtils.showToast("请先绑定结算卡！");
						}
					} else {
						ToastUtils.showToast("请先完成实名认证！");
					}
				} else {
					getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
					getActivity().overridePendingTransition(R.anim.activity_open, 0);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Posts UserOrgInfo and routes on the reply's orgStatus string. "0" opens AgentActivity, "9"
	 * opens AgentOrderActivity with type, price and task id, and "2" chains a second request
	 * through openAgentStats. Any other value, including a missing field, for which optString
	 * returns "", opens ApplyAgentActivity with the status, failure memo and email.
	 */
	public void requestAgentStatus() {
		Map<String, String> params = new HashMap<>();
		params.put("timestamp", timestamp);
		HttpUtils.post("https://api.app.example/app/action", HttpActions.UserOrgInfo, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optString("orgStatus").equals("0")) {
						openActivity(AgentActivity.class);
					} else if (jsonObject.optString("orgStatus").equals("9")){
						Intent intent = new Intent(context, AgentOrderActivity.class);
						intent.putExtra("orgType", jsonObject.optString("orgType"));
						intent.putExtra("payPrice", jsonObject.optString("payPrice"));
						intent.putExtra("taskId", jsonObject.optString("taskId"));
						startActivity(intent);
					} else if (jsonObject.optString("orgStatus").equals("2")) {
						openAgentStats();
					} else {
						Intent intent = new Intent(context, ApplyAgentActivity.class);
						intent.putExtra("orgStatus", jsonObject.optString("orgStatus"));
						intent.putExtra("failMemo", jsonObject.optString("failMemo"));
						intent.putExtra("userEmail", jsonObject.optString("userEmail"));
						startActivity(intent);
					}
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				// A network or server failure shows the Volley message in a dialog, and nothing is
				// retried.
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}

	/**
	 * Reached from the settlement row only when the last profile reply reported a bank; posts
	 * UserSettleCardListState and forwards four card fields as string extras, which are empty
	 * strings when the reply lacks them.
	 */
	public void openSettleBankCardDetail() {
		Map<String, String> params = new HashMap<>();
		params.put("timestamp", String.valueOf(new Date().getTime()));
		HttpUtils.post("https://api.app.example/app/action", HttpActions.UserSettleCardListState, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					Intent intent = new Intent(context, AddSettleBankCardDetailActivity.class);
					intent.putExtra("cardNo", jsonObject.optString("cardNo"));
					intent.putExtra("cardBank", jsonObject.optString("cardBank"));
					intent.putExtra("cardCnaps", jsonObject.optString("cardCnaps"));
					intent.putExtra("cardPic", jsonObject.optString("cardPic"));
					startActivity(intent);
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}

	/**
	 * Runs each time the tab becomes visible again, so changes made in other screens show up after
	 * a fresh fetch. The logged-out branch resets only the header views; the note texts,
	 * hasBankCard and userStatus keep what the last reply set.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
			portraitImage.setImageResource(R.mipmap.my_head_portrait_grey);
			usernameText.setText("登录/注册");
			nameAndPhoneLayout.setEnabled(true);
			phoneText.setVisibility(View.GONE);
			vipBadgeImage.setVisibility(View.GONE);
		} else {
			phoneText.setVisibility(View.VISIBLE);
			// Disabled while logged in so that tapping the name area does not open the login
			// screen again.
			nameAndPhoneLayout.setEnabled(false);
			loadUserInfo();
		}
	}

	/**
	 * Posts UserBaseInfoState, caches the profile fields in shared preferences, then paints the
	 * header and note rows and sets the fields that onClick reads. The status, the four pictures
	 * and the header picture are stored under keys prefixed with the stored phone, keeping
	 * different accounts on one device apart. picQr is kept in a static field on ConstantsUser
	 * instead.
	 */
	public void loadUserInfo() {
		Map<String, String> params = new HashMap<>();
		params.put("timestamp", timestamp);
		HttpUtils.post("https://api.app.example/app/action", HttpActions.UserBaseInfoState, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					SharedPreferencesUtils.putString(ConstantsUser.userNick, jsonObject.optString(ConstantsUser.userNick));
					SharedPreferencesUtils.putString(ConstantsUser.birthday, jsonObject.optString(ConstantsUser.birthday));
					SharedPreferencesUtils.putString(ConstantsUser.sex, jsonObject.optString(ConstantsUser.sex));
					SharedPreferencesUtils.putString(ConstantsUser.userStatusCn, jsonObject.optString(ConstantsUser.userStatusCn));
					// The key is the phone followed by the status key, so with phone "p1" the
					// value is stored under "p1" plus ConstantsUser.userStatus.
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.userStatus, jsonObject.optString(ConstantsUser.userStatus));
					SharedPreferencesUtils.putString(ConstantsUser.userAccount, jsonObject.optString(ConstantsUser.userAccount));
					SharedPreferencesUtils.putString(ConstantsUser.userCert, jsonObject.optString(ConstantsUser.userCert));
					SharedPreferencesUtils.putString(ConstantsUser.userBank, jsonObject.optString(ConstantsUser.userBank));
					SharedPreferencesUtils.putString(ConstantsUser.inviteUrl, jsonObject.optString(ConstantsUser.inviteUrl));
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic1, jsonObject.optString("pic1"));
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic2, jsonObject.optString("pic2"));
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic3, jsonObject.optString("pic3"));
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.pic4, jsonObject.optString("pic4"));
					SharedPreferencesUtils.putString(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader, jsonObject.optString("picHeader"));
					ConstantsUser.picQr = jsonObject.optString("picQr");

					// Rebuilt here so the local avatar path matches the phone that is stored now.
					avatarFile = new File(Environment.getExternalStorageDirectory(), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + "avatar.png");
					// Avatar precedence: a non-empty cached header URL is loaded by Picasso and
					// fit() resizes it to the view; otherwise an existing local avatar file is
					// decoded; otherwise the default portrait is shown.
					if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader))) {
						Picasso.with(context)
								.load(SharedPreferencesUtils.getStringOrEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.phone) + ConstantsUser.picHeader))
								.fit()
								.into(portraitImage);
					} else {
						if (avatarFile != null && avatarFile.exists()) {//没有头像地址时使用本地头像文件
							portraitImage.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getPath()));
						} else {
							portraitImage.setImageResource(R.mipmap.my_head_portrait);
						}
					}

					// Stored for the agent-row check in onClick, so that check uses the status
					// from the last reply that parsed.
					userStatus = jsonObject.optString("userStatus");
					
					usernameText.setText(jsonObject.optString(ConstantsUser.userNick));
					// Masks the middle four digits when there are at least 11 characters; a
					// shorter value is shown as sent. For example, 12345678901 is shown as 123****8901.
					String userPhone = jsonObject.optString("userPhone");
					phoneText.setText(userPhone.length() >= 11 ? userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11) : userPhone);
					// optInt returns 0 for a missing or non-numeric vipFlg, which shows the
					// not-opened state. Values other than 0, 1 and 2 leave the note and badge as
					// they were. For 1, the note is vipExpireDay followed by the days-left suffix,
					// so "5" gives "5天后到期", drawn in rgb(208, 37, 29).
					if (jsonObject.optInt("vipFlg") == 0) {
						vipNotesText.setText("未开通");
						vipNotesText.setTextColor(vipNotesDefaultColors);
						vipBadgeImage.setVisibility(View.VISIBLE);
						vipBadgeImage.setImageResource(R.mipmap.my_head_vip_grey);
					} else if (jsonObject.optInt("vipFlg") == 1) {
						vipNotesText.setText(jsonObject.optString("vipExpireDay") + "天后到期");
						vipNotesText.setTextColor(Color.rgb(208, 37, 29));
						vipBadgeImage.setVisibility(View.VISIBLE);
						vipBadgeImage.setImageResource(R.mipmap.my_head_vip);
					} else if (jsonObject.optInt("vipFlg") == 2) {
						vipNotesText.setText("开通已到期");
						vipNotesText.setTextColor(vipNotesDefaultColors);
						vipBadgeImage.setVisibility(View.VISIBLE);
						vipBadgeImage.setImageResource(R.mipmap.my_head_vip_grey);
					}
					// Status "20" turns the certification note green; any other status restores
					// the captured default color so an earlier highlight does not persist.
					if (jsonObject.optString("userStatus").equals("20")) {
						certificationNotesText.setTextColor(Color.rgb(58, 142, 12));
					} else {
						certificationNotesText.setTextColor(certificationNotesDefaultColors);
					}
					// onClick compares this displayed text to gate the settlement-card row.
					certificationNotesText.setText(jsonObject.optString("userStatusCn"));
					// A bound card is inferred only from a non-empty userBank field, and the same
					// test sets hasBankCard for the settlement and agent rows.
					if (TextUtils.isEmpty(jsonObject.optString("userBank"))) {
						settleCardNotesText.setText("待绑定");
						settleCardNotesText.setTextColor(settleCardNotesDefaultColors);
						hasBankCard = false;
					} else {
						settleCardNotesText.setText("已绑定");
						settleCardNotesText.setTextColor(Color.rgb(58, 142, 12));
						hasBankCard = true;
					}
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}

	/**
	 * Posts UserVipInfo and opens MembershipCenterActivity with five reply fields forwarded as
	 * strings, which are empty where the reply lacks them.
	 */
	public void openMembershipCenter() {
		Map<String, String> params = new HashMap<>();
		params.put("timestamp", timestamp);
		HttpUtils.post("https://api.app.example/app/action", HttpActions.UserVipInfo, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					Intent intent = new Intent(context, MembershipCenterActivity.class);
					intent.putExtra("vipRate", jsonObject.optString("vipRate"));
					intent.putExtra("birthdayCount", jsonObject.optString("birthdayCount"));
					intent.putExtra("isVip", jsonObject.optString("isVip"));
					intent.putExtra("expireDay", jsonObject.optString("expireDay"));
					intent.putExtra("meal", jsonObject.optString("meal"));
					startActivity(intent);
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}

	/**
	 * Requests the first page, page "0" with size "20", of vouchers with isUse "0", and sends no
	 * timestamp, unlike the other requests. An allCount that is zero, negative or missing (optInt
	 * gives 0) opens the empty screen. Otherwise the records field is passed as its raw JSON text
	 * for CardWrapActivity to parse.
	 */
	public void openCardWrap() {
		Map<String, String> params = new HashMap<>();
		params.put("isUse","0");
		params.put("size","20");
		params.put("page","0");
		HttpUtils.post("https://api.app.example/app/action", HttpActions.UserVouchersList, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optInt("allCount") <= 0) {
						openActivity(CardWrapEmptyActivity.class);
					} else {
						Intent intent = new Intent(context, CardWrapActivity.class);
						intent.putExtra("records", jsonObject.optString("records"));
						startActivity(intent);
					}
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}

	/**
	 * Reached from requestAgentStatus when orgStatus is "2"; posts OrgStsDay and opens
	 * AgentStatDay with the reply's figures.
	 */
	public void openAgentStats() {
		Map<String, String> params = new HashMap<>();
		params.put("timestamp", timestamp);
		HttpUtils.post("https://api.app.example/app/action", HttpActions.OrgStsDay, params, requestQueue, new HttpCallbackListener() {
			@Override
			public void onSuccess(String result) {
				try{
					JSONObject jsonObject = new JSONObject(result);
					Intent intent = new Intent(context, AgentStatDay.class);
					intent.putExtra("unReadMsg", jsonObject.optInt("unReadMsg"));
					// The three amount fields are divided by 100 as doubles, so a dayProfit of
					// 1234 is passed as 12.34. A missing field makes optDouble return NaN, which
					// stays NaN after the division.
					intent.putExtra("dayProfit", jsonObject.optDouble("dayProfit")/100);
					// The counts and labels are forwarded as strings; unReadMsg alone is an int,
					// and it defaults to 0 when absent.
					intent.putExtra("payCount", jsonObject.optString("payCount"));
					intent.putExtra("orgType", jsonObject.optString("orgType"));
					intent.putExtra("paySumPrice", jsonObject.optDouble("paySumPrice")/100);
					intent.putExtra("allProfit", jsonObject.optDouble("allProfit")/100);
					intent.putExtra("dayOrg", jsonObject.optString("dayOrg"));
					intent.putExtra("childOrgCount", jsonObject.optString("childOrgCount"));
					intent.putExtra("passUser", jsonObject.optString("passUser"));
					intent.putExtra("regUser", jsonObject.optString("regUser"));
					startActivity(intent);
				}catch (JSONException e) {
					e.printStackTrace();
					AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				AlertDialogUtils.showMessage(context, volleyError.getMessage());
			}
		});
	}
}
