/*
 * Shows the details of a failed bill payment and lets the user start the next step for it.
 * onCreateView binds the views, wires the home and confirm clicks and calls loadOrderInfo, whose
 * HTTP callback parses the JSON reply into a BankBean and passes it to showOrderInfo. Confirm
 * sends the inherited piid and tpid to BankPresenter.goNext and blocks further clicks until that
 * call reports back. The view fields are shared between these callbacks, and onDestroyView sets
 * them to null through the unbinder, so any callback that arrives later must check them first.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
 * Screen shown when a bill payment has failed. It fetches the bill for the inherited piid and
 * shows it, and it sets the title and tip from the inherited tpid. Most views are written
 * only while the inherited activity is non-null.
 */
public class CheckFailedFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_confirm)
    Button confirmBtn; //确定按钮
    @BindView(R.id.txt_order_id)
    TextView txt_order_id; //缴款单号
    @BindView(R.id.txt_money)
    TextView txt_money; //缴费金额
    @BindView(R.id.txt_name)
    TextView txt_name; //姓名
    @BindView(R.id.txt_date)
    TextView txt_date; //缴费年度
    @BindView(R.id.txt_type)
    TextView txt_type; //缴费人员类型名称
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter; //标题
    @BindView(R.id.txt_pay_success_tip)
    TextView txtPaySuccessTip; //提示
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.txt_idCard)
    TextView txtIdCard;
    @BindView(R.id.txt_type_label)
    TextView txtTypeLabel;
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

    private String paramOne;
    private String paramTwo;

    /**
     * The log tag is "Debug_CheckFailedFragment", and it is used by every DebugLog call in the
     * load callback.
     */
    private String TAG = "Debug_" + CheckFailedFragment.class.getSimpleName();
    /**
     * Created in onCreateView. The confirm branch of onClick needs it, so a click cannot come
     * before the view exists.
     */
    private BankPresenter payController;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. Its unbind throws if
     * it is called twice.
     */
    private Unbinder unbinder;

    /**
     * Returns early when the bean or its data is null. Each text view is written only when its
     * field is non-null, so a null field leaves whatever text the view already had, from the
     * layout or from an earlier load.
     */
    private void showOrderInfo(BankBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        BankBase data = bean.getData();
        String piid = data.getPiid();
        String pdname = data.getPdname();
        String jfje = data.getJfje();
        String jfnd = data.getJfnd();
        String ddzt = data.getDdzt();
        String xm = data.getXm();
        String ddlx = data.getPdname();
        String sfzhm = data.getSfzhm();
        String jfrylbmc = data.getJfrylbmc();
        String dwmc = data.getDwmc();
        String dwbh = data.getDwbh();
        String pdid = data.getPdid();

        // The txt_type check shows whether the views are still bound. After onDestroyView every
        // view field is null, so a reply that comes late changes nothing.
        if (activity != null) {
            if (txt_type != null) {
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

                // The year row and the person-type row are hidden after each load, even though
                // their text views were just filled above.
                rlayoutJfnd.setVisibility(View.GONE);
                rlayoutJfrylb.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Posts the bill id as "piid". If piid is null, the request is sent with no parameters.
     */
    public void loadOrderInfo() {
        // The address is the application's apiRoot followed by a fixed path for the bill query.
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryBillInfo";
        Map<String, String> params = new HashMap<String, String>();
        if (piid != null) {
            params.put("piid", "" + piid);
        }
        // Any loading dialog that is already open is closed before the new one opens.
        dismissLoadingDialog();
        showLoadingDialog("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onResponse2(String response) {
                Response resp2 = null;
                dismissLoadingDialog();
                Gson gson = new Gson();
                try {
                    resp2 = gson.fromJson(response, Response.class);
                    // The reply is parsed twice. A plain Response is read first to check for error
                    // code "0", and only then is the full BankBean read for its data.
                    if (resp2 != null && "0".equals(resp2.getErrorCode())) {
                        DebugLog.logDebug(TAG, "onResponse:" + response);
                        BankBean orderInfo = gson.fromJson(response, BankBean.class);
                        if (orderInfo != null) {
                            String type = orderInfo.getData() != null ? orderInfo.getData().getType() : null;
                            showOrderInfo(orderInfo);
                        }

                    } else {
                        ToastUtils2.forActivity(activity).showShort(resp2.getErrorText());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DebugLog.logDebug(TAG, "Exception:" + ex);
                    resp2 = new Response();
                    resp2.setErrorCode("1");
                    resp2.setErrorCode("Gson解析异常");
                    String text = "数据解析异常";
                    ToastUtils2.forActivity(activity).showShort(text);
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                Response resp2 = new Response();
                resp2.setErrorCode("1");
                resp2.setErrorText("连接超时");
                String text = "连接超时";
                ToastUtils2.forActivity(activity).showShort(text);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                // The home button closes the whole host activity, not just this fragment.
                activity.finish();
                break;
            case R.id.btn_confirm:
                // The displayed id only gates the button. It stays empty until a load fills it, so
                // confirm shows a toast until then. The request itself uses the piid field.
                String orderid = txt_order_id.getText().toString();
                if (orderid == null || orderid.equals("")) {
                    ToastUtils2.forActivity(activity).showShort(activity.getString(R.string.string_load_order_info_fail));
                    return;
                }
                // Making the button unclickable stops a second tap from starting another goNext
                // while one is still running. Both callbacks make it clickable again, and each
                // checks for null first because the view may already be unbound.
                confirmBtn.setClickable(false);
                dismissLoadingDialog();
                showLoadingDialog("数据加载中....");
                payController.goNext(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoadingDialog();
                        if (confirmBtn != null) {
                            confirmBtn.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoadingDialog();
                        if (confirmBtn != null) {
                            confirmBtn.setClickable(true);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_failed, container, false);
        unbinder = ButterKnife.bind(this, view);
        confirmBtn.setOnClickListener(this);
        // The inherited activity must be set before this runs, because both the presenter and the
        // HTTP manager are built from it.
        payController = PaymentBillHelper.create(activity).getPaymentService();
        // tpid is matched by substring, and the first match in this order wins. A null code
        // or no match keeps the layout's own title and tip.
        if (tpid != null && tpid.contains("nzg29hwjf")) {
            labelToolbarCenter.setText("29号文补缴");
            txtPaySuccessTip.setText("29号文补缴缴费失败");
        }else if (tpid != null && tpid.contains("ddyl")) {
            labelToolbarCenter.setText("单独补缴医疗");
            txtPaySuccessTip.setText("单独补缴医疗缴费失败");
        } else if (tpid != null && tpid.contains("bjwx")) {
            labelToolbarCenter.setText("补缴社保法实施后五险");
            txtPaySuccessTip.setText("补缴社保法实施后五险缴费失败");
        } else if (tpid != null && tpid.contains("ddsy")) {
            labelToolbarCenter.setText("单独补缴生育");
            txtPaySuccessTip.setText("单独补缴生育缴费失败");
        } else if (tpid != null && tpid.contains("ljmyljf")) {
            labelToolbarCenter.setText("老居民医疗缴费");
            txtPaySuccessTip.setText("老居民医疗缴费失败");
        }
        // ivHome is bound as a TextView. It is made visible here and shares this class's click
        // handler with the confirm button.
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        loadOrderInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
