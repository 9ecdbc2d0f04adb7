/*
 * Help screen whose only setup is inflating its layout, binding the title view and setting the
 * toolbar title; start opens it from a Context.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class MedicalHelpActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    /**
     * Builds a plain explicit intent with no extras, so callers pass nothing beyond a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MedicalHelpActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_medical_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("帮助");
    }
}
