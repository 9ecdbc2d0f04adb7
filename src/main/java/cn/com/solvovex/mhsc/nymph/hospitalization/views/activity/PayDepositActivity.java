/*
 * Hosts the deposit-payment flow for a hospital stay. onCreate copies order and payment details
 * from the intent. On a fresh start it places a PaymentWebFragment carrying those details into
 * ll_container. When restored from saved state, it instead passes FragmentSwitcher the
 * llayout_container id and the class names of five payment-flow fragments. Later screens are
 * swapped in through replaceFragment. A fragment may register a CompleteCallback, which every
 * onResume then fires. The hardware back key is ignored, so only the toolbar back icon finishes
 * the screen.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.fragment.PaymentWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.AbortSuccessWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentChoiceFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentFailedWebFragment;
import cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentSuccessWebFragment;
import cn.com.solvovex.mhsc.payment.FragmentSwitcher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class PayDepositActivity extends BaseActivity {
	final private String tag = "Debug_" + PayDepositActivity.class.getSimpleName();
	private String prescriptionId;
	private String selfPayFlag;
	private FragmentTransaction transaction;
	private FragmentManager fragmentManager;
	/**
	 * Null until setOnResumeCallListener is called; onResume calls it only when set.
	 */
	private CompleteCallback resumeCallListener;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.tv_hosp_name)
	TextView tvHospName;
	@BindView(R.id.iv_menu)
	ImageView ivMenu;

	@BindView(R.id.tv_menu)
	TextView tvMenu;
	@BindView(R.id.rl_toolbar)
	RelativeLayout rlToolbar;
	@BindView(R.id.ll_frame)
	LinearLayout llFrame;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;
	@BindView(R.id.rv_card_list)
	RecyclerView rvCardList;
	@BindView(R.id.iv)
	ImageView iv;
	@BindView(R.id.tv_nodata)
	TextView tvNodata;
	@BindView(R.id.layout_no_data)
	RelativeLayout layoutNoData;
	private String sorderId;
	private String hospName;
	private String cost;
	private String userCode;

	// Back navigation is disabled on this screen
	@Override
	public void onBackPressed()
	{
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pay);
		ButterKnife.bind(this);
		fragmentManager = getSupportFragmentManager();
		// The toolbar menu icon is not used on this screen.
		ivMenu.setVisibility(View.GONE);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Each extra is null if the caller did not supply it. showPaymentWeb passes each value on
		// unchanged under the same key.
		sorderId = getIntent().getStringExtra("sorderid");
		prescriptionId = getIntent().getStringExtra("prid");
		hospName = getIntent().getStringExtra("hosp_name");
		selfPayFlag = getIntent().getStringExtra("selfpayflag");
		cost = getIntent().getStringExtra("cost");
		userCode = getIntent().getStringExtra("yhdm");

		// A non-null state means the activity is being recreated, so no new PaymentWebFragment is
		// added here.
		if (savedInstanceState != null) {
			// The class named payment.views.fragment.PaymentWebFragment here is a different class
			// from the imported PaymentWebFragment that showPaymentWeb creates.
			new FragmentSwitcher(PayDepositActivity.this,fragmentManager)
					.replaceFirstFragment(R.id.llayout_container, AbortSuccessWebFragment.class.getName(),
							PaymentFailedWebFragment.class.getName(), PaymentSuccessWebFragment.class.getName(),
							cn.com.solvovex.mhsc.nymph.payment.views.fragment.PaymentWebFragment.class.getName(),
							PaymentChoiceFragment.class.getName());
		} else {
			showPaymentWeb();
		}
	}

	private void showPaymentWeb() {
		Fragment fragment = new PaymentWebFragment();
		Bundle bundle = new Bundle();
		// The fragment receives the same six keys that onCreate read from the intent.
		bundle.putString("prid", prescriptionId);
		bundle.putString("hosp_name", hospName);
		bundle.putString("cost", cost);
		bundle.putString("yhdm", userCode);
		bundle.putString("selfpayflag", selfPayFlag);
		bundle.putString("sorderid",sorderId);
		fragment.setArguments(bundle);
		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.ll_container, fragment);
		// A plain commit is used because this runs from onCreate, before any state has been saved.
		transaction.commit();
		// The frame is hidden and the fragment container shown, matching what replaceFragment
		// does.
		llFrame.setVisibility(View.GONE);
		llContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fires on every resume, including the first one right after onCreate.
		if (resumeCallListener != null) {
			resumeCallListener.onComplete();
		}
	}

	@Override
	public void replaceFragment(BankBaseFragment fragment) {
		llContainer.setVisibility(View.VISIBLE);
		llFrame.setVisibility(View.GONE);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.ll_container, fragment, fragment.getClass().getName());
		// commitAllowingStateLoss does not throw if state was already saved, but such a swap may
		// not survive recreation.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Replaces any earlier listener; passing null stops the onResume callback.
	 */
	public void setOnResumeCallListener(CompleteCallback resumeCallListener) {
		this.resumeCallListener = resumeCallListener;
	}

}
