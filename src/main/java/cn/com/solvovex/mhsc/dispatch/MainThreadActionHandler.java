/*
 * Moves request handling onto the Android main thread. handle posts a task to a main-looper
 * Handler and returns at once, and subclasses do the work in handleOnMain.
 */
package cn.com.solvovex.mhsc.dispatch;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.mhsc.socket.client.SocketClient;
import cn.com.solvovex.mhsc.socket.message.MessageBase;

public abstract class MainThreadActionHandler extends ActionHandler {
private Handler mainHandler ;

    public MainThreadActionHandler() {
        // Bound to the main looper rather than the caller's own, so this can be constructed on any
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void handle(final SocketClient client,final MessageBase message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleOnMain(client,message);
            }
        });
    }

    protected abstract void handleOnMain(SocketClient client,MessageBase message);
}
