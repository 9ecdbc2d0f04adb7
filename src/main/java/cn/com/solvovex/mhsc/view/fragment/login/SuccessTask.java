/*
 * Runs on a code 0 reply to the ID-card check. It stores the ID card and name, held in
 * RegisterCallback's account and password, into static BaseApplication fields, then calls
 * onRegisterSuccess2 if the host activity implements RegisterListener.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import cn.com.solvovex.mhsc.BaseApplication;

class SuccessTask implements Runnable {
    final RegisterCallback callback;

    SuccessTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseApplication.registerIdcard = callback.account;
        BaseApplication.registerName = callback.password;
        if (callback.fragment.getActivity() instanceof RegisterFragmentTwo.RegisterListener) {
            ((RegisterFragmentTwo.RegisterListener) callback.fragment.getActivity()).onRegisterSuccess2();
        }
    }
}
