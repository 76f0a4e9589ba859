/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as lowercase hex text. encrypt
 * runs the cipher and hex-encodes the result with bytesToHex; decrypt turns the hex back into
 * bytes with hexToBytes and then runs the cipher. Both build the key from the raw bytes of the key
 * string and ask for plain "AES", so the provider's default transformation applies. A value
 * decrypts only with the same key string.
 */
package com.payment.ktb.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	/**
	 * AES加密
	 */
	public static String encrypt(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		// 加密数据
		byte[] byteContent = data.getBytes();
		// 构造密钥
		SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
		// 创建密码器
		Cipher cipher = Cipher.getInstance("AES");
		// 初始化加密器
		cipher.init(Cipher.ENCRYPT_MODE, skey);
		// 加密
		byte[] result = cipher.doFinal(byteContent);
		// 16进制字符串
		return bytesToHex(result);
	}

	/**
	 * Reads two hex digits per byte, in either case. An empty string gives null, and an odd length
	 * drops the last digit. Example: "a1" gives 10*16+1 = 161, which is stored as byte -95.
	 */
	static private byte[] hexToBytes(String hex) {
		byte[] bts = null;
		if (hex.length() < 1)
			bts = null;
		else {
			bts = new byte[hex.length() / 2];
			for (int i = 0; i < hex.length() / 2; i++) {
				bts[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 1), 16) * 16
						+ Integer.parseInt(hex.substring(2 * i + 1, 2 * i + 2), 16));
			}
		}
		return bts;
	}

	static private String bytesToHex(byte[] data) {
		StringBuffer sb = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// The shift sign-extends negative bytes, so the mask keeps only the high nibble: byte
			// -95 (0xa1) gives 10 and then 1, written "a1". Each nibble becomes one digit, so
			// every byte yields exactly two.
			sb.append(Integer.toString((data[i] >> 4) & 0xF, 16));
			sb.append(Integer.toString(data[i] & 0xF, 16));
		}
		return sb.toString();
	}

	/**
	 * AES解密
	 */
	public static String decrypt(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		// 解密数据
		byte[] byteContent = hexToBytes(data);
		// 构造密钥
		SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
		// 创建密码器
		Cipher cipher = Cipher.getInstance("AES");
		// 解密
		cipher.init(Cipher.DECRYPT_MODE, skey);
		byte[] result = cipher.doFinal(byteContent);
		return new String(result);
	}
}
