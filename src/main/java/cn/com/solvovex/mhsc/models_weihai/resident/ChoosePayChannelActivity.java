/*
 * Shows a screen with a fixed title whose only action is the back icon, which closes it. onCreate
 * sets the layout and binds the title and back views; initView then fills in the title and
 * registers the click listener. The views must therefore be bound before initView runs.
 */
package cn.com.solvovex.mhsc.models_weihai.resident;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ChoosePayChannelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private void initView() {
        tvTitle.setText("选择缴费档次");
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_choose_pay_channel);
        ButterKnife.bind(this);
        initView();
    }
}
