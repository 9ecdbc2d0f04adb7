/*
 * Handles the positive button of the existing-account dialog. If the host activity implements
 * RegisterFragmentTwo.RegisterListener, it calls that activity's onRetrievePassword; otherwise the
 * click only closes the dialog.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.DialogInterface;

class RetrievePasswordClickListener implements DialogInterface.OnClickListener {
    final ExistingAccountTask task;

    RetrievePasswordClickListener(ExistingAccountTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (task.callback.fragment.getActivity() instanceof RegisterFragmentTwo.RegisterListener) {
            ((RegisterFragmentTwo.RegisterListener) task.callback.fragment.getActivity()).onRetrievePassword();
        }
    }
}
