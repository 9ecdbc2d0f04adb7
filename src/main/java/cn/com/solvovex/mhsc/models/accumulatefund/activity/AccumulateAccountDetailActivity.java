/*
 * Sets the toolbar title and puts a new AccumulateAccountDetailFragment into layout_container.
 * onCreate binds views before setting the title and shows the fragment last.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.accumulatefund.fragment.AccumulateAccountDetailFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 公积金-账户详情
 */

public class AccumulateAccountDetailActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    /**
     * Relies on titleTv, which is only set after ButterKnife.bind.
     */
    private void initView() {
        titleTv.setText("账户详情");
    }

    private void showDetailFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace rather than add, so each onCreate, including one after recreation, leaves
        // exactly one fresh fragment in the container in place of whatever it held.
        ft.replace(R.id.layout_container, new AccumulateAccountDetailFragment());
        ft.commit();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulate_account_detail);
        ButterKnife.bind(this);
        initView();
        showDetailFragment();
    }
}
