/*
 * Drives one form step of a process flow: the user fills in an off-site medical filing form, and
 * the step is then either advanced or aborted. Views are bound in onCreateView. Type and hospital
 * rows open picker activities whose results come back through onActivityResult and set both the
 * shown name and the stored code. When the taiAn flavor matches, extra fields are shown and
 * submitted to a different endpoint. Submitting and aborting both end the same way: completeTask
 * is called on the BankFlowHandler, the next tpid is read from the JSON reply, and doProcessOnly
 * is called with it.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.feature.bank.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity.SelectHospitalActivity;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity.TypeSelectActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 业务申请界面
 */
public class InputInfoFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, and the binding's unbind sets them
     * back to null, so they can only be used between those two calls.
     */
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_cancle)
    TextView cancelTv;
    @BindView(R.id.iv_home)
    TextView HomeTv;
    @BindView(R.id.rl_type)
    RelativeLayout typeRl;
    @BindView(R.id.rl_hospital)
    RelativeLayout hospitalRl;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.tv_hospital)
    TextView hospitalTv;
    @BindView(R.id.tv_next)
    TextView nextTv;
    @BindView(R.id.et_contact)
    EditText contactEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.ll_zryy)
    LinearLayout llZryy;
    @BindView(R.id.ll_jb_info)
    LinearLayout llJbInfo;
    @BindView(R.id.tv_hospital_zr)
    TextView hospitalZrTv;
    @BindView(R.id.rl_hospital_zr)
    RelativeLayout rlHospitalZr;
    @BindView(R.id.et_jbmc)
    EditText etJbmc;
    @BindView(R.id.et_ksmc)
    EditText etKsmc;
    @BindView(R.id.et_cwh)
    EditText etCwh;
    @BindView(R.id.rl_zyrq)
    RelativeLayout rlZyrq;
    @BindView(R.id.rg_ywsh)
    RadioGroup rgYwsh;
    @BindView(R.id.tv_zyrq)
    TextView tvZyrq;
    @BindView(R.id.ll_ywsh)
    LinearLayout llYwsh;

    /**
     * The "-1" defaults stand until a picker returns a result. The form reads names from the
     * TextViews rather than from these fields, while the codes are read from their fields.
     */
    private String typeName = "-1";
    private String typeCode;
    private String hospitalName = "-1";
    private String hospitalCode;
    private String zrHospitalName = "-1";
    private String zrHospitalCode;
    /**
     * Boxed so it can stay null until a radio button is checked. submitTaiAnForm rejects null
     * before it unboxes the value.
     */
    private Boolean accidentFlag;

    /**
     * Created in initViews. Every submit and abort callback goes through it, so it must exist
     * before any click is handled.
     */
    private BankFlowHandler presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_info, container, false);
        // Must run before initViews, because the view fields are null until binding.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        titleTv.setText("异地就医备案");
        cancelTv.setVisibility(View.VISIBLE);
        HomeTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        typeRl.setOnClickListener(this);
        hospitalRl.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        // activity is used here as the context for the handler and for all later dialogs and API
        // calls.
        presenter = BankFlowHandler.createInstance(activity);
        // The taiAn flavor only reveals fields and wires their listeners. The same layout serves
        // every flavor.
        if (Flavor.taiAn.match()){
            showTaiAnFields();
        }
    }

    /**
     * Validates the shared fields and then chooses an endpoint by flavor. The checks run before
     * the flavor branch, so the taiAn path also requires a type, a contact and a phone. The
     * hospital field is not checked here.
     */
    private void submitForm() {
        String type = typeTv.getText().toString();
        String hospital = hospitalTv.getText().toString();
        String contact = contactEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // Emptiness is judged on the displayed type text, not on typeCode.
        if (TextUtils.isEmpty(type)) {
            ToastUtils2.showShortToastInContext(getContext(), "就医类别不能为空！");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils2.showShortToastInContext(getContext(), "联系人不能为空！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToastInContext(getContext(), "联系电话不能为空！");
            return;
        }

        if (Flavor.taiAn.match() ){
            submitTaiAnForm();
            return;
        }

        // typeCode and hospitalCode stay null if their picker was never completed with a result.
        CommonApi.saveRemoteFiling(activity,
                piid,
                typeCode,
                hospitalCode,
                hospital,
                contact,
                phone,
                true,
                new SimpleDealListener() {
                    @Override
                    public void onError(String errorMsg) {
                        DialogUtil.showDialog(activity, "提示", errorMsg, "确定", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String errorMsg) {
                        // Saving succeeded, so the flow task is completed with the "gonext"
                        // action. The reply's tpid, not the field, then selects the next step.
                        presenter.completeTask(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Response response, String target) {
                                Gson gson = new Gson();
                                BankBean bankBean = gson.fromJson(target, BankBean.class);
                                // This local variable shadows the tpid field. The field keeps the
                                // tpid of the current step.
                                String tpid = bankBean.getData().getTpid();
                                presenter.doProcessOnly(piid, tpid);
                            }

                            @Override
                            public void onError(Response response) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
    }

    /**
     * Called only from submitForm, after the common checks have passed. It adds a required
     * accident choice and sends all fields as one map.
     */
    private void submitTaiAnForm(){

        if (accidentFlag == null){
            ToastUtils2.showShortToastInContext(activity,"请选择是否意外伤害");
            return;
        }

        String cyyyName = hospitalTv.getText().toString();
        String contact = contactEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String zryyName = hospitalZrTv.getText().toString();
        String jbmc = etJbmc.getText().toString();
        String ksmc = etKsmc.getText().toString();
        String cwh = etCwh.getText().toString();
        String zyrq = tvZyrq.getText().toString();


        // Any code that was never picked goes into the map as a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("piid",piid);
        params.put("jylb",typeCode);
        params.put("zcyybm",hospitalCode);
        params.put("zcyymc",cyyyName);
        params.put("lxr",contact);
        params.put("lxdh",phone);
        params.put("zryybm",zrHospitalCode);
        params.put("zryymc",zryyName);
        params.put("jbmc",jbmc);
        params.put("ksmc",ksmc);
        params.put("cwh",cwh);
        params.put("sfywsh",accidentFlag ? "1" : "0");
        // Strips the dashes written by showDatePicker, so yyyy-MM-dd is sent as yyyyMMdd. If no
        // date was picked, the TextView's current text is sent.
        params.put("zyrq",zyrq.replace("-",""));

        CommonApi.saveTaiAnRemoteFiling(activity, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                DialogUtil.showDialog(activity, "提示", errorMsg, "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onSuccess(String errorMsg) {
                // This success chain matches the one in submitForm: complete the task with
                // "gonext", then run the tpid that comes back.
                presenter.completeTask(piid, tpid, "gonext", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String target) {
                        Gson gson = new Gson();
                        BankBean bankBean = gson.fromJson(target, BankBean.class);
                        String tpid = bankBean.getData().getTpid();
                        presenter.doProcessOnly(piid, tpid);
                    }

                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // The request codes 1000, 1001 and 1002 must match the cases in onActivityResult. Each
        // picker is given the current code as an extra. rl_zyrq is not handled here, because its
        // click comes through the generated @OnClick binding.
        switch (v.getId()) {
            case R.id.iv_cancle:
                confirmExit();
                break;
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.rl_type:
                i = new Intent(activity, TypeSelectActivity.class);
                i.putExtra("title", "选择就医类别");
                i.putExtra("code", typeCode);
                startActivityForResult(i, 1000);
                break;
            case R.id.rl_hospital:
                i = new Intent(activity, SelectHospitalActivity.class);
                i.putExtra("title", "选择医院");
                i.putExtra("piid", piid);
                i.putExtra("yybm", hospitalCode);
                startActivityForResult(i, 1001);
                break;
            // This case is reachable only after showTaiAnFields has attached this listener to
            // rlHospitalZr.
            case R.id.rl_hospital_zr:
                i = new Intent(activity, SelectHospitalActivity.class);
                i.putExtra("title", "选择医院");
                i.putExtra("piid", piid);
                i.putExtra("yybm", zrHospitalCode);
                startActivityForResult(i, 1002);
                break;
            case R.id.tv_next:
                submitForm();
                break;
            default:
                break;
        }
    }

    private void confirmExit() {
        // The Abort action runs only on the positive button. Cancel just closes the dialog.
        DialogUtil.showDialog(activity, "提示", "您确定退出此次备案并删除相关备案信息？",
                "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The abort request starts before the dialog is dismissed. Its reply
                        // arrives later through the callback.
                        abortApplication();
                        dialog.dismiss();
                    }
                }, new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Completes the current task with "goabort" instead of "gonext", then runs the tpid from the
     * reply, just as the submit paths do.
     */
    private void abortApplication() {
        presenter.completeTask(piid, tpid, "goabort", new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String target) {
                Gson gson = new Gson();
                BankBean bankBean = gson.fromJson(target, BankBean.class);
                String tpid = bankBean.getData().getTpid();
                presenter.doProcessOnly(piid, tpid);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, leaves the previous selection and
        // code unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    // The type picker returns its label under "content". The hospital pickers
                    // return theirs under "yymc". All of them return the code under "code".
                    typeName = data.getStringExtra("content");
                    typeCode = data.getStringExtra("code");
                    typeTv.setText(typeName);
                    break;
                case 1001:
                    hospitalName = data.getStringExtra("yymc");
                    hospitalCode = data.getStringExtra("code");
                    hospitalTv.setText(hospitalName);
                    break;
                case 1002:
                    zrHospitalName = data.getStringExtra("yymc");
                    zrHospitalCode = data.getStringExtra("code");
                    hospitalZrTv.setText(zrHospitalName);
                    break;
            }
        }
    }

    /**
     * Shows the four taiAn-only sections and attaches their listeners. These listeners exist only
     * in this flavor, so in other flavors the transfer-hospital row and the accident radios do
     * nothing.
     */
    private void showTaiAnFields(){
        llZryy.setVisibility(View.VISIBLE);
        llJbInfo.setVisibility(View.VISIBLE);
        rlZyrq.setVisibility(View.VISIBLE);
        llYwsh.setVisibility(View.VISIBLE);
        rlHospitalZr.setOnClickListener(this);
        rgYwsh.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, such as -1 when the group is cleared, is ignored, so accidentFlag
                // keeps its last value.
                switch (checkedId) {
                    case R.id.rb_ywsh_yes:
                        accidentFlag = true;
                        break;
                    case R.id.rb_ywsh_no:
                        accidentFlag = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Bound by the generated InputInfoFragment_ViewBinding rather than through onClick.
     */
    @OnClick(R.id.rl_zyrq)
    public void onZyrqClick(){
        showDatePicker(tvZyrq);
    }

    /**
     * The dialog opens on today's date. The chosen date is written into tv as yyyy-MM-dd.
     */
    private void showDatePicker(TextView tv){
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, like Calendar.MONTH, which also
                        // supplies the starting value. For example, index 2 with day 7 becomes
                        // "03" and "07".
                        monthOfYear++;
                        String month = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
                        tv.setText(year + "-" + month + "-" + day);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get
                (Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The dialog is shown through the hosting activity's support FragmentManager with a fixed
        // tag.
        datePickerDialog.show(activity.getSupportFragmentManager(), "DatePicker");
    }
}
