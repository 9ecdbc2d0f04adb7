/*
 * Shows a three-row menu screen. onCreate inflates the layout and binds the views, then initViews
 * registers this activity as the click listener for each row, and onClick dispatches on the
 * clicked view's id to a Navigator call.
 */
package cn.com.solvovex.mhsc.models_caoxian.si_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CaoXianSiCardActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "" + CaoXianSiCardActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_trade_record)
    RelativeLayout tradeRecordLayout;
    @BindView(R.id.layout_make_card_progress)
    RelativeLayout makeCardProgressLayout;
    @BindView(R.id.layout_lost_report)
    RelativeLayout lostReportLayout;

    private void initViews() {

        titleTv.setText("");
        tradeRecordLayout.setOnClickListener(this);
        makeCardProgressLayout.setOnClickListener(this);
        lostReportLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the three rows registered in initViews reach here, and each
        // calls Navigator.with(this).open with true as its second argument; any other id falls to
        // default and is ignored.
        switch (v.getId()) {
            case R.id.layout_trade_record:
                Navigator.with(this).open("", true);
                break;
            case R.id.layout_make_card_progress:
                Navigator.with(this).open("",true);
                break;
            case R.id.layout_lost_report:
                Navigator.with(this).open("", true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind needs the inflated layout to find the views, and
        // initViews dereferences the bound fields, so calling it before bind would throw a
        // NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caoxian_si_card);
        ButterKnife.bind(this);
        initViews();
    }
}
