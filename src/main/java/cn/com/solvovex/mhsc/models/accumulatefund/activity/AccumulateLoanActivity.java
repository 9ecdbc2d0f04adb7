/*
 * Requests loan data and shows it in a fixed set of text fields. onCreate binds views, sets the
 * title, then calls loadLoanDetail. That method shows loading, and then either an error with a
 * retry or the filled content. Unlike the account screen there is no empty state; a success always
 * ends in showContent.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.accumulatefund.bean.LoanDetail;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 公积金贷款
 */

public class AccumulateLoanActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_balance)
    TextView balanceTv;
    @BindView(R.id.tv_status)
    TextView statusTv;
    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_terms)
    TextView termsTv;
    @BindView(R.id.tv_interest_rate)
    TextView rateTv;
    @BindView(R.id.tv_give_back_principle)
    TextView giveBackPrincipleTv;
    @BindView(R.id.tv_give_back_interest)
    TextView giveBackInterestTv;
    @BindView(R.id.tv_give_back_all)
    TextView giveBackAllTv;
    @BindView(R.id.tv_sign_date)
    TextView signDateTv;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;


    private void initView() {
        titleTv.setText("贷款账户信息");
    }

    /**
     * The success callback writes every getter of LoanDetail straight into its TextView, with no
     * formatting or checks.
     */
    private void loadLoanDetail() {
        stateLayout.showLoading();
        CommonApi.queryAccumulateLoan(this, false, new SimpleDealListener() {
            @Override
            public void onError(String exceptionString) {
                stateLayout.showError(exceptionString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry calls this method again, so the loading state returns before the
                        // new request.
                        loadLoanDetail();
                    }
                });
            }

            @Override
            public void onSuccess(String jsonString) {
                // The parsed object is used without a null check, so the fields below depend on
                // what fromJson returns for this response.
                LoanDetail detail = JsonBean.fromJson(jsonString, LoanDetail.class);

                amountTv.setText(detail.getDkje());
                balanceTv.setText(detail.getDkye());
                termsTv.setText(detail.getDkqs());
                rateTv.setText(detail.getZxll());

                giveBackPrincipleTv.setText(detail.getYhbj());
                giveBackInterestTv.setText(detail.getYhlx());
                giveBackAllTv.setText(detail.getYhhj());

                signDateTv.setText(detail.getQdrq());
                // Joins two values into one line. For example getQdr() "A" and getZdr() "B" give
                // "贷款起止日期：A-B", and a null getter appears as the text "null" through string
                // concatenation.
                statusTv.setText("贷款起止日期：" + detail.getQdr() + "-" + detail.getZdr());

                // Called only after all fields are set, so the content never appears half-filled.
                stateLayout.showContent();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulate_loan);
        ButterKnife.bind(this);
        initView();
        loadLoanDetail();
    }
}
