/*
 * Shows an account summary and a list of account rows for the user. onCreate binds the views,
 * wires the list adapter to accountList, then calls loadAccountData. A successful response fills
 * the balance, company and status text and refills the list. stateLayout switches between loading,
 * error with retry, empty and content, and tapping a row may open the detail or loan screen.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.accumulatefund.adapter.AccumulateAccountAdapter;
import cn.com.solvovex.mhsc.models.accumulatefund.bean.AccumulateAccountBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公积金账户
 */

public class AccumulateAccountActivity extends BaseActivity implements ItemClickListener<AccumulateAccountBean.AccountBean> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_balance)
    TextView balanceTv;
    @BindView(R.id.tv_status)
    TextView statusTv;
    @BindView(R.id.tv_company)
    TextView companyTv;
    @BindView(R.id.tv_company_code)
    TextView companyCodeTv;
    @BindView(R.id.layout_status)
    LinearLayout statusLayout;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;

    /**
     * Handed to the adapter in initView, then cleared and refilled in place on each successful
     * load, followed by notifyDataSetChanged.
     */
    private List<AccumulateAccountBean.AccountBean> accountList = new ArrayList<>();
    private AccumulateAccountAdapter adapter;

    /**
     * Must run after ButterKnife.bind, since rv is only assigned there.
     */
    private void initView() {
        adapter = new AccumulateAccountAdapter(accountList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The activity itself receives row taps through onItemCLick.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shows the loading state, then asks CommonApi for the account data and handles the result in
     * the two callbacks below.
     */
    private void loadAccountData() {
        stateLayout.showLoading();
        CommonApi.queryAccumulateAccount(this, false, new SimpleDealListener() {
            @Override
            public void onError(String exceptionString) {
                stateLayout.showError(exceptionString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the whole request, including showLoading.
                        loadAccountData();
                    }
                });
            }

            @Override
            public void onSuccess(String jsonString) {
                AccumulateAccountBean bean = JsonBean.fromJson(jsonString, AccumulateAccountBean.class);
                //公积金余额
                balanceTv.setText(bean.getGjjje());

                companyTv.setText(bean.getDwmc());
                companyCodeTv.setText(bean.getDwgjjdm());

                String status = bean.getGrzhzt();
                // isEmpty is true for both null and "", so the status row is hidden in either case
                // instead of showing blank text.
                if (TextUtils.isEmpty(status)) {
                    statusLayout.setVisibility(View.GONE);
                } else {
                    statusLayout.setVisibility(View.VISIBLE);
                    statusTv.setText(status);
                }

                //加载账户列表
                if (bean.getDs() != null && !bean.getDs().isEmpty()) {
                    accountList.clear();
                    accountList.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();

                    stateLayout.showContent();
                } else {
                    stateLayout.showEmpty("暂无账户详情数据");
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulate_account);
        ButterKnife.bind(this);
        // initView comes before loadAccountData so the adapter exists when onSuccess calls
        // notifyDataSetChanged.
        initView();
        loadAccountData();
    }

    @Override
    public void onItemCLick(AccumulateAccountBean.AccountBean accountBean, int position) {
        // Only rows whose getXqbz() is "1" navigate, and "1".equals also accepts null. Id
        // "gjjszmx" opens AccumulateAccountDetailActivity, "gjjdk" opens AccumulateLoanActivity,
        // and any other id does nothing.
        if ("1".equals(accountBean.getXqbz())) {
            if ("gjjszmx".equals(accountBean.getId())) {
                startActivity(new Intent(this, AccumulateAccountDetailActivity.class));
            } else if ("gjjdk".equals(accountBean.getId())) {
                startActivity(new Intent(this, AccumulateLoanActivity.class));
            }
        }

    }
}
