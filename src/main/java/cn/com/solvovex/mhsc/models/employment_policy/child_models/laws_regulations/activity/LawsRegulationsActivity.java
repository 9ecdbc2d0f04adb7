/*
 * Menu screen with eight category rows. Each row opens LawsRegulationsListActivity with a numeric
 * type code and a title taken from two parallel arrays. onCreate inflates the layout and binds
 * views, then initView sets the toolbar text from the incoming title extra and registers this
 * activity as the click listener on all eight rows. onClick maps the tapped row's id to an array
 * index and starts the list screen. testType instead sends whatever code is typed into the text
 * field.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity;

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
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class LawsRegulationsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlayout_birth)
    RelativeLayout birthRlayout;
    @BindView(R.id.rlayout_industrial_injury)
    RelativeLayout industrialInjuryRlayout;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.rlayout_other)
    RelativeLayout otherRlayout;
    @BindView(R.id.rlayout_resident_endowment)
    RelativeLayout residentEndowmentRlayout;
    @BindView(R.id.rlayout_resident_medical)
    RelativeLayout residentMedicalRlayout;
    @BindView(R.id.test)
    EditText testEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlayout_unemployment)
    RelativeLayout unemploymentRlayout;
    @BindView(R.id.rlayout_workers_endowment)
    RelativeLayout workersEndowmentRlayout;
    @BindView(R.id.rlayout_workers_medical)
    RelativeLayout workersMedicalRlayout;
    private String title;
    /**
     * titles and types are parallel: index i pairs titles[i] with types[i]. Both arrays must keep
     * the same length and order when entries are added, removed or moved.
     */
    private String[] titles = new String[]{"创业指导", "技能培训", "就业援助", "人才流动", "人事代理", "失业登记", "招聘求职", "职业鉴定"};
    /**
     * The codes go out as strings under the type extra, not as ints.
     */
    private String[] types = new String[]{"34", "35", "36", "37", "38", "39", "40", "41"};

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        this.title = intent.getStringExtra("title");
        // If the caller supplied no title extra, the toolbar falls back to the lable_zswd string
        // resource.
        if (this.title != null) {
            this.labelToolbarCenter.setText("" + this.title);
        } else {
            this.labelToolbarCenter.setText(R.string.lable_zswd);
        }

        this.workersEndowmentRlayout.setOnClickListener(this);
        this.workersMedicalRlayout.setOnClickListener(this);
        this.residentEndowmentRlayout.setOnClickListener(this);
        this.residentMedicalRlayout.setOnClickListener(this);
        this.unemploymentRlayout.setOnClickListener(this);
        this.industrialInjuryRlayout.setOnClickListener(this);
        this.birthRlayout.setOnClickListener(this);
        this.otherRlayout.setOnClickListener(this);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, LawsRegulationsListActivity.class);
        // This local shadows the title field, so a tap never changes the toolbar title that
        // initView set.
        String title;
        // Row ids do not follow array order: workers endowment uses 0, workers medical 1, resident
        // endowment 2, resident medical 3, unemployment 4, industrial injury 5, birth 6, other 7.
        // For example, tapping the birth row sends type "40" together with titles[6].
        switch (view.getId()) {
            case R.id.rlayout_birth:
                title = this.titles[6];
                intent.putExtra("type", this.types[6]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_industrial_injury:
                title = this.titles[5];
                intent.putExtra("type", this.types[5]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_other:
                title = this.titles[7];
                intent.putExtra("type", this.types[7]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_resident_endowment:
                title = this.titles[2];
                intent.putExtra("type", this.types[2]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_resident_medical:
                title = this.titles[3];
                intent.putExtra("type", this.types[3]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_unemployment:
                title = this.titles[4];
                intent.putExtra("type", this.types[4]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_workers_endowment:
                title = this.titles[0];
                intent.putExtra("type", this.types[0]);
                intent.putExtra("title", title);
                break;
            case R.id.rlayout_workers_medical:
                title = this.titles[1];
                intent.putExtra("type", this.types[1]);
                intent.putExtra("title", title);
                break;
        }
        // Added on every tap. For an id that matches no case, the list screen still starts, with
        // only this extra and no type or title.
        intent.putExtra("showGroup", false);
        startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws_regulations);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sends the field's untrimmed text as type, with no title and no showGroup extra. Blank or
     * all-whitespace input starts nothing.
     */
    public void testType(View view) {
        if (this.testEt != null) {
            String type = this.testEt.getText().toString();
            if (type != null && !type.trim().equals("")) {
                Intent intent = new Intent(this, LawsRegulationsListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }
    }
}
