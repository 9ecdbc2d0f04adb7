// Stand-in for the Tingyun (networkbench) agent's logger, which no registry serves: writes to the
// Android log.
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class AgentLog {
    private static final String TAG = "NBSAgent";

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
