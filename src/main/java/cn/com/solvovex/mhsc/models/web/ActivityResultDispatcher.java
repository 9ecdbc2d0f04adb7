/*
 * Routes activity results through one shared instance to a handler registered per request code.
 * handleActivityResult looks the handler up, drops it, then calls it, so each registration answers
 * at most one result.
 */
package cn.com.solvovex.mhsc.models.web;

import android.content.Intent;
import android.util.SparseArray;

/**
 * 把界面返回的结果交给为该请求码登记的处理者
 */
public class ActivityResultDispatcher {
    private static final ActivityResultDispatcher instance = new ActivityResultDispatcher();
    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    public static ActivityResultDispatcher getInstance() {
        return instance;
    }

    /**
     * 登记一次性的处理者，结果到达后即移除
     */
    public void register(int requestCode, ResultHandler handler) {
        // A second registration for the same request code replaces the first.
        handlers.put(requestCode, handler);
    }

    /**
     * 有处理者时交给它并返回true，否则返回false
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        // Removing the handler before calling it lets the handler register again for the same code
        // without that new entry being deleted.
        handlers.remove(requestCode);
        handler.onActivityResult(resultCode, data);
        return true;
    }
}
