/*
 * Shows a confirmation screen titled 社保卡信息采集 whose only action is a confirm button that closes it.
 * onCreate sets the layout, binds the views and only then runs initViews, because the bound fields
 * are null before ButterKnife.bind.
 */
package cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity;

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

public class YkCollectSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.btn_confirm)
    Button confirmBtn;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    private void initViews() {
        this.titleTv.setText("社保卡信息采集");

        // INVISIBLE hides the back icon but keeps its space in the layout, so the other toolbar
        // views stay where they are; the confirm button becomes the only visible way to close the
        // screen.
        this.backIv.setVisibility(View.INVISIBLE);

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
        // Must run before initViews, which dereferences titleTv, backIv and confirmBtn.
        ButterKnife.bind(this);

        initViews();
    }
}
