/*
 * Shows the records and total of a repayment and lets the user go on with it or abort it.
 * onCreateView binds the views, wires the toolbar and cancel actions, creates the list, and then
 * asks PaymentRequester for the data of piid. The success callback reads the total zjfje, the tip
 * tsxx and each row of the ds store. It turns the rows into maps with the stime, etime and money
 * keys that RePayAdapter reads, and adds them to payRecords, the list the adapter holds. The pay
 * and cancel actions post gonext and goabort for piid and tpid through BankPresenter.
 */
package cn.com.solvovex.mhsc_binzhou.models.bank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.models.bank.adapter.RePayAdapter;
import cn.com.solvovex.mhsc_binzhou.models.payment.PaymentRequester;

import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the repayment periods and total for piid, with buttons to continue the payment or
 * abort it.
 */
public class RePayFragment extends BankBaseFragment implements View.OnClickListener{
	private String tag = "Debug_" + RePayFragment.class.getSimpleName();

	@BindView(R.id.btn_repay_pay)
	Button mBtn_pay;

	@BindView(R.id.iv_home)
	TextView mIv_home;

	@BindView(R.id.iv_cancle)
	TextView mIv_cancle;

	@BindView(R.id.rl_repay_tip)
	RelativeLayout mRl_tip;

	@BindView(R.id.tv_repay_tip_content)
	TextView mTv_tip;

	@BindView(R.id.label_toolbar_center)
	TextView mTv_title;

	@BindView(R.id.tv_repay_total)
	TextView mTv_total;

	@BindView(R.id.lv_repay)
	RecyclerView mLv_repay;

	private RePayAdapter adapter;
	private ArrayList<Map<String, String>> payRecords;

	/**
	 * Needs setupList to have run first, since the callback writes to payRecords and adapter; piid
	 * and activity are inherited fields.
	 */
	private void loadRepayData() {
		PaymentRequester.getInstance(activity).submitPayment(piid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String result) {
				try {
					DataObject jsonObject = DataObject.parseJSON(result);
					String total = jsonObject.get("zjfje") + "";
					String tip = jsonObject.getString("tsxx");

					// When unbind has cleared the views, this guard skips the parsing, so no rows
					// are added and the adapter is refreshed with the list unchanged.
					if (mTv_total != null) {
						if (total != null && !"".equals(total)) {
							total = MoneyFormatter.formatMoneyOrZero(total);
							mTv_total.setText(total);
						} else {
							mTv_total.setText("0.0");
						}

						// The tip area is only made visible here and is never hidden again by this
						// fragment.
						if (tip != null && !"".equals(tip)) {
							mRl_tip.setVisibility(View.VISIBLE);
							// Two leading tabs indent the first line of the tip.
							String content = "\t\t" + tip;
							mTv_tip.setText(content);
						}

						// If the ds value can't be cast to Iterable, the ClassCastException is
						// caught below like any other parse failure.
						for (DataObject data : (Iterable<DataObject>) jsonObject.getDataStore("ds")) {
							Map<String, String> payRecord = new HashMap<>();

							String tempStartTime = data.getString("qsny");
							// A date field absent from the row is left out of the map, so that
							// column shows no text.
							if (tempStartTime != null)
								payRecord.put("stime", AppDateUtils.normalizeDate(tempStartTime));

							String tempEndTime = data.getString("zzny");
							if (tempEndTime != null)
								payRecord.put("etime", AppDateUtils.normalizeDate(tempEndTime));

							String tempMoney = data.get("grjnje") + "";
							if (tempMoney != null && !"".equals(tempMoney)) {
								tempMoney = MoneyFormatter.formatMoneyOrZero(tempMoney);
								payRecord.put("money", tempMoney);
							} else {
								payRecord.put("money", "0.0");
							}

							// payRecords is the list handed to the adapter in setupList, so the
							// added rows appear after the notify below.
							payRecords.add(payRecord);
						}
					}
				} catch (Exception e) {
					// A parse failure ends the loop. Records added before it are dropped and the
					// user is told that loading failed.
					e.printStackTrace();
					payRecords.clear();
					Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
				}

				// Runs after success and after a caught failure alike, so a cleared list also
				// empties the screen.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Response response) {

			}

			@Override
			public void onCancel() {

			}
		});
	}

	private void setupList() {
		//setup listener for pay button
		mBtn_pay.setOnClickListener(this);

		// A new list on each call, shared with the new adapter; loadRepayData adds to this same
		// instance.
		payRecords = new ArrayList<>();
		adapter = new RePayAdapter(activity, payRecords);
		mLv_repay.setLayoutManager(new LinearLayoutManager(activity));
		mLv_repay.setAdapter(adapter);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_repay_pay:
				// Sends "gonext" for piid and tpid without a loading indicator. Both
				// results are ignored.
				BankPresenter.getInstance(activity).submitAction(piid, tpid, "gonext", new BankPresenter.TaskCallback() {
					@Override public void onError(Response response) {

					}

					@Override public void onSuccess(String message) {

					}
				});
				break;

			default:
				break;
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_repay, container, false);
		ButterKnife.bind(this, view);
		AutoUtils.auto(view);

		mTv_title.setText("居民补缴缴费");

		mIv_home.setVisibility(View.VISIBLE);
		mIv_home.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Leaves the whole host activity, not just this fragment.
				activity.finish();
			}
		});

		mIv_cancle.setVisibility(View.VISIBLE);
		mIv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Closes any indicator already shown before opening the one that either callback
				// closes.
				hideLoading();
				showLoading("数据加载中....");
				BankPresenter.getInstance(activity).submitAction(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
					@Override public void onError(Response response) {
						hideLoading();
					}

					@Override public void onSuccess(String message) {
						hideLoading();
					}
				});
			}
		});

		// setupList must come first, because loadRepayData's callback uses the payRecords and
		// adapter that setupList creates.
		setupList();
		loadRepayData();

		return view;
	}
}
