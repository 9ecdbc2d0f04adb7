/*
 * Collects an outpatient inspection problem notice from five form fields and submits it.
 * collectForm checks the fields in screen order, copies each trimmed value into the Outpatient
 * created in onCreate, and stops at the first blank field with a toast. Only after it succeeds
 * does the save button show a confirm dialog, whose positive action posts outpatient.toHashMap()
 * through CommonApi. A successful save sets RESULT_OK and finishes so the list screen reloads; an
 * error is shown with dialogAlert.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.content.DialogInterface;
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
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.OutpatientList;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 门诊稽查存在问题告知书
 */
public class OutpatientNoticeAddActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.et_ydmc)
    EditText etYdmc;
    @BindView(R.id.et_fzrxm)
    EditText etFzrxm;
    @BindView(R.id.et_jcry)
    EditText etJcry;
    @BindView(R.id.tv_jcsj)
    TextView tvJcsj;
    @BindView(R.id.et_wt)
    EditText etWt;

    /**
     * Created once in onCreate and reused across save attempts; a full pass of collectForm
     * overwrites all five of its fields.
     */
    private OutpatientList.Outpatient outpatient;

    /**
     * Returns true only when every field is non-blank after trimming, so whitespace-only input
     * counts as empty. Values are set as each check passes, so a failed attempt leaves the earlier
     * ones on outpatient. For example, with a name and leader filled in but no inspectors, mzmc
     * and mzfzr are set, the inspector prompt is shown and the method returns false.
     */
    private boolean collectForm() {
        if (validateEditText(etYdmc, "请输入门诊名称")) return false;
        outpatient.setMzmc(etYdmc.getText().toString().trim());

        if (TextUtils.isEmpty(etFzrxm.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入门诊负责人");
            return false;
        }
        outpatient.setMzfzr(etFzrxm.getText().toString().trim());

        if (TextUtils.isEmpty(etJcry.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入稽查人员");
            return false;
        }
        outpatient.setJcry(etJcry.getText().toString().trim());

        // tvJcsj is a TextView, not an EditText, so it goes through the TextView variant of the
        // check.
        if (validateTextView(tvJcsj, "请选择稽查时间")) return false;
        outpatient.setJcsj(tvJcsj.getText().toString().trim());

        if (validateEditText(etWt, "请输入存在问题")) return false;
        outpatient.setJcwt(etWt.getText().toString().trim());

        return true;
    }

    /**
     * Returns true when the field is blank, after showing msg, which is the reverse of a validity
     * flag; callers return false when it returns true.
     */
    private boolean validateEditText(EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils2.showShortToast(msg);
            return true;
        }
        return false;
    }

    /**
     * Same check as validateEditText, applied to a plain TextView such as the picked time.
     */
    private boolean validateTextView(TextView textView, String msg) {
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            ToastUtils2.showShortToast(msg);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_notice_zq);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("门诊稽查存在问题告知书");
        // Must run after binding and before any save click, because collectForm writes into
        // outpatient without a null check.
        outpatient = new OutpatientList.Outpatient();
    }

    @OnClick({R.id.tv_jcsj, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvJcsj is handed to the date picker; collectForm later reads whatever text the view
            // holds.
            case R.id.tv_jcsj:
                // 稽查时间
                DatePickHelper.showDatePicker(context, tvJcsj);
                break;
            case R.id.btn_save:
                // The network call waits for the dialog's positive button, so nothing is sent when
                // a field is blank or the dialog is dismissed.
                if (collectForm()) {
                    DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The map is built at confirm time from the values collectForm has
                            // just stored.
                            CommonApi.saveOutpatientNotice(context, outpatient.toHashMap(), new SimpleDealListener() {
                                @Override
                                public void onError(String error) {
                                    dialogAlert(error);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    ToastUtils2.showShortToast("保存成功");
                                    // The list activity refreshes on RESULT_OK, so setting it
                                    // before finish is what updates the list.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    }, null);
                }
                break;
        }
    }
}
