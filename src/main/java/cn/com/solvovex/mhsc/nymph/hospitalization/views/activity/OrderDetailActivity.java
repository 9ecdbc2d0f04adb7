/*
 * Shows the itemized fees for one bill date of a hospital stay. onCreate reads the request keys,
 * bill date and precomputed day total from the launching intent, titles the screen with the
 * formatted date, and backs a SimpleAdapter with the shared feeItems list before calling
 * loadFeeDetails. loadFeeDetails asks HospitalizationPayService for one page of items. Its
 * callback turns each returned row into a map, appends it to feeItems and notifies the adapter,
 * then shows either the content layout or the no-data panel with a message. The pull-to-refresh
 * listeners call back into loadFeeDetails, but onCreate sets the list's refresh mode to DISABLED.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationPayService;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

	/**
	 * Log tag passed to Logger2 in the service callbacks.
	 */
	private String tag = "Debug_" + OrderDetailActivity.class.getSimpleName();

	private String prescriptionId;
	private HospitalizationPayService dayFeeHandler;
	private ArrayList<Map<String, String>> feeItems;
	private String objectId;
	/**
	 * pageSize and pageIndex are sent with each request; pageIndex 1 also makes loadFeeDetails
	 * empty the list before loading.
	 */
	private int pageSize = 20;
	private int pageIndex = 1;
	/**
	 * Reads directly from feeItems, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private SimpleAdapter listAdapter;

	@BindView(R.id.pfl_order_detail_list)
	PullToRefreshListView pflOrderDetailList;
	@BindView(R.id.layout_content)
	RelativeLayout contentLayout;
	@BindView(R.id.tv_fee_amount)
	TextView feeTv;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_hosp_name)
	TextView tvHospName;
	@BindView(R.id.iv_menu)
	ImageView ivMenu;
	@BindView(R.id.rl_toolbar)
	RelativeLayout rlToolbar;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_nodata)
	TextView tvNodata;
	@BindView(R.id.txt_nodata)
	RelativeLayout txtNodata;
	private String beeHospId;
	private String billDate;
	private String dayFeeAmount;

	/**
	 * Drops the fractional part only for whole numbers. For example, 3.0 gives "3.0", which is
	 * split at the dot and returns "3", while 2.5 is returned as "2.5".
	 */
	private String trimDouble(Double value) {
		if (value % 1 == 0) {
			return Double.toString(value).split("\\.")[0];
		} else {
			return Double.toString(value);
		}
	}

	private void loadFeeDetails() {
		// On the first page the old rows are cleared and the adapter notified at once, so a reload
		// replaces the list instead of appending to it. The null and size checks skip this when
		// there is nothing to clear.
		if (pageIndex == 1 && feeItems != null && feeItems.size() > 0) {
			feeItems.clear();
			listAdapter.notifyDataSetChanged();
		}
		dayFeeHandler.getDayFeeDetail(prescriptionId, objectId,beeHospId,billDate, pageIndex, pageSize, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String data) {
				Logger2.debug(tag, "getDayFeeDetail--onSuccess" + data);
				// Each callback path calls onRefreshComplete so the refresh indicator stops,
				// whatever the outcome.
				pflOrderDetailList.onRefreshComplete();
				try {
					// The no-data panel is hidden first and shown again only if the response holds
					// no items.
					txtNodata.setVisibility(View.GONE);
					DataObject dataObject = DataObject.parseJSON(data);
					// Each element is cast to DataObject and read by the keys itemname, itemnum,
					// dw and totalamount.
					ArrayList rt = dataObject.getDataStore("item_fee_list");
					if (rt != null && rt.size() > 0) {
						for (int i = 0; i < rt.size(); i++) {
							DataObject rd = (DataObject) rt.get(i);
							String itemName = rd.getString("itemname");
							String itemNum = rd.getString("itemnum");
							String itemDw = rd.getString("dw");
							String totalAmount = rd.getString("totalamount");

							StringBuffer sb = new StringBuffer();
							// A numeric count is trimmed, so itemnum "2.0" with dw "X" shows "2X".
							// A count that fails to parse, including a null one, falls back to
							// plain concatenation of the two strings.
							try {
								double d = Double.parseDouble(itemNum);
								sb.append(trimDouble(d) + itemDw);
							} catch (Exception e) {
								sb.append(itemNum + itemDw);
							}

							// These keys must match the from-array given to the SimpleAdapter in
							// onCreate.
							Map<String, String> map = new HashMap<String, String>();
							map.put("project", itemName);
							map.put("spec", sb.toString());
							map.put("price", MoneyFormatter.formatMoneyOrZero(totalAmount));
							feeItems.add(map);
						}
					} else {
						// For an empty list the placeholder text is shown, yet the content layout
						// below is still made visible.
						tvNodata.setText("暂无数据");
						txtNodata.setVisibility(View.VISIBLE);
					}
					listAdapter.notifyDataSetChanged();
					// The total shown comes from the intent extra, not from this response.
					feeTv.setText(dayFeeAmount);
					contentLayout.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
					tvNodata.setText("系统异常");
					txtNodata.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(Response response) {
				Logger2.debug(tag, "getDayFeeDetail--onError" + response);
				pflOrderDetailList.onRefreshComplete();
				// Errors on later pages leave rows already shown in place; only a first-page
				// failure swaps in the error panel.
				if (pageIndex <= 1) {
					tvNodata.setText("服务器异常");
					txtNodata.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCancel() {
				pflOrderDetailList.onRefreshComplete();
			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		ivMenu.setVisibility(View.GONE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderDetailActivity.this.finish();
			}
		});

		// Created before the adapter, which is built over this same list.
		feeItems = new ArrayList<>();
		objectId = getIntent().getStringExtra("objectId");
		prescriptionId = getIntent().getStringExtra("prid");
		beeHospId = getIntent().getStringExtra("bee_hosp_id");
		billDate = getIntent().getStringExtra("billDate");
		// Converts the bill date from yyyy-MM-dd into the display pattern used for the title.
		String billDateText = AppDateUtils.convertDateFormat(billDate,"yyyy-MM-dd","yyyy年MM月dd日");
		tvHospName.setText(billDateText + "费用详情");
		dayFeeAmount = getIntent().getStringExtra("dayfeeamount");
		dayFeeHandler = new HospitalizationPayService(this);

		listAdapter = new SimpleAdapter(this, feeItems, R.layout.item_order_detail, new String[] { "project", "spec", "price" },
				new int[] { R.id.tv_project_name, R.id.tv_spec, R.id.tv_price });
		pflOrderDetailList.setAdapter(listAdapter);
		pflOrderDetailList.setMode(PullToRefreshBase.Mode.DISABLED);
		pflOrderDetailList.setOnRefreshListener(this);

		loadFeeDetails();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Resetting to page 1 makes loadFeeDetails clear existing rows before the reload.
		pageIndex = 1;
		loadFeeDetails();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Reloads using the current pageIndex; nothing here advances it.
		loadFeeDetails();
	}

}
