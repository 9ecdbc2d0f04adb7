/*
 * Fills the basic-information step of the card application. onQueryPersonInfoSuccess stores the
 * queried record, shows the person's fields and preselects five choices plus outlet pickup. Each
 * choice view opens a list dialog built from a code table in that same record. submitForm packs
 * the choices and typed fields in a fixed order and hands them to ApplyInfoPresenter, and
 * onSubmitSuccess moves to the next step. dataLoaded gates both the dialogs and submission.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.apply.card.presenter.ApplyInfoPresenter;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * 申领社保卡的基本信息一步：显示查询到的个人信息，选择民族、文化程度、户口性质、婚姻状况、制卡银行和
 * 领卡方式(邮寄时填写收件信息，网点领取时选择领卡网点)，经ApplyInfoPresenter保存后进入下一步。
 */
public class ApplyCardBasicInfoFragment extends ApplyCardBaseFragment implements View.OnClickListener, ApplyCardActionListener {

    public static String TAG = "Debug_" + ApplyCardBasicInfoFragment.class.getSimpleName();

    /**
     * These indexes are shared by CHOICE_TITLES, CHOICE_LISTS, choiceViews and choices, so all
     * four must keep this order. onQueryPersonInfoSuccess also relies on NATION through BANK being
     * 0 to 4.
     */
    private static final int NATION = 0, EDU_LEVEL = 1, ACCOUNT_TYPE = 2, MARRIAGE = 3, BANK = 4, MAIL = 5, OUTLET = 6;
    private static final String[] CHOICE_TITLES = {"民族", "文化程度", "户口性质", "婚姻状况", "制卡银行", "领卡方式", "领卡网点"};
    /** 每个选项的代码表在查询结果中的名字；领卡方式的两项是固定的 */
    private static final String[] CHOICE_LISTS = {"mzds", "whcdds", "hkxzds", "hyzkds", "yhds", null, "wdds"};

    View ll_root;
    @BindView(R.id.txt_back) TextView txt_back;
    @BindView(R.id.txt_cancel) TextView txt_cancel;
    @BindView(R.id.txt_apply_basic_name) TextView txt_name;
    @BindView(R.id.txt_apply_basic_sex) TextView txt_sex;
    @BindView(R.id.txt_apply_basic_birthday) TextView txt_birthday;
    @BindView(R.id.txt_apply_basic_phone) EditText txt_phone;
    @BindView(R.id.txt_apply_basic_zip_code) EditText txt_zip_code;
    @BindView(R.id.txt_apply_basic_address) EditText txt_address;
    @BindView(R.id.txt_apply_basic_select_nation) TextView txt_nation;
    @BindView(R.id.txt_apply_basic_select_edu_level) TextView txt_edu_level;
    @BindView(R.id.txt_apply_basic_select_account_type) TextView txt_account_type;
    @BindView(R.id.txt_apply_basic_select_marriage_status) TextView txt_marriage_status;
    @BindView(R.id.btn_next) Button btn_next;
    View view_mail;
    @BindView(R.id.ll_mail) LinearLayout ll_mail;
    @BindView(R.id.tv_mailBZ) TextView tv_mailBZ;
    @BindView(R.id.tv_mail) TextView tv_mail;
    View view_yjskr;
    @BindView(R.id.ll_yjskr) LinearLayout ll_yjskr;
    @BindView(R.id.txt_yjskr) TextView tv_yjskr;
    View view_yjsjhm;
    @BindView(R.id.ll_yjsjhm) LinearLayout ll_yjsjhm;
    @BindView(R.id.txt_yjsjhm) TextView tv_yjsjhm;
    View view_yjyzbm;
    @BindView(R.id.ll_yjyzbm) LinearLayout ll_yjyzbm;
    @BindView(R.id.txt_yjyzbm) TextView tv_yjyzbm;
    View view_yjdz;
    @BindView(R.id.ll_yjdz) LinearLayout ll_yjdz;
    @BindView(R.id.txt_yjdz) TextView tv_yjdz;
    @BindView(R.id.ll_make_bank) LinearLayout ll_make_bank;
    @BindView(R.id.txt_make_bank) TextView txt_make_bank;
    View view_make_bank;
    View view_yjfs;
    @BindView(R.id.ll_zkwd) LinearLayout ll_zkwd;
    @BindView(R.id.txt_zkwd) TextView txt_zkwd;
    @BindView(R.id.layout_lkdxx) LinearLayout layout_lkdxx;
    @BindView(R.id.tv_lkdqx) TextView tv_lkdqx;
    @BindView(R.id.tv_lkdjd) TextView tv_lkdjd;
    @BindView(R.id.tv_lkd) TextView tv_lkd;

    private ApplyInfoPresenter infoPresenter;
    /**
     * Only the person-info callbacks set this. Until the query succeeds, personInfo is null,
     * choice clicks do nothing and the next button only warns.
     */
    private boolean dataLoaded = false;
    private DataObject personInfo;
    /**
     * Built in onCreateView in index order; onClick finds the clicked choice by identity in this
     * array.
     */
    private TextView[] choiceViews;
    /** 各选项选中的代码，下标同CHOICE_TITLES */
    private final String[] choices = {"", "", "", "", "", "", ""};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_card_basic_info, container, false);
        ButterKnife.bind(this, view);
        // Keep this order in line with the index constants. choose writes a name to
        // choiceViews[index], and onClick maps a view back to its index.
        choiceViews = new TextView[]{txt_nation, txt_edu_level, txt_account_type, txt_marriage_status, txt_make_bank, tv_mail, txt_zkwd};
        for (TextView choice : choiceViews) {
            choice.setOnClickListener(this);
        }
        txt_back.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_mailBZ.setText("选择邮寄的，社保卡制成后由邮政寄送至收件地址，邮寄费用由收件人支付。");
        // Starts in outlet mode with the outlet detail hidden, because no outlet code is chosen
        // yet.
        showMailFields(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        infoPresenter = new ApplyInfoPresenter(this, hostActivity);
        goToStep(0);
    }

    /**
     * 邮寄时填写收件信息，否则选择领卡网点
     */
    private void showMailFields(boolean mail) {
        int mailVisibility = mail ? View.VISIBLE : View.GONE;
        for (View v : new View[]{ll_yjskr, ll_yjsjhm, ll_yjyzbm, ll_yjdz}) {
            v.setVisibility(mailVisibility);
        }
        ll_zkwd.setVisibility(mail ? View.GONE : View.VISIBLE);
        // The outlet detail shows only when not mailing and an outlet code exists. Switching from
        // mail back to outlet pickup reshows the earlier outlet, because choices[OUTLET] keeps its
        // code.
        layout_lkdxx.setVisibility(!mail && choices[OUTLET].length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQueryPersonInfoSuccess(Object result) {
        dataLoaded = true;
        personInfo = (DataObject) result;
        txt_name.setText(value("xm"));
        txt_sex.setText(value("xbmc"));
        txt_birthday.setText(value("csrq"));
        txt_phone.setText(value("sjhm"));
        txt_zip_code.setText(value("yzbm"));
        txt_address.setText(value("txdz"));
        tv_yjskr.setText(value("xm"));
        tv_yjsjhm.setText(value("sjhm"));
        // Keys of the stored values for NATION to BANK, in index order. A code missing from its
        // code table leaves that choice empty and its view unchanged.
        String[] current = {"mz", "whcd", "hkxz", "hyzk", "zkyh"};
        for (int i = 0; i < current.length; i++) {
            choose(i, value(current[i]));
        }
        // Defaults the pickup method to code "1", outlet pickup, which also hides the mail fields
        // through choose.
        choose(MAIL, "1");
    }

    @Override
    public void onQueryPersonInfoFail(Object result) {
        // On failure the form stays locked. A toast appears only when a result is given.
        dataLoaded = false;
        if (result != null) {
            ToastUtils2.forActivity(hostActivity).showShort("" + result);
        }
    }

    /**
     * Returns an empty string for a missing key, a null value or any exception from the lookup,
     * including a null personInfo, so views never receive null.
     */
    private String value(String key) {
        try {
            String value = personInfo.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 某个选项的可选项：两列，代码和名称
     */
    private String[][] options(int index) {
        // The pickup method has no code table: code "0" is mail and "1" is outlet pickup.
        if (index == MAIL) {
            return new String[][]{{"0", "1"}, {"邮寄", "网点领取"}};
        }
        try {
            DataStore list = personInfo.getDataStore(CHOICE_LISTS[index]);
            // Row 0 holds codes and row 1 the display names, with the same column for each entry;
            // a table of 3 entries gives two arrays of length 3.
            String[][] options = new String[2][list.size()];
            for (int i = 0; i < list.size(); i++) {
                options[0][i] = list.getRow(i).getString("code");
                options[1][i] = list.getRow(i).getString("content");
            }
            return options;
        } catch (Exception e) {
            LogUtils2.debug(TAG, "get " + CHOICE_LISTS[index] + " error : " + e.getMessage());
            // Empty columns make choose match nothing and leave the dialog with no items.
            return new String[][]{{}, {}};
        }
    }

    /**
     * 选中一个代码，显示它的名称；领卡网点还显示网点所在区县、街道
     */
    private void choose(int index, String code) {
        String[][] options = options(index);
        // The scan doesn't stop at a match, so if a code is listed twice the last matching column
        // wins.
        for (int i = 0; i < options[0].length; i++) {
            if (options[0][i].equals(code)) {
                choices[index] = code;
                choiceViews[index].setText(options[1][i]);
                if (index == OUTLET) {
                    try {
                        // Column i equals row i of wdds, because options(OUTLET) built its columns
                        // from that table in row order.
                        DataObject outlet = personInfo.getDataStore("wdds").getRow(i);
                        tv_lkdqx.setText(outlet.getString("qx", ""));
                        tv_lkdjd.setText(outlet.getString("jd", ""));
                        tv_lkd.setText(outlet.getString("dz", ""));
                    } catch (Exception e) {
                        LogUtils2.debug(TAG, "get outlet error : " + e.getMessage());
                    }
                }
            }
        }
        // Mail mode means exactly code "0", so an empty method or "1" shows the outlet fields.
        if (index == MAIL || index == OUTLET) {
            showMailFields("0".equals(choices[MAIL]));
        }
    }

    private void showChoices(final int index) {
        // Before a successful query there are no code tables to list.
        if (!dataLoaded) {
            return;
        }
        final String[][] options = options(index);
        new AlertDialog.Builder(hostActivity).setTitle("请选择" + CHOICE_TITLES[index])
                .setItems(options[1], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the names row, so the code comes from the same column of
                        // the codes row.
                        choose(index, options[0][which]);
                    }
                }).show();
    }

    private void submitForm() {
        // Fields that don't apply to the chosen method are sent as empty strings, which keeps all
        // 15 positions. Mail sends no outlet name or code, and outlet pickup sends no mail fields.
        String lkfs = choices[MAIL];
        boolean mail = "0".equals(lkfs);
        // 顺序同BasicInfoSubmitter：mz, whcd, hkxz, hyzk, zkyh, lkfs, lqdd, sjhm, yzbm, txdz, yjlxr, yjlxdh, yjyzbm, yjdz, lkdid
        String[] data = {choices[NATION], choices[EDU_LEVEL], choices[ACCOUNT_TYPE], choices[MARRIAGE], choices[BANK], lkfs,
                mail ? "" : txt_zkwd.getText().toString(),
                txt_phone.getText().toString().trim(), txt_zip_code.getText().toString().trim(), txt_address.getText().toString().trim(),
                mail ? tv_yjskr.getText().toString().trim() : "", mail ? tv_yjsjhm.getText().toString().trim() : "",
                mail ? tv_yjyzbm.getText().toString().trim() : "", mail ? tv_yjdz.getText().toString().trim() : "",
                mail ? "" : choices[OUTLET]};
        // Outlet pickup can't be submitted without a chosen outlet code; mail mode needs none.
        if (!mail && choices[OUTLET].length() == 0) {
            ToastUtils2.forActivity(hostActivity).showShort("请选择领卡网点");
            return;
        }
        infoPresenter.submit(data);
    }

    @Override
    public void onSubmitFail(Object result) {
        // A null result fails silently; otherwise it is both logged and shown.
        if (result != null) {
            LogUtils2.debug(TAG, "" + result);
            ToastUtils2.forActivity(hostActivity).showShort("" + result);
        }
    }

    @Override
    public void onSubmitSuccess(Object result) {
        goNext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                goPrevious();
                break;
            case R.id.txt_cancel:
                cancelApply();
                break;
            case R.id.btn_next:
                // Submission needs loaded data, because the choice codes come from the person
                // record.
                if (dataLoaded) {
                    submitForm();
                } else {
                    ToastUtils2.forActivity(hostActivity).showShort("数据加载失败，请取消后重试！");
                }
                break;
            default:
                // Other clicks are matched by identity against choiceViews, and the matched
                // position is passed to showChoices as the option index.
                for (int i = 0; i < choiceViews.length; i++) {
                    if (choiceViews[i] == v) {
                        showChoices(i);
                    }
                }
                break;
        }
    }
}
