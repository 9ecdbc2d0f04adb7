/*
 * Shows a confirmation screen for one order and lets the user pay, cancel or go back a step.
 * Creating the view binds the widgets, sets up the toolbar and posts the inherited piid to the
 * order endpoint. The reply is decoded twice, first the Response envelope and then its data string
 * as TrusteeOrderInfo, and the result fills the labels and a list of CategoryEntity rows shown
 * through CategoryAdapter. Each button hands piid, tpid and an action string to BankPresenter. The
 * pay and cancel buttons stay disabled until their callback returns, so a second tap cannot send a
 * duplicate request.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.CategoryAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.CategoryEntity;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeOrderInfo;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TrusteeConfirmAndPayNoBaseFragment extends BankBaseFragment implements
		OnClickListener {

	/**
	 * Log tag passed to every Logger2 call in this class.
	 */
	public static final String TAG = TrusteeConfirmAndPayNoBaseFragment.class
			.getSimpleName();

	@BindView(R.id.list_view_details)
	ScrollNestedListView listView;
	@BindView(R.id.txt_name)
	TextView txt_name;
	@BindView(R.id.txt_id_number)
	TextView txt_id_number;

	/**
	 * Values from the last successful load; they are written into the labels as soon as they are
	 * read.
	 */
	String idCardNumber;
	@BindView(R.id.txt_base_value)
	TextView txt_baseValue;
	/**
	 * Set only when tpid is not "zbtgryjfckyj"; for that code the raw jfjs text goes straight to
	 * the label.
	 */
	String baseValue;
	@BindView(R.id.txt_money)
	TextView txt_money;

	@BindView(R.id.ll_count)
	LinearLayout countLl;

	String totalMoney;
	@BindView(R.id.btn_pay)
	Button btn_pay;
	@BindView(R.id.tip_layout)
	LinearLayout tipLayout;
	@BindView(R.id.txt_tip)
	TextView txtTip;
	BaseActivity activity;

	/**
	 * Detail rows from the last reply; each one is copied into a CategoryEntity in categoryList.
	 */
	List<TrusteeOrderInfo.XZXX> detailList;

	List<CategoryEntity> categoryList;

	CategoryAdapter categoryAdapter;

	String name;
	@BindView(R.id.tv_previous)
	TextView previousTv;

	/**
	 * Created in onCreateView before loadOrderInfo runs and before any click can happen.
	 */
	private BankPresenter actionHandler;

	private Unbinder unbinder;

	/**
	 * The tip row stays hidden until a reply carries tsxx; nothing in this class shows countLl
	 * again.
	 */
	private void initViews() {
		btn_pay.setOnClickListener(this);

		tipLayout.setVisibility(View.GONE);
		countLl.setVisibility(View.GONE);

	}

	/**
	 * A new adapter is built on every successful load and receives tpid along with the rows.
	 */
	private void bindListAdapter() {
		categoryAdapter = new CategoryAdapter(activity, categoryList,tpid);
		listView.setAdapter(categoryAdapter);
	}

	/**
	 * These toolbar views are not bound fields, so they are looked up in the inflated view.
	 */
	private void initToolbar(View v) {
		final TextView cancel = (TextView) v.findViewById(R.id.iv_cancle);
		TextView home = (TextView) v.findViewById(R.id.iv_home);
		TextView msgCenter = (TextView) v.findViewById(R.id.label_toolbar_center);
		home.setVisibility(View.VISIBLE);
		cancel.setVisibility(View.VISIBLE);
		msgCenter.setText("确认信息");
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hostActivity.finish();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 执行取消操作
				cancel.setClickable(false);
				// Closes any indicator that is still open before showing a new one.
				hideLoading();
				showLoading("数据加载中....");
				// Both outcomes only hide the indicator and make cancel clickable again; the
				// fragment takes no other step here.
				actionHandler.navigate(piid, tpid, "goabort",
						new BankPresenter.TaskCallback() {
							@Override
							public void onSuccess(Response response) {
								hideLoading();
								cancel.setClickable(true);
							}

							@Override
							public void onFailure(String message) {
								hideLoading();
								cancel.setClickable(true);
							}
						});

			}
		});
		// The previous link is shown only when the ziBo flavor matches and tpid is "zbtgryjfckyj";
		// otherwise it is hidden, and a hidden view receives no clicks.
		if(Flavor.ziBo.match()&& "zbtgryjfckyj".equals(tpid)){
			previousTv.setVisibility(View.VISIBLE);
		}else{
			previousTv.setVisibility(View.GONE);
		}
		previousTv.setOnClickListener(this);
	}

	/**
	 * Posts piid and fills the screen from the reply; every callback hides the loading indicator.
	 */
	public void loadOrderInfo() {
		HashMap<String, String> entity = new HashMap<>();
		entity.put("piid", piid);
		String url = BaseApplication.apiRoot
				+ "secure/businessHandle/orderTgryjf";
		hideLoading();
		showLoading("数据加载中....");
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(
				activity, false, url, entity,
				new HttpRequestManager.HttpCallback() {

					@Override
					public void onFailure(Call call, Exception e, int errorId) {
						hideLoading();
					}

					@Override
					public void onComplete() {
						hideLoading();
					}

					@Override
					public void onResponse2(String response) {
						hideLoading();
						try {
							response = response.trim();
							Logger2.verbose(TAG, "response " + response);
							if (response != null
									&& !"".equals(response.trim())) {
								Gson gson = new Gson();
								Response ret = gson.fromJson(response,
										Response.class);
								Logger2.verbose(TAG, "ret " + ret);
								// An errorCode of "0" means success; any other code shows
								// errorText and returns without the generic toast below. A null
								// ret or a null code falls through to that toast.
								if (ret != null && ret.getErrorCode() != null) {
									if (!ret.getErrorCode().equals("0")) {
										Toast.makeText(activity,
												"获取订单信息失败:\r\n"
														+ ret.getErrorText(),
												Toast.LENGTH_SHORT).show();
										return;
									}
									String data = ret.getData();

									Logger2.verbose(TAG, "data " + data);


									// The data field holds a JSON string of its own, so it is
									// parsed a second time.
									TrusteeOrderInfo obj = gson.fromJson(data,
											TrusteeOrderInfo.class);


									String tsxx = obj.getTsxx();

									if (txtTip != null && tsxx != null) {
										txtTip.setText(tsxx);
										tipLayout.setVisibility(View.VISIBLE);
									} else {
										tipLayout.setVisibility(View.GONE);
									}

									name = obj.getName();
									idCardNumber = obj.getSfzhm();
									// Example: if tpid equals the code, jfjs is shown as received;
									// otherwise it is passed through formatMoneyOrZero and also
									// stored in baseValue.
									if("zbtgryjfckyj".equals(tpid)){
										txt_baseValue.setText(obj.getJfjs());
									}else {
										baseValue = MoneyFormatter.formatMoneyOrZero(obj.getJfjs());
										txt_baseValue.setText(baseValue);
									}
									totalMoney =  MoneyFormatter.formatMoneyOrZero(obj.getHj());
									detailList = obj.getDetail();



									txt_name.setText(name);
									txt_id_number.setText(idCardNumber);
									txt_money.setText(totalMoney);
									
									// The list is reused between loads and cleared first, so
									// reloading does not add the same rows twice.
									if (categoryList == null){
										categoryList = new ArrayList<>();
									}
									categoryList.clear();
									for (int i = 0; i < detailList.size(); i++) {
										CategoryEntity category = new CategoryEntity();
										TrusteeOrderInfo.XZXX item = detailList.get(i);
										category.setXzmc(item.getXzmc());
										category.setRatio(item.getJfbl());
										category.setQsny(item.getQsny());
										category.setZzny(item.getZzny());
										// Each money amount for a row is formatted the same way as
										// the totals.
										category.setDwjfe(MoneyFormatter.formatMoneyOrZero(item.getDwjfe()));
										category.setGrjfe(MoneyFormatter.formatMoneyOrZero(item.getGrjfe()));
										category.setMoney(MoneyFormatter.formatMoneyOrZero(item.getJe()));
										Logger2.verbose(TAG, "CategoryEntity:" + category);
										categoryList.add(category);
									}
									// Only a non-empty row list binds the adapter and returns
									// early. With zero rows the labels are still filled, but the
									// generic toast appears.
									if (categoryList != null
											&& categoryList.size() != 0) {
										bindListAdapter();
										return;
									}

								}
							}
						} catch (Exception ex) {
							// Any exception during parsing is logged here and control falls
							// through to the generic toast.
							Logger2.debug(TAG, "产生异常" + ex.toString());
						}
						// Reached on an empty reply, a missing error code, an exception or an
						// empty detail list.
						Toast.makeText(activity, "未能获取到订单信息",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onCancel() {
						// Refreshes the current adapter, if one exists, when the request is
						// cancelled.
						if (categoryAdapter != null) {
							categoryAdapter.notifyDataSetChanged();
						}

					}
				});
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay:
			// The id label is filled only by a successful load, so an empty label means the order
			// info never arrived.
			String id = txt_id_number.getText().toString();
			if (id == null || id.equals("")) {
				ToastUtils2.forActivity(hostActivity).showShort("订单信息加载失败，请返回首页重新加载");
				return;
			}

			// The null checks in the callbacks matter because unbind sets btn_pay to null if the
			// view is destroyed before the reply.
			btn_pay.setClickable(false);
			hideLoading();
			showLoading("数据加载中....");
			actionHandler.navigate(piid, tpid, "gonext",
					new BankPresenter.TaskCallback() {
						@Override
						public void onSuccess(Response response) {
							hideLoading();
							if (btn_pay != null) {
								btn_pay.setClickable(true);
							}
						}

						@Override
						public void onFailure(String message) {
							hideLoading();
							if (btn_pay != null) {
								btn_pay.setClickable(true);
							}
						}
					});

			break;
		case R.id.tv_previous:
			// Going back skips the loading indicator and has no callback.
			actionHandler.navigateDirectly(piid, tpid, "goprevious");
			break;
		}

	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached here and used as the context for the adapter, the HTTP request and the toasts.
		activity = (BaseActivity) getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_confirm_bill_detail,
				container, false);
		// Binding must come first, because initViews, initToolbar and loadOrderInfo all use the
		// bound fields.
		unbinder = ButterKnife.bind(this, view);
		actionHandler = PaymentBillHelper.create(hostActivity).getPaymentService();
		initViews();
		initToolbar(view);
		loadOrderInfo();
		return view;
	}

	@Override
	public void onDestroyView() {
		// After this call the bound fields are null.
		unbinder.unbind();
		super.onDestroyView();
	}

}
