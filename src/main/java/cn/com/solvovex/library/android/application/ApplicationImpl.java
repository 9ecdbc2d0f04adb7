package cn.com.solvovex.library.android.application;

import android.app.Application;

/**
 * 由Application实现。
 */
public interface ApplicationImpl {
    /**
     * 对应 {@link android.app.Application#onCreate()}
     */
    void onCreate(Application application);
}
