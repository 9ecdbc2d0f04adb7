/*
 * Shows the phone number on record for the current flow step and lets the user confirm it, change
 * it, or cancel. In onCreateView, initViews creates a FlowManager, sets up the toolbar and the
 * three click targets, and starts loadCurrentPhone, which fills tv_current_phone from the sjhm
 * field of the decrypted reply. Confirming calls flowManager.nextTask directly. Changing first
 * calls changeCertificationPhone and advances only on errorcode "0". Cancelling calls abortTask.
 * Every call is keyed by the inherited tpid and piid values.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.login.bean.CertificationGetPhoneBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 注册认证手机号页面
 */
public class RegIdentityPhoneFragment extends BankBaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.tv_current_phone)
    TextView tv_current_phone;

    @BindView(R.id.btn_change_phone)
    Button btn_change_phone;

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Assigned in initViews, so onClick depends on onCreateView having run before any click
     * arrives.
     */
    private FlowManager flowManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_phone, container, false);
        // Binding must come before initViews, because every @BindView field stays null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        flowManager = FlowManager.create(activity);
        labelToolbarCenter.setText("确认手机号码");
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        btn_change_phone.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // The query is asynchronous, so tv_current_phone keeps whatever it showed until onSuccess
        // writes the number.
        loadCurrentPhone();
    }

    private void loadCurrentPhone() {
        ApiClient.getInstance(activity).queryCertificationPhone(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String decryptedResult) {
                CertificationGetPhoneBean certificationGetPhoneBean = JsonBean.fromJson(decryptedResult, CertificationGetPhoneBean.class);
                // When parsing yields null the number is not set; error and cancel do nothing, so
                // the view keeps its previous text in those cases too.
                if (certificationGetPhoneBean != null) {
                    String sjhm = certificationGetPhoneBean.getSjhm();
                    tv_current_phone.setText(sjhm);
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Cancel goes straight to abortTask with no server round trip in this class.
                flowManager.abortTask(tpid, piid);
                break;
            case R.id.btn_change_phone:
                changePhone();
                break;
            case R.id.btn_next:
                // Confirming the shown number advances without any request of its own.
                flowManager.nextTask(tpid, piid);
                break;
        }
    }

    private void changePhone() {
        ApiClient.getInstance(activity).changeCertificationPhone(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String decryptedResult) {
                // Only an errorcode of exactly "0" advances the flow; any other code leaves the
                // user on this page with no message.
                if (response.getErrorcode().equals("0")) {
                    flowManager.nextTask(tpid, piid);
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
