/*
 * Lets the user pick one training option from a list that is loaded once in onCreate. The type
 * extra, default 100, is sent with jbjgid, zybh and pxjgbh to the queryTrainOptions endpoint.
 * ResponseHandler routes the reply to the callback field, which appends the rows to items and
 * refreshes the adapter. The type also chooses which name each row shows. A tap returns every code
 * and name of the chosen row to the caller.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.trainenrol.bean.TrainSelectBean;
import cn.com.solvovex.mhsc.models.trainenrol.bean.TrainSelectItemBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Picks one training option for TrainAddActivity: "type" 100 a major (of the organisation
 * pxjgbh), 101 an organisation (teaching the major zybh), 102 a place. The tapped row goes back
 * with RESULT_OK and its codes and names (zybh, zymc, pxjgbh, pxjgmc, pxdbh, pxdmc, jbjgid).
 */
public class TrainSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private final List<TrainSelectItemBean> items = new ArrayList<>();
    private ArrayAdapter<TrainSelectItemBean> adapter;
    /**
     * Set once from the intent, before loadOptions and label read it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adertises_level_select);
        type = getIntent().getIntExtra("type", 100);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<TrainSelectItemBean>(this, R.layout.item_advertise_level, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when there is one; the check icon is always reset to
                // unchecked because no selection state is kept.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_advertise_level, parent, false);
                ((TextView) row.findViewById(R.id.txt_desc)).setText(label(getItem(position)));
                ((ImageView) row.findViewById(R.id.iv_check)).setImageResource(R.mipmap.icon_check_false);
                return row;
            }
        };
        ListView list = (ListView) findViewById(R.id.list_level);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        loadOptions();
    }

    private String label(TrainSelectItemBean item) {
        // Type 100 shows the major name, 101 the organisation name, and any other type, such as
        // 102, the place name.
        return type == 100 ? item.getZymc() : type == 101 ? item.getPxjgmc() : item.getPxdmc();
    }

    private void loadOptions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // Extras missing from the intent go into the map as null values.
        params.put("jbjgid", getIntent().getStringExtra("jbjgid"));
        params.put("zybh", getIntent().getStringExtra("zybh"));
        params.put("pxjgbh", getIntent().getStringExtra("pxjgbh"));
        // Kept in a local because inside the anonymous callback "this" refers to the callback, not
        // the activity.
        final BaseActivity activity = this;
        HttpRequestManager.getInstanceForActivity(this).postWithCallback(BaseApplication.apiRoot + "common/businessQuery/queryTrainOptions", params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response, callback);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Initialised with the instance, before onCreate runs, so it is ready when loadOptions hands
     * it to ResponseHandler.
     */
    private final ResponseHandler.ResponseCallback callback = new ResponseHandler.ResponseCallback() {
        @Override
        public void onSuccess(Response response, String text) {
            TrainSelectBean bean = JsonBean.fromJson(text, TrainSelectBean.class);
            // A null reply or an empty ds list only shows an alert; the list keeps whatever it
            // already held.
            if (bean == null || bean.getDs() == null || bean.getDs().isEmpty()) {
                dialogAlert("数据为空");
                return;
            }
            // Rows are appended, not replaced; the list starts empty and is loaded only from
            // onCreate.
            items.addAll(bean.getDs());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Response response) {
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly because the adapter shows items in the same order, with
        // no header row.
        TrainSelectItemBean item = items.get(position);
        Intent data = new Intent();
        data.putExtra("zybh", item.getZybh());
        data.putExtra("zymc", item.getZymc());
        data.putExtra("pxjgbh", item.getPxjgbh());
        data.putExtra("pxjgmc", item.getPxjgmc());
        data.putExtra("pxdbh", item.getPxdbh());
        data.putExtra("pxdmc", item.getPxdmc());
        // All seven values go back for every type.
        data.putExtra("jbjgid", item.getJbjgid());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
