/*
 * Shows the result screen of a certification flow: it inflates the layout, binds its views, fills
 * in the stored user name and then asks the server for a result text, which arrives through a
 * listener and is written into resultTv. getInof builds the request as an anonymous
 * AbstractRequest and passes the fragment itself as the view object. AbstractRequest holds that
 * object through a weak reference, so results are dropped once the fragment is no longer
 * reachable. The only button closes the host activity.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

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
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class CertificationSuccessFragment extends BankBaseFragment implements View.OnClickListener{

    private String tag = "Debug_"+CertificationSuccessFragment.class.getSimpleName();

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

    private String certInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_success, container, false);
        // Binding must come before any annotated view field is used below; until then those fields
        // are null.
        ButterKnife.bind(this, view);
        ivBack.setVisibility(View.GONE);
        labelToolbarCenter.setText("养老资格认证");
        btnCertificationGoback.setOnClickListener(this);
        certInfo = new UserLoginStore(activity).getName();
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        String desc = certInfo + "";
        tvCertificationDesc.setText(desc);
        getInof(new AbstractRequest.RequestListener() {
            @Override
            public void onSuccess(Object object) {
                DataObject dataObject = (DataObject) object;
                try {
                    // The same concatenation shows a missing "info" entry as "null"; an exception
                    // from the cast or the lookup is only printed, and the text view keeps its old
                    // content.
                    String info = dataObject.get("info") + "";
                    resultTv.setText(info);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Object object) {

            }

            @Override
            public void onCancel2(Object object) {

            }
        });
        return view;
    }

    private void getInof(AbstractRequest.RequestListener l) {
        // The three hooks below are called from the AbstractRequest constructor, so the URL, the
        // single piid parameter and the listener are fixed before request() sends anything.
        new AbstractRequest(activity, this, true) {

            @Override
            protected void setParams(HashMap<String, String> params) {
                params.put("piid", piid);
            }

            @Override
            protected RequestListener addListener() {
                return l;
            }

            @Override
            protected String setUrl() {
                String url = BaseApplication.apiRoot + "secure/auth/queryCbrZgrzSucceedInfo";
                return url;
            }
        }.request();
    }

    @Override
    public void onClick(View v) {
        // Only btnCertificationGoback registers this listener, so every click lands here and
        // closes the whole host activity, not just this fragment.
        activity.finish();
    }
}
