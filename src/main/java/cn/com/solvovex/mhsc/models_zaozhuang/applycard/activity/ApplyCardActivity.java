/*
 * Runs the card application form: it loads the person's base info from PersonInfoApi, fills the
 * form from it, lets the user change coded fields through OptionPickerDialog lists, checks the
 * inputs and hands a parameter map to WhUploadSiPhotoIntent. The baseInfo field is shared by every
 * step: it stays null until the request succeeds, and until then the pickers and the Next button
 * do nothing. Nation, residence and education picks go into separate code fields, while the hyzk
 * and yhbh picks are written back into baseInfo. The bank list is fetched only on the first tap of
 * its row and then cached in bankInfo.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.applycard.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.applycard.bean.BankInfoBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.BaseInfoBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.EducationBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.ResidenceBean;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_entry.api.PersonInfoApi;
import cn.com.solvovex.mhsc.models_zaozhuang.photo_upload_intent.WhUploadSiPhotoIntent;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.popdialog.OptionPickerDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 申请社保卡
 */
public class ApplyCardActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Debug_" + ApplyCardActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_info_name)
    TextView tv_info_name;
    @BindView(R.id.tv_info_sex)
    TextView tv_info_sex;
    @BindView(R.id.tv_info_birthday)
    TextView tv_info_birthday;
    @BindView(R.id.tv_info_card)
    TextView tv_info_card;
    @BindView(R.id.rl_info_nation)
    RelativeLayout rl_info_nation;
    @BindView(R.id.tv_info_nation)
    TextView tv_info_nation;
    @BindView(R.id.rl_info_residence)
    RelativeLayout rl_info_residence;
    @BindView(R.id.tv_info_residence)
    TextView tv_info_residence;
    @BindView(R.id.rl_info_education)
    RelativeLayout rl_info_education;
    @BindView(R.id.tv_info_education)
    TextView tv_info_education;
    @BindView(R.id.tv_toolbar_right)
    TextView saveTv;
    @BindView(R.id.et_mes_address)
    EditText et_mes_address;
    @BindView(R.id.et_info_phone)
    EditText et_info_phone;
    @BindView(R.id.et_info_code)
    EditText et_info_code;
    @BindView(R.id.et_info_help_phone)
    EditText et_info_help_phone;
    @BindView(R.id.bt_save)
    Button saveBtn;
    @BindView(R.id.rl_hyzk)
    RelativeLayout rl_hyzk;
    @BindView(R.id.tv_hyzk)
    TextView tv_hyzk;
    @BindView(R.id.rl_yhbh)
    RelativeLayout rl_yhbh;
    @BindView(R.id.tv_yhbh)
    TextView tv_yhbh;
    /**
     * A second inflation of the same layout, separate from the view that setContentView shows. It
     * is only passed to each OptionPickerDialog.show call.
     */
    private View rootView;
    /**
     * 基本信息
     */
    private BaseInfoBean baseInfo;
    /**
     * 银行名册
     */
    private BankInfoBean bankInfo;
    /**
     * 民族
     */
    private String nationCode;
    /**
     * 户口性质
     */
    private String residenceCode;
    /**
     * 文化程度
     */
    private String educationCode;

    /**
     * 选择民族dialog
     */
    private void showNationPicker() {
        // The picker options come from lists inside baseInfo, so a tap before the base info has
        // loaded does nothing.
        if (baseInfo == null) {
            return;
        }

        // The dialog gets the mzds list itself, so the position given to onConfirm indexes that
        // same list, and the label and the code come from one entry.
        OptionPickerDialog.getInstance(this).show(
                baseInfo.getMzds(), rootView, "选择民族", new OptionPickerDialog.ItemSelectListener() {
                    // Only the nationCode field changes here; baseInfo.getMz keeps the loaded
                    // value, and submitApply sends nationCode.
                    @Override
                    public void onConfirm(int postion) {
                        // 设置民族结果
                        tv_info_nation.setText(baseInfo.getMzds().get(postion).getContent());
                        // 记录民族编码
                        nationCode = baseInfo.getMzds().get(postion).getCode();
                    }
                });
    }

    /**
     * 选择户口性质弹框
     */
    private void showResidencePicker() {
        if (baseInfo == null) {
            return;
        }

        // Works like the nation picker, but over the hkxzds list, and the result is stored in
        // residenceCode.
        OptionPickerDialog.getInstance(this).show(
                baseInfo.getHkxzds(), rootView, "选择户口性质", new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int postion) {
                        // 设置户口性质结果
                        tv_info_residence.setText(baseInfo.getHkxzds().get(postion).getContent());
                        // 记录户口性质编码
                        residenceCode = baseInfo.getHkxzds().get(postion).getCode();
                    }
                });
    }

    /**
     * 选择银行名称弹框
     */
    private void showBankPicker() {
        // 此处先判断缓存中是否存在，如果存在则拿缓存的数据渲染页面
        if (bankInfo == null || bankInfo.getDs() == null || bankInfo.getDs().isEmpty()) {
            // 否则去拿请求的数据
            fetchBankInfo();
        } else {
            // 有缓存则取
            showBankList();
        }
    }

    /**
     * 填充页面
     */
    private void fillForm() {
        // 填充姓名
        tv_info_name.setText(baseInfo.getXm());

        // 填充性别
        if (baseInfo.getXb().equals("2")) {
            // "2" shows 女 and "1" shows 男; any other value leaves the sex text as the layout has
            // it.
            tv_info_sex.setText("女");
        } else if (baseInfo.getXb().equals("1")) {
            tv_info_sex.setText("男");
        }
        // 生日
        String birthday = baseInfo.getCsrq();
        // Only an 8-character value is reformatted. For example "12345678" gets "-" inserted at 6
        // to give "123456-78", then at 4 to give "1234-56-78". Inserting at 6 first keeps that
        // index pointing into the original digits. Other lengths leave the birthday view unset.
        if (birthday.length() == 8) {
            StringBuilder stringBuilder = new StringBuilder(birthday);
            stringBuilder.insert(6, "-");
            stringBuilder.insert(4, "-");
            tv_info_birthday.setText(stringBuilder.toString());
        }
        // 填充身份证号码
        tv_info_card.setText(baseInfo.getSfzhm());

        // 填充民族
        List<NationBean> nationBeanList = baseInfo.getMzds();

        // This local shadows the field, and the next line copies it over, so submitApply sends the
        // loaded code unless the user picks again.
        String nationCode = baseInfo.getMz();

        this.nationCode = nationCode;

        if (!TextUtils.isEmpty(nationCode)) {
            for (int i = 0; i < nationBeanList.size(); i++) {
                // Codes are compared as integers, so "01" matches "1"; Integer.parseInt throws
                // NumberFormatException on a non-numeric code. The loop does not break, so the
                // last matching entry sets the text.
                if (Integer.parseInt(nationBeanList.get(i).getCode()) == Integer.parseInt(nationCode)) {
                    String nationName = nationBeanList.get(i).getContent();
                    tv_info_nation.setText(nationName);
                }
            }
        }

        //填充婚姻状况
        List<NationEduBaseBean> hyzkds = baseInfo.getHyzkds();
        // The hyzk code is not copied to a field; it stays in baseInfo, where showMaritalPicker
        // later overwrites it.
        if (!TextUtils.isEmpty(baseInfo.getHyzk())) {
            for (int i = 0; i < hyzkds.size(); i++) {
                if (Integer.parseInt(hyzkds.get(i).getCode()) == Integer.parseInt(baseInfo.getHyzk())) {
                    tv_hyzk.setText(hyzkds.get(i).getContent());
                }
            }
        }

        // 填充户口性质
        String residenceCode = baseInfo.getHkxz();
        this.residenceCode = residenceCode;
        List<ResidenceBean> residenceBeanList = baseInfo.getHkxzds();
        // Unlike nation and hyzk, the codes here are compared as strings with equals, so "01" does
        // not match "1". residenceCode keeps the loaded code even when no entry matches and the
        // text stays blank.
        for (int i = 0; i < residenceBeanList.size(); i++) {
            if (residenceBeanList.get(i).getCode().equals(residenceCode)) {
                String residenceName = residenceBeanList.get(i).getContent();
                tv_info_residence.setText(residenceName);
            }
        }

        // 填充文化程度
        String educationCode = baseInfo.getWhcd();
        // Same string matching as for residence; educationCode keeps the loaded code whether or
        // not a label is found.
        this.educationCode = educationCode;
        List<EducationBean> educationBeanList = baseInfo.getWhcdds();
        for (int i = 0; i < educationBeanList.size(); i++) {
            if (educationBeanList.get(i).getCode().equals(educationCode)) {
                String educationName = educationBeanList.get(i).getContent();
                tv_info_education.setText(educationName);
            }
        }

        // 填充通讯地址
        String address = baseInfo.getTxdz();

        // Each edit text is filled only from a non-empty value, so a missing value leaves the
        // field as the layout defines it.
        if (!TextUtils.isEmpty(address)) {
            et_mes_address.setText(address);
        }

        // 填充联系电话
        String phoneNumber = baseInfo.getLxdh();
        if (!TextUtils.isEmpty(phoneNumber)) {
            et_info_phone.setText(phoneNumber);
        }

        // 填充邮政编码
        String phoneCode = baseInfo.getYzbm();

        // getYzbm fills et_info_code, which submitApply reads back and sends as yzbm.
        if (!TextUtils.isEmpty(phoneCode)) {
            et_info_code.setText(phoneCode);
        }

        //填充手机号码
        String shbzkhm = baseInfo.getSjhm();
        // getSjhm fills et_info_help_phone, which submitApply requires and sends as sjhm.
        if (!TextUtils.isEmpty(shbzkhm)) {
            et_info_help_phone.setText(shbzkhm);
        }

    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. The title comes from the
     * "title" intent extra, with a default when that extra is empty or missing.
     */
    private void initView() {
        // 设置标题
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "社保卡申请";
        }
        titleTv.setText(title);
        // 设置保存按钮隐藏
        saveTv.setVisibility(View.GONE);

        // 修改按钮名称为下一步
        saveBtn.setText("下一步");

        // Each edit text listens for clicks only so that onClick can move the cursor to the end.
        // The row layouts open the pickers.
        iv_back.setOnClickListener(this);
        et_mes_address.setOnClickListener(this);
        et_info_code.setOnClickListener(this);
        et_info_help_phone.setOnClickListener(this);
        et_info_phone.setOnClickListener(this);
        rl_info_nation.setOnClickListener(this);
        rl_info_residence.setOnClickListener(this);
        rl_info_education.setOnClickListener(this);
        rl_hyzk.setOnClickListener(this);
        rl_yhbh.setOnClickListener(this);

        rootView = LayoutInflater.from(this).inflate(R.layout.activity_zaozhuang_applycard, null);

        // 请求基本信息
        loadBaseInfo();
    }

    /**
     * The request result drives the whole form. On success the JSON is parsed into baseInfo and
     * fillForm runs. The clickability of saveTv, which initView hides, is toggled by the outcome.
     */
    private void loadBaseInfo() {
        PersonInfoApi api = PersonInfoApi.create(this);
        api.getBaseInfo(new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // baseInfo stays null here, so the pickers and submitApply keep returning early.
                saveTv.setClickable(false);
            }

            @Override
            public void onSuccess(Response response, String data) {
                saveTv.setClickable(true);
                // 获取数据
                baseInfo = JsonBean.fromJson(data, BaseInfoBean.class);

                // 填充数据
                fillForm();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds the request in two steps. First it checks the required values in a fixed order, and
     * the first empty one shows a toast and stops, so the user sees one message at a time. Then it
     * fills the parameter map. The lxdh phone value is not checked, so it may be sent empty.
     */
    private void submitApply() {
        if (baseInfo == null) {
            return;
        }
        // 先获取所有需要填充的参数
        String xm = baseInfo.getXm();
        String gender = baseInfo.getXb();
        String birthday = baseInfo.getCsrq();
        String idCard = baseInfo.getSfzhm();
        String nation = nationCode;
        String residence = residenceCode;
        String education = educationCode;
        String mesAddress = et_mes_address.getText().toString().trim();
        String phone = et_info_phone.getText().toString().trim();
        String code = et_info_code.getText().toString().trim();
        String helpPhone = et_info_help_phone.getText().toString().trim();
        // hyzk and yhbh are read from baseInfo rather than from fields, because showMaritalPicker
        // and showBankList store their picks there.
        String hyzk = baseInfo.getHyzk();
        String yhbh = baseInfo.getYhbh();

        if (TextUtils.isEmpty(nation)) {
            ToastUtils2.showShortToastInContext(this, "请选择民族！");
            return;
        }
        if (TextUtils.isEmpty(residence)) {
            ToastUtils2.showShortToastInContext(this, "请选择户口性质！");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            ToastUtils2.showShortToastInContext(this, "请选择文化程度！");
            return;
        }
        if (TextUtils.isEmpty(hyzk)) {
            ToastUtils2.showShortToastInContext(this, "请选择婚姻状况！");
            return;
        }
        if (TextUtils.isEmpty(mesAddress)) {
            ToastUtils2.showShortToastInContext(this, "请输入通讯地址！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showShortToastInContext(this, "请输入邮政编码！");
            return;
        }
        if (TextUtils.isEmpty(helpPhone)) {
            ToastUtils2.showShortToastInContext(this, "请输入手机号码！");
            return;
        }
        if (TextUtils.isEmpty(yhbh)) {
            ToastUtils2.showShortToastInContext(this, "请选择银行名称！");
            return;
        }

        // 参数盒子
        HashMap<String, String> params = new HashMap<>();
        // Most keys match the BaseInfoBean getter names, except that the value from getSfzhm is
        // sent as zjhm.
        params.put("xm", xm);
        params.put("xb", gender);
        params.put("csrq", birthday);
        params.put("zjhm", idCard);
        params.put("mz", nation);
        params.put("hkxz", residence);
        params.put("whcd", education);
        params.put("txdz", mesAddress);
        params.put("lxdh", phone);
        params.put("yzbm", code);
        params.put("sjhm", helpPhone);
        params.put("hyzk", hyzk);
        params.put("yhbh", yhbh);

        // Passes the map and the current title text on to the next step; this activity is not
        // finished, so Back returns to the filled form.
        new WhUploadSiPhotoIntent(ApplyCardActivity.this, params).startWithTitle(titleTv.getText().toString());
    }

    /**
     * 选择文化程度
     */
    private void showEducationPicker() {
        if (baseInfo == null) {
            return;
        }

        // Same pattern as the nation picker, over the whcdds list, and the result is stored in
        // educationCode.
        OptionPickerDialog.getInstance(this).show(
                baseInfo.getWhcdds(), rootView, "选择学历", new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int postion) {
                        // 设置文化程度结果
                        tv_info_education.setText(baseInfo.getWhcdds().get(postion).getContent());
                        // 记录文化程度编码
                        educationCode = baseInfo.getWhcdds().get(postion).getCode();
                    }
                });
    }

    /**
     * 选择婚姻状况
     */
    private void showMaritalPicker() {
        if (baseInfo == null) {
            return;
        }
        // 婚姻状况
        OptionPickerDialog.getInstance(this).show(
                baseInfo.getHyzkds(), rootView, "选择婚姻状况", new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int position) {
                        // The chosen code overwrites baseInfo's hyzk, which fillForm and
                        // submitApply both read.
                        NationEduBaseBean beanSelected = baseInfo.getHyzkds().get(position);
                        baseInfo.setHyzk(beanSelected.getCode());
                        tv_hyzk.setText(beanSelected.getContent());
                    }
                });
    }

    /**
     * Expects bankInfo to hold a non-empty list; showBankPicker and fetchBankInfo check this
     * before calling.
     */
    public void showBankList() {
        // 银行名称
        OptionPickerDialog.getInstance(this).show(
                bankInfo.getDs(), rootView, "选择银行名称", new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int position) {
                        // showBankPicker does not wait for the base info, so the bank list can
                        // open before baseInfo exists; a confirm at that point is ignored.
                        if (baseInfo == null) {
                            return;
                        }
                        NationEduBaseBean beanSelected = bankInfo.getDs().get(position);
                        baseInfo.setYhbh(beanSelected.getCode());
                        tv_yhbh.setText(beanSelected.getContent());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For the edit texts, a tap only puts the cursor after the last character.
            case R.id.et_mes_address:
                String address = et_mes_address.getText().toString();
                et_mes_address.setSelection(address.length());
                break;
            case R.id.et_info_code:
                String code = et_info_code.getText().toString();
                et_info_code.setSelection(code.length());
                break;
            case R.id.et_info_help_phone:
                String help_phone = et_info_help_phone.getText().toString();
                et_info_help_phone.setSelection(help_phone.length());
                break;
            case R.id.et_info_phone:
                String phone = et_info_phone.getText().toString();
                et_info_phone.setSelection(phone.length());
                break;
            case R.id.rl_info_nation:
                showNationPicker();
                break;
            case R.id.rl_info_residence:
                showResidencePicker();
                break;
            case R.id.rl_info_education:
                showEducationPicker();
                break;
            // Closes the form; nothing entered is kept.
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_hyzk:
                showMaritalPicker();
                break;
            case R.id.rl_yhbh:
                showBankPicker();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the content view must exist before ButterKnife.bind looks up the views,
     * and initView needs the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaozhuang_applycard);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wired by the generated binding through a debouncing listener rather than through onClick.
     */
    @OnClick(R.id.bt_save)
    public void onSaveClick() {
        // 下一步，开始相关流程
        submitApply();
    }

    /**
     * Asks CommonApi for the "YHBH" dictionary. A non-empty result is cached in bankInfo and shown
     * at once. An empty result is also cached, but showBankPicker treats an empty list as missing,
     * so the next tap fetches again.
     */
    public void fetchBankInfo() {
        CommonApi.fetchDictionary(this, "YHBH", true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                bankInfo = JsonBean.fromJson(data, BankInfoBean.class);
                // An empty or missing list gets an alert with a no-op OK handler, and no picker
                // opens.
                if (bankInfo.getDs() == null || bankInfo.getDs().size() <= 0) {
                    dialogAlert("获取银行信息为空", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    return;
                }
                showBankList();
            }

            @Override
            public void onError(String errorText) {
                // On failure the error text is shown, and bankInfo stays as it was.
                dialogAlert(errorText, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
    }
}
