/*
 * Shows a failed order with its error message and offers retry, cancel and home actions. onCreate
 * reads two optional arguments. onCreateView binds the views, picks a toolbar title, shows the
 * inherited message and fetches a BankPresenter from PaymentBillHelper; a tpid containing "adpay"
 * switches to a second toolbar instead of a title. Retry calls retryOrder and may replace the
 * shown error with the errorText of the JSON passed to its error callback, while cancel sends
 * "goabort" through submitAction. Both calls use the inherited piid and tpid and need
 * orderService, which is set at the end of onCreateView.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

public class OrderFailedTryFragment extends BankBaseFragment implements View.OnClickListener {
    /**
     * Log tag of the form "Debug_OrderFailedTryFragment".
     */
    String tag = "Debug_" + OrderFailedTryFragment.class.getSimpleName();
    @BindView(R.id.btn_retry)
    Button retryBtn;
    @BindView(R.id.txt_error_desc)
    TextView errorDescTxt;

    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;

    /**
     * These views belong to the second toolbar, which only the "adpay" branch changes.
     */
    @BindView(R.id.iv_back_nymph)
    ImageView ivBackNymph;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * These hold the optional "param1" and "param2" arguments. They stay null when the fragment
     * has no arguments or the keys are absent.
     */
    private String argParam1;
    private String argParam2;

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
        View view = inflater.inflate(R.layout.fragment_order_failed_try, container, false);
        ButterKnife.bind(this, view);
        // Home is made visible and given its listener before the tpid checks, so it works whatever
        // title is chosen.
        ivHome.setVisibility(View.VISIBLE);

        ivHome.setOnClickListener(this);

        // Titles are matched by substring, so "bztgryjf" is tested inside the "tgryjf" branch that
        // also matches it. A tpid containing both "rgjf" and "rmjf" takes the earlier
        // branch. A null or unmatched value keeps the layout title.
        if (tpid != null && tpid.contains("tgryjf")) {
            if (tpid.contains("bztgryjf")) {
                labelToolbarCenter.setText("个体人员缴费");
            } else {
                if(Flavor.zaoZhuang.match()){
                    labelToolbarCenter.setText(R.string.zaozhuang_tgjf_title);
                }else {
                    labelToolbarCenter.setText("档案托管人员缴费");
                }
            }
        } else if (tpid != null && tpid.contains("rgjf")) {
            labelToolbarCenter.setText("居民养老缴费");
        } else if (tpid != null && tpid.contains("rmjf")) {
            labelToolbarCenter.setText("居民医疗缴费");
        } else if (tpid != null && tpid.contains("zg29hwjf")) {
            labelToolbarCenter.setText("29号文补缴");
        } else if (tpid != null && tpid.contains("dwjf")) {
            labelToolbarCenter.setText("单位缴费");
        }
        else if (tpid != null && tpid.contains("adpay")) {
            // This branch leaves labelToolbarCenter unchanged. It shows rlToolbar, sets its title
            // text, wires its back control to finish the activity and hides its menu icon.
            rlToolbar.setVisibility(View.VISIBLE);
            tvHospName.setText("缴费");
            ivBackNymph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            ivMenu.setVisibility(View.GONE);
        }else if(tpid != null && tpid.contains("gzsb")) {
            labelToolbarCenter.setText("工资申报");
        }
        // Errors with the "errorcode:1-" prefix are shown without it and cannot be cancelled
        if(message!=null&&message.contains("errorcode:1-")){
            // String.replace removes every occurrence of the marker, so "errorcode:1-Timeout" is
            // shown as "Timeout".
            message=message.replace("errorcode:1-","");
            errorDescTxt.setText(message);
            ivCancle.setVisibility(View.GONE);
        }else if(message!=null&&!message.contains("errorcode:1-")){
            errorDescTxt.setText(message);
            ivCancle.setVisibility(View.VISIBLE);
        }

        retryBtn.setOnClickListener(this);
        ivCancle.setOnClickListener(this);

        // The presenter is fetched last. It is still set before the view is returned, and so
        // before any tap can reach onClick.
        orderService = PaymentBillHelper.create(activity).getPaymentService();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
            // Retry stays disabled until either callback fires, so only one retry request is in
            // flight at a time.
            retryBtn.setClickable(false);
                hideLoading();
                showLoading("数据加载中....");
                // The error reply is parsed as a Response JSON. If getErrorText() is null, the
                // description is left empty. Unparsable input, or a null result from
                // fromJson, falls to the catch and shows a parse-error message.
                orderService.retryOrder(piid, tpid, new BankPresenter.ErrorCallback() {
                    @Override
                    public void onComplete(String errorMsg) {
                        // On completion only the button is restored, and the displayed error text
                        // is left as it was.
                        hideLoading();
                        retryBtn.setClickable(true);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        retryBtn.setClickable(true);
                        try {
                            Response response = new Gson().fromJson(errorMsg, Response.class);
                            errorDescTxt.setText(response.getErrorText() != null ? response.getErrorText() : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorDescTxt.setText("数据解析异常");
                        }
                    }
                });
                break;
            case R.id.iv_home:
                // This finishes the host activity rather than popping the fragment.
                activity.finish();
                break;
            // Cancel sends "goabort" for the current piid and tpid. Both outcomes only dismiss the
            // loading indicator.
            case R.id.iv_cancle:
                hideLoading();
                showLoading("数据加载中");
                orderService.submitAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
