/*
 * Stores app settings and the login name and password in one private SharedPreferences file named
 * after the app package. The plain put/get pairs append `user` to the key, so the same key read
 * under a different `user` text is a separate entry. The NoUser and Base64 pairs use the key
 * exactly as given. Base64 values, the name and the password are kept as Base64 text of their
 * UTF-8 bytes and decoded on read. Every write ends in commit, and each getter also keeps its last
 * result in a field.
 */
package com.android.lyc.model.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.android.lyc.app.App
import com.android.lyc.util.Base64Util

/**
 * SP存储实现类
 */
class ImplPreferencesHelper : PreferencesHelper {
    /**
     * The file is opened at construction, so App.instance must be set before this class is
     * created.
     */
    private val mSPrefs = App.instance.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * These fields only cache the most recent read. mString is shared by getString and
     * getStringNoUser, and mBoolean by getBoolean and getBooleanNoUser.
     */
    private var mUser: String? = null
    private var mPass: String? = null
    private var mString: String? = null
    private var AesBase64String: String? = null
    private var AesBase64Int: String? = null
    private var mInt: String? = null
    private var mLong: Long = 0
    private var mFloat: Float = 0f
    private var mBoolean: Boolean = false
    override fun getUser(): String {
            try { //获取编码
                // If decoding throws, the error is printed and mUser keeps the value from the last
                // successful read on this instance.
                mUser = String(Base64Util.decode(mSPrefs.getString("USER_NAME", "")!!),Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mUser.toString()
        }
    override fun getUserPass(): String {
            try { //获取编码
                // Falls back the same way as getUser, through mPass.
                mPass = String(Base64Util.decode(mSPrefs.getString("SP_USER_PASSWORD", "")!!),Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mPass.toString()
        }

    override fun setUserAndPass(
        uservalue: String,
        passvalue: String
    ) {


        // Both entries go into one editor and one commit, so they are saved together.
        val edit = mSPrefs.edit()
        //设置编码
        edit.putString("USER_NAME", Base64Util.encode(uservalue.toByteArray(Charsets.UTF_8)))
        //设置编码
        edit.putString("SP_USER_PASSWORD", Base64Util.encode(passvalue.toByteArray(Charsets.UTF_8)))
        edit.commit()
    }

    override fun putString(
        key: String,
        value: String
    ) {


        val edit = mSPrefs.edit()
        // putString("k", v) and getString("k") reach the same entry only while `user` gives the
        // same text at both calls.
        edit.putString(key + user, value)
        edit.commit()
    }

    override fun getString(key: String): String {

        mString = mSPrefs.getString(key + user, "")
        // Logs the full key, with its `user` suffix, at error level on every read.
        Log.e("TAG", "getString:" + key + user)
        return mString.toString()
    }

    override fun putStringNoUser(key: String, value: String) {
        val edit = mSPrefs.edit()
        edit.putString(key, value)
        edit.commit()
    }


    override fun getStringNoUser(
        key: String
    ): String {

        mString = mSPrefs.getString(key, "")
        return mString.toString()
    }


    override fun putBase64String(
        key: String,
        value: String
    ) {
        val edit = mSPrefs.edit()
        // The value is stored as encoded text, so only getBase64String reads it back as written.
        edit.putString(key, Base64Util.encode(value.toByteArray(Charsets.UTF_8)))
        edit.commit()
    }

    /**
     * Base64编码格式
     */
    override fun getBase64String(key: String): String {
        try {
            // On a decode error the previously decoded value is returned instead.
            AesBase64String = String(Base64Util.decode(mSPrefs.getString(key, "")!!),Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return AesBase64String.toString()
    }


    override fun putInt(
        key: String,
        i: Int
    ) {


        val edit = mSPrefs.edit()
        edit.putInt(key + user, i)
        edit.commit()
    }

    override fun getInt(key: String): Int {

        // A missing key reads as 0, and the trip through the string field gives back the same Int.
        mInt = mSPrefs.getInt(key + user, 0).toString()
        return mInt!!.toInt()
    }

    override fun putBase64Int(
        key: String,
        i: Int
    ) {
        val edit = mSPrefs.edit()
        // For example, putBase64Int("k", 42) stores the encoding of the text "42", and
        // getBase64Int("k") decodes and parses it back to 42.
        edit.putString(key, Base64Util.encode(i.toString().toByteArray(Charsets.UTF_8)))
        edit.commit()
    }

    override fun getBase64Int(key: String): Int {
        try {
            // putBase64Int stores the value as an encoded string
            AesBase64Int = String(Base64Util.decode(mSPrefs.getString(key, "")!!),Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Decoded text that is not a whole number, such as a value written by putBase64String,
        // yields 0. A decode error leaves the last decoded text in place.
        return AesBase64Int?.toIntOrNull() ?: 0
    }


    override fun putLong(
        key: String,
        l: Long
    ) {


        val edit = mSPrefs.edit()
        edit.putLong(key + user, l)
        edit.commit()
    }

    override fun getLong(key: String): Long {

        // A missing key reads as 0.
        mLong = mSPrefs.getLong(key + user, 0)
        return mLong
    }

    override fun putFloat(
        key: String,
        f: Float
    ) {

        val edit = mSPrefs.edit()
        edit.putFloat(key + user, f)
        edit.commit()
    }

    override fun getFloat(
        key: String
    ): Float {

        // A missing key reads as 0f.
        mFloat = mSPrefs.getFloat(key + user, 0f)
        return mFloat
    }


    override fun putBoolean(
        key: String,
        b: Boolean
    ) {

        val edit = mSPrefs.edit()
        edit.putBoolean(key + user, b)
        edit.commit()
    }

    override fun getBoolean(
        key: String
    ): Boolean {

        // A missing key reads as false, the same default getBooleanNoUser uses.
        mBoolean = mSPrefs.getBoolean(key + user, false)
        return mBoolean
    }

    override fun putBooleanNoUser(key: String, b: Boolean) {
        val edit = mSPrefs.edit()
        edit.putBoolean(key, b)
        edit.commit()
    }


    override fun getBooleanNoUser(
        key: String
    ): Boolean {
        mBoolean = mSPrefs.getBoolean(key, false)

        return mBoolean
    }

    companion object {
        /**
         * Read when the companion is first used, so App.instance must already be set by then.
         */
        private val SHAREDPREFERENCES_NAME = App.instance!!.packageName
    }


}
