/*
 * Turns a payment state string into the next screen or a dialog, and fires delayed query ticks for
 * polling. handlePayResult maps the state to a case. It then either swaps in currFragment through
 * the activity, shows a message, offers to keep waiting or leave, or hands off to the waiting
 * listener. scheduleQuery arms a one-shot task on the timer built in the constructor and delivers
 * its tick to the query listener on the UI thread. cancelTimer stops the timer and drops it, so
 * scheduling belongs before that call.
 */
package cn.com.solvovex.mhsc.payment;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付状态定时查询及结果处理
 */
public class PayPoller {

    private BaseActivity activity;
    private Timer timer;
    private TimerTask timerTask;
    private WaitingListener waitingListener;
    private QueryStateListener queryStateListener;

    public PayPoller(BaseActivity baseActivity) {
        activity = baseActivity;

        timer = new Timer();
    }

    public void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                // Nulling the field makes a repeated cancelTimer a no-op.
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理支付结果
     */
    public void handlePayResult(String state, int type, String arg, final BankBaseFragment currFragment) {
        // state "1"~"4" 对应 0~3，其余为 -1
        int index;
        // state must not be null, since a switch on a String calls its hashCode. Any text other
        // than "1" to "4" maps to -1, which falls through every branch below and does nothing.
        switch (state) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }

        if (index != 0) {
            if (index != 1) {
                // States "3" and "4" move straight to currFragment whatever the type.
                if (index == 2 || index == 3) {
                    activity.replaceFragment(currFragment);
                }
            } else if (type == 2) {
                DialogUtils.showSimpleDialog(activity, "", "本次交费成功，不能作废", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.replaceFragment(currFragment);
                    }
                });
            } else {
                activity.replaceFragment(currFragment);
            }
        } else if (type == 1) {
            if (StringUtils2.isEmptyOrNull(arg)) {
                DialogUtils.showSimpleDialog(activity, "", "支付宝正在支付中，请稍候...", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                DialogUtils.showSimpleDialog(activity, "", arg, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        } else if (type == 2) {
            if (StringUtils2.isEmptyOrNull(arg)) {
                // The first button closes the dialog to keep waiting; the second finishes the
                // activity.
                DialogUtils.showDialogBlockingBack(activity, "", "放弃支付过程出错，请到医院咨询费用是否交纳，是否继续等候", "继续等待", "离开", new DialogUtils.PositiveClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogUtils.NegativeClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
            } else {
                StringBuffer sb = new StringBuffer();
                // A non-blank arg is put into the message as the failure reason, ahead of the
                // advice line.
                sb.append("放弃支付失败，失败原因如下:").append(arg).append("\n请到医院咨询费用是否交纳,是否继续等候");
                DialogUtils.showDialogBlockingBack(activity, "", sb.toString(), "继续等待", "离开", new DialogUtils.PositiveClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogUtils.NegativeClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
            }
        } else {
            // State "1" with any other type only signals the waiting listener, if one is set.
            if (waitingListener != null)
                waitingListener.onWaiting();
        }
    }

    public void scheduleQuery(int secondTimeSlice) {
        // Each call replaces timerTask and adds one task, which the timer runs once after the
        // delay. A further tick needs another call.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs tasks on its own background thread, so the tick is posted to the UI
                // thread and the listener runs there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (queryStateListener != null)
                            queryStateListener.onQueryTick();
                    }
                });
            }
        };
        // The delay is given in seconds and converted to milliseconds; for example, 3 becomes
        // 3000.
        timer.schedule(timerTask, secondTimeSlice * 1000);
    }

    public void setOnQueryStateListener(QueryStateListener onQueryStateListener) {
        queryStateListener = onQueryStateListener;
    }

    public void setOnWaittingListener(WaitingListener onWaittingListener) {
        waitingListener = onWaittingListener;
    }

    public interface WaitingListener {
        void onWaiting();
    }

    public interface QueryStateListener {
        void onQueryTick();
    }


}
