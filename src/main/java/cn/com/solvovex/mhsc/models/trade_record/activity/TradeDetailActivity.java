/*
 * Lists the items of one card transaction: the xflsh extra is sent to the trade-detail query, and
 * the ds rows of the reply replace the contents of the DataStore that the adapter reads from.
 */
package cn.com.solvovex.mhsc.models.trade_record.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.trade_record.adapter.DetailAdapter2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * Description: 社保卡一笔交易（消费流水号 xflsh）的明细：项目、数量、单价、金额
 */
public class TradeDetailActivity extends BaseActivity {
    /**
     * Shared by reference with the adapter, so changes made here show once notifyDataSetChanged
     * runs.
     */
    private final DataStore details = new DataStore();
    private DetailAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("交易明细");
        adapter = new DetailAdapter2(this, details);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        // Asks for page "1" with a count of "100" in a single request; no further pages are
        // fetched.
        CommonApi.getSiTradeDetail(this, true, getIntent().getStringExtra("xflsh"), "1", "100", new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    details.clear();
                    // If parsing throws after the clear, the list stays empty, and the notify
                    // below still runs so the view matches.
                    details.addAll(DataObject.parseJSON(json).getDataStore("ds", new DataStore()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }
        });
    }
}
