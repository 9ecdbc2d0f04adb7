/*
 * Shows the same eight insurance categories as KnowledgeActivity and opens
 * LawsRegulationsListActivity for the tapped one, but sends three codes per category instead of
 * one type. onCreate inflates activity_socical_laws_reg, binds the views and calls initView.
 * initView sets the toolbar title from the "title" extra or a fallback and registers this activity
 * as listener on all eight rows. onClick picks the codes and the matching titles entry by view id
 * and adds showGroup true. testType sends only the non-blank text of the test field as a "type"
 * extra.
 */
package cn.com.solvovex.mhsc.models.social_security.child_models.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity.LawsRegulationsListActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 社会保障法律法规页面
 * 用于查看法律法规
 */
public class SocicalLawsRegActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlayout_workers_endowment)
    RelativeLayout workersEndowmentRlayout;
    @BindView(R.id.rlayout_workers_medical)
    RelativeLayout workersMedicalRlayout;
    @BindView(R.id.rlayout_resident_endowment)
    RelativeLayout residentEndowmentRlayout;
    @BindView(R.id.rlayout_resident_medical)
    RelativeLayout residentMedicalRlayout;
    @BindView(R.id.rlayout_unemployment)
    RelativeLayout unemploymentRlayout;
    @BindView(R.id.rlayout_industrial_injury)
    RelativeLayout industrialInjuryRlayout;
    @BindView(R.id.rlayout_birth)
    RelativeLayout birthRlayout;
    @BindView(R.id.rlayout_other)
    RelativeLayout otherRlayout;
    @BindView(R.id.test)
    EditText testEt;
    private String pageTitle;
    /**
     * Only this array feeds onClick here. Its order must match the case order: 0 for workers'
     * endowment through 7 for other.
     */
    private String[] titles={"职工养老保险","职工医疗保险","居民养老保险","居民医疗保险","失业保险","工伤保险","生育保险","其他"};
    private String[] types={"26","30","28","32","31","27","29","33"};

    /**
     * Needs the content view set first, since binding finds the views in it.
     */
    private void initView() {
        ButterKnife.bind(this);

        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");

        //判断传值填写toolbar的中间内容
        if (pageTitle != null) {
            labelToolbarCenter.setText("" + pageTitle);
        } else {
            labelToolbarCenter.setText(R.string.lable_zswd);
        }

        // All eight rows share this listener, and onClick tells them apart by view id.
        workersEndowmentRlayout.setOnClickListener(this);
        workersMedicalRlayout.setOnClickListener(this);
        residentEndowmentRlayout.setOnClickListener(this);
        residentMedicalRlayout.setOnClickListener(this);
        unemploymentRlayout.setOnClickListener(this);
        industrialInjuryRlayout.setOnClickListener(this);
        birthRlayout.setOnClickListener(this);
        otherRlayout.setOnClickListener(this);
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        //跳转到社保法律法规列表
        intent.setClass(this, LawsRegulationsListActivity.class);

        // Each case sends three consecutive codes under "shi", "sheng" and "quanguo". For example,
        // the workers' endowment row sends 76, 77 and 78 with the title 职工养老保险. An unmatched id
        // adds no codes and no title.
        switch (v.getId()) {
            case R.id.rlayout_workers_endowment://跳转到社保职工保险
                intent.putExtra("shi","76");
                intent.putExtra("sheng","77");
                intent.putExtra("quanguo","78");
                intent.putExtra("title",titles[0]);
                break;
            case R.id.rlayout_workers_medical://跳转到社保职工医疗
                intent.putExtra("shi","88");
                intent.putExtra("sheng","89");
                intent.putExtra("quanguo","90");
                intent.putExtra("title",titles[1]);
                break;
            case R.id.rlayout_resident_endowment://跳转到居民养老保险
                intent.putExtra("shi","82");
                intent.putExtra("sheng","83");
                intent.putExtra("quanguo","84");
                intent.putExtra("title",titles[2]);
                break;
            case R.id.rlayout_resident_medical://跳转到居民医疗保险
                intent.putExtra("shi","94");
                intent.putExtra("sheng","95");
                intent.putExtra("quanguo","96");
                intent.putExtra("title",titles[3]);
                break;
            case R.id.rlayout_unemployment://跳转到失业保险
                intent.putExtra("shi","91");
                intent.putExtra("sheng","92");
                intent.putExtra("quanguo","93");
                intent.putExtra("title",titles[4]);
                break;
            case R.id.rlayout_industrial_injury://跳转到工伤保险
                intent.putExtra("shi","79");
                intent.putExtra("sheng","80");
                intent.putExtra("quanguo","81");
                intent.putExtra("title",titles[5]);
                break;
            case R.id.rlayout_birth://跳转到生育保险
                intent.putExtra("shi","85");
                intent.putExtra("sheng","86");
                intent.putExtra("quanguo","87");
                intent.putExtra("title",titles[6]);
                break;
            case R.id.rlayout_other://跳转到其他
                intent.putExtra("shi","97");
                intent.putExtra("sheng","98");
                intent.putExtra("quanguo","99");
                intent.putExtra("title",titles[7]);
                break;
        }
        // True here but false in KnowledgeActivity, so the list screen receives a different flag
        // depending on which menu opened it.
        intent.putExtra("showGroup", true);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks up views in it.
        setContentView(R.layout.activity_socical_laws_reg);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Empty or whitespace-only input does nothing. Other text is sent untrimmed and, unlike in
     * onClick, without a title or showGroup.
     */
    public void testType(View v) {
        if (testEt!=null){
            String type=testEt.getText().toString();
            if (type!=null&&!type.trim().equals("")){
                Intent it=new Intent(this,LawsRegulationsListActivity.class);
                it.putExtra("type",type);
                startActivity(it);
            }
        }
    }

}
