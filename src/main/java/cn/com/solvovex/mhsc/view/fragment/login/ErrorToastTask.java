/*
 * Shows the server's errorText as a short toast on the registration fragment's activity.
 * RegisterCallback posts this task for every error code other than 0 or 11.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.widget.Toast;

class ErrorToastTask implements Runnable {
    final RegisterCallback callback;
    final String message;

    ErrorToastTask(RegisterCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
