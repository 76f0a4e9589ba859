/*
 * Keeps a process-wide registry of open activities by name so they can all be closed at once.
 */
package com.payment.ktb.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityUtils {

    public static Map<String, Activity> activities = new HashMap<>();
    /**
     * 把新增的actiivity存放进集合中
     */
    public static void addActivity(String name, Activity activity) {
        // Adding under a name already in use replaces the earlier activity without finishing it.
        activities.put(name,activity);
    }

    public static void removeActivity(String name) {
        if(activities.containsKey(name)) {
            activities.remove(name);
        }
    }

    /**
     * 关闭所有activity
     */
    public static void finishAll() {
        for (Map.Entry<String, Activity> bean : activities.entrySet()) {
            if(!bean.getValue().isFinishing()) {
                bean.getValue().finish();
            }
        }
        // Ends the whole process after the finishing loop, so nothing after a call to finishAll
        // runs; the map is never cleared.
        System.exit(0);
    }
}
