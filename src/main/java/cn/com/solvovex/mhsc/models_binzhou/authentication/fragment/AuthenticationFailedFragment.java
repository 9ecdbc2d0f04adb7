/*
 * Shows a failure screen inside a BankPresenter flow. onCreateView sets a greeting built from the
 * stored user's name, then requests failure details for the current piid; if the request succeeds,
 * the text is replaced with the returned info. One button closes the host activity and the other
 * sends an action through the presenter. After either press, both buttons stop responding. Request
 * failures and cancels do nothing, so the greeting stays on screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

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
import cn.com.solvovex.mhsc.models.certification.fragment.CertificationFailedFragment;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class AuthenticationFailedFragment extends BankBaseFragment implements View.OnClickListener
{

    private String logTag = "Debug_" + CertificationFailedFragment.class.getSimpleName();
    @BindView(R.id.iv_back)                  ImageView      ivBack;
    @BindView(R.id.llayout_city)             LinearLayout   llayoutCity;
    @BindView(R.id.txt_city)                 TextView       txtCity;
    @BindView(R.id.label_toolbar_center)     TextView       labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)          ImageView      ivToolbarNews;
    @BindView(R.id.toolbar)                  Toolbar        toolbar;
    @BindView(R.id.iv_certification_result)  ImageView      ivCertificationResult;
    @BindView(R.id.tv_certification_result)  TextView       tvCertificationResult;
    @BindView(R.id.tv_certification_desc)    TextView       tvCertificationDesc;
    @BindView(R.id.btn_certification_goback) Button         btnCertificationGoback;
    @BindView(R.id.btn_certification_recert) Button         btnCertificationRecert;
    @BindView(R.id.activity_certification_result)LinearLayout activityCertificationResult;

    /**
     * Called after a press so that further taps cannot trigger a second finish or a second action.
     */
    private void setButtonsClickable(boolean isClickable){
        btnCertificationGoback.setClickable(isClickable);
        btnCertificationRecert.setClickable(isClickable);
    }
    /**
     * Builds a one-off AbstractRequest subclass and sends it with request(). The subclass has piid
     * as its only parameter, a URL under BaseApplication.apiRoot, and the caller's listener to
     * receive the result.
     */
    private void getInof(AbstractRequest.RequestListener listener){
        new AbstractRequest(activity,this,true) {
            @Override
            protected RequestListener addListener() {
                return listener;
            }

            @Override
            protected void setParams(HashMap<String, String> params) {
                // piid is read when the params are built, and it is qualified with the outer class
                // because code inside the anonymous request has its own this.
                params.put("piid", AuthenticationFailedFragment.this.piid);
            }

            @Override
            protected String setUrl() {
                return BaseApplication.apiRoot+"secure/auth/queryCbrZgrzFailedInfo";
            }
        }.request();
    }

    @Override
    public void onClick(View v)
    {
        // Example: goback calls activity.finish, and recert sends an action through the presenter.
        // Any other view id skips the switch but still reaches the line below.
        switch (v.getId()){
            case R.id.btn_certification_goback:{
                activity.finish();
            }break;
            case R.id.btn_certification_recert:{
                BankPresenter.getInstance(activity).sendAction(piid,tpid,"");
            }break;
        }
        // Runs after every click, so after one press both buttons stay unclickable; nothing in
        // this class makes them clickable again.
        setButtonsClickable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_certification_error_failed,container,false);
        ButterKnife.bind(this,root);

        ivBack.setVisibility(View.GONE);
        labelToolbarCenter.setText("");
        btnCertificationGoback.setOnClickListener(this);
        btnCertificationRecert.setOnClickListener(this);

        UserLoginStore us = new UserLoginStore(activity);
        // The greeting is set right away so the screen has text before the request returns, and it
        // stays if the request fails.
        String str = us.getName() + ",您好,\n"
                + " 本年度，您的待遇资格认证失败。";
        tvCertificationDesc.setText(str);
        getInof(new AbstractRequest.RequestListener(){

            @Override
            public void onSuccess(Object result) {
                // The result is cast to DataObject. d.get("info") + "" turns the value into a
                // String, so a null value shows as the text "null".
                DataObject d=(DataObject)result;
                try {
                    String info=d.get("info") + "";
                    // The view field is checked for null before use, since the reply arrives
                    // asynchronously after onCreateView has returned.
                    if(tvCertificationDesc !=null)
                        tvCertificationDesc.setText(info);
                } catch (Exception e) {
                    // Any exception from the cast-free lookup or setText is caught and printed,
                    // which leaves the greeting in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object error) {

            }

            @Override
            public void onCancel2(Object error) {

            }
        });

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
