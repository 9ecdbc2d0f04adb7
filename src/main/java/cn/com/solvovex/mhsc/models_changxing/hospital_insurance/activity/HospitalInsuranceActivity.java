/*
 * Hospital insurance menu screen. Four rows register this activity as the click listener in
 * initViews, and onClick maps each row id to an explicit Intent for the next screen. Only the
 * family-binding row passes data: a title string for the screen it opens.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity.SiCardBindingActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class HospitalInsuranceActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "Debug_" + HospitalInsuranceActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_count_info)
    RelativeLayout countInfoLayout;
    @BindView(R.id.layout_consume_info)
    RelativeLayout consumeInfoLayout;
    @BindView(R.id.layout_cure_consume_info)
    RelativeLayout cureInfoLayout;
    @BindView(R.id.layout_black_name)
    RelativeLayout blackNameLayout;

    private void initViews() {

        titleTv.setText(R.string.changxing_hospital_insurance_title);

        countInfoLayout.setOnClickListener(this);
        consumeInfoLayout.setOnClickListener(this);
        cureInfoLayout.setOnClickListener(this);
        blackNameLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Count info goes to AccountInfoActivity, cure consume info to MediCureActivity, consume
        // info to PayInfoActivity, and the black name row to SiCardBindingActivity. Unregistered
        // ids fall to default and do nothing.
        switch (v.getId()) {
            case R.id.layout_count_info:
                Intent intent = new Intent(HospitalInsuranceActivity.this, AccountInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_cure_consume_info:
                Intent intent1 = new Intent(HospitalInsuranceActivity.this, MediCureActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_consume_info:
                Intent intent2 = new Intent(HospitalInsuranceActivity.this, PayInfoActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_black_name:
                Intent intent3 = new Intent(HospitalInsuranceActivity.this, SiCardBindingActivity.class);
                // The title text is read from resources at click time and sent as an Intent extra
                // under the key "title".
                intent3.putExtra("title",getString(R.string.changxing_hospital_insurance_family_bind));
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout first, then bind, then initViews: the listeners are set on bound fields, which
        // stay null until bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_insurance);
        ButterKnife.bind(this);
        initViews();
    }
}
