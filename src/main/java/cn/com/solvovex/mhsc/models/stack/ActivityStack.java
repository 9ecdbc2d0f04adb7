/*
 * Keeps a static list of open activities: addActivity appends, removeActivity removes the first
 * matching entry, and finishAll finishes every unfinished entry, then empties and nulls the list.
 */
package cn.com.solvovex.mhsc.models.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 记录已打开的Activity
 */
public class ActivityStack {
    // Activity栈
    private static ArrayList<Activity> activities = new ArrayList<>();

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        Activity activity;
        if (activities != null) {
            for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
                activity = it.next();
                // Skips null entries and activities already finishing, so finish is not called
                // twice on one.
                if (activity != null && !activity.isFinishing())
                    activity.finish();
            }
        }

        if (activities != null) {
            activities.clear();
        }

        // After this the list is null: removeActivity does nothing until the next addActivity
        // creates a fresh list.
        activities = null;
    }

    /**
     * 删除指定Activity
     */
    public static void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);//删除元素
        }
    }

    /**
     * 添加一个Activity至末尾
     */
    public static void addActivity(Activity task) {
        if (activities == null)
            activities = new ArrayList<>();

        activities.add(task);
    }
}
