/*
 * Builds the manual result screen, titles its toolbar from substrings of the inherited tpid, and
 * turns each button tap into one asynchronous submitAction call on a BankPresenter obtained from
 * PaymentBillHelper. onCreateView must run before any tap reaches onClick, because onClick uses
 * orderService without a null check. The success button's clickable state serves as the guard
 * while a request or the failure confirmation dialog is pending. That state is restored by every
 * callback and by the dialog's negative choice. The home view finishes the host activity.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.content.DialogInterface;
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
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * Screen where the user reports by hand whether the bank debit went through. Each choice is sent
 * as an action on the current piid and tpid through the payment service.
 */
public class ManualSelectResultFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateView fills these fields, so they are null before that call. The
     * success button's clickable flag also guards against sending a second choice.
     */
    @BindView(R.id.btn_pay_success)
    Button btn_pay_success;
    @BindView(R.id.btn_pay_fail)
    Button btn_pay_fail;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    /**
     * Every click uses this presenter, and it stays null until onCreateView assigns it.
     */
    private BankPresenter orderService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manual_select_result, container, false);
        // Binding has to come first, because the listener, visibility and text calls below
        // dereference the bound fields.
        ButterKnife.bind(this, view);

        // The home shortcut is forced visible and routed to onClick, where it finishes the
        // activity.
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        btn_pay_success.setOnClickListener(this);
        btn_pay_fail.setOnClickListener(this);
        // The success button starts enabled, and onClick turns it off while a request or the
        // dialog is pending.
        btn_pay_success.setClickable(true);
        orderService = PaymentBillHelper.create(activity).getPaymentService();
        orderService = PaymentBillHelper.create(activity).getPaymentService();

        // Titles are matched by substring, so order decides the result. "bztgryjf",
        // "zbytgryjfzfqr" and "zbtgryjfzfqr" all contain "tgryjf" and are therefore tested inside
        // that branch. "rmjfbj" contains "rmjf" and must be tested first. A null or unmatched
        // tpid keeps the title set by the layout.
        if (tpid != null && tpid.contains("tgryjf")) {
            if (tpid.contains("bztgryjf")) {
                label_toolbar_center.setText("个体人员缴费");
            } else if (tpid.contains("zbytgryjfzfqr")) {
                label_toolbar_center.setText("职工医疗预缴费");
            } else if (tpid.contains("zbtgryjfzfqr")) {
                label_toolbar_center.setText("个体人员缴费");
            } else {
                // Under the zaoZhuang flavor the title comes from a string resource instead of the
                // literal below.
                if(Flavor.zaoZhuang.match()){
                    label_toolbar_center.setText(R.string.zaozhuang_tgjf_title);
                }else {
                    label_toolbar_center.setText("档案托管人员缴费");
                }
            }
        } else if (tpid != null && tpid.contains("rgjf")) {
            label_toolbar_center.setText("居民养老缴费");
        } else if (tpid != null && tpid.contains("rmjfbj")) {
            label_toolbar_center.setText("居民补缴缴费");
        } else if (tpid != null && tpid.contains("rmjf")) {
            label_toolbar_center.setText("居民医疗缴费");
        } else if (tpid != null && tpid.contains("29hw")) {
            label_toolbar_center.setText("29号文补缴");
        } else if (tpid != null && tpid.contains("dwjf")) {
            label_toolbar_center.setText("单位缴费");
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_success:
                // The button is disabled before sending, so repeated taps cannot send
                // "chosesucceed" again while the reply is pending.
                btn_pay_success.setClickable(false);
                hideLoading();
                showLoading("数据加载中....");
                orderService.submitAction(piid, tpid, "chosesucceed", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoading();
                        // If the binding has already cleared the field when a late reply arrives,
                        // the null check keeps the callback from failing.
                        if (btn_pay_success != null)
                            btn_pay_success.setClickable(true);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        if (btn_pay_success != null)
                            btn_pay_success.setClickable(true);
                    }
                });
                break;
            case R.id.btn_pay_fail:
                // The success button is disabled so that "chosesucceed" cannot be sent while the
                // dialog is open or its "chosefailed" request is pending.
                btn_pay_success.setClickable(false);
                // The positive button "继续" sends "chosefailed". The negative button "返回" sends
                // nothing and only makes the success button clickable again. The dialog title is
                // passed as an empty string.
                DialogUtils.showCustomConfirmDialog(activity, "",
                        "请检查您的银行卡实际扣款情况，如果已扣款，请点击【返回】按钮。未扣款，请点击【继续】按钮",
                        "继续", "返回", new DialogUtils.PositiveClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideLoading();
                                showLoading("数据加载中....");
                                orderService.submitAction(piid, tpid, "chosefailed", new BankPresenter.TaskCallback() {
                                    @Override
                                    public void onSuccess(Response response) {
                                        hideLoading();
                                        if (btn_pay_success != null)
                                            btn_pay_success.setClickable(true);
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        hideLoading();
                                        if (btn_pay_success != null)
                                            btn_pay_success.setClickable(true);
                                    }
                                });
                            }
                        }, new DialogUtils.NegativeClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                btn_pay_success.setClickable(true);
                            }
                        });
                break;
            case R.id.iv_home:
                // This closes the whole host activity, not just this fragment.
                activity.finish();
                break;

            default:
                break;
        }
    }
}
