/*
 * Menu screen with three tappable rows, each opening SiCardInfoActivity with its own BUSINESS_TYPE
 * code and title extra. onCreate inflates the layout and has ButterKnife fill the annotated view
 * fields. It then calls initViews, which sets the toolbar title and registers this activity as the
 * one click listener for all rows. onClick dispatches on the clicked view's ID.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.si_card.activity.SiCardInfoActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ChangXingSiCardActivity extends BaseActivity implements View.OnClickListener{

    private static final String logTag = "Debug_" + ChangXingSiCardActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_si_card_info)
    RelativeLayout siCardInfoLayout;
    @BindView(R.id.layout_si_card_loss_report)
    RelativeLayout lossReportLayout;
    @BindView(R.id.layout_si_card_revoke_loss)
    RelativeLayout revokeLossLayout;

    /**
     * Must run after ButterKnife.bind, because before that the bound fields are still null and
     * setText or setOnClickListener would throw.
     */
    private void initViews(){
        titleTv.setText(R.string.si_changxing_info_query);

        siCardInfoLayout.setOnClickListener(this);
        lossReportLayout.setOnClickListener(this);
        revokeLossLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three rows share one listener, so only the view ID picks the target; any other ID
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.layout_si_card_info:
                Intent infoIntent = new Intent(this, SiCardInfoActivity.class);
                // The codes differ per row and do not follow row order: 100 here, 300 for the
                // loss-report row and 200 for the revoke-loss row.
                infoIntent.putExtra("BUSINESS_TYPE", 100);
                infoIntent.putExtra("title", "社保卡信息");
                startActivity(infoIntent);
                break;
            case R.id.layout_si_card_loss_report:
                Intent reportLossIntent = new Intent(this, SiCardInfoActivity.class);
                reportLossIntent.putExtra("BUSINESS_TYPE", 300);
                reportLossIntent.putExtra("title", "社保卡挂失");
                startActivity(reportLossIntent);
                break;
            case R.id.layout_si_card_revoke_loss:
                Intent revokeLossIntent = new Intent(this, SiCardInfoActivity.class);
                revokeLossIntent.putExtra("BUSINESS_TYPE", 200);
                revokeLossIntent.putExtra("title", "社保卡解挂");
                startActivity(revokeLossIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changxing_si_card);
        // Binding comes after setContentView because the view lookups search the layout inflated
        // there.
        ButterKnife.bind(this);
        initViews();
    }
}
