/*
 * Hosts the recharge flow fragments in fl_cont and is opened from CardsActivity. On a fresh start
 * it builds a RechargeFragment from the arg bundle in the intent. After recreation it passes the
 * saved fragments to FragmentSwitcher under class-name tags, the same tags replaceFragment
 * assigns. Back press is ignored, so leaving depends on the fragments or on finish. Fragments can
 * register one callback that runs on each onResume.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.AbortSuccessFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeFailedFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeSuccessFragment;
import cn.com.solvovex.mhsc.nymph.recharge.view.fragment.RechargeWebFragment;
import cn.com.solvovex.mhsc.payment.FragmentSwitcher;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class RechargeActivity extends ChildeBaseAcitivity {
    @BindView(R.id.fl_cont)
    FrameLayout contFl;

    private String tag = "Debug_"+RechargeActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private CompleteCallback resumeCallListener;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Left empty, so the system back button never closes this screen or pops a fragment.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Only the hospital name comes from its own extra; the hospital id travels inside the arg
        // bundle as bee_hosp_id.
        hospitalName = getIntent().getStringExtra("hospitalName");

        fragmentManager = getSupportFragmentManager();
        // Any saved state takes this path, even when no fragments were restored.
        if(savedInstanceState != null){
            String tagAbortSuccess = AbortSuccessFragment.class.getName();
            String tagRechargeFailed = RechargeFailedFragment.class.getName();
            String tagRechargeSuccess = RechargeSuccessFragment.class.getName();
            String tagRechargeWeb = RechargeWebFragment.class.getName();
            String tagRechargeFragment = RechargeFragment.class.getName();

            FragmentSwitcher switcher = new FragmentSwitcher(this,fragmentManager);
            switcher.replaceFirstFragment(R.id.fl_cont,
                    tagAbortSuccess,
                    tagRechargeFailed,
                    tagRechargeSuccess,
                    tagRechargeWeb,
                    tagRechargeFragment
            );
        }else{
            // The arg bundle carries brbh, balance, jzkh, name and bee_hosp_id, as put there by
            // CardsActivity.onCardClick.
            Bundle bundle = getIntent().getBundleExtra("arg");
            RechargeFragment fragment = new RechargeFragment();
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs the single registered callback, if there is one, each time the activity resumes.
        if (resumeCallListener != null) {
            resumeCallListener.onComplete();
        }
    }

    @Override
    public void replaceFragment(BankBaseFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_cont, fragment,fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setOnResumeCallListener(CompleteCallback listener) {
        this.resumeCallListener = listener;
    }

}
