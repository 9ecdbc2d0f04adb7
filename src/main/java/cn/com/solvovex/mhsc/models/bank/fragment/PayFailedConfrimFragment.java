/*
 * Offers a yes or no answer and sends it as an action through a BankPresenter: "yes" sends
 * "gonext" and "no" sends "goprevious", both for the inherited piid and tpid. onCreate reads two
 * optional arguments. onCreateView binds the views, sets the toolbar title from tpid and then
 * fetches the presenter that onClick depends on. Each answer button is disabled only while its own
 * request is pending, and home finishes the host activity.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class PayFailedConfrimFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    /**
     * These hold the optional "param1" and "param2" arguments. They are null when no arguments or
     * keys were supplied.
     */
    private String argParam1;
    private String argParam2;

    /**
     * Both answer buttons use this presenter, and it stays null until onCreateView assigns it.
     */
    private BankPresenter orderService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pay_failed_confrim, container, false);
        // Binding must happen before the visibility, listener and title calls that dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        ivHome.setVisibility(View.VISIBLE);

        ivHome.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);

        // Substring order matters here. "rmjfbj" is tested before "rmjf" because it contains it,
        // and "bztgryjf" is tested inside the "tgryjf" branch. A null or unmatched tpid
        // keeps the layout title.
        if (tpid != null && tpid.contains("tgryjf")) {
            if (tpid.contains("bztgryjf")) {
                label_toolbar_center.setText("个体人员缴费");
            } else {
                // Under the zaoZhuang flavor the title is taken from a string resource instead of
                // the literal below.
                if(Flavor.zaoZhuang.match()){
                    label_toolbar_center.setText(R.string.zaozhuang_tgjf_title);
                }else {
                    label_toolbar_center.setText("档案托管人员缴费");
                }
            }
        } else if (tpid != null && tpid.contains("rmjfbj")) {
            label_toolbar_center.setText("居民补缴缴费");
        } else if (tpid != null && tpid.contains("rgjf")) {
            label_toolbar_center.setText("居民养老缴费");
        } else if (tpid != null && tpid.contains("rmjf")) {
            label_toolbar_center.setText("居民医疗缴费");
        } else if (tpid != null && tpid.contains("zg29hwjf")) {
            label_toolbar_center.setText("29号文补缴");
        } else if (tpid != null && tpid.contains("dwjf")) {
            label_toolbar_center.setText("单位缴费");
        }
        // The presenter is fetched after the title logic but before the view is returned, so it is
        // set before any tap can reach onClick.
        orderService = PaymentBillHelper.create(activity).getPaymentService();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any id without a case here is ignored.
        switch (v.getId()) {
            case R.id.btn_yes:
                // Only the pressed button is disabled during its request, so the other answer
                // stays tappable.
                btnYes.setClickable(false);
                hideLoading();
                showLoading("数据加载中....");
                orderService.submitAction(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoading();
                        // Either outcome re-enables the button, and no response data is read.
                        btnYes.setClickable(true);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        btnYes.setClickable(true);
                        hideLoading();
                    }
                });
                break;
            case R.id.btn_no:
                btnNo.setClickable(false);
                hideLoading();
                showLoading("数据加载中....");
                // This mirrors the yes branch, with the "goprevious" action and btnNo as the
                // guard.
                orderService.submitAction(piid, tpid, "goprevious", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoading();
                        btnNo.setClickable(true);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        btnNo.setClickable(true);
                        hideLoading();
                    }
                });
                break;
            case R.id.iv_home:
                // This finishes the host activity rather than only this fragment.
                activity.finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
