/*
 * Runs the same two-minute countdown as CountdownThread but with its own codes. Each second it
 * posts what 212 with arg1 from 120 down to 1 to the handler, then what 202 one second after the
 * loop.
 */
package cn.com.solvovex.mhsc.models.countdown;

import android.os.Handler;
import android.os.Message;

import cn.com.solvovex.mhsc.utils.DebugLog;

/**
 * 倒计时线程：每秒发送一次剩余秒数（共120秒），结束后发送结束消息
 */
public class CountdownThread2 extends Thread {
    public String tag = "Debug_YzmThread2";
    /**
     * Set true by another thread, it stops the loop at the next check, but the end message is
     * still posted.
     */
    public volatile boolean running = false;
    public Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 120 && !running; i++) {
                Thread.sleep(1000);

                Message msg = new Message();
                msg.what = 212;
                msg.arg1 = 120 - i;
                DebugLog.logDebug(tag, msg.arg1 + "handle:" + handler);

                if (handler != null) handler.sendMessage(msg);
            }
            if (handler != null) {
                handler.sendEmptyMessageDelayed(202, 1000);
                running = true;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
