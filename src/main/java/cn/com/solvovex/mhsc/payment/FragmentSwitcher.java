/*
 * Swaps a container's content for a fragment the fragment manager already holds. The tags are
 * tried in the given order, and the first one found under its tag is used.
 */
package cn.com.solvovex.mhsc.payment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;


    public FragmentSwitcher(BaseActivity baseActivity, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    public void replaceFirstFragment(int containerId, String... tags) {
        if (tags == null || tags.length <= 0)
            return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tags.length; i++) {
            if (fragmentManager.findFragmentByTag(tags[i]) != null) {
                transaction.replace(containerId, fragmentManager.findFragmentByTag(tags[i]));
                // The break keeps this to one commit per transaction. If no tag matches, the begun
                // transaction is left uncommitted and the container is unchanged.
                transaction.commit();
                break;
            }
        }
    }
}
