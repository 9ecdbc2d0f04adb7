/*
 * Hosts the operation guide list. It sets the toolbar title, shows a back arrow that finishes the
 * activity, and places a GuideFragment into the fl_guide container. A "type" string extra, when
 * present and non-empty, is handed to the fragment before the transaction commits.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);
        // ButterKnife must bind after setContentView, because the bound toolbar views come from
        // that layout and are used on the next lines.
        ButterKnife.bind(this);

        labelToolbarCenter.setText("操作指南");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        FragmentManager fm = getSupportFragmentManager();
        GuideFragment guideFragment = new GuideFragment();
        if(!TextUtils.isEmpty(type)){
            guideFragment.setHelpType(type);
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace() puts this fragment in place of whatever currently occupies fl_guide.
        fragmentTransaction.replace(R.id.fl_guide, guideFragment);
        fragmentTransaction.commit();
    }
}
