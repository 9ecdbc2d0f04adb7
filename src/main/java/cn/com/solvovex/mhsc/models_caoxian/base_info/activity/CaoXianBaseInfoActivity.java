/*
 * Shows a screen titled 基本信息和维护 with two tappable rows, and each row opens a fixed function id
 * through Navigator. onCreate binds the views before initViews, which registers the activity
 * itself as the click listener on both rows. onClick then chooses the function by the id of the
 * clicked view.
 */
package cn.com.solvovex.mhsc.models_caoxian.base_info.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 曹县--基本信息与维护界面
 */
public class CaoXianBaseInfoActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "Debug_" + CaoXianBaseInfoActivity.class.getSimpleName();

    @BindView(R.id.layout_si_info)
    RelativeLayout siInfoLayout;
    @BindView(R.id.layout_modify_info)
    RelativeLayout modifyInfoLayout;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caoxian_base_info);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // Must run after ButterKnife.bind in onCreate, because titleTv and both layouts are null
        // until then.
        titleTv.setText("基本信息和维护");
        siInfoLayout.setOnClickListener(this);
        modifyInfoLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the two row ids are handled; a click from any other view falls through the switch
        // with no effect.
        switch (v.getId()) {

            //社保信息
            case R.id.layout_si_info:
                Navigator.with(this).openFunction("371721F01001", true);
                break;
            //修改信息
            case R.id.layout_modify_info:
                Navigator.with(this).openFunction("371721F01002", true);
                break;
        }
    }
}
