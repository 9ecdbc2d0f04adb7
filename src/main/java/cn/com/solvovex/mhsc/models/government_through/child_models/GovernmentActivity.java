/*
 * Shows eight rows. Tapping a row opens LawsRegulationsListActivity with three code strings under
 * the keys shi, sheng and quanguo, plus the row's title and showGroup set to true. The toolbar
 * shows the title from the starting intent, or a string resource when none is given. testType
 * opens the same list screen, passing typed text under the key type instead.
 */
package cn.com.solvovex.mhsc.models.government_through.child_models;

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
 * 政务大厅
 */
public class GovernmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexed in onClick: rows 0 to 7 each send the title at their own index.
     */
    private String[] titles = new String[]{"社会救助", "社会组织", "社会事务", "优抚安置", "养老管理", "老龄服务", "基层政权", "社区建设"};
    private String[] ids = new String[]{"26", "30", "28", "32", "31", "27", "29", "33"};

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

    /**
     * Read from the intent's "title" extra in initView; it may be null.
     */
    private String title;

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        if (title != null) {
            labelToolbarCenter.setText("" + title);
        } else {
            // With no title extra, the toolbar falls back to this string resource.
            labelToolbarCenter.setText(R.string.lable_zswd);
        }

        // All eight rows share this activity as listener, and onClick tells them apart by view id.
        workersEndowmentRlayout.setOnClickListener(this);
        workersMedicalRlayout.setOnClickListener(this);
        residentEndowmentRlayout.setOnClickListener(this);
        residentMedicalRlayout.setOnClickListener(this);
        unemploymentRlayout.setOnClickListener(this);
        industrialInjuryRlayout.setOnClickListener(this);
        birthRlayout.setOnClickListener(this);
        otherRlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The target class is set before the switch, so every branch opens the same screen and
        // only the extras differ.
        Intent intent = new Intent();
        intent.setClass(this, LawsRegulationsListActivity.class);
        // Each row sends three consecutive codes; for example, the unemployment row sends shi 64,
        // sheng 65, quanguo 66 and titles[4]. A view id that matches no case still opens the
        // screen, with only showGroup set.
        switch (v.getId()) {
            case R.id.rlayout_workers_endowment:
                intent.putExtra("shi", "52");
                intent.putExtra("sheng", "53");
                intent.putExtra("quanguo", "54");
                intent.putExtra("title", titles[0]);
                break;
            case R.id.rlayout_workers_medical:
                intent.putExtra("shi", "55");
                intent.putExtra("sheng", "56");
                intent.putExtra("quanguo", "57");
                intent.putExtra("title", titles[1]);
                break;
            case R.id.rlayout_resident_endowment:
                intent.putExtra("shi", "58");
                intent.putExtra("sheng", "59");
                intent.putExtra("quanguo", "60");
                intent.putExtra("title", titles[2]);
                break;
            case R.id.rlayout_resident_medical:
                intent.putExtra("shi", "61");
                intent.putExtra("sheng", "62");
                intent.putExtra("quanguo", "63");
                intent.putExtra("title", titles[3]);
                break;
            case R.id.rlayout_unemployment:
                intent.putExtra("shi", "64");
                intent.putExtra("sheng", "65");
                intent.putExtra("quanguo", "66");
                intent.putExtra("title", titles[4]);
                break;
            case R.id.rlayout_industrial_injury:
                intent.putExtra("shi", "67");
                intent.putExtra("sheng", "68");
                intent.putExtra("quanguo", "69");
                intent.putExtra("title", titles[5]);
                break;
            case R.id.rlayout_birth:
                intent.putExtra("shi", "70");
                intent.putExtra("sheng", "71");
                intent.putExtra("quanguo", "72");
                intent.putExtra("title", titles[6]);
                break;
            case R.id.rlayout_other:
                intent.putExtra("shi", "73");
                intent.putExtra("sheng", "74");
                intent.putExtra("quanguo", "75");
                intent.putExtra("title", titles[7]);
                break;
        }

        // Added after the switch, so every row sends it.
        intent.putExtra("showGroup", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because views are looked up in this layout.
        setContentView(R.layout.activity_government);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Opens the list screen with the input text under "type" when it is not blank, and sends no
     * title or showGroup extra. Its public void form with one View parameter fits an
     * android:onClick handler.
     */
    public void testType(View view) {
        // testEt is null before binding or after unbind, and then nothing happens.
        if(testEt!=null){
            String type = testEt.getText().toString();
            // Whitespace-only input is ignored, but the untrimmed text is what gets sent.
            if(type!=null&&!type.trim().equals("")){
                Intent intent = new Intent(this, LawsRegulationsListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }
    }
}
