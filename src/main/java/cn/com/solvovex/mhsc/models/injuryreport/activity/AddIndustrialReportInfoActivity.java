/*
 * Final step of the injury report: shows reporter name, phone and report date, restores them from
 * the report draft in AppPreferences and writes them back on back press or submit. In view mode
 * (type 2) the fields are disabled and the button closes every activity registered in
 * ActivityStack. Otherwise submit requires both fields, then posts the staff, accident and report
 * drafts as JSON strings. On success it clears all three drafts, posts a RefreshListBean on
 * EventBus and closes the stack.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.injuryreport.bean.RefreshListBean;
import cn.com.solvovex.mhsc.models.stack.ActivityStack;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 工伤快报最后一页：报告人信息。新报或退回修改时连同职工、事故信息一起提交；查看时返回列表。
 */
public class AddIndustrialReportInfoActivity extends BaseActivity implements View.OnClickListener {
    private int infoType;
    private EditText reporterEt;
    private EditText phoneEt;
    private TextView dateTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_industrial_report_info);
        // Registered so that ActivityStack.finishAll can close this screen together with the
        // earlier steps; it is removed again in onDestroy.
        ActivityStack.addActivity(this);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("报告人信息");
        // A missing extra defaults to 1; only 2 is handled differently here, so types 1 and 3 both
        // edit and submit.
        infoType = getIntent().getIntExtra("type", 1);
        reporterEt = (EditText) findViewById(R.id.et_bgr);
        phoneEt = (EditText) findViewById(R.id.et_bgrlxdh);
        dateTv = (TextView) findViewById(R.id.tv_bgsj);
        Button submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setText(infoType == 2 ? "返回列表" : "提交");
        submitBtn.setOnClickListener(this);
        reporterEt.setEnabled(infoType != 2);
        phoneEt.setEnabled(infoType != 2);
        JSONObject draft = draft();
        reporterEt.setText(draft.optString("bgr"));
        phoneEt.setText(draft.optString("bgrlxdh"));
        // 报告时间为提交的日期，查看时为原报告时间
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // In view mode the stored bgsj is shown, with today as the fallback when the draft has no
        // such key.
        dateTv.setText(infoType == 2 ? draft.optString("bgsj", today) : today);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Reads the stored string on each call. An empty or unparsable value yields an empty object,
     * so the next saveDraft replaces the stored draft with just the three keys written there.
     */
    private static JSONObject draft() {
        try {
            return TextUtils.isEmpty(AppPreferences.getReportInfoTemp()) ? new JSONObject() : new JSONObject(AppPreferences.getReportInfoTemp());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Merges into the existing draft, so keys written elsewhere survive. The date saved is the
     * displayed text, which is today's date in edit mode.
     */
    private void saveDraft() {
        try {
            JSONObject draft = draft();
            draft.put("bgr", reporterEt.getText().toString().trim());
            draft.put("bgrlxdh", phoneEt.getText().toString().trim());
            draft.put("bgsj", dateTv.getText().toString());
            AppPreferences.setReportInfoTemp(draft.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Saving before super keeps the typed values when the user steps back and later returns.
        saveDraft();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (infoType == 2) {
            ActivityStack.finishAll();
            return;
        }
        // Values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(reporterEt.getText().toString().trim()) || TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            dialogAlert("请填写报告人及联系电话");
            return;
        }
        // Must run before the reads below so that the posted reportinfo holds the current field
        // values and not the older draft.
        saveDraft();
        Map<String, String> params = new HashMap<>();
        params.put("staffinfo", AppPreferences.getStaffInfoTemp());
        params.put("accidentinfo", AppPreferences.getAccidentInfoTemp());
        params.put("reportinfo", AppPreferences.getReportInfoTemp());
        HttpRequestManager.getInstanceForActivity(this).setShowDialog(true)
                .post(BaseApplication.apiRoot + "secure/businessHandle/submitInjuryReport", params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Drafts are cleared only on success; after an error they stay stored, so
                        // the user can retry without retyping.
                        AppPreferences.setStaffInfoTemp(null);
                        AppPreferences.setAccidentInfoTemp(null);
                        AppPreferences.setReportInfoTemp(null);
                        ToastUtils2.showShortToastInContext(AddIndustrialReportInfoActivity.this, "工伤快报已提交");
                        // Lets any EventBus subscriber to RefreshListBean reload its list before
                        // the stack is closed.
                        EventBus.getDefault().post(new RefreshListBean());
                        ActivityStack.finishAll();
                    }
                });
    }
}
