/*
 * Tracks open activities in one shared instance, using a list that holds no duplicates and a
 * separately set front activity. Callers add and remove activities. killAll finishes each one and
 * empties the list, and reLogin calls it before opening the login screen in a new task.
 */
package com.android.lyc.app;

import android.app.Activity;
import android.content.Intent;

import com.android.lyc.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities, and the one in front. */
public final class AppManager {
    public static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    /**
     * This is kept apart from the list, so removeActivity and killAll leave it unchanged.
     */
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Whether an activity of this class is open. */
    public boolean activityClassIsLive(Class<?> clazz) {
        for (Activity activity : activities) {
            // The classes must match exactly, so an instance of a subclass of clazz does not
            // count.
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity. */
    public void killAll() {
        // The loop walks a copy, so it is unaffected if the list changes while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Closes everything and goes back to the login screen. */
    public void reLogin() {
        App app = App.Companion.getInstance();
        killAll();
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
