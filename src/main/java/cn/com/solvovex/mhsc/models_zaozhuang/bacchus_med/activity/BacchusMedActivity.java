/*
 * Activity that only inflates the activity_bacchus_med layout after the base class setup, with no
 * further behavior of its own.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.bacchus_med.activity;

import android.os.Bundle;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BacchusMedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bacchus_med);
    }
}
