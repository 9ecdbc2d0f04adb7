/*
 * Records an inspection log entry from fourteen inputs bound by ButterKnife. collectForm checks
 * them top to bottom and copies each trimmed value into the Record built in onCreate. After a
 * confirm dialog, the save button submits record.toHashMap() through CommonApi. The start and end
 * times are TextViews that are handed to a date-time picker instead of being typed. A successful
 * save shows a toast, sets RESULT_OK and finishes; an error is shown with dialogAlert and the
 * activity does not finish.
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
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.RecordNoticeList;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 稽查笔录
 */
public class RecordNoticeAddActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    /**
     * Bound to an EditText, so the inspection place is typed.
     */
    @BindView(R.id.et_jcdd)
    EditText tvJcdd;
    /**
     * Start and end times are TextViews that onViewClicked hands to the date-time picker;
     * collectForm only requires them to be non-blank.
     */
    @BindView(R.id.tv_qssj)
    TextView tvQssj;
    @BindView(R.id.tv_zzsj)
    TextView tvZzsj;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_xb)
    EditText etXb;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gzdw)
    EditText etGzdw;
    @BindView(R.id.et_lxdh)
    EditText etLxdh;
    @BindView(R.id.et_sfzh)
    EditText etSfzh;
    @BindView(R.id.et_zfry)
    EditText etZfry;
    @BindView(R.id.et_jrr)
    EditText etJrr;
    @BindView(R.id.et_zfdw)
    EditText etZfdw;
    @BindView(R.id.et_jcdx)
    EditText etJcdx;
    @BindView(R.id.et_jcqk)
    EditText etJcqk;

    /**
     * Created in onCreate and reused; each complete pass of collectForm overwrites every field.
     */
    private RecordNoticeList.Record record;

    /**
     * All fourteen inputs follow the same pattern: trim the text, show the matching prompt and
     * return false if it is blank, otherwise store it on record. The order matters because only
     * the first blank field is reported; with every field empty, only the location prompt appears.
     * Values before the failing field stay set on record.
     */
    private boolean collectForm() {
        if (TextUtils.isEmpty(tvJcdd.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入检查地点");
            return false;
        }
        record.setJcdd(tvJcdd.getText().toString().trim());
        // Only blankness is checked here; the picked strings are stored as they appear.
        if (TextUtils.isEmpty(tvQssj.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择开始时间");
            return false;
        }
        record.setQsjcsj(tvQssj.getText().toString().trim());
        if (TextUtils.isEmpty(tvZzsj.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择结束时间");
            return false;
        }
        record.setZzjcsj(tvZzsj.getText().toString().trim());
        if (TextUtils.isEmpty(etMc.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入姓名(单位全称)");
            return false;
        }
        record.setBjcrxm(etMc.getText().toString().trim());
        if (TextUtils.isEmpty(etXb.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入性别(类别/性质)");
            return false;
        }
        record.setBjcrxb(etXb.getText().toString().trim());
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入住址(单位地址)");
            return false;
        }
        record.setBjcrzz(etAddress.getText().toString().trim());
        if (TextUtils.isEmpty(etGzdw.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入工作单位(法定代表人)");
            return false;
        }
        record.setBjcrgzdw(etGzdw.getText().toString().trim());
        // Phone and ID numbers are stored as typed after trimming; no format is enforced here.
        if (TextUtils.isEmpty(etLxdh.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入联系电话(电话)");
            return false;
        }
        record.setBjcrlxdh(etLxdh.getText().toString().trim());
        if (TextUtils.isEmpty(etSfzh.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入身份证号(机构代码)");
            return false;
        }
        record.setBjcrsfzh(etSfzh.getText().toString().trim());
        if (TextUtils.isEmpty(etZfry.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入执法人员");
            return false;
        }
        record.setZfry(etZfry.getText().toString().trim());
        if (TextUtils.isEmpty(etJrr.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入记录人");
            return false;
        }
        record.setJlr(etJrr.getText().toString().trim());
        if (TextUtils.isEmpty(etZfdw.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入执法单位");
            return false;
        }
        record.setZfdw(etZfdw.getText().toString().trim());
        if (TextUtils.isEmpty(etJcdx.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入检查对象");
            return false;
        }
        record.setJcdx(etJcdx.getText().toString().trim());
        if (TextUtils.isEmpty(etJcqk.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入检查情况");
            return false;
        }
        record.setJcqk(etJcqk.getText().toString().trim());
        // Reached only when all fourteen checks pass, so every field on record has been set.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_notice_zq);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("稽查笔录");
        // Must exist before any save click, because collectForm writes into record without a null
        // check.
        record = new RecordNoticeList.Record();
    }

    @OnClick({R.id.tv_qssj, R.id.tv_zzsj, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qssj:
                // Start and end times use showDateTimePicker, where the outpatient form uses
                // showDatePicker.
                DatePickHelper.showDateTimePicker(context, tvQssj);
                break;
            case R.id.tv_zzsj:
                DatePickHelper.showDateTimePicker(context, tvZzsj);
                break;
            case R.id.btn_save:
                // Validation runs before the dialog, so a blank field never leads to a
                // confirmation prompt and nothing is sent.
                if (collectForm()) {
                    DialogUtils.showConfirmDialog(this, "确认提交?", "请确认填写内容准确无误", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The map is built when the user confirms, from the record that
                            // collectForm has just filled.
                            CommonApi.saveRecordNotice(context, record.toHashMap(), new SimpleDealListener() {
                                @Override
                                public void onError(String error) {
                                    // The activity stays open on error, so the user can correct
                                    // the form and submit again.
                                    dialogAlert(error);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    ToastUtils2.showShortToast("保存成功");
                                    // RESULT_OK tells a caller that started this screen for a
                                    // result that the save succeeded.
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
