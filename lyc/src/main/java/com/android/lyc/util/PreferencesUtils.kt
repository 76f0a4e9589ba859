/*
 * Stores and reads single String, Int, Long, Float and Boolean values in one private
 * SharedPreferences file named by the companion's PREFERENCE_NAME. Each call looks the file up
 * again from the given Context, so a write and a later read meet only while both use the same
 * name. Writes use commit and report success as their result. The two-argument getters pass fixed
 * defaults to the three-argument ones.
 */
package com.android.lyc.util

import android.content.Context
import com.android.lyc.app.App

class PreferencesUtils private constructor() {
    companion object {
        /**
         * Read at each call rather than cached, so assigning a new name sends all later reads and
         * writes to another file; set from App.instance when the companion is first touched, so
         * App.instance must exist by then.
         */
        var PREFERENCE_NAME = App.instance.packageName
        fun putString(context: Context, key: String, value: String): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putString(key, value)
            // commit writes synchronously on the calling thread and returns false if saving
            // failed, unlike apply.
            return editor.commit()
        }

        fun getString(
            context: Context,
            key: String,
            defaultValue: String = ""
        ): String? {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Reading a key that was stored with another type throws ClassCastException; the same
            // holds for every getter here.
            return settings.getString(key, defaultValue)
        }

        fun putInt(context: Context, key: String, i: Int): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

            val editor = settings.edit()
            editor.putInt(key, i)
            return editor.commit()
        }

        /**
         * A stored -1 and a missing key both come back as -1 unless another default is passed.
         */
        fun getInt(context: Context, key: String, i: Int = -1): Int {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            return settings.getInt(key, i)
        }

        fun putLong(context: Context, key: String, i: Long): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putLong(key, i)
            return editor.commit()
        }

        fun getLong(context: Context, key: String, i: Long = -1): Long {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            return settings.getLong(key, i)
        }

        fun putFloat(context: Context, key: String, i: Float): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putFloat(key, i)
            return editor.commit()
        }

        fun getFloat(context: Context, key: String, i: Float = -1f): Float {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            return settings.getFloat(key, i)
        }

        fun putBoolean(context: Context, key: String, i: Boolean): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putBoolean(key, i)
            return editor.commit()
        }

        fun getBoolean(context: Context, key: String, i: Boolean = false): Boolean {
            val settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            return settings.getBoolean(key, i)
        }

        /**
         * 获取保存的Boolean记录
         *
         * @param context Activity对象
         * @param key Key
         * @return value
         */
        fun getBoolean(context: Context, key: String): Boolean {
            // A call with only context and key resolves to this overload rather than the defaulted
            // one, since Kotlin prefers the candidate needing no default values; both return false
            // for a missing key.
            return getBoolean(context, key, false)
        }

        /**
         * 获取保存的Float记录
         *
         * @param context Activity对象
         * @param key Key
         * @return value
         */
        fun getFloat(context: Context, key: String): Float {
            return getFloat(context, key, -1.0f)
        }

        /**
         * 获取保存的Integer记录

         * @param context Activity对象
         * @param key Key
         * @return value
         */
        fun getInt(context: Context, key: String): Int {
            return getInt(context, key, -1)
        }

        /**
         * 获取保存的Long记录

         * @param context Activity对象
         * @param key Key
         * @return value
         */
        fun getLong(context: Context, key: String): Long {
            return getLong(context, key, -1)
        }

        /**
         * 获取保存的String记录

         * @param context Activity对象
         * @param key Key
         * @return value
         */
        fun getString(context: Context, key: String): String? {
            return getString(context, key, "")
        }
    }

    /**
     * Throwing here stops any instance, even one made through reflection on the private
     * constructor; the companion members still work because they need no instance.
     */
    init {
        throw AssertionError()
    }
}
