/*
 * Validates a typed name, ID number and phone, then runs the lookup chosen by the intent's "type"
 * extra. Types "1" and "2" query through CommonApi and, on errorcode "0", open the result screen
 * or a PDF viewer with decoded base64 bytes. Type "3" posts to a business-query endpoint, stores
 * the returned url and starts face certification; when that finishes, either at once or through a
 * pending step picked up in onResume, the certify result is checked and the stored url opens in a
 * web view. Fields written on a click or a response are read later by asynchronous callbacks.
 */
package cn.com.solvovex.mhsc.model_jinan.archiversquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model_jinan.archiversquery.bean.ArchiverData;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

import okhttp3.Call;

public class ArchiverQueryInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_archives_search)
    Button btnArchivesSearch;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sfz)
    EditText etSfz;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    /**
     * Set when certification reports a pending step; onResume consumes it, so the pending result
     * is checked on the next resume only.
     */
    private boolean hasPendingUrl = false;
    /**
     * Page to open after certification succeeds. queryContractUrl writes it from the server
     * response before certification starts, and checkAndOpen's success callback reads it.
     */
    private String url = "";
    private String pendingUrl;

    /**
     * Captured on each search click and read later by the requests and by startAlipayAuth, so they
     * hold the last validated input.
     */
    private String name;
    private String idCard;
    private String phone;

    /**
     * Copied from the "type" extra in initView. "1", "2" and "3" pick the title and the lookup;
     * any other value leaves the title unset, and a validated search then does nothing.
     */
    private String archiveType;

    /**
     * Asks FaceVerifier for the certification result identified by the argument. On success it
     * opens the page in the url field, not the argument; on failure it shows the returned message
     * as a toast.
     */
    private void checkAndOpen(String url) {
        FaceVerifier.getInstance().queryCertifyResult(context, url, new FaceVerifier.FaceVerifyListener() {
            @Override
            public void onFailure(String s) {
                ToastUtils2.show(s);
            }

            @Override
            public void onSuccess(String successCode) {
                openWebPage(ArchiverQueryInfoActivity.this.url);
            }
        });
    }

    private void initView() {
        archiveType = getIntent().getStringExtra("type");
        if (archiveType.equals("1")) {
            labelToolbarCenter.setText("档案查询");
        } else if (archiveType.equals("2")) {
            labelToolbarCenter.setText("出具存档证明查询");
        } else if (archiveType.equals("3")) {
            labelToolbarCenter.setText("电子劳动合同查询");
        }
        backIv.setOnClickListener(this);
        btnArchivesSearch.setOnClickListener(this);
    }

    private void startAlipayAuth() {
        String appId = this.context.getString(R.string.ALIPAY_APPID);
        // Certification uses the name and ID number from the last search click. A finished
        // certification goes straight to checkAndOpen with the returned code; a pending one only
        // records the certify url for onResume.
        FaceVerifier.getInstance().startCertify(context, appId, idCard, name, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onCertifyFinished(String successCode) {
                checkAndOpen(successCode);
            }

            @Override
            public void onCertifyPending(String certifyUrl) {
                pendingUrl = certifyUrl;
                hasPendingUrl = true;
            }
        });
    }

    /**
     * The title is fixed, whatever page url points to.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "电子劳动合同");
        intent.putExtra("url", url);
        intent.putExtra("needTitle", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_archives_search:
                // Inputs are trimmed, then checked in order: empty name, ID number and phone
                // first, then the ID and phone formats against the app-wide patterns. The first
                // failure shows a toast and stops the search.
                name = etName.getText().toString().trim();
                idCard = etSfz.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (StringUtils2.isEmptyOrNull(name)) {
                    ToastUtils2.show("请输入姓名");
                    return;
                }
                if (StringUtils2.isEmptyOrNull(idCard)) {
                    ToastUtils2.show("请输入身份证");
                    return;
                }
                if (StringUtils2.isEmptyOrNull(phone)) {
                    ToastUtils2.show("请输入手机号码");
                    return;
                }
                if (!idCard.matches(BaseApplication.idCardRegex)) {
                    ToastUtils2.show("身份证格式不正确");
                    return;
                }
                if (!phone.matches(BaseApplication.phoneRegex)) {
                    ToastUtils2.show("手机号码格式不正确");
                    return;
                }
                if (archiveType.equals("1") || archiveType.equals("2")) {
                    queryArchive();
                } else if (archiveType.equals("3")) {
                    queryContractUrl();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archives_info);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before checking so a later resume does not query the same pending
        // certification again.
        if (hasPendingUrl) {
            hasPendingUrl = false;
            checkAndOpen(pendingUrl);
        }
    }

    /**
     * Sends name, ID number and phone (as lxdh) through CommonApi. With errorcode "0", type "1"
     * passes the whole parsed object to the result screen, while type "2" decodes its msg from
     * base64 into bytes for the PDF viewer. Any other errorcode shows errortext in a dialog, and
     * onError shows its text the same way.
     */
    public void queryArchive() {
        HashMap<String, String> params = new HashMap<>();
        params.put("xm", name);
        params.put("sfzhm", idCard);
        params.put("lxdh", phone);
        CommonApi.queryArchiveInfo(this.context, true, params, new SimpleDealListener() {
            @Override
            public void onError(String result) {
                dialogAlert(result);
            }

            @Override
            public void onSuccess(String result) {
                ArchiverData data = JSON.parseObject(result, ArchiverData.class);
                if (data.getErrorcode().equals("0")) {
                    if (archiveType.equals("1")) {
                        Intent intent = new Intent(context, ArchiverQueryResultActivity.class);
                        intent.putExtra("archiver", data);
                        startActivity(intent);
                    } else if (archiveType.equals("2")) {
                        Intent intent = new Intent(context, PdfViewerActivity.class);
                        intent.putExtra("title", data.getPersonname() + "的出具存档证明");
                        intent.putExtra("isBase64", true);
                        intent.putExtra("base64", Base64.decode(data.getMsg(), Base64.DEFAULT));
                        startActivity(intent);
                    }
                } else {
                    dialogAlert(data.getErrortext());
                }
            }
        });
    }

    /**
     * Posts name, ID number and phone (as sjhm) to the businessQuery path under apiRoot. Only
     * errorcode "0" with a non-empty url stores that url and starts certification. An empty url
     * ends silently, another errorcode shows errortext as a long toast, and a response DataObject
     * cannot parse shows a generic retry toast.
     */
    public void queryContractUrl() {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryDzldhtId";

        HashMap<String, String> params = new HashMap<>();
        params.put("xm", name);
        params.put("sfzhm", idCard);
        params.put("sjhm", phone);

        HttpRequestManager.getInstance(this).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String jsonStr) {
                DataObject respDO;
                try {
                    respDO = DataObject.parseJSON(jsonStr);
                    String errorCode = respDO.getString("errorcode");
                    if (errorCode.equals("0")) {
                        String url = respDO.getString("url");
                        if (!url.isEmpty()) {
                            ArchiverQueryInfoActivity.this.url = url;
                            ArchiverQueryInfoActivity.this.startAlipayAuth();
                        }
                    } else {
                        String errorText = respDO.getString("errortext");
                        Toast.makeText(ArchiverQueryInfoActivity.this, errorText, Toast.LENGTH_LONG).show();
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                    ToastUtils2.show("查询失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
