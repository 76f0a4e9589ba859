/*
 * Static SDK settings shared across the process; PPDLoanAgent.initConfig sets the app fields, and
 * polling reads appId.
 */
package com.daldetec.loan;

public class Config {

         public static String token;


	public static final String SDK_SOURCE_TYPE = "4";
	public static final String SDK_VERSION = "1.4";

	public static String appKey;
	public static  String appSecret;
	public static String appId;
}
