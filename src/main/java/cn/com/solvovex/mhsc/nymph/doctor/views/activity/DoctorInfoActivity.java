/*
 * Shows one doctor's profile: a native header with photo, name and titles, and a web page that
 * renders the rest. onCreate reads the doctor and hospital ids, keeps a DocumentQuery as its
 * presenter, shows the loading layer and loads doctor.html from the hospital base URL.
 * loadDoctorInfo queries the doctor by id only after that page reports it has finished loading, so
 * the script sent at the end has a page to run in. On success the header is filled from the JSON
 * and the same JSON is passed to the page's updateContent function.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.docquery.DocumentQuery;
import cn.com.solvovex.mhsc.client.main.core.bridge.JsBridge;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.utils.webview.WebViewHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.tencent.smtt.sdk.WebView;

public class DoctorInfoActivity extends BaseActivity {
    private String TAG = "Debug_" + DoctorInfoActivity.class.getSimpleName();
    //医生编号
    private String doctorId;
    //医院编号
    private String hospitalId;
    /**
     * Created in initWebView and used again in loadDoctorInfo to run the update script.
     */
    private WebViewHelper webViewHelper;
    /**
     * Kept so the page-finished callback can start the query later.
     */
    private DocumentQuery presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_doctor_bg)
    ImageView ivDoctorBg;
    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.rl_doctor_photo)
    RelativeLayout rlDoctorPhoto;
    @BindView(R.id.ns_doctor_info)
    NestedScrollView nsDoctorInfo;
    @BindView(R.id.wv_doctor_info)
    WebView wvDoctorInfo;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_info);
        ButterKnife.bind(this);
        doctorId = getIntent().getStringExtra("doctorId");
        hospitalId = getIntent().getStringExtra("hospitalId");
        presenter = new DocumentQuery(this);
        // The loading layer starts shown. Each outcome of the query hides it.
        rlLoading.setVisibility(View.VISIBLE);
        initWebView();
    }

    private void initWebView() {
        String INDEX_DOCTOR_INFO_HTML_PATH = "doctor.html";
        // No separator is added, so the result is only a valid path when
        // BaseApplication.hospitalThirdUrl ends with a slash.
        String url = BaseApplication.hospitalThirdUrl + INDEX_DOCTOR_INFO_HTML_PATH;
        webViewHelper = WebViewHelper.create(this);
        webViewHelper.setup(wvDoctorInfo, new JsBridge(this), url);
        // 页面加载完成后再请求医生信息
        webViewHelper.setOnWebLoadFinshListener(new WebViewHelper.WebLoadFinishListener() {
            @Override
            public void onLoadFinished() {
                // Each finish callback from the helper starts a new query.
                loadDoctorInfo();
            }
        });
    }

    private void loadDoctorInfo() {
        // Both ids are passed exactly as read from the Intent, and may be null.
        presenter.queryDocById(hospitalId, doctorId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                rlLoading.setVisibility(View.GONE);
                // A parse failure or a missing key here only skips the header; the script below
                // still runs with the raw JSON.
                try {
                    DataObject dataObject = DataObject.parseJSON(json);
                    String head_photo = dataObject.getString("head_photo");
                    String doc_name = dataObject.getString("doc_name");
                    String edu_level = dataObject.getString("edu_level");
                    String medi_level = dataObject.getString("medi_level");
                    String title_shown = dataObject.getString("title_shown");
                    ImageLoaderHelper.create(DoctorInfoActivity.this, R.mipmap.icon_doctor_loading, R.mipmap.icon_doctor_loading).display(head_photo, ivDoctorPhoto);
                    tvDoctorName.setText(doc_name);
                    // Example: medi_level "A", edu_level "B" and title_shown "C" give "A\tB\tC". A
                    // null part prints as the text "null".
                    tvDoctorPost.setText(medi_level + "\t" + edu_level + "\t" + title_shown);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The JSON text is placed verbatim as the argument, so the page receives it as a
                // JavaScript object literal; this depends on json being well-formed.
                String script = "javascript:updateContent(" + json + ")";
                webViewHelper.runScript(script);
            }

            @Override
            public void onError(Response response) {
                rlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                rlLoading.setVisibility(View.GONE);
            }
        });
    }
}
