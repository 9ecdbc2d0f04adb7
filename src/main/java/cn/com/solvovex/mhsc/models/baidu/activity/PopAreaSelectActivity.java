/*
 * Shows a tappable list filled from AdManager's region reply, reading one of two data stores
 * depending on the "type" extra. The request callback converts each row into an AreaInfo, appends
 * it to the shared areas list and refreshes the adapter built over that same list. A tap returns
 * the row's fields to the caller and closes the screen.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.baidu.adapter.CheckableAreaAdapter;
import cn.com.solvovex.mhsc.models.baidu.bean.AreaInfo;
import cn.com.solvovex.mhsc.models.baidu.manager.AdManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a district ("type" 1110) or a site kind (2110) of the SI map. The tapped row goes back
 * with result code 1111: xzqhmc/xzqhbh are the district's name and code (or the kind's name and
 * value), latitude/longitude the district's centre.
 */
public class PopAreaSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged updates
     * the rows.
     */
    private final List<AreaInfo> areas = new ArrayList<>();
    private CheckableAreaAdapter adapter;
    private boolean pickType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the level-select layout, which supplies the title, back button and list ids
        // looked up below.
        setContentView(R.layout.activity_adertises_level_select);
        // Only 2110 selects site kinds; any other value, or a missing extra (default 1110),
        // selects districts.
        pickType = getIntent().getIntExtra("type", 1110) == 2110;
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(pickType ? "选择类型" : "选择地区");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CheckableAreaAdapter(this, areas);
        ListView list = (ListView) findViewById(R.id.list_level);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        AdManager.getInstance(this).getXzqhList(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                try {
                    // Kinds come from "type_ds" as content/value pairs; districts from "ds" with
                    // names, codes and coordinates.
                    DataStore rows = DataObject.parseJSON(text).getDataStore(pickType ? "type_ds" : "ds");
                    for (int i = 0; i < rows.size(); i++) {
                        DataObject row = rows.getRow(i);
                        AreaInfo area = new AreaInfo();
                        // In kind mode the coordinates are never set, so the returned latitude and
                        // longitude are AreaInfo's unset values.
                        if (pickType) {
                            area.setXzqhmc(row.getString("content"));
                            area.setXzqhbh(row.getString("value"));
                        } else {
                            area.setXzqhmc(row.getString("xzqhmc"));
                            area.setXzqhbh(row.getString("xzqhbh"));
                            area.setLatitude(row.getDouble("latitude"));
                            area.setLongtitude(row.getDouble("longtitude"));
                        }
                        areas.add(area);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    dialogAlert("服务器回复数据有误！");
                }
            }

            // Errors and cancels are ignored, leaving the list empty.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes areas directly since the adapter is built over that list.
        AreaInfo area = areas.get(position);
        Intent data = new Intent();
        data.putExtra("xzqhmc", area.getXzqhmc());
        data.putExtra("xzqhbh", area.getXzqhbh());
        data.putExtra("latitude", area.getLatitude());
        // The extra key is "longitude" while the reply field and getter use "longtitude", so
        // callers read "longitude".
        data.putExtra("longitude", area.getLongtitude());
        // Result code 1111 is the signal the caller checks; the back button finishes without
        // setting a result.
        setResult(1111, data);
        finish();
    }
}
