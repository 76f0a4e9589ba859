package com.payment.ktb.constants;

/**
 * Which actions HttpUtils sends without the user's token and key: loginStateActions always use
 * the default key (they come before login), otherLoginActions use it only while nobody is signed in.
 */
public class ConstantsActionLoginState {
    public static String[] loginStateActions = {HttpActions.UserLoginState, HttpActions.UserRegisterState,
            HttpActions.UserRegisterStateSms, HttpActions.UserFindPassState, HttpActions.UserFindPassStateSms};
    public static String[] otherLoginActions = {HttpActions.AdInfoState, HttpActions.AppVersionState,
            HttpActions.AppInitState, HttpActions.ServiceInfoList};
}
