/*
 * Shows the user's first payment month, last payment month and personal paid total, all fetched
 * from the server. The base fragment's hooks build the network client and inflate and bind the
 * layout. Once the host activity is created, a single request starts, and its success callback
 * fills the three bound TextViews. The callback writes to those fields, so the views must still be
 * bound when it runs.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

public class JmMediAccountFragment extends BaseFragment {

	@BindView(R.id.accountinfo_first_payment_month)
	TextView tv_first_payment_month;

	@BindView(R.id.accountinfo_last_payment_month)
	TextView tv_last_payment_month;

	@BindView(R.id.accountinfo_personal_amount_income)
	TextView tv_personal_amount_income;

	/**
	 * Created in initData and used by loadRmOverview, so initData must have run before any load
	 * starts.
	 */
	NetworkClient requester;

	@Override
	protected void initData() {
		requester = new NetworkClient(attachedActivity);
	}

	@Override
	protected View createView() {
		// The layout is inflated with no parent, and ButterKnife then fills the three @BindView
		// fields from it.
		View view = View.inflate(attachedActivity, R.layout.fragment_account_jmmedi, null);
		ButterKnife.bind(this, view);
		return view;
	}

	public void loadRmOverview() {
		String url = BaseApplication.apiRoot+"secure/businessQuery/queryRmOverview";
		// The map is empty, so the request sends no parameters of its own.
		HashMap<String, String> hashMap = new HashMap<>();
		requester.request(url, hashMap, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String debugResponseJsonString) {
				try {
					// The callback parses the raw JSON string, not the Response object, and a null
					// parse result leaves the views untouched.
					DataObject rm = DataObject.parseJSON(debugResponseJsonString);

					if (rm != null) {
						String minnf = rm.getString("minnf");
						String maxnf = rm.getString("maxnf");
						double grjfze = rm.getDouble("grjfze");

						tv_first_payment_month.setText(AppDateUtils.normalizeDate(minnf));
						tv_last_payment_month.setText(AppDateUtils.normalizeDate(maxnf));
						// Appending "" turns the double into text before formatting, so 1234.5
						// becomes "1234.5".
						tv_personal_amount_income.setText(MoneyFormatter.formatMoneyOrZero(grjfze + ""));

					}

				} catch (Exception e) {
					// Any parse or format exception is only printed, and views not yet set keep
					// their previous text.
					e.printStackTrace();
				}
			}

			// Errors and cancellation are ignored, so the views keep whatever text they already
			// had.
			@Override
			public void onError(Response response) {

			}

			@Override
			public void onCancel() {

			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A load starts every time onActivityCreated runs.
		loadRmOverview();
	}
}
