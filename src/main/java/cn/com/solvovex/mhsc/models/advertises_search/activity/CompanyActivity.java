/*
 * Shows the details of one recruitment entry, fetched from the server by the number passed in the
 * launching intent. onCreate inflates the layout, binds the views, adapts the labels to the
 * running package, blanks every detail field and then posts the request. The response callback
 * parses the JSON into CompanyBean and hands its data to showDetail, which fills the text views
 * and stores the phone number. callPhone reads that stored number, so until a successful response
 * the phone row only shows an empty-number dialog.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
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

public class CompanyActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_company_name)
    TextView companyNameTxt;
    @BindView(R.id.txt_address)
    TextView addressTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.iv_back)
    ImageView backIv;
    //相关展示字段---------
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
    @BindView(R.id.txt_hylx)
    TextView hylxTxt;
    @BindView(R.id.txt_jjlx)
    TextView jjlxTxt;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;
    @BindView(R.id.rlayout_address)
    RelativeLayout rlayout_address;
    @BindView(R.id.rlayout_phone)
    RelativeLayout rlayout_phone;
    @BindView(R.id.divider_place)
    View divider_place;

    /**
     * Tag passed to DebugLog for this screen's url, response, data and exception messages.
     */
    private String logTag = "Debug" + CompanyActivity.class.getSimpleName();

    /**
     * Read from the intent extra "bh" and sent as the "bh" request parameter; when the extra is
     * missing, the request goes out with no parameters.
     */
    private String companyNo;
    private String phone;//拨打电话号码
    private String recruitCount;//招工人数

    private void initView() {
        // Only the package with exactly this name hides the address row and its divider and uses
        // the other pair of label texts; every other package shows them.
        if ("cn.com.solvovex.mhsc_zibo".equals(getPackageName())) {
            divider_place.setVisibility(View.GONE);
            rlayout_address.setVisibility(View.GONE);
            tv_people.setText("兼职人数:");
            tv_work_type.setText("岗位名称:");
        } else {
            divider_place.setVisibility(View.VISIBLE);
            rlayout_address.setVisibility(View.VISIBLE);
            tv_people.setText("男女不限:");
            tv_work_type.setText("工种说明:");
        }

        // The listener reads the phone field at click time, so it picks up whatever showDetail
        // last stored.
        rlayout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; a
        // null or empty number instead shows a dialog whose only button dismisses it.
        if (phone != null && !phone.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            DialogUtil.showDialog(this, "提示", "当前电话号码为空", "确定", new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    private void loadDetail() {
        // With no network, the method shows a toast and returns before any loading call or
        // request.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String url = BaseApplication.apiRoot + "common/businessQuery/queryRecruitmentDetail";
        DebugLog.logDebug(logTag, "url:" + url);

        Map<String, String> map = new HashMap<>();
        // A null number leaves the map empty rather than putting a null value into it.
        if (companyNo != null) {
            map.put("bh", companyNo);
        }

        // onFinish runs before onLoading, and again on response, completion and failure, so every
        // path through a load ends with the same call.
        onFinish();
        onLoading("数据加载中....");

        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                onFinish();
                DebugLog.logDebug(logTag, "response:" + response);

                Gson gson = new Gson();
                try {
                    CompanyBean result = gson.fromJson(response, CompanyBean.class);
                    // Only an error code of exactly "0" counts as success; any other code, a
                    // missing code or a null parse result returns and leaves the fields as
                    // cleared.
                    if (result == null || result.getErrorCode() == null || !result.getErrorCode().equals("0")) {
                        return;
                    }

                    CompanyData companyItemDatas = result.getData();
                    DebugLog.logDebug(logTag, "data:" + companyItemDatas);
                    if (companyItemDatas != null) {
                        showDetail(companyItemDatas);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "Exception:" + e);
                }
            }

            @Override
            public void onComplete() {
                onFinish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(Call call, Exception e, int i) {
                // The toast is shown before onFinish for whatever failure HttpRequestManager
                // reports.
                Toast.makeText(CompanyActivity.this, "网络请求异常", Toast.LENGTH_SHORT).show();
                onFinish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        // The extra is read before binding, but it is only used later by loadDetail.
        companyNo = getIntent().getStringExtra("bh");
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before any use of the bound fields below.
        ButterKnife.bind(this);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initView();
        // Blanking the fields before the request means a failed or rejected response leaves them
        // empty, whatever text the layout defined.
        clearFields();
        loadDetail();
    }

    /**
     * Blanks the thirteen detail views; the label views and the stored phone field are left
     * unchanged.
     */
    public void clearFields() {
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

    public void showDetail(CompanyData companyData) {
        if (companyData == null) return;

        // Prefixing with "" turns a null getter result into the text "null", so each field built
        // this way shows "null" when the server omits it.
        String companyName = "" + companyData.getDwmc();
        String address = "" + companyData.getDwdz();
        String person_Phone = "" + companyData.getLxr();
        // Stored even when null or empty, since callPhone checks for both before dialing.
        phone = companyData.getLxdh();
        // With a non-empty number, the display puts the number first, then four spaces, then the
        // contact value: number "12345" and contact "A" give "12345    A". Otherwise only the
        // contact value is shown.
        if (companyData.getLxdh() != null && !companyData.getLxdh().equals("")) {
            person_Phone = companyData.getLxdh() + "    " + person_Phone;
        }
        String gzsm = "" + companyData.getGzsm();
        String whcd = "" + companyData.getWhcd();
        String gzdy = "" + companyData.getGzdysm();
        String zsnxrs = "" + companyData.getZsnxrs();
        String zsvxrs = "" + companyData.getZsvxrs();

        // The same package check as initView picks which count fills zsnvbxTxt, matching the label
        // chosen there.
        if ("cn.com.solvovex.mhsc_zibo".equals(getPackageName())) {
            recruitCount = "" + companyData.getJzrs();
        } else {
            recruitCount = "" + companyData.getZsnvbx();
        }

        String bz = "" + companyData.getBz();
        String hylx = "" + companyData.getHylx();
        String jjlx = "" + companyData.getJjlx();
        String nlyq;
        // A value such as "30" becomes "30岁"; null or empty shows nothing, unlike the other
        // fields, which would show "null".
        if (companyData.getNlyq() != null && !companyData.getNlyq().equals("")) {
            nlyq = companyData.getNlyq() + "岁";
        } else {
            nlyq = "";
        }

        companyNameTxt.setText(companyName);
        addressTxt.setText(address);
        phoneTxt.setText("" + person_Phone);
        gzsmTxt.setText(gzsm);
        whcdTxt.setText(whcd);
        gzdyTxt.setText(gzdy);
        zsnxrsTxt.setText(zsnxrs);
        zsvxrsTxt.setText(zsvxrs);
        zsnvbxTxt.setText(recruitCount);
        bzTxt.setText(bz);
        hylxTxt.setText(hylx);
        jjlxTxt.setText(jjlx);
        nlyqTxt.setText(nlyq);
    }
}
