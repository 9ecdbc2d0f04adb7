/*
 * Hosts the card-cancellation flow in one container. onCreate sets the title from the "title"
 * extra, with a default when it is empty, and shows the form. showResult, called from the form,
 * replaces the form with a result fragment that gets the outcome before it is shown.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment.CancelCardFragment;
import cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment.CancelCardResultFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 社保卡注销：先显示卡信息与注销原因(CancelCardFragment)，提交后换成办理结果(CancelCardResultFragment)。
 */
public class CancelCardActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_card);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(title) ? "社保卡注销" : title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs only on first creation; after recreation the fragment manager restores the current
        // fragment, which a fresh form would otherwise replace.
        if (savedInstanceState == null) {
            show(new CancelCardFragment());
        }
    }

    /**
     * 显示注销结果
     */
    public void showResult(boolean success, String message) {
        CancelCardResultFragment fragment = new CancelCardResultFragment();
        fragment.setSuccess(success);
        fragment.setResultMessage(message);
        show(fragment);
    }

    private void show(Fragment fragment) {
        // Allows the swap even after the state has been saved, such as when a late network reply
        // arrives, though the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }
}
