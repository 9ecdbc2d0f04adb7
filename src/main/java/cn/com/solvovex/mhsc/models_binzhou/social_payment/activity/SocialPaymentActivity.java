/*
 * Shows a list of SocialPaymentListBean entries taken from the launching intent under the key
 * "list", and opens the function whose fnid belongs to the tapped row. onCreate inflates the
 * layout and binds views with ButterKnife before initView runs, because initView writes to the
 * bound title and list views. The same list object goes to the adapter and is read again in the
 * click handler, so a position means the same entry in both.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.adapter.SocialPaymentAdapter;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.bean.SocialPaymentListBean;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class SocialPaymentActivity extends BaseActivity {

    @BindView(R.id.rv_social_payment)
    RecyclerView rvSocialPayment;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    private SocialPaymentAdapter adapter;
    private ArrayList<SocialPaymentListBean> paymentList;

    private void initView() {
        // This is null if the intent carries no "list" extra, and the adapter then reports zero
        // rows.
        paymentList = getIntent().getParcelableArrayListExtra("list");

        tvTitle.setText("社保缴费");
        rvSocialPayment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SocialPaymentAdapter(this, paymentList);
        rvSocialPayment.setAdapter(adapter);

        adapter.setOnItemClickListener(new SocialPaymentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String fnid = paymentList.get(position).getFnid();
                Navigator.with(SocialPaymentActivity.this).openFunction(fnid, true);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_payment);
        ButterKnife.bind(this);

        initView();
    }
}
