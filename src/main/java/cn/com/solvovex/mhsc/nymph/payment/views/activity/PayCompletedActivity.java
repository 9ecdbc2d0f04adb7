/*
 * Activity that sets its layout, binds its button, logs a verbose line and then finishes itself
 * inside onCreate.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PayCompletedActivity extends BaseActivity {
    private String tag = "Debug_" + PayCompletedActivity.class.getSimpleName();
    @BindView(R.id.btn_click)
    Button btnClick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_completed);
        ButterKnife.bind(this);
        Logger2.verbose(tag, "PayCompletedActivity");

        // Calling finish here ends the activity right after creation, so its layout is never left
        // on screen for the user.
        finish();
    }
}
