/*
 * Hosts a single waiting fragment for checking a payment's state and passes it the order data it
 * was launched with. onCreate reads nine string extras from the intent and copies each one into
 * the fragment's arguments under the same key. It then swaps the fragment into the container.
 * Extras that are missing arrive as null and are passed on as null.
 */
package cn.com.solvovex.mhsc.nymph.check_pay.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.check_pay.view.fragment.CheckStateWaittingFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 检查缴费状态查询
 */
public class CheckStateActivity extends BaseActivity {
    /**
     * Assigned in onCreate before replaceFragment is first called; replaceFragment relies on it
     * being set.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_state);
        ButterKnife.bind(this);
        CheckStateWaittingFragment checkStateFragment = new CheckStateWaittingFragment();
        fragmentManager = getSupportFragmentManager();
        String orderid = getIntent().getStringExtra("order_id");
        String cost = getIntent().getStringExtra("cost");
        // The tc extra is held in hospName but stored back under tc, so the fragment sees the same
        // key as the intent.
        String hospName = getIntent().getStringExtra("tc");

        String gz = getIntent().getStringExtra("gz");
        String zf = getIntent().getStringExtra("zf");
        String hospname = getIntent().getStringExtra("hospname");
        String ybfdje = getIntent().getStringExtra("ybfdje");
        String selfpayflag = getIntent().getStringExtra("selfpayflag");
        String hospName2 = getIntent().getStringExtra("hosp_name");

        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderid);

        bundle.putString("cost", cost);
        bundle.putString("hospname", hospname);
        bundle.putString("tc", hospName);
        bundle.putString("selfpayflag", selfpayflag);

        bundle.putString("gz", gz);
        bundle.putString("zf", zf);
        bundle.putString("ybfdje", ybfdje);

        bundle.putString("hosp_name", hospName2);

        checkStateFragment.setArguments(bundle);
        // Runs on every creation, including recreation after a configuration change, so the
        // container always gets a fresh fragment built from the intent extras.
        replaceFragment(checkStateFragment);


    }


    @Override
    public void replaceFragment(BankBaseFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in fl_container and tags the new one with its class
        // name. commit schedules the change rather than applying it at once.
        transaction.replace(R.id.fl_container, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class behaviour.
        super.onDestroy();
    }

}
