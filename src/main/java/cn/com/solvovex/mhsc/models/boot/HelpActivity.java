/*
 * Opens the help pages for an integer "type" extra by placing a HelpFragment with that type into
 * fl_guide.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", -1);
        // Without the extra, getIntExtra returns -1 and no fragment is added, so only the bare
        // layout shows. HelpFragment's own -1 branch is therefore never reached through this
        // activity.
        if (type != -1) {
            FragmentManager fm = getSupportFragmentManager();
            HelpFragment helpFragment = new HelpFragment();
            helpFragment.setHelpType(type);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.fl_guide, helpFragment);
            fragmentTransaction.commit();
        }
    }
}
