/*
 * Masks phone numbers, ID card numbers and other strings for display, and formats amounts with two
 * decimals.
 */
package com.payment.ktb.utils;

import android.text.TextUtils;
import java.util.Locale;

/**
 * 处理字符串的工具类
 *
 */
public class StringUtils {
	/**
	 * 手机号码隐藏中间4位
	 */
	public static String maskPhone(String phone) {
		if (phone != null && phone.length() == 11) {
			// Only input of exactly 11 characters is masked: "13812345678" becomes "138****5678".
			// Anything else comes back unchanged.
			return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
		}
		return phone;
	}

	/**
	 * 身份证号码隐藏中间位
	 */
	public static String maskIdCard(String idcard) {
		if (idcard != null && (idcard.length() == 15 || idcard.length() == 18)) {
			// Keeps four characters at each end with exactly four stars between, whatever the
			// length of the hidden middle.
			return idcard.substring(0, 4) + "****" + idcard.substring(idcard.length() - 4, idcard.length());
		}
		return idcard;
	}

	/**
	 * 字符串隐藏中间位(黑名单等)
	 */
	public static String maskString(String string) {
		if (TextUtils.isEmpty(string)) {
			string = "";
		} else if (string.length() >= 8) {
			String s = string.substring(0, 4);
			// One star per character beyond eight. A 10-character string keeps 4, shows 2 stars
			// and keeps the last 4. Exactly 8 characters gain no stars, and shorter strings come
			// back unchanged.
			for (int i = 0; i < string.length() - 8; i++) {
				s += "*";
			}
			s += string.substring(string.length() - 4, string.length());
			string = s;
		}

		return string;
	}

	/**
	 * 金额精度处理
	 */
	public static String formatAmount(String money) {
		String result = "";
		if(money.equals("0")){
			result = "0.00";
		}else{
			// Input is read as hundredths: "12345" rounds to 12345, divides to 123.45 and prints
			// "123.45". Locale.US keeps the dot as the decimal mark. Null or non-numeric input
			// throws.
			result = String.format(Locale.US, "%.2f", Math.round(Double.valueOf(money))/100.0);
		}
		return result;
	}
}
