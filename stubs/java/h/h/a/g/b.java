// Stand-in for h.h.a.g.b, a class of an unidentified library that the app calls only by its
// obfuscated name (no registry serves anything under it): f(Runnable) runs the task on the main
// thread, as the caller needs for showing a toast from a download thread.
package h.h.a.g;

import android.os.Handler;
import android.os.Looper;

public final class b {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void f(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }
}
