/*
 * Result screen that fetches the person's details for the current piid and lets the user advance
 * the task. onCreateView binds the views, then uses tpid to choose a title and one of two loaders,
 * and wires up home and confirm. Each loader posts piid, shows a loading indicator and writes the
 * returned fields into the bound views. The confirm click sends "gonext" through the payment
 * presenter, and home closes the host activity. The response callbacks check a bound view for
 * null, because a response can arrive after onDestroyView has cleared the bindings.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows the name and ID number returned for piid. A tpid containing "whdyhf" switches the
 * title and queries the Dyhf endpoint instead of the Zgrz one.
 */
public class IdentifySuccessFragment  extends BankBaseFragment implements View.OnClickListener {
    /**
     * Log tag passed to DebugLog when a response cannot be parsed.
     */
    private String tag = "Debug_" + IdentifySuccessFragment.class.getSimpleName();

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_pay_success_tip)
    TextView txtPaySuccessTip;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.llayout_gz)
    LinearLayout mLl_wxts;

    @BindView(R.id.tv_identify_tip)
    TextView mTv_tip;

    @BindView(R.id.txt_idCard)
    TextView txtIdCard;

    private BankPresenter presenter;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_identify_success, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Only the confirm click uses the presenter; both loaders call HttpRequestManager
        // directly.
        presenter = PaymentBillHelper.create(activity).getPaymentService();
        // contains, not equals, so "whdyhf" anywhere in tpid takes this branch. A null
        // tpid falls through to the identification branch.
        if(tpid!=null && tpid.contains("whdyhf")) {
            labelToolbarCenter.setText("申请待遇恢复");
            loadDyhfInfo();
        }else{
            labelToolbarCenter.setText("资格认证");
            loadIdentifyInfo();
        }
        // Home and confirm both go to onClick below, which switches on the view id.
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the reset to null keep a repeated onDestroyView from calling unbind twice,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 资格认证
     * 调用请求数据接口
     */
    public void loadIdentifyInfo() {
        // The relative path is appended to the application-wide API root.
        String url = BaseApplication.apiRoot + "secure/auth/queryZgrzSuccessInfo";
        Map<String, String> map = new HashMap<>();
        // When piid is null, the map is sent empty instead of carrying a null value.
        if (piid != null)
            map.put("piid", piid);
        // Any indicator that is already open is dismissed before this request's indicator is
        // shown.
        dismissLoading();

        showLoading("数据加载中....");

        // onResponse2, onFailure, onCancel and onComplete each dismiss the indicator, so it is
        // cleared whichever way the request ends.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {
                dismissLoading();
                DataObject dao;
                Response response;
                try {
                    // A parse error or a failed field read goes to the catch below, which logs it
                    // and shows a short toast.
                    dao = DataObject.parseJSON(result);
                    String sfzhm = dao.getString("sfzhm");
                    String xm = dao.getString("xm");
                    // txtIdCard acts as the check for all bound views: after unbind every bound
                    // field is null, so a late response returns here without touching the UI.
                    if (txtIdCard == null) return;
                    txt_name.setText(xm);
                    txtIdCard.setText(sfzhm);
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:" + e);
                    response = new Response();
                    response.setErrorCode("1");
                    response.setErrorCode("Gson解析异常");
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // On failure only the indicator is cleared; the name and ID views keep the text
                // they had from the layout.
                dismissLoading();
            }

            @Override
            public void onCancel() {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * 申请待遇恢复
     * 调用请求数据接口
     */
    public void loadDyhfInfo() {
        // Same request shape as loadIdentifyInfo, sent to the other endpoint, with one extra field
        // read from the response.
        String url = BaseApplication.apiRoot + "secure/auth/queryDyhfSuccessInfo";
        Map<String, String> map = new HashMap<>();
        if (piid != null)
            map.put("piid", piid);
        dismissLoading();

        showLoading("数据加载中....");

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {
                dismissLoading();
                DataObject dao;
                Response response;
                try {
                    dao = DataObject.parseJSON(result);
                    String sfzhm = dao.getString("sfzhm");
                    String xm = dao.getString("xm");
                    String tsxx = dao.getString("tsxx");
                    if (txtIdCard == null) return;
                    txt_name.setText(xm);
                    txtIdCard.setText(sfzhm);
                    // The tip block is made visible only when tsxx is neither null nor empty;
                    // otherwise it keeps the visibility it has in the layout.
                    if(!StringUtils2.isEmptyOrNull(tsxx)) {
                        mLl_wxts.setVisibility(View.VISIBLE);
                        mTv_tip.setText(tsxx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(tag, "Exception:" + e);
                    response = new Response();
                    response.setErrorCode("1");
                    response.setErrorCode("Gson解析异常");
                    ToastUtils2.forActivity(activity).showShort("数据解析异常");
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                dismissLoading();
            }

            @Override
            public void onCancel() {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Any indicator already showing is cleared before the indicator for the "gonext"
                // call appears.
                dismissLoading();
                showLoading("数据加载中....");

                // Both callbacks dismiss the indicator and re-enable the button if it is still
                // bound; this screen does nothing else with the response.
                presenter.performAction(piid, tpid,
                        "gonext", new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response responseData) {
                                dismissLoading();
                                if (btn_confirm != null) {
                                    btn_confirm.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(String errorDetail) {
                                if (btn_confirm != null) {
                                    btn_confirm.setClickable(true);
                                }
                                dismissLoading();
                            }
                        });

                break;

            case R.id.iv_home:
                // Closes the host activity directly, without sending any action through the
                // presenter.
                activity.finish();
                break;
        }
    }

}
