/*
 * Dismisses the registration fragment's loading dialog. RegisterCallback posts this before it
 * parses any response.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

class HideProgressTask implements Runnable {
    final RegisterCallback callback;

    HideProgressTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.dismissLoading();
    }
}
