/*
 * Shows a resume's basic personal details for editing and sends the edits to the server. onCreate
 * reads a BaseInfoBean from the "data" extra, or makes an empty one, and fillForm copies its
 * fields into the views. The marital-status, ethnicity and education rows go through loadOptions
 * and openOptionPicker to SelectStuffActivity, and the choice comes back through onActivityResult
 * under request code 100, 200 or 300. The floating button calls save, which writes the typed text
 * into the bean, posts a parameter map and, on success, hands the bean back to the caller with
 * RESULT_OK.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.BaseInfoBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.CommonCode;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditBasicInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String debugTag = "Debug_" + EditBasicInfoActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_marriage)
    TextView marriageTv;
    @BindView(R.id.layout_marriage)
    LinearLayout marriageLayout;
    @BindView(R.id.et_height)
    EditText heightEt;
    @BindView(R.id.et_weight)
    EditText weightEt;
    @BindView(R.id.tv_nation)
    TextView nationTv;
    @BindView(R.id.layout_nation)
    LinearLayout nationLayout;
    @BindView(R.id.tv_birthday)
    TextView birthdayTv;
    @BindView(R.id.tv_edu)
    TextView eduTv;
    @BindView(R.id.layout_edu)
    LinearLayout eduLayout;
    @BindView(R.id.et_major)
    EditText majorEt;
    @BindView(R.id.et_self_des)
    EditText selfDesEt;
    @BindView(R.id.et_habit)
    EditText habitEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_email)
    EditText emailEt;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * The bean being edited; it is never null after onCreate and is shared by fillForm,
     * onActivityResult and save, and is itself returned to the caller.
     */
    private BaseInfoBean baseInfo;
    /**
     * Option lists cached for the activity's lifetime; loadOptions fills each from the server on
     * first use and replaces the whole list, which can leave it null if the response carries none.
     */
    private ArrayList<CommonCode> marriageOptions = new ArrayList<>();
    private ArrayList<CommonCode> nationOptions = new ArrayList<>();
    private ArrayList<CommonCode> eduOptions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_basic_info);
        ButterKnife.bind(this);
        baseInfo = getIntent().getParcelableExtra("data");
        // Falling back to an empty bean lets fillForm and save call getters without null checks on
        // baseInfo itself.
        if (baseInfo == null) baseInfo = new BaseInfoBean();
        initViews();
    }

    private void initViews() {
        titleTv.setText("个人信息");
        marriageLayout.setOnClickListener(this);
        nationLayout.setOnClickListener(this);
        eduLayout.setOnClickListener(this);
        fab.setOnClickListener(this);
        ResumeApi.hideButton(fab, true);
        ResumeApi.showButton(fab, false);
        fillForm();
    }

    private void showMessage(String msg) {

        // One-button dialog that only dismisses itself; save uses it to report server and network
        // failures.
        DialogUtil.showDialog(this, "提示", msg, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
    //保存个人信息

    private void save(){
        // The typed values go into the bean before the map is built, so the bean returned on
        // success carries the edits; name, sex and birthday have no input here and pass through
        // unchanged.
        baseInfo.setSg(heightEt.getText().toString());
        baseInfo.setTz(weightEt.getText().toString());
        baseInfo.setSxzy(majorEt.getText().toString());
        baseInfo.setAhtc(habitEt.getText().toString());
        baseInfo.setLxdh(phoneEt.getText().toString());
        baseInfo.setDzyx(emailEt.getText().toString());
        baseInfo.setZwpj(selfDesEt.getText().toString());

        HashMap<String, String> paramsMap = new HashMap<>();
        // For ethnicity, marital status and education the map carries the code fields set by
        // onActivityResult, not the display text shown on screen.
        paramsMap.put("xm", baseInfo.getXm());
        paramsMap.put("sg", baseInfo.getSg());
        paramsMap.put("tz", baseInfo.getTz());
        paramsMap.put("mz", baseInfo.getMzcode());
        paramsMap.put("hyzk", baseInfo.getHyzkcode());
        paramsMap.put("whcd", baseInfo.getWhcdcode());
        paramsMap.put("sxzy", baseInfo.getSxzy());
        paramsMap.put("ahtc", baseInfo.getAhtc());
        paramsMap.put("zwpj", baseInfo.getZwpj());
        paramsMap.put("lxdh", baseInfo.getLxdh());
        paramsMap.put("dzyx", baseInfo.getDzyx());

        ResumeApi.savePersonalInfo(this, paramsMap, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String s) {
                // The caller receives the edited bean itself under "data", so it need not reload
                // to show the new values.
                Intent intent = new Intent();
                intent.putExtra("data", baseInfo);//这个地方直接将baseInfo返回原来的activity
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String s, String s1) {

                // The first string the listener receives is shown as the dialog message; the
                // activity stays open so the user can retry.
                showMessage(s);
            }

            @Override
            public void onException(@Nullable Exception e, String s, @Nullable String s1) {
                showMessage("网络错误");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void fillForm() {
        // Each null field is shown as an empty string rather than passed to setText as null.
        nameTV.setText(baseInfo.getXm() != null ? baseInfo.getXm() : "");
        sexTv.setText(baseInfo.getXb() != null ? baseInfo.getXb() : "");
        marriageTv.setText(baseInfo.getHyzk() != null ? baseInfo.getHyzk() : "");
        heightEt.setText(baseInfo.getSg() != null ? baseInfo.getSg() : "");
        weightEt.setText(baseInfo.getTz() != null ? baseInfo.getTz() : "");
        nationTv.setText(baseInfo.getMz() != null ? baseInfo.getMz() : "");
        birthdayTv.setText(baseInfo.getCsrq() != null ? baseInfo.getCsrq() : "");
        eduTv.setText(baseInfo.getWhcd() != null ? baseInfo.getWhcd() : "");
        majorEt.setText(baseInfo.getSxzy() != null ? baseInfo.getSxzy() : "");
        selfDesEt.setText(baseInfo.getZwpj() != null ? baseInfo.getZwpj() : "");
        habitEt.setText(baseInfo.getAhtc() != null ? baseInfo.getAhtc() : "");
        phoneEt.setText(baseInfo.getDh() != null ? baseInfo.getDh() : "");
        emailEt.setText(baseInfo.getDzyx() != null ? baseInfo.getDzyx() : "");

    }


    /**
     * The request code picks the list and the code type to fetch; for example 200 selects
     * nationOptions and "MZ". With a non-empty cached list the picker opens at once; otherwise the
     * list is fetched first and the picker opens from the callback.
     */
    private void loadOptions(final int requestCode) {
        List<CommonCode> codeList = null;
        String commCodeType = "";
        switch (requestCode) {
            case 100:
                codeList = marriageOptions;
                commCodeType = "HYZK";
                break;
            case 200:
                codeList = nationOptions;
                commCodeType = "MZ";
                break;
            case 300:
                codeList = eduOptions;
                commCodeType = "WHCD";
                break;
            default:
                break;
        }
        // A null list, possible after a fetch that returned none, counts as uncached, so the next
        // tap fetches again.
        if (codeList != null && !codeList.isEmpty()) {
            openOptionPicker(requestCode);

        } else {
            ResumeApi.fetchCode(this, commCodeType, new ResponseDealer.DealResponseListener() {
                @Override
                public void onSuccess(String response) {
                    // The option list arrives in the parsed object's getDs.
                    CommonCode optionCode = JsonBean.fromJson(response, CommonCode.class);
                    switch (requestCode) {
                        case 100:
                            // The field is assigned before the emptiness check, so an empty or
                            // null result is stored too and triggers a new fetch on the next tap.
                            marriageOptions = optionCode.getDs();
                            break;
                        case 200:
                            nationOptions = optionCode.getDs();
                            break;
                        case 300:
                            eduOptions = optionCode.getDs();
                            break;
                        default:
                            break;
                    }
                    // With no options the picker is not opened and only a toast is shown.
                    if (optionCode.getDs() == null || optionCode.getDs().isEmpty()) {
                        ToastUtils2.forActivity(EditBasicInfoActivity.this).showShort("服务器数据有误！");
                        return;
                    }
                    openOptionPicker(requestCode);

                }

                @Override
                public void onError(String title, String message) {
                    // Server errors show the first string as a toast; no picker opens.
                    ToastUtils2.forActivity(EditBasicInfoActivity.this).showShort(title);

                }

                @Override
                public void onException(@Nullable Exception e, String exceptionKey, @Nullable String erCode) {
                    ToastUtils2.forActivity(EditBasicInfoActivity.this).showShort("网络错误！");

                }

                @Override
                public void onCancel() {

                }
            });

        }

    }

    /**
     * Reads the cached field for the request code, so it must run only after loadOptions has
     * filled that field. Any other code leaves list and title null.
     */
    private void openOptionPicker(int requestCode) {
        Intent intent = new Intent(EditBasicInfoActivity.this, SelectStuffActivity.class);
        ArrayList<CommonCode> targetList = null;
        String title = null;
        switch (requestCode) {
            case 100:
                targetList = marriageOptions;
                title = "选择婚姻状况";
                break;
            case 200:
                targetList = nationOptions;
                title = "选择民族";
                break;
            case 300:
                targetList = eduOptions;
                title = "选择文化程度";
                break;
            default:
                break;
        }
        intent.putParcelableArrayListExtra("list", targetList);
        intent.putExtra("title", title);
        // The same request code comes back to onActivityResult, which uses it to decide which
        // field the choice belongs to.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; backing out of the picker leaves the form and bean unchanged.
        if (resultCode == Activity.RESULT_OK) {
            CommonCode choice = data.getParcelableExtra("data");
            if (choice != null) {
                // Both parts are kept: the content is shown and stored as display text, and the
                // code is what save sends.
                String code = choice.getCode();
                String content = choice.getContent();
                switch (requestCode) {
                    case 100:
                        baseInfo.setHyzk(content);
                        baseInfo.setHyzkcode(code);
                        marriageTv.setText(content);
                        break;
                    case 200:
                        baseInfo.setMz(content);
                        baseInfo.setMzcode(code);
                        nationTv.setText(content);
                        break;
                    case 300:
                        baseInfo.setWhcd(content);
                        baseInfo.setWhcdcode(code);
                        eduTv.setText(content);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each option row maps to the request code used by loadOptions, openOptionPicker and
        // onActivityResult; the button starts saving.
        switch (v.getId()) {
            case R.id.layout_marriage:
                loadOptions(100);
                break;
            case R.id.layout_nation:
                loadOptions(200);
                break;
            case R.id.layout_edu:
                loadOptions(300);
                break;
            case R.id.fab:
                save();
                break;
            default:
                break;

        }
    }
}
