/*
 * Shows the outcome of a payment. When the view is created it sets the toolbar title and success
 * tip from tpid, binds the views, and posts a bill query for piid. The JSON reply must carry
 * errorCode "0"; it is then parsed into a BankBean, and fillBillData copies it into the rows and
 * shows or hides rows by the bill's pdid. The confirm button sends the "gonext" action through the
 * payment presenter and is refused while the order id row is empty. activity must be non-null when
 * onCreateView runs, since loadBillInfo reads its intent. After onDestroyView unbinds the views,
 * late callbacks find null view fields.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows the result of a completed payment: it loads the bill for piid and fills the rows by
 * product. The confirm button sends the "gonext" action for the same piid and tpid.
 */
public class CheckSuccessBillFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * Tag for the debug log lines written when a bill reply arrives or fails to parse.
     */
    private String logTag = "Debug_"+CheckSuccessBillFragment.class.getSimpleName();
    /**
     * Set in onCreateView from PaymentBillHelper and used only by the confirm button to send the
     * "gonext" action.
     */
    private BankPresenter payService;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view fields; nulled after use
     * because a second unbind throws.
     */
    private Unbinder unbinder;

    @BindView(R.id.txt_pay_success_tip)
    TextView txtPaySuccessTip;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_home)
    TextView ivHome;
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

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;
    @BindView(R.id.txt_tip)
    TextView tipTv;
    @BindView(R.id.txt_idCard)
    TextView txtIdCard;

    @BindView(R.id.rlayout_jfrylb)
    RelativeLayout rlayoutJfrylb;

    @BindView(R.id.rlayout_idcard)
    RelativeLayout rlayoutIdcard;
    @BindView(R.id.rlayout_jfnd)
    RelativeLayout rlayoutJfnd;
    @BindView(R.id.txt_dwmc)
    TextView txtDwmc;
    @BindView(R.id.rlayout_dwmc)
    RelativeLayout rlayoutDwmc;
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

    /**
     * Fills the bill rows from a parsed response. A null bean, null data or unbound views leave
     * every view as inflated.
     */
    private void fillBillData(BankBean orderBean) {
        // gzLlayout is null once onDestroyView has unbound the views, so a reply that arrives
        // after the view is gone is dropped here instead of touching null views.
        if (orderBean == null||orderBean.getData() == null||gzLlayout == null) {
            return;
        }
        BankBase detailData = orderBean.getData();
        String xdrlx_piid = detailData.getPiid();
        String xdlx_mc = detailData.getPdname();
        String xdrlx_jfje = detailData.getJfje();
        String xdrlx_jfnd = detailData.getJfnd();
        String xdrlx_jfrylbmc = detailData.getJfrylbmc();
        String ddzt = detailData.getDdzt();
        String xdrlx_xm = detailData.getXm();

        String xdrlx_jfrylb = detailData.getJfrylbmc();
        String gzbz = detailData.getGzbz();
        String xdrlx_sfzhm = detailData.getSfzhm();

        String dwmc = detailData.getDwmc();
        String dwbh = detailData.getDwbh();

        // pdid decides which rows stay visible in the product checks further down.
        String pdid=detailData.getPdid();
        if (gzbz != null && "1".equals(gzbz)) {
            gzLlayout.setVisibility(View.GONE);
        } else {
            gzLlayout.setVisibility(View.GONE);
        }

        // Text rows are filled only while the fragment has an activity. A null field leaves that
        // row's inflated text unchanged.
        if (activity != null && txt_type != null) {
            if (xdrlx_piid != null) {
                txt_order_id.setText("" + xdrlx_piid);
            }
            if (xdrlx_jfje != null) {
                txt_money.setText("" + MoneyFormatter.formatMoneyWithYuan(xdrlx_jfje));
            }
            if (xdrlx_xm != null) {
                txt_name.setText("" + xdrlx_xm);
            }
            if (xdrlx_jfnd != null) {
                txt_date.setText("" + xdrlx_jfnd);
            }
            if (xdrlx_jfrylb != null) {
                txt_type.setText("" + xdrlx_jfrylb);
            }

            //1、缴费金额
            if (xdrlx_piid != null) {
                txt_order_id.setText("" + xdrlx_piid);
            }
            if (xdlx_mc != null) {
                txtOrderType.setText(xdlx_mc);
            }
            if (xdrlx_jfje != null) {
                txt_money.setText("" + MoneyFormatter.formatMoneyWithYuan(xdrlx_jfje));
            }
            //2、缴费人姓名
            if (xdrlx_xm != null) {
                txt_name.setText("" + xdrlx_xm);
            }
            //3、身份证号码
            if (xdrlx_sfzhm != null) {
                txtIdCard.setText(xdrlx_sfzhm);
            }

            //4、缴费年度
            if (xdrlx_jfnd != null) {
                txt_date.setText("" + xdrlx_jfnd);
            }
            //5、缴费人员类别名称
            if (xdrlx_jfrylbmc != null) {
                txt_type.setText("" + xdrlx_jfrylbmc);
            }

            // pdid is tested in order and the first match wins. "dwjf" swaps the personal rows
            // (name, id card, year, category) for the unit name and number rows. Any "tgryjf" id,
            // or exactly "zg29hwjf", hides year and category. "rmjfbj" hides only the year, and
            // "swjf" hides only the category. For example, "bztgryjf" fails the "dwjf" test and
            // then hides year and category. A null or unmatched pdid leaves every row as inflated.
            if(pdid!=null&&pdid.contains("dwjf")){
                rlayoutName.setVisibility(View.GONE);
                rlayoutIdcard.setVisibility(View.GONE);
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
                rlayoutDwbh.setVisibility(View.VISIBLE);
                rlayoutDwmc.setVisibility(View.VISIBLE);
                // dwmc and dwbh are set even when null, and a null value shows as empty text.
                txtDwmc.setText(dwmc);
                txtDwbh.setText(dwbh);
            } else if(pdid!=null&& pdid.contains("tgryjf")){
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);

            }else if(pdid!=null && pdid.equals("zg29hwjf")){
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
            }else if(pdid!=null && pdid.contains("rmjfbj")){
                rlayoutJfnd.setVisibility(View.GONE);
            }else if(pdid!=null && pdid.contains("swjf")){
                rlayoutJfrylb.setVisibility(View.GONE);
            }
        }

        // This sits outside the activity check, so every bill that gets this far shows or hides
        // the tip. A null or empty wxts hides it.
        if(!TextUtils.isEmpty(detailData.getWxts())){
            tipTv.setText(detailData.getWxts());
            tipTv.setVisibility(View.VISIBLE);
        }else{
            tipTv.setVisibility(View.GONE);
        }
    }


    /*=============================================================
    -------------缴费信息解析
    ============================================================== */
    public void loadBillInfo() {
        // Posts the bill query for this fragment's piid. The callback below checks the reply and
        // passes it to fillBillData.
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryBillInfo";
        Map<String, String> params = new HashMap<String, String>();

        // The activity's "type" extra selects jftype: 6 sends "aged" and 28 sends "medi". Any
        // other value, including the -1 default when the extra is missing, sends no jftype.
        int orderType = activity.getIntent().getIntExtra("type", -1);
        String ordertype = orderType + "";
        if ((orderType) == 6) {
            params.put("jftype", "aged");
        } else if ((orderType) == 28) {
            params.put("jftype", "medi");
        }
        String xdlx_piid = this.piid;
        // A null piid is left out of the params rather than sent.
        if (xdlx_piid != null) {
            params.put("piid", xdlx_piid);
        }

        hideLoading();
        showLoading("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int error) {
                // 网络请求失败（如断网，请求超时等）
                Response response = new Response();
                // A failed request is reported only as a short toast, and the views keep their
                // inflated text.
                response.setErrorCode("1");
                response.setErrorText("连接超时");
                ToastUtils2.forActivity(activity).showShort(response.getErrorText());
                hideLoading();
            }

            @Override
            public void onResponse2(String response) {
                hideLoading();
                Gson gson = new Gson();
                try {

                    // The reply is first read as the generic Response so its errorCode can be
                    // checked, and only "0" counts as success. Any other code shows the server's
                    // errorText, and a reply that parses to null shows the fixed parse-error text.
                    cn.com.solvovex.mhsc.model.Response errorReason=gson.fromJson(response, cn.com.solvovex.mhsc.model.Response.class);
                    if(errorReason==null||!"0".equals(errorReason.getErrorCode())){
                        ToastUtils2.forActivity(activity).showShort(errorReason!=null?errorReason.getErrorText():"数据解析异常");
                        return;
                    }
                    DebugLog.logDebug(logTag,"onResponse:"+response);
                    // The same JSON is parsed a second time, now as BankBean, to get the bill
                    // data.
                    BankBean orderBean = gson.fromJson(response, BankBean.class);
                    fillBillData(orderBean);
                    return;
                } catch (Exception jsonError) {
                    // An exception from either parse or from fillBillData lands here and shows the
                    // parse-error toast.
                    jsonError.printStackTrace();
                    DebugLog.logDebug(logTag,"Exception:"+jsonError);
                    Response response1 = new Response();
                    response1.setErrorCode("1");
                    response1.setErrorCode("Gson解析异常");
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_check_success_bill, container, false);
        // Must run before any bound field is used. It also sets the unbinder that onDestroyView
        // releases.
        unbinder = ButterKnife.bind(this, view);

        payService = PaymentBillHelper.create(activity).getPaymentService();

        // Title and tip are picked from tpid, and the first match wins. The sub-ids
        // "bztgryjf", "zbytgryjf" and "zbtgryjfzsjfcgjg" all contain "tgryjf", so they are tested
        // inside that branch. A null or unmatched tpid keeps the layout's title and the generic tip.
        txtPaySuccessTip.setText("缴费成功");
        if (this.tpid != null && tpid.contains("tgryjf")) {
            if (tpid.contains("bztgryjf")) {
                labelToolbarCenter.setText("个体人员缴费");
                txtPaySuccessTip.setText("个体人员缴费成功");
            } else if (tpid.contains("zbytgryjf")) {
                labelToolbarCenter.setText("职工医疗预缴费");
                txtPaySuccessTip.setText("职工医疗预缴费成功");
            } else if (tpid.contains("zbtgryjfzsjfcgjg")) {
                labelToolbarCenter.setText("个体人员缴费");
                txtPaySuccessTip.setText("个体人员缴费成功");
            } else {
                if (Flavor.zaoZhuang.match()) {
                    labelToolbarCenter.setText(R.string.zaozhuang_tgjf_title);
                    txtPaySuccessTip.setText(R.string.zaozhuang_tgjf_success_title);

                } else {
                    labelToolbarCenter.setText("档案托管人员缴费");
                    txtPaySuccessTip.setText("档案托管人员缴费成功");
                }
            }
        } else if (this.tpid != null && this.tpid.contains("rgjf")) {
            labelToolbarCenter.setText("居民养老缴费");
            txtPaySuccessTip.setText("居民养老缴费成功");
        } else if (this.tpid != null && this.tpid.contains("rmjf")) {
            labelToolbarCenter.setText("居民医疗缴费");
            txtPaySuccessTip.setText("居民医疗缴费成功");
        } else if (this.tpid != null && this.tpid.contains("29hw")) {
            labelToolbarCenter.setText("29号文补缴");
            txtPaySuccessTip.setText("29号文补缴成功");
        } else if (this.tpid != null && this.tpid.contains("dwjf")) {
            labelToolbarCenter.setText("单位缴费");
            txtPaySuccessTip.setText("单位缴费成功");
        } else if (this.tpid != null && this.tpid.contains("swjf")) {
            labelToolbarCenter.setText("居民税务缴费");
        }


        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        // The bill is requested each time the view is created, so a recreated view loads it again.
        loadBillInfo();
        btn_confirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.btn_confirm:
                // The order id row is written only by fillBillData, so the action is refused with
                // a toast while that row is still empty.
                String orderId = txt_order_id.getText().toString();
                if (orderId == null || "".equals(orderId)) {
                    ToastUtils2.forActivity(activity).showShort(activity.getString(R.string.string_load_order_info_fail));
                    return;
                }


                // Blocks repeat taps while the action is pending, and both callbacks make the
                // button clickable again.
                btn_confirm.setClickable(false);

                hideLoading();
                showLoading("数据加载中....");
                // onSuccess ignores the Response. It only hides the loading indicator and
                // re-enables the button.
                payService.executeAction(this.piid, this.tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onFailure(String errorcode) {
                        // btn_confirm is null if the view was unbound before the action returned,
                        // so this check keeps a late callback from touching it.
                        if (btn_confirm != null) {
                            btn_confirm.setClickable(true);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response response) {

                        hideLoading();
                        if (btn_confirm != null) {
                            btn_confirm.setClickable(true);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the unbinder is dropped after use and a repeat call
        // skips it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
