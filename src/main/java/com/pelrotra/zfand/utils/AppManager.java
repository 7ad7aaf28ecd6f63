/*
 * Keeps every registered page in one shared stack so that any page can close pages of one class or
 * all of them. Pages must call addActivity when created and removeActivity when they go away. The
 * per-class close only asks pages to finish and leaves their entries to removeActivity, while
 * closing all also empties the stack.
 */
package com.pelrotra.zfand.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open pages, so a page can close others (login steps) or the whole app.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Closes every open page of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so that removeActivity calls caused by finishing cannot change the
        // stack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出APP: closes every open page.
     */
    public void finishActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
