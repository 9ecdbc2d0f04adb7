/*
 * Collects an on-site inspection record for a medical institution from three inputs (an
 * institution name, a date picked into a text view, and a free-text record) and submits it. A save
 * click first runs validateForm, which copies each trimmed value into the shared auditData object
 * as it checks it. A confirmation dialog then sends auditData.toHashMap() through CommonApi. On
 * success the screen returns RESULT_OK and closes, which the calling list uses to reload.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AgencyAuditData;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.picker.DatePickHelper;

public class AgencyAuditAddActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.et_yljgmc)
    EditText etYljgmc;
    @BindView(R.id.tv_jcsj)
    TextView tvJcsj;
    @BindView(R.id.et_qkjl)
    EditText etQkjl;
    /**
     * Created once in onCreate and reused across save attempts; validateForm overwrites its fields
     * each time, so a retry after an error sends the latest inputs.
     */
    private AgencyAuditData auditData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_audit_zq);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("章丘区医疗保险现场检查记录表");
        auditData = new AgencyAuditData();
    }

    @OnClick({R.id.tv_jcsj, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jcsj:
                // The picker writes the chosen date into tvJcsj itself, and that text is what
                // validation later reads.
                DatePickHelper.showDatePicker(context, tvJcsj);
                break;
            case R.id.btn_save:
                // Validation has to run before the dialog because it is also what fills auditData;
                // without it the request would carry empty or stale fields.
                if (!validateForm()) {
                    return;
                }
                DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误", (dialog, which) -> {
                    CommonApi.saveAgencyAudit(context, auditData.toHashMap(), new SimpleDealListener() {
                        @Override
                        public void onError(String msg) {
                            dialogAlert(msg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            ToastUtils2.showShortToast("保存成功");
                            // Set before finish so the caller's onActivityResult sees RESULT_OK
                            // and can reload its list.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }, null);
                break;
            default:
                break;
        }
    }

    private boolean validateForm() {
        // The check helpers return true when the field is empty, so true means stop here. Checks
        // run in form order and stop at the first blank field, so only that field's message is
        // shown.
        if (checkEditTextNotEmpty(etYljgmc, "请输入医疗机构名称")) {
            return false;
        }
        auditData.setYljgmc(etYljgmc.getText().toString().trim());
        if (checkTextViewNotEmpty(tvJcsj, "请选择稽查时间")) {
            return false;
        }
        auditData.setJcsj(tvJcsj.getText().toString().trim());
        if (checkEditTextNotEmpty(etQkjl, "请输入稽查情况记录")) {
            return false;
        }
        auditData.setJcqkjl(etQkjl.getText().toString().trim());
        return true;
    }

    /**
     * Returns true, after showing msg as a toast, when the trimmed text is empty; whitespace-only
     * input such as three spaces counts as empty.
     */
    private boolean checkEditTextNotEmpty(EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils2.showShortToast(msg);
            return true;
        }
        return false;
    }

    private boolean checkTextViewNotEmpty(TextView textView, String msg) {
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            ToastUtils2.showShortToast(msg);
            return true;
        }
        return false;
    }
}
