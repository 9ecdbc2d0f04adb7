/*
 * Shows the details of one recruitment entry whose id arrives as the "bh" intent extra. onCreate
 * stores that id, binds the views and blanks them, then calls loadCompanyInfo. loadCompanyInfo
 * posts the id to the queryRecruitmentDetail endpoint under BaseApplication.apiRoot. The reply is
 * parsed as a CompanyBean, and only when its error code is the string "0" and its data is present
 * does showCompanyData copy the fields into the text views. Otherwise the screen stays blank as
 * clearViews left it.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.advertises_search.activity.CompanyActivity;
import cn.com.solvovex.mhsc.models.advertises_search.bean.CompanyBean;
import cn.com.solvovex.mhsc.models.advertises_search.bean.CompanyData;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompanyInfoActivity extends BaseActivity {

    /**
     * Built from CompanyActivity's simple name, not this class's, so this screen's log lines carry
     * the other class's tag.
     */
    private String logTag = "Debug" + CompanyActivity.class.getSimpleName();
    private String companyId;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_address)
    TextView addressTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.txt_gzsm)
    TextView gzsmTxt;
    @BindView(R.id.txt_nlyq)
    TextView nlyqTxt;
    @BindView(R.id.txt_whcd)
    TextView whcdTxt;
    @BindView(R.id.txt_gzdy)
    TextView gzdyTxt;
    @BindView(R.id.txt_zsnxrs)
    TextView zsnxrsTxt;
    @BindView(R.id.txt_zsvxrs)
    TextView zsvxrsTxt;
    @BindView(R.id.txt_zsnvbx)
    TextView zsnvbxTxt;
    @BindView(R.id.txt_bz)
    TextView bzTxt;
    @BindView(R.id.txt_company_name)
    TextView companyNameTxt;
    @BindView(R.id.txt_hylx)
    TextView hylxTxt;
    @BindView(R.id.txt_jjlx)
    TextView jjlxTxt;


    /**
     * 加载公司信息
     */
    private void loadCompanyInfo() {
        boolean availabe = SystemUtils.isNetworkAvailable(this);
        // With no network the method shows a toast and returns before any request or loading
        // state, so the views keep the blanks set by clearViews.
        if (!availabe) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String prefixUrl = BaseApplication.apiRoot;
        String url = prefixUrl + "common/businessQuery/queryRecruitmentDetail";
        DebugLog.logDebug(logTag, "url:" + url);

        Map<String, String> map = new HashMap<>();
        // A null id leaves the map empty, and the request is still sent, just without the "bh"
        // parameter.
        if (companyId != null) {
            map.put("bh", companyId);
        }

        onFinish();
        // The failure, response and complete callbacks each call onFinish, so onFinish can run
        // more than once for one request.
        onLoading("数据加载中....");

        HttpRequestManager.HttpCallback callback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast.makeText(CompanyInfoActivity.this, "网络请求异常", Toast.LENGTH_SHORT).show();
                CompanyInfoActivity.this.onFinish();
            }

            @Override
            public void onResponse2(String string) {
                CompanyInfoActivity.this.onFinish();
                DebugLog.logDebug(logTag, "response:" + string);

                Gson gson = new Gson();
                try {
                    // Malformed JSON throws here. The catch below logs it and shows a load-failure
                    // toast.
                    CompanyBean bean = gson.fromJson(string,
                            CompanyBean.class);
                    // The error code is compared as text. A null bean, a null code or any code
                    // other than "0" skips the display silently, with no toast.
                    if (bean != null &&
                            bean.getErrorCode() != null &&
                            bean.getErrorCode().equals("0")) {


                        CompanyData data = bean.getData();
                        DebugLog.logDebug(logTag, "data:" + data);
                        if (data != null) {
                            showCompanyData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                    Toast.makeText(CompanyInfoActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
                CompanyInfoActivity.this.onFinish();
            }
        };

        HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                true, url, map, callback);
    }

    /**
     * Blanks the thirteen content text views. The toolbar label and back button are left
     * untouched.
     */
    public void clearViews() {
        companyNameTxt.setText("");
        addressTxt.setText("");
        phoneTxt.setText("");
        gzsmTxt.setText("");
        whcdTxt.setText("");
        gzdyTxt.setText("");
        zsnxrsTxt.setText("");
        zsvxrsTxt.setText("");
        zsnvbxTxt.setText("");
        bzTxt.setText("");
        hylxTxt.setText("");
        jjlxTxt.setText("");
        nlyqTxt.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);

        Intent intent = getIntent();
        // May be null when the caller sent no "bh" extra. loadCompanyInfo handles that case.
        companyId = intent.getStringExtra("bh");

        // Must follow setContentView and come before backIv and clearViews use the bound fields,
        // which are null until binding.
        ButterKnife.bind(this);

        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearViews();
        loadCompanyInfo();

    }

    public void showCompanyData(CompanyData data) {
        if (data == null) {
            return;
        }
        // Each value is turned into a String by appending an empty string before it is shown.
        String dwmc = data.getDwmc() + "";
        String dwdz = data.getDwdz() + "";
        String lxr = data.getLxr() + "";
        String lxdh = "";
        // Phone and contact share one label. For example, phone "123" and contact "A" give "123
        // A", with four spaces between them. A null or empty phone shows only the contact text.
        if (data.getLxdh() != null && !data.getLxdh().equals("")) {
            lxdh = data.getLxdh();
            lxdh = lxdh + "    " + lxr;
        } else {
            lxdh = lxr + "";
        }
        String gzsm = data.getGzsm() + "";
        String whcd = data.getWhcd() + "";
        String gzdy = data.getGzdysm() + "";
        String zsnxrs = data.getZsnxrs() + "";
        String zsvxrs = data.getZsvxrs() + "";
        String zsnvbx = data.getZsnvbx() + "";
        String bz = data.getBz() + "";
        String hylx = data.getHylx() + "";
        String jjlx = data.getJjlx() + "";
        String nlyq = "";
        // A non-empty age value gets the suffix 岁, so "18-35" becomes "18-35岁". A null or empty
        // value leaves the label blank rather than showing the suffix alone.
        if (data.getNlyq() != null && !data.getNlyq().equals("")) {
            nlyq = data.getNlyq() + "岁";
        }

        companyNameTxt.setText(dwmc);
        addressTxt.setText(dwdz);
        phoneTxt.setText(lxdh + "");
        gzsmTxt.setText(gzsm);
        whcdTxt.setText(whcd);
        gzdyTxt.setText(gzdy);
        zsnxrsTxt.setText(zsnxrs);
        zsvxrsTxt.setText(zsvxrs);
        zsnvbxTxt.setText(zsnvbx);
        bzTxt.setText(bz);
        hylxTxt.setText(hylx);
        jjlxTxt.setText(jjlx);
        nlyqTxt.setText(nlyq);
    }
}
