/*
 * Shows one resident's insurance details above a row of up to four radio-button tabs, each of
 * which swaps a fragment into the container below. onCreate reads every input from the launching
 * intent, fills the person rows and the summary figures, and then lets addTabs build two parallel
 * lists of labels and pages whose positions match rb1 to rb4. Subclasses change which tabs exist,
 * or which fragments back them, by overriding addTabs, agedAccount and records, all of which run
 * during onCreate. Checking a button replaces the container's content with the page at the same
 * index.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.PersionInterestBase;
import cn.com.solvovex.mhsc.models.personal_interests.fragment.JmAgedAccountFragment;
import cn.com.solvovex.mhsc.models.personal_interests.fragment.JmMediAccountFragment;
import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 居民养老（type 601 缴费人员、701 待遇领取人员）和居民医疗（801）的个人权益：参保人信息，
 * 下方按页签显示账户信息和缴费、账户、发放、结算记录。
 */
public class MyResident1Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    TextView labelToolbarCenter;
    LinearLayout llayout_cbrq;
    Toolbar toolbar;
    RadioGroup radioGroup;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    TextView timeTxt;
    TextView txt_type;
    TextView interruptTxt;
    TextView monthSumTxt;
    TextView feeTxt;
    TextView txtName;
    TextView txtBirthday;
    TextView txtSex;
    TextView txtStatus;
    TextView txtDate;
    TextView txt_provide_status;
    TextView txtOrg;
    LinearLayout llayout_type;
    LinearLayout llayout_status;
    LinearLayout llayout_provide_status;
    LinearLayout llayout_fragment_container;

    /**
     * Insurance type code from the intent; it picks the tab set in addTabs.
     */
    protected String type;
    /** 人员登记号（居民医疗），随记录查询一起发送 */
    protected String rydjid;
    /**
     * Parallel lists: the label at index i names the page at index i, and both grow only through
     * addTab.
     */
    private final List<String> tabLabels = new ArrayList<>();
    private final List<Fragment> tabPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resident1);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        labelToolbarCenter.setText(getIntent().getStringExtra("title"));
        PersionInterestBase value = (PersionInterestBase) getIntent().getSerializableExtra("value");
        // The explicit extra takes priority and the bean's field is only a fallback. This must be
        // settled before addTabs, because records() copies rydjid into each list fragment as it is
        // built.
        rydjid = getIntent().getStringExtra("rydjid");
        if (rydjid == null && value != null) {
            rydjid = value.getRydjid();
        }
        showPerson(value);
        // 缴费起止时间、中断情况、累计缴费、个人账户：调用方给出时显示
        TextView[] figures = {timeTxt, interruptTxt, monthSumTxt, feeTxt};
        String[] keys = {"time", "interupt", "month", "fee"};
        // Each view takes the extra at the same index in keys, and a missing or empty extra hides
        // the view. WorkerInterestsActivity.openRecords puts none of these four keys on a resident
        // intent, so when the screen is opened from there all four stay hidden.
        for (int i = 0; i < figures.length; i++) {
            String figure = getIntent().getStringExtra(keys[i]);
            figures[i].setText(figure);
            figures[i].setVisibility(StringUtils2.isEmptyOrNull(figure) ? View.GONE : View.VISIBLE);
        }
        // A switch on a null String would throw, so a missing type becomes the empty string, which
        // matches no case and leaves zero tabs.
        addTabs(type == null ? "" : type);
        RadioButton[] buttons = {rb1, rb2, rb3, rb4};
        // Buttons beyond the tab count are hidden. Types 601, 701 and 801 each add three tabs, so
        // rb4 is gone for all of them, and any tab past the fourth would have no button.
        for (int i = 0; i < buttons.length; i++) {
            RadioButton button = buttons[i];
            button.setVisibility(i < tabLabels.size() ? View.VISIBLE : View.GONE);
            if (i < tabLabels.size()) {
                button.setText(tabLabels.get(i));
            }
        }
        // The listener is attached before the first check, so checking rb1 shows page 0 straight
        // away. With no tabs nothing is checked and the container stays empty.
        radioGroup.setOnCheckedChangeListener(this);
        if (!tabLabels.isEmpty()) {
            radioGroup.check(rb1.getId());
        }
    }

    private void showPerson(PersionInterestBase value) {
        // A null bean is replaced by an empty one, so every text is set from its empty fields and
        // the four optional rows end up hidden.
        if (value == null) {
            value = new PersionInterestBase();
        }
        txtName.setText(value.getXm());
        txtSex.setText(value.getXbmc());
        txtBirthday.setText(value.getCsrq());
        txtOrg.setText(value.getJbjgmc());
        showRow(llayout_type, txt_type, value.getCbrylbmc());
        showRow(llayout_status, txtStatus, value.getCbzt());
        showRow(llayout_cbrq, txtDate, value.getCbrq());
        showRow(llayout_provide_status, txt_provide_status, value.getDyxsztmc());
    }

    /**
     * Sets the text even when it is empty, and hides the whole row in that case.
     */
    private static void showRow(LinearLayout row, TextView text, String value) {
        text.setText(value);
        row.setVisibility(StringUtils2.isEmptyOrNull(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * 按人员类型排出页签（最多四个）
     */
    protected void addTabs(String type) {
        String api = BaseApplication.apiRoot + "secure/businessQuery/";
        // Each case adds its tabs in display order: a summary fragment first, then the record
        // lists. For example, 701 yields account info, payment records (code 1071, four header
        // names) and payout records (code 1073, two header names).
        switch (type) {
            case "601":
                addTab("账户信息", agedAccount());
                addTab("缴费记录", records(api + "queryJmAgedPayMx", R.layout.item_mypasture_gs_jfmx3710, "1061", "缴费年度", "缴费日期", "个人缴费", "缴费类别"));
                addTab("账户记录", records(api + "queryJmAgedAccountMx", R.layout.item_mypasture_gs_jfmx3710, "1062", "记账日期", "年度", "金额", "类别"));
                break;
            case "701":
                addTab("账户信息", agedAccount());
                addTab("缴费记录", records(api + "queryJmAgedPayMx", R.layout.item_mypasture_gs_jfmx3710, "1071", "缴费年度", "缴费日期", "缴费金额", "缴费类别"));
                addTab("发放记录", records(api + "queryJmAgedFfMx", R.layout.item_myresident_ffls, "1073", "发放年月", "发放金额"));
                break;
            case "801":
                addTab("缴费信息", new JmMediAccountFragment());
                addTab("缴费记录", records(api + "queryJmMediPayMx", R.layout.item_mypasture_yl_jmyl, "1081", "缴费期间", "缴费档次", "个人缴费", "缴费日期"));
                addTab("结算记录", records(api + "queryJmMediJsMx", R.layout.item_mypasture_yl_dyff3701, "1082", "结算时间", "统筹类别", "费用总额", "报销金额", "自付金额", "医院"));
                break;
        }
    }

    /**
     * Appends to both lists together so that their indexes stay aligned.
     */
    protected void addTab(String label, Fragment page) {
        tabLabels.add(label);
        tabPages.add(page);
    }

    /**
     * Hook for subclasses that need a different aged-account fragment; types 601 and 701 both use
     * it.
     */
    protected Fragment agedAccount() {
        return new JmAgedAccountFragment();
    }

    /**
     * 记录列表页：请求地址、表头布局、表头文字和记录类型
     */
    protected Fragment records(String url, int headerLayout, String code, String... names) {
        // The header names are copied into a new ArrayList, and the layout id is passed as its
        // decimal string. rydjid is assigned when the fragment is built, so a later reassignment
        // of the field does not reach the fragment.
        MyResisentFragmen fragment = MyResisentFragmen.newInstance(url, String.valueOf(headerLayout), new ArrayList<>(Arrays.asList(names)), code);
        fragment.rydjid = rydjid;
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index is the checked button's position among the group's children, so this
        // relies on rb1 to rb4 being the group's first children, in that order. A position that
        // has no page changes nothing.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index >= 0 && index < tabPages.size()) {
            // The same fragment instance is put back each time its tab is checked again.
            // commitAllowingStateLoss avoids the exception that a plain commit throws once the
            // activity's state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.llayout_fragment_container, tabPages.get(index)).commitAllowingStateLoss();
        }
    }
}
