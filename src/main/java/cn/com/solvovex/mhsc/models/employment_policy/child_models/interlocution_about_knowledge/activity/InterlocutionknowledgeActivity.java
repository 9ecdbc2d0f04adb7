/*
 * Shows eight category rows and a text field, and opens LawsRegulationsListActivity from them.
 * onCreate inflates the layout, then initView binds the views and registers this activity as the
 * click listener for all eight rows. From then on, onClick receives every row tap. testType is a
 * second way in: it forwards whatever code is typed into the field.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.interlocution_about_knowledge.activity;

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

public class InterlocutionknowledgeActivity extends BaseActivity implements View.OnClickListener {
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

    private void initView() {
        // Must run after setContentView in onCreate, because the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        this.labelToolbarCenter.setText(R.string.title_laws_regulations);

        this.workersEndowmentRlayout.setOnClickListener(this);
        this.workersMedicalRlayout.setOnClickListener(this);
        this.residentEndowmentRlayout.setOnClickListener(this);
        this.residentMedicalRlayout.setOnClickListener(this);
        this.unemploymentRlayout.setOnClickListener(this);
        this.industrialInjuryRlayout.setOnClickListener(this);
        this.birthRlayout.setOnClickListener(this);
        this.otherRlayout.setOnClickListener(this);
    }

    /**
     * Only the workers-endowment row gives the intent a target class. For the other seven rows the
     * intent keeps no component, so the check below starts nothing.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlayout_workers_endowment:
                intent.setClass(this, LawsRegulationsListActivity.class);
                break;
        }
        // Stops an intent with no target from being passed to startActivity, so a tap on an
        // unmapped row is simply ignored.
        if (intent.getComponent() != null)
            startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interlocutionknowledge);
        initView();
    }

    /**
     * Takes a View argument, which is the shape of a layout click handler. It sends the field's
     * text untrimmed as the type extra, so " 12 " goes out as " 12 ". Empty or all-whitespace
     * input starts nothing.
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
