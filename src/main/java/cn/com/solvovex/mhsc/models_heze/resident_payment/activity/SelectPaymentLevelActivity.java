/*
 * Shows the payment levels passed in under the "levels" extra, lets the user pick one, and returns
 * it to the caller. The chosen bean goes back as the "level" extra with RESULT_OK. Cancelling, or
 * receiving a null or empty list, returns RESULT_CANCELED instead. onCreate binds the views, reads
 * the extra, then builds a PaymentLevelRvAdapter over the same list object. The adapter reports
 * taps back through onItemCLick; it marks and redraws the chosen bean itself, while the activity
 * only records the tapped position.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_heze.resident_payment.adapter.PaymentLevelRvAdapter;
import cn.com.solvovex.mhsc.models_heze.resident_payment.bean.PaymentLevelBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择缴费层次界面
 */
public class SelectPaymentLevelActivity extends BaseActivity implements ItemClickListener<PaymentLevelBean> {

    @BindView(R.id.tv_toolbar_left)
    TextView tvLeft;

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;

    @BindView(R.id.rv_levels)
    RecyclerView rvLevels;

    private ArrayList<PaymentLevelBean> levels;

    /**
     * Position of the last tapped level, or -1 while nothing has been tapped; onConfirmClick
     * refuses to confirm while it is still -1.
     */
    private int selectedIndex = -1;

    private void initViews() {

        tvLeft.setVisibility(View.GONE);
        tvTitle.setText("居民医疗缴费");
        tvRight.setText("取消");

        setupRecyclerView();
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvLevels.setLayoutManager(layoutManager);

        // The adapter keeps this very list, so the selected flags it sets are on the same beans
        // that confirm returns.
        PaymentLevelRvAdapter rvAdapter = new PaymentLevelRvAdapter(this, levels);

        rvAdapter.setItemClickListener(this);

        rvLevels.setAdapter(rvAdapter);

    }

    @Override
    public void onItemCLick(PaymentLevelBean object, int position) {

        // Only the index is kept; onConfirmClick looks the bean up again in levels by this
        // position.
        selectedIndex = position;
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onCancelClick() {

        setResult(RESULT_CANCELED);

        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {

        if (selectedIndex == -1) {

            ToastUtils2.showShortToastInContext(this, "请选择缴费项目");
        } else {

            Intent intent = new Intent();

            // The result Intent carries the chosen bean under the "level" key; the caller reads it
            // from there.
            intent.putExtra("level", levels.get(selectedIndex));

            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_payment_level);

        ButterKnife.bind(this);

        // A missing "levels" key yields null, which the check below turns into a cancelled result.
        Serializable temp = getIntent().getSerializableExtra("levels");

        levels = castObject(temp);

        if (levels == null || levels.size() == 0) {

            ToastUtils2.showShortToastInContext(this, "缴费档次获取失败");
            setResult(RESULT_CANCELED);
            finish();
        }

        initViews();
    }

    /**
     * Unchecked generic cast whose T is inferred from the assignment target, so onCreate gets an
     * ArrayList<PaymentLevelBean> without writing the cast itself.
     */
    public <T> T castObject(Object obj) {

        return (T) obj;
    }
}
