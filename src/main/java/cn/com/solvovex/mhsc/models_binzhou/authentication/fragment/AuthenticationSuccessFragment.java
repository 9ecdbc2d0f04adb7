/*
 * Shows the success screen of the qualification check: it inflates the certification success
 * layout, greets the logged-in user by name and fetches a result text from the server to show
 * below. onCreateView binds the views, wires the go-back button to onClick, which closes the host
 * activity, and starts the request through getInof. The listener it passes writes the reply's info
 * value into resultTv.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.com.solvovex.mhsc.models.certification.fragment.CertificationSuccessFragment;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class AuthenticationSuccessFragment extends BankBaseFragment implements View.OnClickListener{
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
    @BindView(R.id.tv_certification_desc)
    TextView tvCertificationDesc;
    @BindView(R.id.btn_certification_goback)
    Button btnCertificationGoback;
    @BindView(R.id.activity_certification_result)
    LinearLayout activityCertificationResult;
    @BindView(R.id.tv_result)
    TextView resultTv;

    private String userName;
    private String logTag = "Debug_" + CertificationSuccessFragment.class.getSimpleName();

    /**
     * Posts the inherited piid as the only parameter to the queryCbrZgrzSucceedInfo endpoint under
     * BaseApplication.apiRoot. The anonymous AbstractRequest subclass supplies params, URL and
     * listener, and request() sends it, so the reply arrives later through the listener rather
     * than as a return value.
     */
    private void getInof(AbstractRequest.RequestListener listener){
        new AbstractRequest(activity, this, true) {
            @Override
            protected void setParams(HashMap<String, String> params) {
                params.put("piid", piid);
            }

            @Override
            protected String setUrl() {
                return BaseApplication.apiRoot + "secure/auth/queryCbrZgrzSucceedInfo";
            }

            @Override
            protected AbstractRequest.RequestListener addListener() {
                return listener;
            }


        }.request();
    }

    /**
     * 返回
     *
     * @param view this context view
     */
    @Override
    public void onClick(View view) {
        // Any view routed here ends the host activity; only the go-back button is registered, in
        // onCreateView.
        activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_success, container, false);
        ButterKnife.bind(this,view);

        ivBack.setVisibility(View.GONE);
        labelToolbarCenter.setText("资格认证");
        btnCertificationGoback.setOnClickListener(this);

        UserLoginStore loginStore = new UserLoginStore(activity);
        userName = loginStore.getName();
        // The greeting is the stored name followed by ,您好 with no space between them, so a name A
        // gives A,您好.
        String des = userName + ",您好";
        tvCertificationDesc.setText(des);
        getInof(new AbstractRequest.RequestListener() {
            @Override
            public void onSuccess(Object object) {
                DataObject dataObj = (DataObject) object;
                try{
                    // Concatenating with an empty string turns any reply value into text, so a
                    // number shows as its digits and a null value as the word null.
                    String result = "" + dataObj.get("info");
                    resultTv.setText(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure and cancel leave resultTv unchanged, and nothing is shown to the user.
            @Override
            public void onFailure(Object object) {

            }

            @Override
            public void onCancel2(Object object) {

            }
        });

        return view;
    }
}
