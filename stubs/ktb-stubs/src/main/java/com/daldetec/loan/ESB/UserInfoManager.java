// Stand-in for the loan SDK's UserInfoManager (not served by a registry): keeps the user's details
// in the SDK's preferences.
package com.daldetec.loan.ESB;

import android.content.Context;

import com.daldetec.maf.utils.PreferenceUtils;

public class UserInfoManager {
    public static void setUserIdInfo(Context context, String userId, String userName) {
        PreferenceUtils.putString(context, "userid", userId);
        PreferenceUtils.putString(context, "username", userName);
    }

    public static void setUserEmail(Context context, String email) {
        PreferenceUtils.putString(context, "email", email);
    }

    public static void setUserPhotoUrls(Context context, String url, String url2) {
        PreferenceUtils.putString(context, "photo1", url);
        PreferenceUtils.putString(context, "photo2", url2);
    }
}
