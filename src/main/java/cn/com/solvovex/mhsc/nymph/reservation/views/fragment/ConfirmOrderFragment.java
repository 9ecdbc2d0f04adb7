/*
 * Shows a confirmation page whose content lives in a web view. onCreateView binds the views and
 * listeners, and initWebView points the web view at the hospital page. Only when that page reports
 * it has finished loading does loadConfirmData fetch the registration for piid and hand the raw
 * reply to the page's update function. Failures show a message in the no-data panel instead. The
 * toolbar's back and cancel buttons and the host activity's delayed-back event all lead into
 * onClick, which reports goprevious or goabort through the shared BankPresenter.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.nymph.reservation.handles.jsbridge.ConfirmJsBridge;
import cn.com.solvovex.mhsc.nymph.reservation.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;

import com.tencent.smtt.sdk.WebView;

/**
 * Deprecated confirm-appointment page. It loads a web page, then pushes the booking data into it.
 * Back and cancel both report a step action to BankPresenter for the current piid and tpid.
 */
@Deprecated
public class ConfirmOrderFragment extends BlankFragment implements
        ConfirmJsBridge.OnConfirmClickListener,
        StartOrderActivity.OnKeyDownListener {

    private String tag = "Debug_" + ConfirmOrderFragment.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;

    private BankPresenter orderManager;
    private ConfirmJsBridge confirmOrderView;
    private WebViewHelper webHelper;
    private ReservationApi reservationHandle;


    /**
     * Empty, so a confirm action coming from the page's bridge triggers nothing on the native side
     * here.
     */
    @Override
    public void onConfirmClick() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        ButterKnife.bind(this, view);
        // 统一设置toolbar
        ivBack.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("确认预约");
        // The presenter is stored before the listeners below are attached, so a click can never
        // reach onClick with orderManager unset.
        orderManager = BankPresenter.getInstance(activity);
        confirmOrderView = new ConfirmJsBridge(activity);
        // 设置点击确认监听
        confirmOrderView.setOnConfirmClickListener(this);
        // 设置返回取消事件监听
        ivBack.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        ((StartOrderActivity) activity).setOnKeyDownListener(this);
        // 配置显示webview
        initWebView();
        return view;
    }

    /**
     * 查询确认预约信息
     */
    private void loadConfirmData() {
        // A new ReservationApi is created on each call, and the query is keyed by the inherited
        // piid.
        reservationHandle = new ReservationApi(activity);
        reservationHandle.queryRegistrationInfo(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String ress) {
                try {
                    if (rlLoading != null) {
                        rlLoading.setVisibility(View.GONE);
                    }
                    txtNodata.setVisibility(View.GONE);
                    // The reply text is spliced in unquoted, so it must itself be a valid
                    // JavaScript expression; a reply of {"a":1} becomes
                    // javascript:update({"a":1}).
                    String script = "javascript:update(" + ress + ")";
                    webHelper.runScript(script);
                } catch (Exception e) {
                    if (rlLoading != null) {
                        rlLoading.setVisibility(View.GONE);
                    }
                    tvTxt.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                tvTxt.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                // Unlike the success and error paths, cancel leaves the loading panel visible
                // while showing the retry message.
                tvTxt.setText("请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initWebView() {
        String url = BaseApplication.hospitalThirdUrl + "getConfirmAppointment.html";
        webHelper = WebViewHelper.create(activity);
        webHelper.setup(wvDetail, confirmOrderView, url);
        // 页面加载完成后再查询数据
        webHelper.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener() {
            @Override
            public void onLoadFinished() {
                loadConfirmData();
            }
        });
    }

    @Override
    public void onDelayedBack() {
        // Replays a back-button click, so this event reports goprevious exactly as a tap would.
        ivBack.callOnClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // 取消当前预约
                orderManager.sendActionWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        activity.finish();
                    }
                });
                break;
            case R.id.iv_back:
                // 返回上一页数据
                orderManager.sendAction(piid, tpid, "goprevious");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is stopped and destroyed before super.onDestroyView runs.
        if (wvDetail != null) {
            wvDetail.stopLoading();
            wvDetail.destroy();
        }
        super.onDestroyView();
    }
}
