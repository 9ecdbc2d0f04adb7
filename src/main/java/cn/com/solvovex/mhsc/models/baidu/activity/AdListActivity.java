/*
 * Lists promotions for an item and region, both read from intent extras ("id" and "qybh").
 * onCreate binds the views and attaches an adapter to a shared list, then calls loadAds. loadAds
 * asks AdManager for one page and turns the JSON reply into one map per promotion. Tapping a row
 * opens AdDetailActivity with the row's advertisement id and detail-page address. Pull-to-refresh
 * is switched off, and its two callbacks do nothing.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.adapter.AdListAdapter;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 促销活动列表
 */
public class AdListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {

    @BindView(R.id.prv_adlist)
    PullToRefreshListView mPr_adlist;
    @BindView(R.id.label_toolbar_center)
    TextView mTvt_center;

    private String logTag = "Debug_" + AdListActivity.class.getSimpleName();

    /**
     * This same list instance is handed to the adapter. Rows appended in loadAds appear only after
     * notifyDataSetChanged, and onItemClick reads rows from it by index. Each map holds the keys
     * "adid", "content", "detl_page_url" and "pic".
     */
    private ArrayList<Map<String, String>> adList;
    private AdListAdapter adapter;

    private String itemId;
    private String regionCode;
    /**
     * Page size is kept as a string because queryAdList takes it as one. Only one page of 25 is
     * ever requested here.
     */
    private String pageSize = "25";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adlist);
        adList = new ArrayList<>();
        // Binding must come before setAdapter and the other mPr_adlist calls, because those fields
        // are null until ButterKnife fills them.
        ButterKnife.bind(this);
        adapter = new AdListAdapter(this, adList);
        mPr_adlist.setAdapter(adapter);
        mTvt_center.setText("促销活动");
        // With the mode DISABLED, no pull gesture is offered, so the empty refresh callbacks below
        // are not triggered by the user.
        mPr_adlist.setMode(PullToRefreshBase.Mode.DISABLED);
        mPr_adlist.setOnRefreshListener(this);
        mPr_adlist.setOnItemClickListener(this);
        itemId = getIntent().getStringExtra("id");
        regionCode = getIntent().getStringExtra("qybh");
        loadAds(itemId, regionCode, pageSize);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the pull-to-refresh header
        if (position > 0) {
            // With the header at position 0, tapping the first promotion arrives as position 1 and
            // reads adList index 0.
            -- position;
            String adid = adList.get(position).get("adid");
            String url = adList.get(position).get("detl_page_url");
            Intent i = new Intent(this, AdDetailActivity.class);
            // The detail page gets the list's item id rather than a per-row value, so every row
            // passes the same "id".
            i.putExtra("id", itemId);
            i.putExtra("adid", adid);
            i.putExtra("url", url);
            startActivity(i);
        }
    }

    /**
     * The request runs through the AdManager instance, and its result comes back through
     * ResponseHandler.ResponseCallback. Only onSuccess changes state. Errors and cancellation
     * leave the list as it was.
     */
    private void loadAds(String id, String qybh, String ps) {
        final AdManager adManager = AdManager.getInstance(this);
        adManager.queryAdList(id, qybh, ps, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String resp) {
                try {
                    DataObject dob = DataObject.parseJSON(resp);
                    // The detail-page address is read once from the top-level object and copied
                    // into every row. Each row takes its own "advertid", "sltlj" (picture) and
                    // "ggbt" (text) from the "avtds" rows.
                    String url = dob.getString("detl_page_url");
                    DataStore ds = dob.getDataStore("avtds");
                    for (int i = 0; i < ds.size(); i++) {
                        Map<String, String> map = new HashMap<String, String>();
                        DataObject dob1 = ds.getRow(i);
                        String adid = dob1.getString("advertid");
                        String img_url = dob1.getString("sltlj");
                        String ggbt = dob1.getString("ggbt");
                        map.put("adid", adid);
                        map.put("content", ggbt);
                        map.put("detl_page_url", url);
                        map.put("pic", img_url);
                        adList.add(map);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
