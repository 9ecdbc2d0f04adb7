/*
 * Shows the result screen for a failed payment: onCreateView binds the views, picks the toolbar
 * title and failure text from tpid, and starts one or two POST requests keyed by piid. Each
 * request callback parses the JSON reply twice, first as a Response to check for error code "0"
 * and then as a BankBean, and writes the bill fields or the tip into the bound views. Which bill
 * rows stay visible depends on the pdid returned with the bill. The confirm button sends
 * processOrder for piid and tpid, and the home view finishes the host activity. piid, tpid and
 * activity are inherited from the base fragment rather than declared here.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Payment-failed screen. It loads the bill for piid and, for the weiHai flavor, also loads a
 * failure tip that decides whether the confirm button appears.
 */
public class CheckFailedFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * Hidden up front in the weiHai flavor and shown again only by the tip request; made
     * unclickable while an order request is in flight.
     */
    @BindView(R.id.btn_confirm)
    Button confirmBtn;

    @BindView(R.id.txt_order_id)
    TextView txt_order_id;

    @BindView(R.id.txt_money)
    TextView txt_money;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_date)
    TextView txt_date;

    @BindView(R.id.txt_type)
    TextView txt_type;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.txt_pay_success_tip)
    TextView txtPaySuccessTip;

    /**
     * Used as a clickable home control; clicking it finishes the activity.
     */
    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.txt_idCard)
    TextView txtIdCard;

    @BindView(R.id.txt_type_label)
    TextView txtTypeLabel;

    @BindView(R.id.rlayout_jfrylb)
    RelativeLayout rlayoutJfrylb;

    //缴费年度
    @BindView(R.id.rlayout_jfnd)
    RelativeLayout rlayoutJfnd;

    //单位名称
    @BindView(R.id.txt_dwmc)
    TextView txtDwmc;

    @BindView(R.id.rlayout_dwmc)
    RelativeLayout rlayoutDwmc;

    //单位编号
    @BindView(R.id.txt_dwbh)
    TextView txtDwbh;

    @BindView(R.id.rlayout_dwbh)
    RelativeLayout rlayoutDwbh;

    @BindView(R.id.txt_jfzzny)
    TextView txtJfzzny;

    @BindView(R.id.rlayout_jfzzny)
    RelativeLayout rlayoutJfzzny;

    @BindView(R.id.txt_order_type)
    TextView txtOrderType;

    @BindView(R.id.rlayout_name)
    RelativeLayout rlayoutName;

    @BindView(R.id.rlayout_idcard)
    RelativeLayout rlayoutIdcard;

    /**
     * Receives the text returned by queryBillTipInfo.
     */
    @BindView(R.id.failed_tip)
    TextView failed_tip;

    /**
     * Assigned in onCreateView, so onClick relies on the view having been created first.
     */
    private BankPresenter payModel;

    private String logTag = "Debug_" + CheckFailedFragment.class.getSimpleName();


    private String mParam1;
    private String mParam2;

    /**
     * Copies the bill fields onto the screen, skipping each null field so the layout's existing
     * text stays, then adjusts which rows are visible from pdid.
     */
    private void fillBillInfo(BankBean model) {
        if (model == null || model.getData() == null) {
            return;
        }
        BankBase bean = model.getData();
        String piid = bean.getPiid();
        String pdname = bean.getPdname();
        String jfje = bean.getJfje();
        String jfnd = bean.getJfnd();
        String ddzt = bean.getDdzt();
        String xm = bean.getXm();
        String jftype = bean.getPdname();
        String sfzhm = bean.getSfzhm();
        String jfrylbmc = bean.getJfrylbmc();
        String dwmc = bean.getDwmc();
        String dwbh = bean.getDwbh();
        String pdid = bean.getPdid();
        // txt_type is null before binding and after unbind clears it, so this check stops a late
        // response from writing into views that are gone.
        if (activity != null && txt_type != null) {
            if (piid != null) {
                txt_order_id.setText("" + piid);
            }

            if (pdname != null) {
                txtOrderType.setText(pdname);
            }

            if (jfje != null) {
                txt_money.setText("" + MoneyFormatter.formatMoneyWithYuan(jfje));
            }

            if (xm != null) {
                txt_name.setText("" + xm);
            }

            if (sfzhm != null) {
                txtIdCard.setText(sfzhm);
            }

            if (jfnd != null) {
                txt_date.setText("" + jfnd);
            }

            if (jfrylbmc != null) {
                txt_type.setText("" + jfrylbmc);
            }

            // pdid is matched by substring in this order and the first match wins; for example
            // "xxdwjf" hides the personal rows and shows unit name and number, while a pdid
            // matching no key leaves the layout's default visibility.
            if (pdid != null && pdid.contains("dwjf")) {
                rlayoutName.setVisibility(View.GONE);
                rlayoutIdcard.setVisibility(View.GONE);
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
                rlayoutDwbh.setVisibility(View.VISIBLE);
                rlayoutDwmc.setVisibility(View.VISIBLE);

                txtDwmc.setText(dwmc);
                txtDwbh.setText(dwbh);

            } else if (pdid != null && pdid.contains("tgryjf")) {
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);

            } else if (pdid != null && pdid.equals("zg29hwjf")) {
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
            } else if (pdid != null && pdid.contains("rmjfbj")) {
                rlayoutJfnd.setVisibility(View.GONE);
            } else if (pdid != null && pdid.contains("swjf")) {
                rlayoutJfrylb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts piid, plus a jftype derived from the activity's "type" extra, to queryBillInfo and
     * fills the bill rows from the reply.
     */
    public void loadBillInfo() {
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryBillInfo";
        Map<String, String> params = new HashMap<>();
        Intent intent = activity.getIntent();
        // A missing extra yields -1; only 6 maps to "aged" and 28 to "medi", any other value sends
        // no jftype.
        int pdId = intent.getIntExtra("type", -1);
        String type = pdId + "";
        if (pdId == 6) {
            params.put("jftype", "aged");
        } else if (pdId == 28) {
            params.put("jftype", "medi");
        }
        // When piid is null the request is sent without it.
        if (piid != null) {
            params.put("piid", piid);
        }

        // Any indicator already showing is hidden before a new one is shown.
        hideLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Response model = new Response();
                model.setErrorCode("1");
                model.setErrorText("连接超时");
                ToastUtils2.forActivity(activity).showShort("连接超时");
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onResponse2(String responseStr) {
                hideLoading();
                Gson gson = new Gson();
                try {
                    Response model = gson.fromJson(responseStr, Response.class);
                    if (model != null && "0".equals(model.getErrorCode())) {
                        DebugLog.logDebug(logTag, "onResponse:" + responseStr);
                        BankBean bankBean = gson.fromJson(responseStr, BankBean.class);
                        if (bankBean != null) {
                            String type = bankBean.getData() != null ? bankBean.getData().getType() : null;
                            fillBillInfo(bankBean);
                        }

                    } else {
                        // A non-zero error code shows the server's errorText as a toast.
                        ToastUtils2.forActivity(activity).showShort(model.getErrorText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                    Response response = new Response();
                    response.setErrorCode("1");
                    response.setErrorCode("Gson解析异常");
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Posts piid to queryBillTipInfo and treats the reply's data string as the failure tip. It
     * runs only in the weiHai flavor, right after loadBillInfo, so both requests are in flight
     * together and whichever answers first hides the single loading indicator.
     */
    public void loadBillTipInfo() {
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryBillTipInfo";
        Map<String, String> params = new HashMap<>();

        if (piid != null) {
            params.put("piid", piid);
        }

        hideLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                Response model = new Response();
                model.setErrorCode("1");
                model.setErrorText("连接超时");
                ToastUtils2.forActivity(activity).showShort("连接超时");
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onResponse2(String responseStr) {
                hideLoading();
                Gson gson = new Gson();
                try {
                    Response model = gson.fromJson(responseStr, Response.class);
                    if (model != null && "0".equals(model.getErrorCode())) {
                        DebugLog.logDebug(logTag, "onResponse:" + responseStr);
                        BankBean bankBean = gson.fromJson(responseStr, BankBean.class);
                        if (bankBean != null) {
                            String failedTip = bankBean.getDataString();
                            // show the failure tip; the confirm button only appears when there is none
                            failed_tip.setText(failedTip);
                            // For example, an empty or null data string makes confirmBtn visible,
                            // while any non-empty text leaves it GONE as onCreateView set it.
                            boolean isEmpty = StringUtils2.isEmptyOrNull(failedTip);
                            if (isEmpty) {
                                confirmBtn.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        ToastUtils2.forActivity(activity).showShort(model.getErrorText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                    Response response = new Response();
                    response.setErrorCode("1");
                    response.setErrorCode("Gson解析异常");
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only reads the optional arguments; views and requests are set up in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding must come before any use of the annotated fields, which stay null until
        // ButterKnife.bind assigns them.
        View view = inflater.inflate(R.layout.fragment_check_failed, container, false);
        ButterKnife.bind(this, view);
        confirmBtn.setOnClickListener(CheckFailedFragment.this);
        // The presenter is created with each new view and is what onClick submits through.
        this.payModel = PaymentBillHelper.create(activity).getPaymentService();
        // tpid is matched by substring, so more specific keys must come first. "rmjfbj" is
        // tested before "rmjf" because it contains it; placed later, "xxrmjfbj" would take the
        // rmjf branch. The tgryjf variants are checked inside their own branch.
        txtPaySuccessTip.setText("缴费失败");
        if (tpid != null && tpid.contains("tgryjf")) {
            // An unmatched tgryjf variant falls through to a title chosen by build flavor: string
            // resources for zaoZhuang, fixed text otherwise.
            if (tpid.contains("bztgryjf")) {
                labelToolbarCenter.setText("个体人员缴费");
                txtPaySuccessTip.setText("个体人员缴费失败");
            } else if (tpid.contains("zbytgryjf")) {
                labelToolbarCenter.setText("职工医疗预缴费");
                txtPaySuccessTip.setText("职工医疗预缴费失败");
            } else if (tpid.contains("zbtgryjfzsjfsbjg")) {
                labelToolbarCenter.setText("个体人员缴费");
                txtPaySuccessTip.setText("个体人员缴费失败");
            } else {
                if (Flavor.zaoZhuang.match()) {
                    labelToolbarCenter.setText(R.string.zaozhuang_tgjf_title);
                    txtPaySuccessTip.setText(R.string.zaozhuang_tgjf_fail_title);
                } else {
                    labelToolbarCenter.setText("档案托管人员缴费");
                    txtPaySuccessTip.setText("档案托管人员缴费失败");
                }
            }
        } else if (tpid != null && tpid.contains("rgjf")) {
            labelToolbarCenter.setText("居民养老缴费");
            txtPaySuccessTip.setText("居民养老缴费失败");
        } else if (tpid != null && tpid.contains("rmjfbj")) {
            labelToolbarCenter.setText("居民补缴缴费");

        } else if (tpid != null && tpid.contains("rmjf")) {
            labelToolbarCenter.setText("居民医疗缴费");
            txtPaySuccessTip.setText("居民医疗缴费失败");
        } else if (tpid != null && tpid.contains("29hw")) {
            labelToolbarCenter.setText("29号文补缴");
            txtPaySuccessTip.setText("29号文补缴失败");
        } else if (tpid != null && tpid.contains("dwjf")) {
            labelToolbarCenter.setText("单位缴费");
            txtPaySuccessTip.setText("单位缴费失败");
        } else if (tpid != null && tpid.contains("gzsb")) {
            labelToolbarCenter.setText("工资申报");
            txtPaySuccessTip.setText("工资申报失败");
        } else if (tpid != null && tpid.contains("swjf")) {
            labelToolbarCenter.setText("居民税务缴费");
        }
        // The home control is made visible here and wired to finish the activity.
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(CheckFailedFragment.this);
        // In weiHai the confirm button starts hidden and loadBillTipInfo decides whether to show
        // it; other flavors keep the layout's visibility and skip the tip request.
        if (Flavor.weiHai.match()) {
            confirmBtn.setVisibility(View.GONE);
            //weihai 查询缴费单 and 查询缴费失败
            loadBillInfo();
            loadBillTipInfo();
        } else {
            loadBillInfo();
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: confirm submits the order, home closes the activity.
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The displayed order id serves only as a check that the bill loaded; if it is
                // still empty, for example after a failed bill request, a load-failure toast is
                // shown and nothing is sent.
                String paymentOrderId = txt_order_id.getText().toString();
                if (paymentOrderId == null || paymentOrderId.equals("")) {
                    ToastUtils2.forActivity(activity).showShort(activity.getString(R.string
                            .string_load_order_info_fail));
                    return;
                }
                // Making the button unclickable blocks repeat submissions until either callback
                // restores it.
                confirmBtn.setClickable(false);
                hideLoading();
                showLoading("数据加载中....");
                // The request uses piid, not the displayed order id, with the fixed action
                // "gonext".
                payModel.processOrder(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onResponse(Response response) {
                        hideLoading();
                        confirmBtn.setClickable(true);
                    }

                    @Override
                    public void onMessage(String responseStr) {
                        hideLoading();
                        confirmBtn.setClickable(true);

                    }
                });
                break;
            case R.id.iv_home:
                activity.finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
