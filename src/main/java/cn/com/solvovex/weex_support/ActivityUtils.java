/*
 * Keeps a static list of activities that works as a stack. push appends, pop removes a given
 * instance, and getTop reads the most recently pushed entry. clear and clearAndFinish empty the
 * list and set it to null; clearAndFinish first finishes every live activity.
 */
package cn.com.solvovex.weex_support;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityUtils
{
    private static ArrayList<Activity> activityTask = new ArrayList<>();
    public static void clear()
    {
        if (activityTask != null)
        {
            activityTask.clear();
        }

        // The list is null after this call. push creates a new list, and getTop and pop treat null
        // as empty.
        activityTask = null;
    }

    public static void clearAndFinish()
    {
        if (activityTask != null)
        {
            for (Activity activity : activityTask)
            {
                if(activity!=null&&!activity.isFinishing())
                    activity.finish();
            }
        }

        if (activityTask != null)
        {
            activityTask.clear();
        }

        activityTask = null;
    }

    public static Activity getTop()
    {
        if(activityTask==null||activityTask.size()==0)
        {
            return null;
        }
        else
        {
            return activityTask.get(activityTask.size()-1);
        }
    }
    public static void pop(Activity activity)
    {
        if (activityTask != null)
        {
            // Removes only the first matching entry, so an activity pushed twice stays in the list
            // once.
            activityTask.remove(activity);
        }
    }

    public static void push(Activity activity)
    {
        if (activityTask == null)
        {
            activityTask = new ArrayList<>();
        }

        activityTask.add(activity);
    }

}
