/*
 * Shows the failed-certification screen: onCreateView sets the toolbar title, hides the back icon
 * and writes a greeting built from the stored login name. It then requests the failed-info
 * endpoint and, on success, replaces that greeting with the server's info value. The recert button
 * restarts certification through BankPresenter with the fragment's piid and tpid, and the go-back
 * button finishes the host activity. Either tap then disables both buttons. piid is also the only
 * parameter of the info request, so it must hold the right person before the view is created.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

/**
 * 资格认证未通过Fragment
 */
public class CertificationFailedFragment extends BankBaseFragment implements View.OnClickListener {

    private String logTag = "Debug_" + CertificationFailedFragment.class.getSimpleName();

    /**
     * 重新认证 按钮
     */
    @BindView(R.id.btn_certification_recert)
    Button btnCertificationRecert;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_certification_result)
    ImageView ivCertificationResult;
    @BindView(R.id.tv_certification_result)
    TextView tvCertificationResult;
    /**
     * 认证失败 描述
     */
    @BindView(R.id.tv_certification_desc)
    TextView tvCertificationDesc;
    /**
     * 返回 按钮
     */
    @BindView(R.id.btn_certification_goback)
    Button btnCertificationGoback;
    @BindView(R.id.activity_certification_result)
    LinearLayout activityCertificationResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_error_failed, container, false);
        ButterKnife.bind(this, view);
        ivBack.setVisibility(View.GONE);
        labelToolbarCenter.setText("养老资格认证");
        btnCertificationGoback.setOnClickListener(this);
        btnCertificationRecert.setOnClickListener(this);

        UserLoginStore loginStore = new UserLoginStore(activity);
        String name = loginStore.getName();

        String content = ",您好,\n 本年度，您的待遇资格认证失败。";
        // This greeting stays on screen if the info request fails or is cancelled, since those
        // callbacks do nothing.
        tvCertificationDesc.setText(name + content);

        getInof(new AbstractRequest.RequestListener() {
            @Override
            public void onSuccess(Object resultObj) {
                DataObject dataObject = (DataObject) resultObj;
                try {
                    // Concatenation turns whatever get returns into a String, so a null value
                    // would show as the text null instead of throwing.
                    String info = dataObject.get("info") + "";
                    // Guards against the description field having been cleared by the time the
                    // response is handled.
                    if (tvCertificationDesc != null) {
                        tvCertificationDesc.setText(info);
                    }
                } catch (Exception e) {
                    // A failure while reading or showing the info is only printed, and the earlier
                    // greeting remains.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object errorObj) {

            }

            @Override
            public void onCancel2(Object cancelObj) {

            }
        });
        return view;
    }

    /**
     * Used to block repeated taps once a button action has started; nothing here turns them back
     * on.
     */
    private void setButtonsClickable(boolean isClick) {
        btnCertificationGoback.setClickable(isClick);
        btnCertificationRecert.setClickable(isClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_certification_recert:
                // piid and tpid are passed as the fragment holds them.
                BankPresenter.getInstance(activity).startCertification(piid, tpid, "gombsb");
                break;
            case R.id.btn_certification_goback:
                activity.finish();
                break;
        }
        // Runs after either branch and for any other id too, so every click handled here disables
        // both buttons until the view is created again.
        setButtonsClickable(false);
    }

    private void getInof(AbstractRequest.RequestListener listener) {
        // The anonymous subclass supplies the listener, the parameters and the URL through its
        // overrides, and request starts the call.
        new AbstractRequest(activity, this, true) {
            @Override
            protected RequestListener addListener() {
                return listener;
            }

            @Override
            protected void setParams(HashMap<String, String> params) {
                // The request's only parameter is piid, sent as piid.
                params.put("piid", piid);
            }

            @Override
            protected String setUrl() {
                // The path has no leading slash, so apiRoot must end with one for the URL to be
                // well formed.
                return BaseApplication.apiRoot + "secure/auth/queryCbrZgrzFailedInfo";
            }
        }.request();
    }
}
