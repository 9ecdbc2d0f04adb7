/*
 * Collects a remote-medical-care filing form, submits it, then advances a workflow task. The
 * category chosen in TypeSelectActivity sets typeCode and, through showFieldsFor, decides which
 * hospital and inpatient fields are visible; the accident radio group separately toggles the
 * injury section. submitForm validates the required inputs and posts every field to
 * CommonApi.saveTaiAnRemoteFiling. On success, moveOn completes the task along gonext and then
 * processes the next task id returned by the server. A confirmed cancel completes the task along
 * goabort instead, while the home button just closes the activity.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.feature.bank.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity.TypeSelectActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 泰安异地就医备案的填写页：就医类别决定要填的医院(转出、转入或所在医院)；转诊住院填科室、疾病、床位和
 * 住院日期，意外伤害另填受伤时间、地点和原因。保存后流程进入下一环节。
 */
public class InputInfoFragment extends BankBaseFragment implements View.OnClickListener {

    /** 转诊转院 */
    private static final String TRANSFER = "12";

    TextView titleTv;
    TextView cancelTv;
    TextView HomeTv;
    TextView nextTv;
    RadioGroup rgYwsh;
    RelativeLayout typeRl;
    TextView typeTv;
    LinearLayout llZcyy;
    EditText etHospitaiZc;
    LinearLayout llZryy;
    EditText etHospitalZr;
    LinearLayout llSzyy;
    EditText etHospitalSz;
    EditText contactEt;
    EditText phoneEt;
    LinearLayout llKsmc;
    EditText etKsmc;
    LinearLayout llJzzy;
    EditText etJbmc;
    EditText etCwh;
    TextView tvZyrq;
    TextView tvStarZyrq;
    LinearLayout layoutZyrq;
    TextView tv_zyrq_title;
    TextView tv_label;
    LinearLayout llYwsh;
    EditText etJtzz;
    EditText etSsdd;
    EditText etSsyy;
    TextView tvSssj;
    TextView tv_btbz_zryy;

    /**
     * Code of the chosen category; it stays null until TypeSelectActivity returns a result, and
     * submitForm refuses to send while it is empty.
     */
    private String typeCode;
    /**
     * Workflow handler used by moveOn to complete the current task and start the next one; created
     * in onCreateView.
     */
    private BankFlowHandler presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_info_taian, container, false);
        ButterKnife.bind(this, view);
        titleTv.setText("异地就医备案");
        cancelTv.setVisibility(View.VISIBLE);
        HomeTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        typeRl.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        // Shows the injury-detail section only while the yes button is checked; choosing no hides
        // it again.
        rgYwsh.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                llYwsh.setVisibility(checkedId == R.id.rb_ywsh_yes ? View.VISIBLE : View.GONE);
            }
        });
        // Passing null hides every hospital and inpatient block, so no category-specific field
        // shows before a category is picked.
        showFieldsFor(null);
        presenter = BankFlowHandler.createInstance(activity);
        return view;
    }

    /**
     * 转诊转院填转出、转入医院和住院信息，其它类别只填所在医院
     */
    private void showFieldsFor(String code) {
        // Only code 12 counts as a transfer: 12 shows the outgoing and receiving hospitals,
        // department, disease, bed and admission date and hides the current-hospital block, while
        // any other non-null code does the reverse.
        boolean transfer = TRANSFER.equals(code);
        llZcyy.setVisibility(transfer ? View.VISIBLE : View.GONE);
        llZryy.setVisibility(transfer ? View.VISIBLE : View.GONE);
        llKsmc.setVisibility(transfer ? View.VISIBLE : View.GONE);
        llJzzy.setVisibility(transfer ? View.VISIBLE : View.GONE);
        layoutZyrq.setVisibility(transfer ? View.VISIBLE : View.GONE);
        // A null code hides the current-hospital block too, which is the state before any category
        // is chosen.
        llSzyy.setVisibility(code == null || transfer ? View.GONE : View.VISIBLE);
        // Reapplies the radio state so the injury section matches the current answer after this
        // refresh.
        llYwsh.setVisibility(rgYwsh.getCheckedRadioButtonId() == R.id.rb_ywsh_yes ? View.VISIBLE : View.GONE);
    }

    public void onZyrqClick() {
        pickDate(tvZyrq);
    }

    public void onSssjClick() {
        pickDate(tvSssj);
    }

    private void pickDate(final TextView target) {
        // The picker always opens on today's date, whatever the target label already shows.
        Calendar today = Calendar.getInstance();
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear counts from zero, so March arrives as 2 and is written as 03, giving
                // yyyy-MM-dd text.
                target.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                .show(activity.getSupportFragmentManager(), "DatePicker");
    }

    private void submitForm() {
        // The checks run in order and stop at the first failure, so one tap shows at most one
        // toast.
        if (TextUtils.isEmpty(typeCode)) {
            ToastUtils2.showShortToastInContext(activity, "就医类别不能为空！");
            return;
        }
        if (TextUtils.isEmpty(contactEt.getText().toString().trim()) || TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            ToastUtils2.showShortToastInContext(activity, "联系人和联系电话不能为空！");
            return;
        }
        // -1 is RadioGroup's value for no selection, so the accident question must be answered
        // explicitly.
        if (rgYwsh.getCheckedRadioButtonId() == -1) {
            ToastUtils2.showShortToastInContext(activity, "请选择是否意外伤害");
            return;
        }
        boolean accident = rgYwsh.getCheckedRadioButtonId() == R.id.rb_ywsh_yes;
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("jylb", typeCode);
        // Fields hidden for the chosen category are still sent, holding whatever was typed before
        // or an empty string.
        params.put("zcyymc", text(etHospitaiZc));
        params.put("zryymc", text(etHospitalZr));
        params.put("szyymc", text(etHospitalSz));
        params.put("lxr", text(contactEt));
        params.put("lxdh", text(phoneEt));
        params.put("ksmc", text(etKsmc));
        params.put("jbmc", text(etJbmc));
        params.put("cwh", text(etCwh));
        // A picked date in yyyy-MM-dd form is sent as yyyyMMdd; an unpicked label is sent as its
        // current text without dashes.
        params.put("zyrq", tvZyrq.getText().toString().replace("-", ""));
        params.put("sfywsh", accident ? "1" : "0");
        // The injury fields are sent only when the answer is yes; otherwise sfywsh is 0 and those
        // keys are left out.
        if (accident) {
            params.put("jtzz", text(etJtzz));
            params.put("ssdd", text(etSsdd));
            params.put("ssyy", text(etSsyy));
            params.put("sssj", tvSssj.getText().toString().replace("-", ""));
        }
        CommonApi.saveTaiAnRemoteFiling(activity, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                moveOn("gonext");
            }
        });
    }

    /**
     * Trims the text so that input made only of spaces is sent as an empty string.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void moveOn(String path) {
        // Completes the current task along the given path, then reads the next task id from the
        // tpid in data and hands it with piid to doProcessOnly; error and cancel do nothing, so a
        // failed completion leaves this screen as it is.
        presenter.completeTask(piid, tpid, path, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                // Requires data to parse into a BankBean whose getData() is non-null, since
                // getTpid is called on it directly.
                presenter.doProcessOnly(piid, new Gson().fromJson(data, BankBean.class).getData().getTpid());
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                // Home closes the activity without touching the workflow task.
                activity.finish();
                break;
            case R.id.iv_cancle:
                // An abort needs confirmation; only the positive button completes the task along
                // goabort, and the negative one just dismisses the dialog.
                DialogUtil.showDialog(activity, "提示", "您确定退出此次备案并删除相关备案信息？", "确定", "取消",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                moveOn("goabort");
                            }
                        }, new DialogUtil.OnNegativeClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.rl_type:
                Intent intent = new Intent(activity, TypeSelectActivity.class);
                intent.putExtra("title", "选择就医类别");
                // Passes the current code so the selector can mark it; the answer comes back in
                // onActivityResult under request code 1000.
                intent.putExtra("code", typeCode);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_next:
                submitForm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 must match the one used in onClick; a cancelled pick or missing data
        // leaves typeCode and the visible fields unchanged.
        if (requestCode == 1000 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            typeCode = data.getStringExtra("code");
            typeTv.setText(data.getStringExtra("content"));
            showFieldsFor(typeCode);
        }
    }
}
