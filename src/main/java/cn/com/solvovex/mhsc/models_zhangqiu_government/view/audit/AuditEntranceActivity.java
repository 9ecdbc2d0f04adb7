/*
 * Entry screen for the inspection record lists, titled from the "title" extra. The int "type"
 * extra picks which entry cards show: 1 shows only the pharmacy card, and 2 shows the person and
 * agency cards. Each card click opens its matching list activity.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class AuditEntranceActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.cv_pharmacy)
    View cv_pharmacy;
    @BindView(R.id.cv_person)
    View cv_person;
    @BindView(R.id.cv_agency)
    View cv_agency;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_audit_entrance);
        ButterKnife.bind(this);
        labelToolbarCenter.setText(getIntent().getStringExtra("title"));
        // Defaults to 0 when the extra is absent; any value other than 1 or 2 leaves each card's
        // visibility as the layout defines it.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            cv_pharmacy.setVisibility(View.VISIBLE);
            cv_person.setVisibility(View.GONE);
            cv_agency.setVisibility(View.GONE);
        } else if (type == 2) {
            cv_pharmacy.setVisibility(View.GONE);
            cv_person.setVisibility(View.VISIBLE);
            cv_agency.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.cv_pharmacy, R.id.cv_person, R.id.cv_agency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_pharmacy:
                PharmacyListActivity.start(context);
                break;
            case R.id.cv_person:
                PersonalListActivity.start(context);
                break;
            case R.id.cv_agency:
                AgencyListActivity.start(context);
                break;
            default:
                break;
        }
    }
}
