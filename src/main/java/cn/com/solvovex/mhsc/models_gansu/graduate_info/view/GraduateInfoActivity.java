/*
 * Edits one graduate record across three tabbed fragments and submits it. onCreate binds the views
 * and initView requests the record; on success the first item of the returned list, or a new
 * GraduateInfo when there is none, becomes graduateInfo, and setupTabs builds the base, graduate
 * and employ fragments from it. The toolbar save button opens a confirmation; once confirmed,
 * saveGraduateInfo asks each fragment to collect its input, submits graduateInfo's map, and on
 * success locks the fields and hides the button. Both tabs and save depend on the fetch having
 * succeeded, since graduateInfo and fragments stay empty until then.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter.TabFragmentAdapter;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.GraduateInfo;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Vds;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment.BaseInfoFragment;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment.EmployInfoFragment;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment.GraduateInfoFragment;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GraduateInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    /**
     * Null until the fetch succeeds; getGraduateInfo returns this same field.
     */
    private GraduateInfo graduateInfo;
    /**
     * Filled by setupTabs in the fixed order base, graduate, employ; saveGraduateInfo casts by
     * these positions and the radio listener pages by them, so the order must stay in step.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        label_toolbar_center.setText("高校毕业生信息");
        viewPager.setNoScroll(true);

        // Made visible here, but setupTabs decides the final visibility from shzt once the record
        // arrives.
        tv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setOnClickListener(this);
        tv_toolbar_right.setText("保存");

        // With exactly three pages, a limit of 3 keeps every page alive while another is shown, so
        // no tab's fragment view is destroyed by switching tabs.
        viewPager.setOffscreenPageLimit(3);

        loadGraduateInfo();
    }

    private void loadGraduateInfo() {
        CommonApi.fetchGraduateInfo(this, true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                Vds vds = JsonBean.fromJson(s, Vds.class);
                List<GraduateInfo> graduateInfos = vds.getVds();
                // A missing or empty list yields a blank GraduateInfo, so a user with no stored
                // record still gets the tabs and can fill them in.
                if (graduateInfos == null || graduateInfos.size() <= 0) {
                    graduateInfo = new GraduateInfo();
                    setupTabs();
                } else {
                    graduateInfo = graduateInfos.get(0);
                    setupTabs();
                }
            }
        });
    }

    private void saveGraduateInfo() {
        // Fragments exist only after a successful fetch; pressing save before that, or after a
        // failed fetch, does nothing.
        if (fragments.size() < 3) {
            return;
        }
        BaseInfoFragment baseInfoFragment = (BaseInfoFragment) fragments.get(0);
        GraduateInfoFragment graduateInfoFragment = (GraduateInfoFragment) fragments.get(1);
        EmployInfoFragment employInfoFragment = (EmployInfoFragment) fragments.get(2);
        // Every tab collects its input before the map is built, so edits on tabs that are not
        // showing are included.
        baseInfoFragment.collectInput();
        graduateInfoFragment.collectInput();
        employInfoFragment.collectInput();
        //提交
        CommonApi.submitGraduateInfo(this, graduateInfo.toHashMap(), true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                // After a successful submit the form is locked and save hidden for the rest of
                // this screen's life.
                tv_toolbar_right.setVisibility(View.GONE);
                baseInfoFragment.setFieldsEnabled(false);
                graduateInfoFragment.setFieldsEnabled(false);
                employInfoFragment.setFieldsEnabled(false);
                ToastUtils2.showShortToast("保存成功");
            }
        });
    }

    private void setupTabs() {
        // Save is offered only when shzt is null or "2"; for example a record with shzt "1" hides
        // the button, so its tabs show with no way to submit from here.
        if (graduateInfo.getShzt() == null || "2".equals(graduateInfo.getShzt())) {
            tv_toolbar_right.setVisibility(View.VISIBLE);
        } else {
            tv_toolbar_right.setVisibility(View.GONE);
        }
        // All three fragments are given the current graduateInfo.
        fragments.add(BaseInfoFragment.newInstance(graduateInfo));
        fragments.add(GraduateInfoFragment.newInstance(graduateInfo));
        fragments.add(EmployInfoFragment.newInstance(graduateInfo));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to pages 0, 1 and 2, matching the fragments list; any other id
                // leaves the page unchanged.
                switch (checkedId) {
                    case R.id.rb_base:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_graduate:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_employ:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    private void confirmSubmit() {
        // Confirming runs the save; cancelling only dismisses the dialog, so nothing is submitted
        // without confirmation.
        DialogUtils.createConfirmDialog(this,
                "确定提交登记信息？\n提交后不容许修改信息，请等待审核!",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveGraduateInfo();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Starts the screen with no extras; the record is always fetched again in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GraduateInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                confirmSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graduate_info);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Returns null until the fetch succeeds.
     */
    public GraduateInfo getGraduateInfo() {
        return graduateInfo;
    }
}
