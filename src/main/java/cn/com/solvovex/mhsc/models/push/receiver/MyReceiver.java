package cn.com.solvovex.mhsc.models.push.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.solvovex.mhsc.utils.badgers.shortcutbadger.BadgeUpdater;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.LauncherActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts by intent action. Only NOTIFICATION_RECEIVED and NOTIFICATION_OPENED
 * change app state; the other actions are only logged.
 */
public class MyReceiver extends BroadcastReceiver {

    private void broadcastNewMessage(Context context) {
        AppPreferences.increaseUnreadMessageNumber();
        Intent intent = new Intent("SOLVOVEX_NEW_MESSAGE_RECEIVED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Adds the "badge" value from the EXTRA JSON to the stored count, then shows the new total. A
     * missing key or bad JSON is only printed, and the stored badge stays unchanged.
     */
    private void updateBadge(Context context, String extra) {
        try {
            JSONObject json = new JSONObject(extra);
            int badge = json.getInt("badge");
            AppPreferences.increaseBadge(badge);
            BadgeUpdater.applyCount(context, AppPreferences.getBadge());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a log string from every extra. NOTIFICATION_ID and CONNECTION_CHANGE are read with
     * their own types. EXTRA is expanded one JSON key per line, is skipped when empty, and adds
     * nothing when it is not valid JSON.
     */
    private static String dumpBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * True when activityClass is the top or base activity of any of the first 100 tasks returned.
     * getRunningTasks is deprecated, and on newer Android it may list only the caller's own tasks.
     */
    public boolean isActivityRunning(Class activityClass,Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            Logger2.verbose("Debug_JPush_MyReceiver", task.topActivity.getClassName());
            if (task.topActivity.getClassName().equals(activityClass.getName())||
                    task.baseActivity.getClassName().equals(activityClass.getName())) {
                Logger2.verbose("Debug_JPush_MyReceiver","MainActivity正在运行");
                return true;
            }
        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // dumpBundle runs for every action before dispatch, so every incoming intent has to carry
        // extras.
        Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 接收到推送下来的通知的EXTRA: " + extra);

            // Badge failures are swallowed inside updateBadge, so the unread counter below still
            // goes up.
            updateBadge(context, extra);
            broadcastNewMessage(context);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 用户点击打开了通知");


            // While MainActivity is running, the notification extras go to it by broadcast.
            // Otherwise the app starts at LauncherActivity with the same extras.
            if (isActivityRunning(MainActivity.class,context)) {
                Intent intent1 = new Intent("ACTION_NEW_PUSH");
                intent1.putExtras(bundle);
                // This is a Context broadcast, not a LocalBroadcastManager one, so the
                // "ACTION_NEW_PUSH" receiver must be registered on a Context.
                context.sendBroadcast(intent1);
            } else {
                Intent intent1 = new Intent(context, LauncherActivity.class);
                intent1.putExtras(bundle);
                // A new task is required because a receiver context is not an Activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            String logs = "[MyReceiver]" + intent.getAction() + " connected state change to " + connected;

        } else {
            Logger2.verbose("Debug_JPush_MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


}
