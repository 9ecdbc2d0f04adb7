/*
 * Lets the user pick a payment unit from a list and, on confirm, asks the server whether that unit
 * has payable records before its payment base data is loaded. parseCompanyList turns a JSON
 * company list into two parallel lists, the entities and their display names, and the names back
 * the list adapter. Tapping a row stores the matching entity in selectedCompany. Confirming posts
 * its identifiers to checkIsExistJfxxDwjf. A zero errorCode then runs doJnProcess or doNewProcess,
 * depending on the mode set in parseCompanyList, and each of these either stores the loaded
 * BankBase in the presenter or finishes the activity on error.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.CompanyPayActivity;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntity;
import cn.com.solvovex.mhsc.models.bank.bean.CompanyEntityList;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择缴费单位
 */

public class ChoseCompanyFragment extends BankBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final String TAG = ChoseCompanyFragment.class.getSimpleName();
	
	/**
	 * Null until a row is tapped; confirmSelection makes no request while it is null.
	 */
	CompanyEntity selectedCompany = null;
	// 是否为 jndwjf 缴费模式
	private boolean isJndwMode = false;
	
	@BindView(R.id.list_view_company)
	ListView listView;
	@BindView(R.id.btn_confirm)
	Button btn_confirm;
	
	ArrayAdapter adapter;
	
	/**
	 * Parallel to companies: the name at index i is the dwmc of companies.get(i), so one list
	 * position indexes both.
	 */
	List<String> companyNames;
	List<CompanyEntity> companies;
	CompanyPayActivity activity;
	BankPresenter bankModel;
	
	/**
	 * Takes the getDsdwqxfw list in jndwjf mode and the getDsdw list otherwise. The mode flag is
	 * stored even if parsing yields nothing, and in that case both lists keep their previous
	 * contents. Both lists are cleared and refilled in place, not replaced, so an adapter already
	 * built over companyNames keeps the same list instance.
	 */
	public void parseCompanyList(String data, boolean isJnMode) {
		this.isJndwMode = isJnMode;
		Gson gson = new Gson();
		CompanyEntityList companyEntityList = gson.fromJson(data, CompanyEntityList.class);
		
		if(isJndwMode) {
			if(null != companyEntityList && null != companyEntityList.getDsdwqxfw()) {
				if(null == companies) {
					companies = new ArrayList<>();
				}
				if(null == companyNames) {
					companyNames = new ArrayList<>();
				}
				companies.clear();
				companies.addAll(companyEntityList.getDsdwqxfw());
				companyNames.clear();
				
				for (int i = 0; i < companies.size(); i++) {
					companyNames.add(companies.get(i).getDwmc());
				}
			}
		} else {
			if(null != companyEntityList && null != companyEntityList.getDsdw()) {
				if(null == companies) {
					companies = new ArrayList<>();
				}
				if(null == companyNames) {
					companyNames = new ArrayList<>();
				}
				companies.clear();
				companies.addAll(companyEntityList.getDsdw());
				companyNames.clear();
				
				for (int i = 0; i < companies.size(); i++) {
					companyNames.add(companies.get(i).getDwmc());
				}
			}
		}
	}

	/**
	 * 检查所选单位是否存在可缴费信息
	 */
	private void checkCompanyExists() {
		// Any indicator still showing is cleared before the new loading message appears.
		hideLoading();
		showLoading("正在加载...");
		HashMap<String, String> param = new HashMap<>();
		// Only the selected unit's non-null identifiers are sent; a missing field is left out of
		// the request instead of being posted as null.
		if(selectedCompany.getDwdjid() != null) {
			param.put("dwdjid", selectedCompany.getDwdjid());
		}
		if(selectedCompany.getDwbh() != null) {
			param.put("dwbh", selectedCompany.getDwbh());
		}
		if(selectedCompany.getSbjgbh() != null) {
			param.put("sbjgbh", selectedCompany.getSbjgbh());
		}
		if(selectedCompany.getDwmc() != null) {
			param.put("dwmc", selectedCompany.getDwmc());
		}

		String url = BaseApplication.apiRoot + "secure/businessHandle/checkIsExistJfxxDwjf";
		// Every callback except onCancel hides the loading indicator; onCancel only refreshes the
		// list adapter.
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,false, url, param, new HttpRequestManager.HttpCallback() {
			@Override
			public void onFailure(Call call, Exception e, int id) {
				hideLoading();
				Toast.makeText(mActivity, R.string.net_err, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {
				hideLoading();
				Logger2.debug(TAG, "onErrorStartLoginActivity ");
			}

			@Override
			public void onResponse2(String ret) {
				hideLoading();
				try {
					Logger2.verbose(TAG, "response " + ret);
					if (null != ret && !"".equals(ret.trim())) {
						String usefulText = ret.trim();
						Gson gson = new Gson();
						Response retObject = gson.fromJson(usefulText, Response.class);
						Logger2.verbose(TAG, "ret " + retObject);
						// Only errorCode "0" counts as having payable records, and the mode stored
						// by parseCompanyList then picks which base data loader runs.
						if (null != retObject && null != retObject.getErrorCode() && retObject.getErrorCode().equals("0")) {
							if (isJndwMode) {
								doJnProcess();
							} else {
								doNewProcess();
							}
						} else {
							if (null != retObject) {
								Logger2.debug(TAG, "errorText " + retObject.getErrorText());
								Toast.makeText(activity, "单位不存在可缴费信息：\n" + retObject.getErrorText(), Toast.LENGTH_SHORT).show();
							}
						}
						// Any non-empty reply that parses returns here, whether it succeeded or
						// not. An empty reply or a parse exception falls through to the generic
						// failure toast below.
						return;
					}
				} catch (Exception e) {
					Logger2.debug(TAG, "onException " + e.toString());
				}
				Logger2.debug(TAG, "检查单位是否在可缴费信息失败");
				Toast.makeText(activity, "检查单位是否在可缴费信息失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
				if(null != adapter) {
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 一般单位缴费的信息处理
	 */
	private void doNewProcess() {
		hideLoading();
		showLoading("数据加载中");
		//加载单位缴费基础数据
		bankModel.loadBaseInfo("dwjf", "org", selectedCompany.getDwdjid(), new BankPresenter.BankCallback() {
			@Override
			public void onError(BankBean errorBySystem) {
				DebugLog.logDebug(TAG, "onError:" + errorBySystem);
				if(null != mActivity) {
					ToastUtils2.forActivity(mActivity).showShort("缴费开启失败");
					mActivity.finish();
				}
				hideLoading();
			}
			
			@Override
			public void onSuccess(BankBase mBankBase) {
				DebugLog.logDebug(TAG, "doNewProcess:onSucess:" + mBankBase);
				bankModel.setBankBase(mBankBase);
				hideLoading();
			}
		});
	}
	
	/**
	 * jndwjf 单位缴费的信息处理
	 */
	private void doJnProcess() {
		hideLoading();
		showLoading("数据加载中");
		//加载单位缴费基础数据
		bankModel.loadJnBaseInfo("jndwjf", "org", selectedCompany.getDwdjid(), selectedCompany.getDwbh(), selectedCompany.getDwmc(), selectedCompany.getSbjgbh(), new BankPresenter.BankCallback() {
			@Override
			public void onError(BankBean errorBySystem) {
				DebugLog.logDebug(TAG, "onError:" + errorBySystem);
				if(null != mActivity) {
					ToastUtils2.forActivity(mActivity).showShort("缴费开启失败");
					mActivity.finish();
				}
				hideLoading();
			}
			
			@Override
			public void onSuccess(BankBase mBankBase) {
				DebugLog.logDebug(TAG, "doNewProcess:onSucess:" + mBankBase);
				bankModel.setBankBase(mBankBase);
				hideLoading();
			}
		});
	}
	
	private void bindConfirmClick() {
		btn_confirm.setOnClickListener(this);
	}

	private void initListView() {
		if(null == companyNames) {
			companyNames = new ArrayList<>();
		}

		// The adapter wraps companyNames itself, so later in-place changes to that list appear
		// once the adapter is notified.
		adapter =  new ArrayAdapter<>(activity, R.layout.item_base_value, R.id.txt_base_value, companyNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// An empty list still gets an adapter, but the user sees a warning.
		if(companyNames.size() == 0) {
			Toast.makeText(activity, "获取到的公司列表为空", Toast.LENGTH_SHORT).show();
		}
	}

	private void initToolbar(final View vv) {
		TextView ivHome = (TextView) vv.findViewById(R.id.iv_home);
		final TextView ivCancle = (TextView) vv.findViewById(R.id.iv_cancle);
		TextView labelCenter = (TextView) vv.findViewById(R.id.label_toolbar_center);

		ivHome.setVisibility(View.GONE);
		ivCancle.setVisibility(View.VISIBLE);
		labelCenter.setText("选择缴费单位");

		ivHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		ivCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled first so further taps are ignored while the activity
				// finishes.
				ivCancle.setClickable(false);
				activity.finish();
			}
		});
	}

	public void confirmSelection() {
		if(null == selectedCompany) {
			Toast.makeText(activity, "请先选择单位", Toast.LENGTH_SHORT).show();
			return;
		}

		checkCompanyExists();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				confirmSelection();
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a CompanyPayActivity, or this cast fails. Both activity and bankModel
		// are set here, before onCreateView and before any request that uses them.
		activity = (CompanyPayActivity)getActivity();
		bankModel = PaymentBillHelper.create(activity).getPaymentService();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View vRoot = inflater.inflate(R.layout.fragment_select_company, container, false);
		// Binding must come first, because bindConfirmClick and initListView use btn_confirm and
		// listView, which stay null until ButterKnife fills them.
		ButterKnife.bind(this, vRoot);
		bindConfirmClick();
		initToolbar(vRoot);
		initListView();
		return vRoot;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView tv_dwmc = (TextView) view.findViewById(R.id.txt_base_value);
		// Resets the background of every other row that has a child view on screen. Off-screen
		// rows map outside the child range, so getChildAt returns null for them and they are
		// skipped; for example, with first visible position 3, row 1 maps to child index -2.
		for (int i = 0; i < companyNames.size(); i++) {
			if (i == position)
				continue;
			// 只有可见的条目才有子视图
			View child = parent.getChildAt(i - parent.getFirstVisiblePosition());
			if (child == null)
				continue;
			TextView item_dwmc = (TextView) child.findViewById(R.id.txt_base_value);
			item_dwmc.setBackgroundResource(R.drawable.item_bg_normal_860);
		}
		// position indexes companies directly, which works because companyNames was built from
		// companies in the same order.
		selectedCompany = companies.get(position);
		tv_dwmc.setBackground(DrawableUtils.getDrawable(view.getContext(), R.mipmap.bg_item_checked_860));
	}
}
