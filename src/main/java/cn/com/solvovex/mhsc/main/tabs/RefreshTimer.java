/*
 * Holds a timer and task tied to an activity for refreshing content. startRefresh checks the login
 * state and, only when the user is logged in, runs onRefresh on the UI thread. cancelTimer shuts
 * the timer down for good. cancelTask cancels the task and purges it while leaving the timer
 * usable.
 */
package cn.com.solvovex.mhsc.main.tabs;

import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.api2.PersonEventApi;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshTimer {
    private BaseActivity activity;
    private Timer timer;
    private TimerTask task;
    public RefreshTimer(BaseActivity activity, MainTabController tabController) {
        this.activity = activity;
        PersonEventApi api = new PersonEventApi(activity);
        timer = new Timer();

    }

    public void cancelTimer(){
        if(timer!=null){
            // Any exception from cancel or purge is ignored, so shutdown never throws to the
            // caller.
            try {
                timer.cancel();
                timer.purge();
                // Nulled because a cancelled Timer cannot schedule again; after this, cancelTimer
                // does nothing and cancelTask skips the purge.
                timer=null;
            } catch (Exception e) {

            }
        }
    }

    public void cancelTask(){
        try {
            if(task!=null)
                task.cancel();
            // purge drops cancelled tasks from the timer's queue; the timer itself stays alive.
            if(timer!=null)
                timer.purge();

        } catch (Exception e) {

        }
    }

    public void startRefresh(){
        UserLoginStore userLoginStore = new UserLoginStore(activity);
        if(userLoginStore.isLogin()){
            // runOnUiThread runs the task at once when already on the UI thread, and posts it
            // otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    private void onRefresh(){
    }
}
