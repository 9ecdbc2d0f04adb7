/*
 * Sends a correction report about one SI-map site passed in as the MapInfo "info" extra. onCreate
 * shows the site's name and address. The submit handler requires a reason and the confirmation box
 * before posting the site's id, type and name together with the user's text to the reportDot
 * endpoint through NetworkClient. On success it shows a thank-you toast and closes.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

/**
 * Reports a wrong or closed site of the SI map (the MapInfo "info" extra): a reason, details and a
 * phone number, sent once the user confirms they are true.
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_place_name)
    TextView nameTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.et_reason)
    EditText reasonEt;
    @BindView(R.id.et_detail)
    EditText detailEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.cb_confirm)
    CheckBox confirmCb;

    /**
     * Read once in onCreate; the submit handler needs it for the site's id, type and name.
     */
    private MapInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        titleTv.setText("网点纠错");
        // The starter must put a MapInfo under "info"; the next two lines dereference it directly.
        info = (MapInfo) getIntent().getSerializableExtra("info");
        nameTv.setText(info.getName());
        addressTv.setText(info.getAddress());
    }

    /**
     * Checks run in order: an empty or all-blank reason stops first, then an unchecked
     * confirmation; only then is the request sent.
     */
    void onReportClick() {
        String reason = reasonEt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils2.forActivity(this).showShort("请填写纠错原因");
            return;
        }
        if (!confirmCb.isChecked()) {
            ToastUtils2.forActivity(this).showShort("请确认所填信息真实");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", info.getId());
        params.put("type", info.getType());
        params.put("name", info.getName());
        params.put("reason", reason);
        // Details and phone are optional and are sent as trimmed, possibly empty, strings.
        params.put("detail", detailEt.getText().toString().trim());
        params.put("phone", phoneEt.getText().toString().trim());
        new NetworkClient(this).request(BaseApplication.apiRoot + "secure/map/reportDot", params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                ToastUtils2.showShortToastInContext(ReportActivity.this, "提交成功，感谢您的反馈");
                // The screen closes only on success; on error or cancel the form stays so the user
                // can try again.
                finish();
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
