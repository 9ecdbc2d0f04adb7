/*
 * Lists the user's card-usage records. onCreate sets the title and the back button, builds the
 * list with CardRecordAdapter and an empty-state view, and then requests the records. A successful
 * response is parsed into CardRecord, and its ds list replaces the adapter's data. An error shows
 * an alert.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_shaoxing_medical.adapter.CardRecordAdapter;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.CardRecord;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CardRecordActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView iv_back;

	@BindView(R.id.label_toolbar_center)
	TextView label_toolbar_center;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private CardRecordAdapter adapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, CardRecordActivity.class);
		context.startActivity(intent);
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_record);
		ButterKnife.bind(this);
		label_toolbar_center.setText("用卡记录");
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		// Must run before loadCardRecords. The success callback uses adapter, which is still null
		// until initRecyclerView assigns it.
		initRecyclerView();
		loadCardRecords();
	}

	private void loadCardRecords() {
		CommonApi.queryCardRecords(this, true, new SimpleDealListener() {
			@Override public void onError(String errorMsg) {
				dialogAlert(errorMsg);
			}

			@Override public void onSuccess(String responseText) {
				CardRecord record = JsonBean.fromJson(responseText, CardRecord.class);
				// Replaces the data instead of appending to it, so each load shows only the latest
				// response.
				adapter.setNewData(record.getDs());
			}
		});
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new CardRecordAdapter(R.layout.item_card_record);
		// The empty view is shown whenever the adapter holds no records.
		adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
		recyclerView.setAdapter(adapter);
	}
}
