/*
 * Callbacks a presenter uses for loading dialogs and stored login credentials.
 */
package com.android.lyc.base;

public interface BaseView {
    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    /**
     * 存储登录密码
     */

    void setUserPassword(String user, String pwd);

    String getUser_2();

    String getPassword();


}
