/*
 * Top-level date helpers built on SimpleDateFormat and Calendar. They parse and format date
 * strings with caller-given patterns, list or count the days between two yyyy-MM-dd dates, shift
 * dates by days or months, and read parts of the current date. Every helper that formats builds
 * its own SimpleDateFormat, so no formatter is shared between calls. Day arithmetic divides
 * millisecond differences by 86,400,000 and truncates. The functions keep no state, and the
 * wrappers at the end expose the extension functions as plain functions that take the receiver as
 * first argument.
 */
package com.android.lyc.util

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
* 获得两个日期之间的所有日期
*/
fun getDateBetweenTwoDate(startDate :String,endDate: String):String{
    // Collects each date followed by a comma. It stays empty when parsing fails or dateSplit
    // throws, because the catch below swallows the exception.
    var date = ""
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dBegin = sdf.parse(startDate);
        val dEnd = sdf.parse(endDate);
        // Start and end two days apart give three dates, so the result reads start, start plus
        // one, end, joined by commas. Equal dates make dateSplit throw, and the function then
        // returns an empty string.
        val list = dateSplit(dBegin, dEnd);
        if (!list.isEmpty()) {
            for (d in list) {
                date += "${sdf.format(d)},"
                System.out.println(sdf.format(d));
            }
        }
    }catch (e :Exception){

    }
    // Drops the trailing comma added after the last date.
    if (!TextUtils.isEmpty(date)){
        date = date.substring(0,date.length-1)
    }
    return date
}

/**
* 获取开始日期到结束日期之间的所有日期
*/
private fun dateSplit(dBegin : Date, dEnd : Date):List<Date> {
    // Throws when dBegin is equal to or after dEnd.
    if (!dBegin.before(dEnd)){
        throw  Exception("开始时间应该在结束时间之后");//比较日期，如果开始时间不在结束时间之前则异常
    }else{
        //毫秒数比较
        val longStart = dBegin.time;
        val longEnd = dEnd.time;
        val l = 24 * 60 * 60 * 1000L;
        // Counts whole days between the two instants, truncated. For example, 172,800,000 ms gives
        // 2, so the loop adds two more dates after dBegin.
        val day = (longEnd - longStart) / l
        val result = mutableListOf<Date>()
        result.add(dBegin)
        for (i in 1..day) {
            // Each date is the previous one read from the list at index i-1, plus exactly 24
            // hours.
            result.add(Date(result[i.toInt() -1].time + l))
        }
        return result
    }
}


fun getDayBetweenTWodDate(startDate: String, endDate: String): Long {
    val format = SimpleDateFormat("yyyy-MM-dd")
    var begin: Date? = null
    var end: Date? = null
    try {
        begin = format.parse(startDate)
        end = format.parse(endDate)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // Counts both ends, so equal dates give 1 and dates one day apart give 2. If either string
    // fails to parse, its variable stays null and !! throws NullPointerException.
    return (end!!.time - begin!!.time) / (24 * 60 * 60 * 1000) + 1
}
@SuppressLint("SimpleDateFormat")
fun String.stampToDate(pattern :String): String{
    val simpleDateFormat = SimpleDateFormat(pattern);
    // The receiver must be epoch milliseconds as decimal text; toLong throws NumberFormatException
    // otherwise.
    val lt = this.toLong()
    val date = Date(lt);
    return simpleDateFormat.format(date);
}

/**
 * string → 时间戳
 */
fun String.stringToLongTime(pattern: String): Long {
    val sdf =  SimpleDateFormat(pattern)
    val date = sdf.parse(this)
    return date.time
}
/**
 * string → Date
 */
fun String.stringToDate(pattern: String): Date {
    val sdf =  SimpleDateFormat(pattern)
    val date = sdf.parse(this)
    return date
}


fun Date.getTheSpecifiedTime(days :Int):Calendar{
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Only the Calendar is moved, so the receiver Date keeps its value. A negative days moves
    // backwards.
    calendar.add(Calendar.DAY_OF_MONTH, days)
    return calendar
}
fun getTheSpecifiedTime(interval :Int, pattern: String = "yyyy-MM-dd"): String {
    val d = Date();
    val ca = GregorianCalendar();
    ca.time = d;//设置为当前时间
    ca.add(Calendar.DAY_OF_MONTH, interval)//当前时间加上interval天
    val date: Date = ca.time;            //结果
    val dateFormat : SimpleDateFormat = SimpleDateFormat(pattern);
    return dateFormat.format(date);
}

@SuppressLint("SimpleDateFormat")
fun getGetTomorrowDate():String{
    val simpleDateFormat = SimpleDateFormat("yyyyMMdd");
    // Adds one day to now and formats the result as yyyyMMdd. The round trip through Int leaves an
    // eight-digit string unchanged.
    return simpleDateFormat.format(Date().getTheSpecifiedTime(1).time).toInt().toString()
}

fun getCurrentYear() : Int{
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.YEAR)
}
fun getCurrentMonth() : String{
    // Calendar.MONTH counts from 0, so 1 is added. A single digit gets a leading zero, e.g. month
    // index 2 becomes "03".
    var month = "${Calendar.getInstance().get(Calendar.MONTH).plus(1)}"
    if (month.length == 1){
        month= "0${month}"
    }
    return month
}

fun getMonth(addMonth: Int = 1):String{
    // Adds addMonth to the zero-based month. With the default 1 this matches getCurrentMonth, and
    // with 0 in March it gives "02".
    var month = "${Calendar.getInstance().get(Calendar.MONTH).plus(addMonth)}"
    if (month.length == 1){
        month= "0${month}"
    }
    return month
}

fun getCurrentDay() : Int{
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.DAY_OF_MONTH)
}
@SuppressLint("SimpleDateFormat")
fun String.toCurrentDate(): String{
    // The receiver is the pattern, not a date; the current time is formatted with it.
    val simpleDateFormat = SimpleDateFormat(this);
    return simpleDateFormat.format(Date(System.currentTimeMillis()))
}
@SuppressLint("SimpleDateFormat")
fun Date.toMonthAgo(patten: String = "yyyy-MM-dd",month: Int): String{
    val dateFormat = SimpleDateFormat(patten)
    val endCalendar = Calendar.getInstance()//结束日期
    endCalendar.time = this
    // A negative month goes back. The result is formatted from the Calendar, and the receiver is
    // not changed.
    endCalendar.add(Calendar.MONTH,month)
    return dateFormat.format(endCalendar.time)
}

@SuppressLint("SimpleDateFormat")
fun Date.toDayAgo(patten: String = "yyyy-MM-dd",day: Int): String{
    val dateFormat = SimpleDateFormat(patten)
    val endCalendar = Calendar.getInstance()//结束日期
    endCalendar.time = this
    // Adding to DAY_OF_WEEK shifts by whole days, the same as DAY_OF_MONTH, so day = -7 gives one
    // week earlier.
    endCalendar.add(Calendar.DAY_OF_WEEK,day)
    return dateFormat.format(endCalendar.time)
}
@SuppressLint("SimpleDateFormat")
fun String.toDateConversion(returnDate: String,resultDate :String):String {
    val simpleDateFormat = SimpleDateFormat(returnDate);
    var date : Date? = null
    try {
        date = simpleDateFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // Parses with the returnDate pattern and formats with the resultDate pattern, e.g. yyyyMMdd
    // text to yyyy-MM-dd text.
    return SimpleDateFormat(resultDate).format(date);
}

fun dateDiff(startTime: String, endTime: String, format: String): Long {
    val sdf = SimpleDateFormat(format)
    val oneDay = (1000 * 60 * 60 * 24).toLong()// 计算差多少天
    var diff: Long = 0
    try {
        // Gives end minus start in whole days, truncated toward zero. The result is negative if
        // end is earlier, and 0 when either string fails to parse.
        val st = sdf.parse(endTime).time - sdf.parse(startTime).time
        diff = st / oneDay
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return diff
}

// The same helpers called with the receiver as first argument.
@JvmName("stampToDateOf") fun stampToDate(stamp: String, pattern: String) = stamp.stampToDate(pattern)
/**
 * Each extension compiles to a static method with its receiver as first parameter. A plain
 * function with the same parameters would therefore clash on the JVM without a distinct JvmName.
 */
@JvmName("toDateConversionOf") fun toDateConversion(date: String, returnDate: String, resultDate: String) = date.toDateConversion(returnDate, resultDate)
@JvmName("getTheSpecifiedTimeOf") fun getTheSpecifiedTime(date: Date, days: Int) = date.getTheSpecifiedTime(days)
/** The date [this] days from today, as yyyy-MM-dd. */
@SuppressLint("SimpleDateFormat")
@JvmName("getTheSpecifiedTimeText") fun Int.getTheSpecifiedTime(): String = SimpleDateFormat("yyyy-MM-dd").format(Date().getTheSpecifiedTime(this).time)
