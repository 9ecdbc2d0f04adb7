/*
 * Hosts the card-application steps as fragments swapped into one container, and holds the issue
 * number they share. CertificationFragment shows first, sets the issue number and calls showFace.
 * FaceFragment then calls showSettingPwd, and ApplySuccessFragment reads the number back. Each
 * step replaces the previous fragment without a back-stack entry.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.PerInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class EmedicalCardApplyActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    /**
     * Returns null until CertificationFragment's apply request succeeds or saved state restores
     * the value.
     */
    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    private String issueNo;

    public void showFace() {
        // Calling replace without addToBackStack means Back leaves the activity instead of
        // returning to the previous step.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FaceFragment.newInstance()).commit();
    }

    /**
     * Switches to the final step, which reads getIssueNo.
     */
    public void showApplySuccess() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, ApplySuccessFragment.newInstance()).commit();
    }

    public void showSettingPwd() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, SettingPwdFragment.newInstance()).commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emedical_card);
        ButterKnife.bind(this);

        tvTitle.setText("领取电子医保凭证");
        // The PerInfo extra is forwarded unchanged to CertificationFragment.
        PerInfo perInfo = getIntent().getParcelableExtra("info");
        // Certification is shown on first creation only; a recreated activity keeps its restored step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, CertificationFragment.newInstance(perInfo)).commit();
        } else {
            // The fragment manager restores the current step fragment but not this field, so the
            // field is read back here.
            issueNo = savedInstanceState.getString("issueNo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the issue number keeps it available to ApplySuccessFragment if the activity is
        // recreated mid-flow.
        outState.putString("issueNo", issueNo);
    }

}
