package com.peldevo.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities. BaseActivity adds each one when it is created and removes it when it is
 * destroyed.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the class cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the open activities of the class cls, like finishActivity.
     */
    public void finishOthisActivity(Class<?> cls) {
        finishActivity(cls);
    }

    /**
     * Finishes every open activity; tells whether one of them was not finishing yet.
     */
    public boolean finishAllActivity() {
        boolean open = false;
        for (Activity activity : new ArrayList<>(activities)) {
            open |= !activity.isFinishing();
            activity.finish();
        }
        return open;
    }
}
