/*
 * Shows a fixed confirmation screen for a submitted complaint, with a title, a success message and
 * a confirm button that closes it. The back arrow is hidden, so the button is the on-screen way
 * out. onCreate sets the layout, binds the views, then calls initViews, which needs the bound
 * fields.
 */
package cn.com.solvovex.mhsc.models_weihai.certification.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ComplaintCollectSuccessActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.btn_confirm)
    Button confirmBtn;
    @BindView(R.id.tv_success)
    TextView tvSuccess;


    private void initViews() {
        tvSuccess.setText("您的申诉已成功提交");
        titleTv.setText("认证申诉");
        // INVISIBLE rather than GONE keeps the arrow's space, so the toolbar title stays in place.
        backIv.setVisibility(View.INVISIBLE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_collect_success);
        ButterKnife.bind(this);
        initViews();
    }
}
