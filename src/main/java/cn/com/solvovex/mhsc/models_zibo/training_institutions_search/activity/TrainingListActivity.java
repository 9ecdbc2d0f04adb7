/*
 * Shows one page after another of training items for the region code passed in the launching
 * Intent, in a pull-to-refresh list. initView binds the list to a shared LinkedList, then starts
 * the first load. Pulling down resets to page 1 and replaces the list. Pulling up fetches the next
 * page and appends it. loadTrainingList posts the region, page and page size, parses the JSON
 * reply into TrainingItemData and merges its rows while skipping duplicates. It then messages the
 * handler, which updates the empty-data view, refreshes the adapter and ends the refresh
 * animation.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.training_institutions_search.bean.TrainingItemData;
import cn.com.solvovex.mhsc.ui.training.adapter.CameraController;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述: 教育机构搜索.列表activity <br>
 */

public class TrainingListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	@BindView(R.id.iv_back) ImageView backIv;
	@BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
	@BindView(R.id.pullToRef) PullToRefreshListView pullToRef;
	@BindView(R.id.txt_nodata) RelativeLayout nodataRlayout;
	private CameraController adapter;
	/**
	 * Next 1-based page to request; reset to 1 on pull-down and advanced in onResponse2, so a
	 * pull-up always asks for the page after the last one answered.
	 */
	private int curPage=1;
	/**
	 * -1 makes the next response clear items before merging; 1 makes it append.
	 */
	private int refreshDirection=-1;//下拉刷新
	/**
	 * While -1, the header view is still attached and is removed on the first handler message or
	 * response; each removal attempt and each handler message increments it.
	 */
	private int loadCount=-1;
	/**
	 * The same list instance the adapter reads, so it is changed in place and never reassigned.
	 */
	private List<TrainingItemData.TrainingItem> items;
	private ListView listView;
	private ProgressBar progressBar;
	private Context context;
	private String titleText ="";
	private String regionCode = "";
	private FrameLayout headerLayout;


	/**
	 * Created on the main thread during construction, so messages posted from network callbacks
	 * are handled on the UI thread.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(loadCount==-1&&listView!=null&&progressBar!=null){
				listView.removeHeaderView(headerLayout);
			}
			loadCount++;
			switch (msg.what){
				case -1://通知更新
					// Example: a pull-down whose reply has an empty vds clears items, leaves size
					// 0, and shows the no-data view; a null list leaves it hidden.
					if(items!=null&&items.size()==0){
						nodataRlayout.setVisibility(View.VISIBLE);
					}
					else{
						nodataRlayout.setVisibility(View.GONE);
					}
					adapter.notifyDataSetChanged();
					pullToRef.onRefreshComplete();
					break;
				case 1:
					adapter.notifyDataSetChanged();
					pullToRef.onRefreshComplete();
					break;
			}
			// Runs for every message code, including ones not matched above.
			adapter.notifyDataSetChanged();
			pullToRef.onRefreshComplete();
		}
	};


	private void loadTrainingList() {
		// Offline, it returns before any request or handler message.
		if (!SystemUtils.isNetworkAvailable(this)) {
			Toast.makeText(this,R.string.network_isnot_available,Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String,String> postParams = new HashMap<>();
		String url= BaseApplication.apiRoot+"common/businessQuery/queryDdPxJg";
		// The region code comes from the "code" extra, and pagerows fixes the page size at 20.
		postParams.put("xzqh", regionCode);
		postParams.put("curpage", "" + curPage);
		postParams.put("pagerows","20");
		HttpRequestManager.getInstanceForActivity(TrainingListActivity.this).postWithTag(this, true, url, postParams, new HttpRequestManager.CallBackAdapterImpl() {
			@Override
			public void onFailure(Call call, Exception e, int arg2) {
				// Message 1 refreshes the list; the following -1 also updates the no-data view.
				Message msg = Message.obtain();
				msg.what = 1;
				handler.sendMessage(msg);
				Message msg1 = Message.obtain();
				msg1.what = -1;
				handler.sendMessage(msg1);
			}

			@Override
			public void onResponse2(String result) {
				// Increments loadCount only when it removes the header, so the handler does not
				// try again.
				if(loadCount==-1&&listView!=null&&progressBar!=null){
					listView.removeHeaderView(headerLayout);
					loadCount++;
				}
				DebugLog.logDebug(TAG, curPage + "|response:" + result);
				// Incremented before parsing, so a reply that fails to parse still advances the
				// page.
				curPage++;//仅仅在返回之后才加1

				Gson gson =new Gson();
				try {
					// Malformed JSON, or a reply that parses to null, throws into the catch; a
					// missing vds key gives null and adds nothing.
					List<TrainingItemData.TrainingItem> items2=gson.fromJson(result, TrainingItemData.class).getVds();
					if(refreshDirection==-1){
						// Cleared only after parsing succeeds, so a failed pull-down keeps the old
						// rows.
						items.clear();
					}
					if(items2!=null&&items2.size()>0){
						for(int i=0;i<items2.size();i++){
							TrainingItemData.TrainingItem item=items2.get(i);
							if(item!=null){
								String status=item.getStatus();
								String address=item.getAddress();
								String title=item.getTitle();
								String date=item.getDate();

								boolean isDupliated=false;
								// Linear scan per new item, so merging costs existing × new
								// comparisons.
								for(int j=0; j<items.size();j++){
									TrainingItemData.TrainingItem te=items.get(j);
									String status1=te.getStatus();
									String address1=te.getAddress();
									String title1=te.getTitle();
									String date1=te.getDate();

									boolean all= false;
									// A match needs all four fields non-empty on the existing item
									// and non-null on the new one. For example, an existing item
									// with date "" never matches, so an identical new row is still
									// added.
									if(((status1!=null&&!status1.equals("")&&status!=null)
											&(address1!=null&&!address1.equals("")&&address!=null)
											&(title1!=null&&!title1.equals("")&&title!=null)
											&(date1!=null&&!date1.equals("")&&date!=null))){
										all = status.equals(status1)&address.equals(address1)&title.equals(title1)&date.equals(date1);
									}
									if(all){
										isDupliated=true;
										break;
									}
								}
								String s = "" + isDupliated;
								if(!isDupliated){
									items.add(item);
								}
							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
					// Execution continues past the catch, so this path posts these two messages
					// and then the two below.
					Message msg = Message.obtain();
					msg.what = 1;
					handler.sendMessage(msg);
					Message msg1 = Message.obtain();
					msg1.what = -1;
					handler.sendMessage(msg1);
				}
				Message msg = Message.obtain();
				msg.what = 1;
				handler.sendMessage(msg);
				Message msg1 = Message.obtain();
				msg1.what = -1;
				handler.sendMessage(msg1);
			}

			@Override
			public void onCancel() {
				if(adapter!=null){
					if(pullToRef!=null){
						// Posts only message 1, so the no-data view keeps its current state.
						Message msg = Message.obtain();
						msg.what=1;
						handler.sendMessage(msg);
					}
				}
			}

			@Override
			public void onComplete() {
			}
		});
	}


	private void initView(){
		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras leave both fields null rather than "".
			titleText = intent.getStringExtra("title");
			regionCode = intent.getStringExtra("code");
		}
		labelToolbarCenter.setText(titleText);
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The application context is used for inflating the header and formatting the refresh
		// label.
		context=getApplicationContext();
		// BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh).
		pullToRef.setMode(PullToRefreshBase.Mode.BOTH);
		listView = pullToRef.getRefreshableView();

		items=new LinkedList<>();
		adapter=new CameraController(this,items);

		headerLayout= (FrameLayout) LayoutInflater.from(context).inflate(R.layout.header_pull,null,false);
		// Added before setAdapter, which older platform versions require for list headers.
		listView.addHeaderView(headerLayout);
		pullToRef.setAdapter(adapter);

		// Only read by the null checks that gate header removal.
		progressBar=new ProgressBar(this);
		pullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
						DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				DebugLog.logDebug(TAG, "label:"+label);
				// With curPage reset to 1, the next response replaces the whole list with page 1.
				refreshDirection=-1;
				curPage=1;
				try {
					// Repeated pulls try to remove an already removed header; failures are caught
					// and logged.
					listView.removeHeaderView(headerLayout);
					loadCount++;
				} catch (Exception e) {
					e.printStackTrace();
					DebugLog.logDebug(TAG, "Exception:"+e);
				}

				DebugLog.logDebug(TAG, "onPullDownToRefresh:"+refreshDirection);

				loadTrainingList();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
						DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				try {
					listView.removeHeaderView(headerLayout);
					loadCount++;
				} catch (Exception e) {
					e.printStackTrace();
					DebugLog.logDebug(TAG, "Exception:"+e);
				}
				// curPage is left as is. After page 1 succeeds it is 2, so this requests page 2
				// and appends.
				refreshDirection=1;
				DebugLog.logDebug(TAG, "onPullUpToRefresh:" + refreshDirection);

				loadTrainingList();
			}
		});
		pullToRef.setOnItemClickListener(this);
		// The first load runs with curPage 1 and direction -1.
		loadTrainingList();


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training_list);
		// Binding must follow setContentView and precede initView, which reads the bound views.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
