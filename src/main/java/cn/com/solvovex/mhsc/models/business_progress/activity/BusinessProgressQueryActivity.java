/*
 * Frames the progress query for one item, identified by the piid intent extra. It sets the toolbar
 * title, a back arrow that finishes the activity, and a container that shows either a schedule
 * fragment or a flow chart fragment, chosen by a radio group. All three fragments are created once
 * in initFragments, and each is given an arguments Bundle holding piid. The first radio button
 * shows the shaoXing schedule fragment when Flavor.shaoXingMedical.match() is true and the plain
 * schedule fragment otherwise, and the second shows the flow chart. onCreate places the schedule
 * fragment by the same rule before it registers the listener.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.business_progress.fragment.BusinessProgressFlowChartFragment;
import cn.com.solvovex.mhsc.models.business_progress.fragment.BusinessProgressScheduleFragment;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.SXBusinessProgressScheduleFragment;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * What: 办事进度查询页面框架Activity
 */

public class BusinessProgressQueryActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.txt_city) TextView txtCity;
    @BindView(R.id.llayout_city) LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news) ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rb_1) RadioButton rb1;
    @BindView(R.id.rb_2) RadioButton rb2;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;

    private FragmentManager fragmentManager;
    private BusinessProgressScheduleFragment scheduleFragment;
    private SXBusinessProgressScheduleFragment shaoXingScheduleFragment;
    private BusinessProgressFlowChartFragment flowChartFragment;

    private String logTag = "Debug_" + BusinessProgressQueryActivity.class.getSimpleName();

    /**
     * Must run before any transaction, because onCheckedChanged and onCreate both replace the
     * container with these fields. Each fragment receives the piid under the key piid.
     */
    public void initFragments(Bundle bundle) {
        scheduleFragment = new BusinessProgressScheduleFragment();
        shaoXingScheduleFragment = new SXBusinessProgressScheduleFragment();
        flowChartFragment = new BusinessProgressFlowChartFragment();

        scheduleFragment.setArguments(bundle);
        flowChartFragment.setArguments(bundle);
        shaoXingScheduleFragment.setArguments(bundle);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (i) {
            case R.id.rb_1:
                // Repeats the check from onCreate so the rb_1 tab shows the same kind of schedule
                // fragment that was shown first.
                if(Flavor.shaoXingMedical.match()){
                    transaction.replace(R.id.llayout_contioner, shaoXingScheduleFragment);
                }else {
                    transaction.replace(R.id.llayout_contioner, scheduleFragment);
                }
                break;
            case R.id.rb_2:
                transaction.replace(R.id.llayout_contioner, flowChartFragment);
                break;
        }
        // An id other than rb_1 or rb_2 leaves the transaction empty, and it is still committed.
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_progress_query);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // getStringExtra returns null when the extra is absent; a null piid is still put into the
        // Bundle.
        String piid = intent.getStringExtra("piid");


        Bundle bundle = new Bundle();
        bundle.putString("piid", piid);

        //设置Toolbar标题
        if (StringUtils2.isEmptyOrNull(title)) {
            title = "进度查询";
        }
        labelToolbarCenter.setText(title);

        // The back arrow is hidden by default in this layout state and is shown here with a click
        // handler that closes the activity.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The fragments must exist before the first transaction below, which replaces the
        // container with one of them.
        initFragments(bundle);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(Flavor.shaoXingMedical.match()){
            transaction.replace(R.id.llayout_contioner, shaoXingScheduleFragment);
        }else {
            transaction.replace(R.id.llayout_contioner, scheduleFragment);
        }
        transaction.commit();
        // The listener is registered last, after fragmentManager is assigned, so onCheckedChanged
        // always finds it set.
        radioGroup.setOnCheckedChangeListener(this);
    }
}
