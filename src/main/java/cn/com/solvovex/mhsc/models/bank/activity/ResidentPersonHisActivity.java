/*
 * Shows the bills history screen by setting the toolbar title to the bills string and placing a
 * new OrderInfoFragment into the frame container in one committed transaction.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.fragment.history.OrderInfoFragment;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class ResidentPersonHisActivity extends BaseActivity implements BankBaseFragment.BankFragmentListener {
    private  String logTag = ResidentPersonHisActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logDebug(logTag,"HIS");
        setContentView(R.layout.activity_resident_person_his);
        // The layout must contain label_toolbar_center; otherwise findViewById returns null and
        // setText throws.
        TextView titleTextView = (TextView) findViewById(R.id.label_toolbar_center);

        titleTextView.setText(R.string.string_my_bills_title);
        Intent intent = getIntent();

        // Defaults to -1 when the launching Intent has no "type" extra.
        int type = intent.getIntExtra("type", -1);
        String s = "" + type;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

            // replace removes any fragment already in the frame before adding the new one.
            transaction.replace(R.id.frame,new OrderInfoFragment());
        transaction.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers to the default key handling, so back closes this screen normally.
        return super.onKeyDown(keyCode, event);
    }



}
