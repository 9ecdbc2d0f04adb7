/*
 * Shows the details of a paid bill and lets the user confirm it or go home. onCreateView binds the
 * views, takes a presenter from PaymentBillHelper, sets the title and success text from tpid, and
 * starts loadBillInfo. That method posts to queryBillInfo behind a loading dialog. A reply whose
 * error code is "0" is parsed again as BankBean and handed to fillBillData, which copies the
 * non-null fields into the labels. The confirm button passes the order to the presenter and stays
 * disabled until a callback returns. ButterKnife.bind has to run first, because the tpid branch,
 * loadBillInfo and the callbacks all use bound views.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.other;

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

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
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
 * Success screen shown after an order is paid. piid, tpid and activity come from
 * BankBaseFragment. The bill is fetched again by piid rather than passed in.
 */
public class CheckSuccessBillFragment extends BankBaseFragment implements View.OnClickListener {
    /**
     * onClick sets this button unclickable while processOrder runs, and both presenter callbacks
     * make it clickable again.
     */
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * The text of this label decides whether confirm may proceed, so it acts as the marker that
     * the bill has loaded.
     */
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
    @BindView(R.id.txt_pay_success_tip)
    TextView txtPaySuccessTip;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    /**
     * Declared as a TextView even though it acts as the home control. onCreateView makes it
     * visible and routes its clicks to onClick.
     */
    @BindView(R.id.iv_home)
    TextView ivHome;
    /**
     * fillBillData sets this to GONE whatever gzbz holds.
     */
    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;
    @BindView(R.id.txt_idCard)
    TextView txtIdCard;
    @BindView(R.id.rlayout_jfrylb)
    RelativeLayout rlayoutJfrylb;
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
    @BindView(R.id.rlayout_idcard)
    RelativeLayout rlayoutIdcard;
    /**
     * Visible only when the bill carries a non-empty wxts text.
     */
    @BindView(R.id.txt_tip)
    TextView tipTv;

    /**
     * The tag resolves to "Debug_CheckSuccessBillFragment" and is used by the DebugLog calls in
     * the response handler.
     */
    private String logTag = "Debug_" + CheckSuccessBillFragment.class.getSimpleName();
    /**
     * Stays null until onCreateView runs, so the confirm path depends on the view having been
     * created.
     */
    private BankPresenter presenter;

    /**
     * Returns without touching any view when the bean or its data is null. Each label is written
     * only when its value is non-null, so a missing field keeps whatever text the layout already
     * had.
     */
    private void fillBillData(BankBean bean) {
        if (bean != null && bean.getData() != null) {
            BankBase bankBase = bean.getData();
            //订单号
            String piid = bankBase.getPiid();
            String cbd = bankBase.getPdname();
            //交费金额
            String jfje = bankBase.getJfje();
            String jfnd = bankBase.getJfnd();
            String jfry = bankBase.getJfrylbmc();
            //订单状态
            String ddzt = bankBase.getDdzt();
            //姓名
            String xm = bankBase.getXm();
            //缴费人员类别名称
            String jfrylbmc = bankBase.getJfrylbmc();

            String gzbz = bankBase.getGzbz();
            String sfzhm = bankBase.getSfzhm();

            String dwmc = bankBase.getDwmc();
            String dwbh = bankBase.getDwbh();

            String pdyhdm = bankBase.getPdid();
            // Both branches hide the row, so gzbz has no effect on what is shown.
            if (gzbz != null && "1".equals(gzbz)) {
                gzLlayout.setVisibility(View.GONE);
            } else {
                gzLlayout.setVisibility(View.GONE);
            }

            // Label writes happen only while the host activity is set and the bound views are in
            // place. A null txt_type skips this whole block.
            if (activity != null && txt_type != null) {
                if (piid != null) {
                    txt_order_id.setText("" + piid);
                }
                if (jfje != null) {
                    // The raw jfje string goes to MoneyFormatter.formatMoneyWithYuan, which
                    // produces the displayed amount.
                    txt_money.setText("" + MoneyFormatter.formatMoneyWithYuan(jfje));
                }
                if (xm != null) {
                    txt_name.setText("" + xm);
                }
                if (jfnd != null) {
                    txt_date.setText("" + jfnd);
                }
                if (jfrylbmc != null) {
                    txt_type.setText("" + jfrylbmc);
                }
                if (piid != null) {
                    txt_order_id.setText("" + piid);
                }
                if (cbd != null) {
                    // The order-type label shows pdname, not a code.
                    txtOrderType.setText(cbd);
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

                // jfry and jfrylbmc both come from getJfrylbmc, so this write shows the same text
                // as the earlier one.
                if (jfry != null) {
                    txt_type.setText("" + jfry);
                }
                // These rows are hidden after they are filled, so the year and person-type text is
                // set but not displayed.
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats null and "" the same, so either value hides the tip row.
            if (!TextUtils.isEmpty(bankBase.getWxts())) {
                tipTv.setText(bankBase.getWxts());
                tipTv.setVisibility(View.VISIBLE);
            } else {
                tipTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Posts piid = piid. When piid is null the request carries no parameters at all.
     */
    public void loadBillInfo() {
        // The endpoint is built on BaseApplication.apiRoot, so it changes with whatever root the
        // application holds.
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryBillInfo";
        Map<String, String> paramMap = new HashMap<String, String>();
        if (this.piid != null) {
            paramMap.put("piid", this.piid);
        }

        // Closes any dialog that is still open before a new one is shown, so repeated loads do not
        // stack dialogs.
        dismissLoadingDialog();
        showLoadingDialog("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(
                activity, false,
                url, paramMap, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // A network failure shows a fixed timeout toast and closes the dialog. No
                        // bill data is filled, so the order-id label stays empty and confirm stays
                        // refused.
                        Response response = new Response();
                        response.setErrorCode("1");
                        response.setErrorText("连接超时");
                        ToastUtils2.forActivity(activity).showShort("连接超时");
                        CheckSuccessBillFragment.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // This also closes the dialog, so it is gone whichever outcome callback
                        // runs.
                        CheckSuccessBillFragment.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse2(String response) {
                        CheckSuccessBillFragment.this.dismissLoadingDialog();

                        Gson gson = new Gson();
                        try {
                            // The body is parsed twice. It is read first as a plain Response to
                            // check the code, then as BankBean for the data. For example,
                            // {"errorCode":"0",...} reaches fillBillData, while any other code
                            // shows the server's errorText.
                            Response base = gson.fromJson(response, Response.class);
                            if (base != null && "0".equals(base.getErrorCode())) {
                                DebugLog.logDebug(logTag, "onResponse:" + response);
                                BankBean bankBean = gson.fromJson(response, BankBean.class);
                                fillBillData(bankBean);
                            } else {
                                ToastUtils2.forActivity(activity).showShort(base.getErrorText());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DebugLog.logDebug(logTag, "Exception:" + e);
                            Response response1 = new Response();
                            response1.setErrorCode("1");
                            response1.setErrorCode("Gson解析异常");
                            ToastUtils2.forActivity(activity).showShort("数据解析异常");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing the host activity closes this screen and anything else that activity
            // holds.
            case R.id.iv_home:
                this.activity.finish();
                break;
            case R.id.btn_confirm:
                // Confirm is refused while the order-id label is empty, that is, before
                // loadBillInfo has filled it. The id actually sent is the piid field, not the
                // label text.
                String piid = txt_order_id.getText().toString();
                if (piid == null || piid.equals("")) {
                    ToastUtils2.forActivity(activity).showShort(activity.getString(R.string.string_load_order_info_fail));
                    return;
                }
                // Turning off clicks before the request goes out stops a second tap from sending a
                // duplicate processOrder.
                btn_confirm.setClickable(false);
                dismissLoadingDialog();
                showLoadingDialog("数据加载中....");
                // The "gonext" step goes to the presenter with piid and tpid. Both
                // callbacks close the dialog and leave the button clickable.
                CheckSuccessBillFragment.this.presenter.processOrder(
                        CheckSuccessBillFragment.this.piid,
                        CheckSuccessBillFragment.this.tpid,
                        "gonext", new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response response) {
                                CheckSuccessBillFragment.this.dismissLoadingDialog();
                                CheckSuccessBillFragment.this.btn_confirm.setClickable(true);
                            }

                            @Override
                            public void onError(String error) {
                                CheckSuccessBillFragment.this.btn_confirm.setClickable(true);
                                CheckSuccessBillFragment.this.dismissLoadingDialog();
                            }
                        });
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_check_success_bill, container, false);
        // Must come before any bound field is used, including the tpid branch and the loading in
        // loadBillInfo.
        ButterKnife.bind(this, view);
        PaymentBillHelper paymentBillHelper = PaymentBillHelper.create(activity);
        // The presenter comes from a helper built on the host activity, so it needs activity to be
        // set before onCreateView.
        presenter = paymentBillHelper.getPaymentService();

        // The title and success text come from the first key found in tpid, checked in this
        // order. A code containing several keys takes the earliest branch; a null code or no match
        // keeps the layout's text.
        if (tpid != null && tpid.contains("nzg29hwjf")) {
            labelToolbarCenter.setText("29号文补缴");
            txtPaySuccessTip.setText("29号文补缴缴费成功");
        } else if (tpid != null && tpid.contains("ddyl")) {
            labelToolbarCenter.setText("单独补缴医疗");
            txtPaySuccessTip.setText("单独补缴医疗缴费成功");
        } else if (tpid != null && tpid.contains("bjwx")) {
            labelToolbarCenter.setText("补缴社保法实施后五险");
            txtPaySuccessTip.setText("补缴社保法实施后五险缴费成功");
        }else if (tpid != null && tpid.contains("ddsy")) {
            labelToolbarCenter.setText("单独补缴生育");
            txtPaySuccessTip.setText("单独补缴生育缴费成功");
        }else if (tpid != null && tpid.contains("ljmyljf")) {
            labelToolbarCenter.setText("老居民医疗缴费");
            txtPaySuccessTip.setText("老居民医疗缴费成功");
        }
        // The home control is shown and wired here, not in the layout.
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        // The load starts before the confirm listener is attached. Until the reply fills the
        // order-id label, onClick refuses confirmation.
        loadBillInfo();

        btn_confirm.setOnClickListener(this);
        return view;
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
