/*
 * Dismisses the loading dialog and toasts the net_error string. RegisterCallback posts this when
 * the request fails and when the reply isn't the expected JSON.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.widget.Toast;

import cn.com.solvovex.mhsc.R;

class NetworkErrorTask implements Runnable {
    final RegisterCallback callback;

    NetworkErrorTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.dismissLoading();
        Toast.makeText(callback.fragment.getActivity(), R.string.net_error,
                Toast.LENGTH_SHORT).show();
    }
}
