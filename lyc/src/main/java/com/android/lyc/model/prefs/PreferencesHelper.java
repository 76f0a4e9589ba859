/*
 * Contract for key-value preference storage with put and get pairs for boolean, float, int, long
 * and string values. Following its own comments, the plain pairs work in a per-user mode and the
 * NoUser pairs do not. The Base64 pairs form a separate family, so a key should be read back
 * through the same family that wrote it.
 */
package com.android.lyc.model.prefs;

public interface PreferencesHelper {
    // 保存用户登录信息
    void setUserAndPass(String loginPhone, String loginPass);

    // 获取用户登录信息
    String getUser();

    // 获取用户登录信息
    String getUserPass();

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key);

    /**
     * 不带用户模式的
     */
    void putBooleanNoUser(String key, boolean value);

    /**
     * 不带用户模式的
     */
    boolean getBooleanNoUser(String key);

    float getFloat(String key);

    void putFloat(String key, float value);

    int getInt(String key);

    void putInt(String key, int i);

    long getLong(String key);

    void putLong(String key, long l);


    String getString(String key);

    void putString(String key, String value);

    void putBase64String(String key, String value);

    String getBase64String(String key);

    void putBase64Int(String key, int value);

    int getBase64Int(String key);


    /**
     * String counterparts of the NoUser boolean pair above.
     */
    String getStringNoUser(String key);

    void putStringNoUser(String key, String value);
}
