/*
 * Shows activity_guidance under a fixed toolbar title, and its back arrow closes the screen.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 办事指南：办事指南栏目中的条目都打开这一页。
 */
public class GuidanceActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        // Binding must follow setContentView, otherwise the toolbar views cannot be found.
        ButterKnife.bind(this);
        // The title is fixed, and nothing from the launching Intent is read.
        labelToolbarCenter.setText("办事指南");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
