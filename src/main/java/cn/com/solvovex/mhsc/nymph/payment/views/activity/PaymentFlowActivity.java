/*
 * Runs the payment flow screen. It reads order and payment values from the starting Intent, copies
 * them into a Bundle and shows a PaymentChoiceFragment in the container; replaceFragment swaps in
 * later fragments. While it lives, a PaymentFinshBroast receiver listens for "pay_finish"
 * broadcasts; it is registered in onCreate and removed in onDestroy. Callers can set one
 * CompleteCallback that fires on every onResume, and the back key is ignored.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.PaymentFinshBroast;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.AbortSuccessWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentChoiceFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentFailedWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentSuccessWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentWebFragment;
import cn.com.solvovex.mhsc.payment.FragmentSwitcher;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;

/**
 * 支付主流程控制器,响应fragment的跳转,切换,控制返回键
 */

public class PaymentFlowActivity extends BaseActivity {
    /**
     * Evaluates to "Debug_PaymentFlowActivity".
     */
    private String logTag = "Debug_" + PaymentFlowActivity.class.getSimpleName();

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, which fills them
     * through PaymentFlowActivity_ViewBinding.
     */
    @BindView(R.id.llayout_container)
    LinearLayout llayoutContainer;
    @BindView(R.id.llaout_waitting)
    LinearLayout llaoutWaitting;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_menu)
    TextView tvMenu;


    /**
     * Copied from the starting Intent in onCreate and passed on to the first fragment; each one
     * stays null when its extra is absent.
     */
    private String beeHospId;
    private String advices;
    private String totalAmount;
    private String prid;

    private String selfPayFlag, personalAccountPay, personalAccountBalance, bcnrtcfw, payAmount, hospName;
    private String insurancePayAmount, sorderId, patientNo, cardNo;
    private PaymentFinshBroast finishReceiver;

    /**
     * Only one listener is kept. A later setOnResumeCallListener call replaces the earlier one,
     * and passing null stops the callbacks.
     */
    private CompleteCallback resumeCallListener;
    private ArrayList<String> methods;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up views in it and
        // throws if a required id is missing.
        setContentView(R.layout.activity_payment_flow);

        ButterKnife.bind(this);

        tvHospName.setText("交费");
        // The waiting layout is shown at start, and nothing in this class hides it again.
        llaoutWaitting.setVisibility(View.VISIBLE);

        Intent getIntent = getIntent();
        prid = getIntent.getStringExtra("prid");

        //注册广播
        finishReceiver = new PaymentFinshBroast(this);
        // The receiver only gets broadcasts whose action is exactly "pay_finish". This
        // registration must be matched by the unregister in onDestroy, or the activity leaks the
        // receiver.
        IntentFilter filter = new IntentFilter("pay_finish");
        registerReceiver(finishReceiver, filter);

        // 从上一个activity接收参数
        beeHospId = getIntent.getStringExtra("bee_hosp_id");
        advices = getIntent.getStringExtra("advices");
        totalAmount = getIntent.getStringExtra("zje");
        personalAccountPay = getIntent.getStringExtra("grzhzf");
        personalAccountBalance = getIntent.getStringExtra("grzhye");
        bcnrtcfw = getIntent.getStringExtra("bcnrtcfw");
        payAmount = getIntent.getStringExtra("zf");
        hospName = getIntent.getStringExtra("hospName");
        insurancePayAmount = getIntent.getStringExtra("ybfdje");
        sorderId = getIntent.getStringExtra("sorderid");
        patientNo = getIntent.getStringExtra("brbh");
        cardNo = getIntent.getStringExtra("jzkh");

        // Removes all four compound drawables from tvMenu before handing the view to
        // TrusteePopup.refreshTrusteeView.
        tvMenu.setCompoundDrawables(null,null,null,null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        // Reads the same Intent as above; methods is null if the caller supplied no "methods"
        // list.
        methods = getIntent().getStringArrayListExtra("methods");
        selfPayFlag = getIntent.getStringExtra("selfpayflag");

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // After recreation the fragment manager restores the saved fragments, so no fresh
        // PaymentChoiceFragment is added. Instead, the container id and the five fragment class
        // names go to FragmentSwitcher.replaceFirstFragment. The Intent values are still reread
        // above, but this branch does not bundle them.
        if (savedInstanceState != null) {
            FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this, fragmentManager);
            fragmentSwitcher.replaceFirstFragment(R.id.llayout_container,
                    AbortSuccessWebFragment.class.getName(), PaymentFailedWebFragment.class.getName(),
                    PaymentSuccessWebFragment.class.getName(), PaymentWebFragment.class.getName(),
                    PaymentChoiceFragment.class.getName());
        } else {
            //实例化Fragment
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            bundle.clear();
            // The Bundle keys repeat the Intent keys, so the "zje" extra, for example, arrives as
            // "zje" in the fragment arguments. A fragment must read these exact strings.
            bundle.putString("prid", prid);
            bundle.putString("bee_hosp_id", beeHospId);
            bundle.putString("advices", advices);
            bundle.putString("zje", totalAmount);
            bundle.putString("advices", advices);
            bundle.putStringArrayList("methods", methods);
            bundle.putString("selfpayflag", selfPayFlag);

            bundle.putString("grzhzf", personalAccountPay);
            bundle.putString("grzhye", personalAccountBalance);
            bundle.putString("bcnrtcfw", bcnrtcfw);
            bundle.putString("zf", payAmount);
            bundle.putString("hospName", hospName);
            bundle.putString("ybfdje", insurancePayAmount);

            bundle.putString("sorderid", sorderId);//订单号传递
            bundle.putString("jzkh", cardNo);
            bundle.putString("brbh", patientNo);
            fragment = new PaymentChoiceFragment();
            fragment.setArguments(bundle);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // This first fragment is added without a tag, unlike the fragments placed by
            // replaceFragment.
            ft.replace(R.id.llayout_container, fragment);
            ft.commit();
        }
        // Result code 1 with an empty Intent is set at creation, so the caller gets 1 when this
        // activity finishes unless a later setResult call changes it.
        setResult(1, new Intent());
    }

    /**
     * Back presses are swallowed: the method returns without calling super, so the key neither
     * finishes the activity nor pops fragments.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.verbose(logTag, "flowactivity_destroy");
        // The null check covers a destroy that happens before the receiver was created.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the first one after onCreate, for as long as the
        // listener stays set.
        if (this.resumeCallListener != null) {
            this.resumeCallListener.onComplete();
        }
    }


    /**
     * Each replacement is tagged with the fragment's class name, so the fragment manager can find
     * it later by that name. commit only schedules the change, and it throws IllegalStateException
     * if called after the activity has saved its state.
     */
    @Override
    public void replaceFragment(BankBaseFragment fragment) {
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.llayout_container, fragment,fragment.getClass().getName());
        ft.commit();
    }

    public void setOnResumeCallListener(CompleteCallback callback) {
        this.resumeCallListener = callback;
    }
}
