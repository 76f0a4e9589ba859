package com.android.lyc.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Parses the JSON payloads that travel as strings inside response fields. */
class GsonUtil {
    companion object {
        private val gson = Gson()

        /** A flat JSON object → its map of strings. */
        @JvmStatic
        fun GsonToMaps(json: String?): Map<String, String?>? =
            gson.fromJson(json, object : TypeToken<Map<String, String?>>() {}.type)

        /** A JSON array of objects → a list of maps; a number stays a Double, as the readers of "upgradeAmt" cast it. */
        @JvmStatic
        fun GsonToListMaps(json: String?): List<Map<String, String>>? =
            gson.fromJson(json, object : TypeToken<List<Map<String, Any>>>() {}.type)

        /** A JSON object whose values are of any type → its map (numbers as Double, objects as maps). */
        @JvmStatic
        fun GsonAnyToMaps(json: String?): Map<String, Any>? =
            gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
    }
}
