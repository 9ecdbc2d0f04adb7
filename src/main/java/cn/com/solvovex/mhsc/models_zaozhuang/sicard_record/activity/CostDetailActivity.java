/*
 * Shows the line items of one card payment, named by the "jylsh" extra, by hosting a
 * SiCardTradeDetailFragment in the container layout; without that extra the screen closes at once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment.SiCardTradeDetailFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 医保卡-支出明细
 */
public class CostDetailActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sicard_cost_detail_zz);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String jylsh = intent.getStringExtra("jylsh");
        // A missing or empty serial number ends the activity before views are bound or a fragment
        // is added, so nothing below runs.
        if (TextUtils.isEmpty(jylsh)) {
            Toast.makeText(this, "交易流水号为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ButterKnife.bind(this);
        SiCardTradeDetailFragment fragment = new SiCardTradeDetailFragment();
        // Must be set before the fragment asks for a page, because its requestPage sends this
        // value.
        fragment.setSerialNo(jylsh);
        // SiCardRecordCostFragment sends only "jylsh", so when opened from there the title falls
        // back to "支出详情".
        titleTv.setText(TextUtils.isEmpty(title) ? "支出详情" : title);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_container, fragment);
        fragmentTransaction.commit();
    }
}
